/*
 * Stand-in for the Google Mobile Ads SDK (not served): MobileAds, here only the source of rewarded
 * video ads. Each RewardedVideoAd answers loadAd on the main thread (see AdRequest); show() of a
 * loaded ad reports opened, started, completed, the reward, then closed, and the ad has to be
 * loaded again.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new PlaceholderRewardedVideoAd(context);
    }

    private static final class PlaceholderRewardedVideoAd implements RewardedVideoAd {

        private final Context context;
        private RewardedVideoAdListener listener;
        private boolean loaded;

        PlaceholderRewardedVideoAd(Context context) {
            this.context = context;
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest adRequest) {
            AdRequest.answer(context, new AdRequest.Answer() {
                @Override
                public void loaded() {
                    loaded = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }

                @Override
                public void failed(int errorCode) {
                    loaded = false;
                    if (listener != null) {
                        listener.onRewardedVideoAdFailedToLoad(errorCode);
                    }
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            AdRequest.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdOpened();
                        listener.onRewardedVideoStarted();
                        listener.onRewardedVideoCompleted();
                        listener.onRewarded(new RewardItem() {
                        });
                        listener.onRewardedVideoAdClosed();
                    }
                }
            });
        }
    }
}
