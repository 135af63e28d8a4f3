package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK (not served here): a native ad; none is ever loaded. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
