package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus, handed to an
 * OnInitializationCompleteListener. The stand-in never completes an initialization.
 */
public interface InitializationStatus {
}
