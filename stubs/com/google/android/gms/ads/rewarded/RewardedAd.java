package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' (19.x) RewardedAd: no ad is ever loaded (and no failure is
 * reported), so isLoaded() stays false and show() shows nothing.
 */
public final class RewardedAd {
    /**
     * The context and unit id are dropped, unlike the real ad.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
