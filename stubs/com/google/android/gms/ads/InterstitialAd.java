package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' (19.x) InterstitialAd: it keeps its unit id and listener, but no
 * ad is ever loaded, so isLoaded() stays false and show() shows nothing.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    /**
     * The context is dropped; the real ad loads and shows with it.
     */
    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks for an ad; none arrives and no callback fires. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
