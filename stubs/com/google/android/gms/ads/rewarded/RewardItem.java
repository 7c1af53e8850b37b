package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem, the reward a user earned by watching an ad. The
 * stand-in ads never show, so none is handed out.
 */
public interface RewardItem {
}
