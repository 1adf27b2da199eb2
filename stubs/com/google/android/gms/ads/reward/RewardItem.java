/*
 * Stand-in for the Google Mobile Ads SDK (not served): RewardItem, the reward passed to
 * RewardedVideoAdListener.onRewarded. The app reads none of its members, so it declares none.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
