package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK (not served here): a banner size. */
public class UnityBannerSize {
    /**
     * Width and height are dropped, unlike Unity Ads, which keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
