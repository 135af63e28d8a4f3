package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (not served here): the outcome of its start. */
public interface InitializationStatus {
}
