package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK (not served here): a banner's error. */
public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
