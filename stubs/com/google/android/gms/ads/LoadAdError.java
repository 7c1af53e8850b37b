package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError, the reason an ad failed to load. The stand-in ads
 * never report a failure, so none is made.
 */
public final class LoadAdError {
    private LoadAdError() {
    }
}
