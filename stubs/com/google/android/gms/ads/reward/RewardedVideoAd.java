/*
 * Stand-in for the Google Mobile Ads SDK (not served): RewardedVideoAd, obtained from
 * MobileAds.getRewardedVideoAdInstance; the stand-in implementation there answers loads and shows.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    boolean isLoaded();

    void show();
}
