package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (not served here): what its start reports to. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
