package com.startapp.sdk.ads.nativead;

/** Stand-in for the StartApp SDK (not served here): native ad preferences. */
public class NativeAdPreferences {
    /**
     * Setters ignore their values, unlike StartApp, which keeps them.
     */
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
