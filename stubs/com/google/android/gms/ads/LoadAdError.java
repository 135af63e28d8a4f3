package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): the error of a load that found no ad. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
