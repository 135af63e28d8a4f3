package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp SDK (not served here): an ad. */
public abstract class Ad {
}
