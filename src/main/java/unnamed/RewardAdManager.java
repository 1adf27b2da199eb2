/*
 * Keeps two rewarded video ads, called cap and no-cap, loads each when the inherited adsDisabled
 * flag and remote config allow, and shows the cap ad first when both are ready. Both get the same
 * listener: onRewarded sets rewardGranted, and onRewardedVideoAdClosed then runs the callback
 * stored by showRewardVideo, clears the flag and asks both ads to load again. The cap ad also
 * needs its own remote switch, so with that off only the no-cap ad is ever loaded.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class RewardAdManager extends BaseAds {

    private static final String TAG = "RewardAdManager";

    @Inject
    AppSettings userPrefs;
    @Inject
    RemoteConfigReader remoteConfigReader;
    private RewardedVideoAd noCapRewardAd;
    private RewardedVideoAd capRewardAd;
    /**
     * Set by each showRewardVideo call and run from the close callback only after a full watch.
     */
    ActionCallback rewardCallback;
    /**
     * Shared by both ads; set in onRewarded and cleared once the callback has run, so a closed ad
     * without a reward runs nothing.
     */
    private boolean rewardGranted = false;
    /**
     * Counts retryLoad calls; reset to zero whenever an ad is shown and in the constructor.
     */
    int attemptCount = 0;

    public RewardAdManager() {
        Logger.info("ad**", "RewardAdsUtil() start");
        // Injection must precede the loads, which read remoteConfigReader.
        AppClass.getComponent().inject(this);
        noCapRewardAd = MobileAds.getRewardedVideoAdInstance(context);
        capRewardAd = MobileAds.getRewardedVideoAdInstance(context);
        attachListener(noCapRewardAd);
        attachListener(capRewardAd);
        loadRewardVideoNoCap();
        loadRewardVideoWithCap();
        attemptCount = 0;
        Logger.info("ad**", "RewardAdsUtil() end");
    }

    private void attachListener(RewardedVideoAd rewardedVideoAd) {
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.info(TAG, "onRewardedVideoAdLoaded");
                Logger.info("ad**", "reward video loaded");
                AnalyticsEvents.logRewardVideoEvent("Loaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                AnalyticsEvents.logRewardVideoEvent("Opened");
                Logger.info(TAG, "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Logger.info(TAG, "onRewardedVideoStarted");
                AnalyticsEvents.logRewardVideoEvent("Started");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Logger.info(TAG, "onRewardedVideoAdClosed");
                AnalyticsEvents.logRewardVideoEvent("Closed");
                // The reward is delivered on close rather than in onRewarded, so the callback runs
                // after the ad has left the screen.
                if (rewardGranted) {
                    rewardCallback.execute();
                    rewardGranted = false;
                }
                // Both ads are reloaded after any close; each load method returns early if its ad
                // is already loaded or disabled by config.
                loadRewardVideoNoCap();
                loadRewardVideoWithCap();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Logger.info(TAG, "onRewardedVideoAdLeftApplication");
                AnalyticsEvents.logRewardVideoEvent("Clicked");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Logger.info("ad**", "reward video failed to load" + errorCode);
                Logger.info(TAG, "onRewardedVideoAdFailedToLoad");
                AnalyticsEvents.logRewardVideoEvent("FailedToLoad");
            }

            @Override
            public void onRewardedVideoCompleted() {
                AnalyticsEvents.logRewardVideoEvent("Completed");
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Logger.info(TAG, "onRewarded");
                AnalyticsEvents.logRewardVideoEvent("FullVideoWatched");
                rewardGranted = true;
            }
        });
    }


    public void loadRewardVideoNoCap() {
        boolean isConfigEnabledRewardAd = remoteConfigReader.isRewardAdEnabled();
        if (adsDisabled || !isConfigEnabledRewardAd) {
            Logger.info(TAG, "return");
            return;
        }
        Logger.info("ad**", "load reward video without cap");
        // Skips a second request while the ad is already loaded; when the model gives an empty
        // unit id, a fixed fallback id string is used.
        if (!noCapRewardAd.isLoaded()) {
            String rewardAdId = adModel.getRewardVideoNoCap();
            if (TextUtils.isEmpty(rewardAdId)) {
                rewardAdId = "YOUR_REWARD_NO_CAP_AD_UNIT_ID";
            }
            Logger.info("ad**", "reward ad unit:" + rewardAdId);
            noCapRewardAd.loadAd(rewardAdId,
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Does nothing when neither ad is loaded, though the callback is still stored; callers can
     * check isRewardVideoReady first or call retryLoad.
     */
    public void showRewardVideo(ActionCallback rewardCallback) {

        this.rewardCallback = rewardCallback;
        boolean nonCapLoaded = (noCapRewardAd.isLoaded());
        boolean capLoaded = (capRewardAd.isLoaded());
        if (capLoaded) {
            attemptCount = 0;
            capRewardAd.show();
        } else if (nonCapLoaded) {
            attemptCount = 0;
            noCapRewardAd.show();
        }
    }


    public void loadRewardVideoWithCap() {
        boolean isConfigEnabledRewardAd = remoteConfigReader.isRewardAdEnabled();
        // The cap ad needs both reward switches on, while the no-cap ad needs only
        // isRewardAdEnabled.
        if (adsDisabled || !isConfigEnabledRewardAd || !remoteConfigReader.isRewardAdWithCapEnabled()) {
            Logger.info(TAG, "return");
            return;
        }
        boolean isReady = capRewardAd.isLoaded();
        Logger.info("ad**", "load reward video with cap");
        if (!isReady) {
            String rewardAdId = adModel.getRewardVideoWithCap();
            if (TextUtils.isEmpty(rewardAdId)) {
                rewardAdId = "YOUR_REWARD_WITH_CAP_AD_UNIT_ID";
            }

            Logger.info("reward ad", "reward ad unit:" + rewardAdId);
            capRewardAd.loadAd(rewardAdId, new AdRequest.Builder().build());
        }

    }

    /**
     * Shows a please-wait toast and re-requests both ads; Toast needs a thread with a Looper, such
     * as the main thread.
     */
    public void retryLoad() {
        attemptCount++;
        Toast.makeText(context, R.string.please_wait, Toast.LENGTH_LONG).show();
        loadRewardVideoNoCap();
        loadRewardVideoWithCap();
    }


    /**
     * Checks the cap ad first, then the no-cap ad, matching the order showRewardVideo uses; a null
     * instance counts as not ready.
     */
    public boolean isRewardVideoReady() {
        boolean isReady = false;
        if (capRewardAd != null) {
            isReady = capRewardAd.isLoaded();
        }
        if (!isReady && noCapRewardAd != null) {
            isReady = noCapRewardAd.isLoaded();
        }
        return isReady;
    }


}
