package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK (not served here): show options. */
public class UnityAdsShowOptions {
}
