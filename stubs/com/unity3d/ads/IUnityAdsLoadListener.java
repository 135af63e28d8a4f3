package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK (not served here): what a load reports to. */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
