/*
 * Keeps three AdMob interstitials: a primary and a secondary for new screens, and one for shares.
 * The constructor injects dependencies, assigns unit ids from the inherited adModel, attaches
 * logging listeners and starts the first loads. Every load and show first re-reads the
 * free-version flag from adPrefs, so a purchase takes effect on the next call. showAd falls back
 * from the primary to the secondary to the injected Facebook manager, and a closed ad reloads
 * itself through its listener.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class InterstitialAdManager extends BaseAds {

    public static final String TAG = "InterstitialAdManager";

    @Inject
    FacebookInterstitialManager facebookInterstitialManager;
    private InterstitialAd interstitialAd;
    private InterstitialAd secondaryInterstitialAd;
    private InterstitialAd shareInterstitialAd;

    public InterstitialAdManager() {
        // Fills the @Inject fields, including facebookInterstitialManager used by showAd, before any
        // ad is built.
        AppClass.getComponent().inject(this);

        // Unit ids are assigned before any loadAd call below, since AdMob needs the id set before
        // loading.
        interstitialAd = new InterstitialAd(context);
        secondaryInterstitialAd = new InterstitialAd(context);
        setAdUnitId(interstitialAd, adModel.getIntOnNewScreenOpen());
        setAdUnitId(secondaryInterstitialAd, adModel.getIntOnNewScreenOpenAc());

        shareInterstitialAd = new InterstitialAd(context);
        setAdUnitId(shareInterstitialAd, adModel.getIntOnShareClick());
        // Primary and secondary get empty actions and the share ad gets null ones; the listener
        // guards both cases.
        setAdListener(interstitialAd, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
        setAdListener(secondaryInterstitialAd, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
        setAdListener(shareInterstitialAd, null, null);
        // All three loads are skipped when the app is not the free version.
        loadAd(interstitialAd);
        loadAd(shareInterstitialAd);
        loadAd(secondaryInterstitialAd);
    }

    /**
     * The final parameter shadows the field, so every callback here, including the reload on
     * close, acts on the ad this listener was attached to.
     */
    private void setAdListener(final InterstitialAd interstitialAd, final Runnable leftAppAction, final Runnable dismissedAction) {
        interstitialAd.setAdListener(new AdListener() {
            // ad loaded
            @Override
            public void onAdLoaded() {
                Logger.debug(TAG, "loaded");
                Logger.debug("ad**", "interstitial ad loaded:");
                AnalyticsEvents.logInterstitialAdEvent("Loaded", "Admob");
                super.onAdLoaded();
            }

            // ad failed to load
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.debug("ad**", "interstitial ad failed to loaded:" + errorCode);
                Logger.debug(TAG, "failed to load");
                AnalyticsEvents.logInterstitialAdEvent("FailedToLoad", "Admob");
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            // ad closed: run the action and load the next ad
            @Override
            public void onAdClosed() {
                if (dismissedAction != null) {
                    dismissedAction.run();
                }
                AnalyticsEvents.logInterstitialAdEvent("Closed", "Admob");
                // Reloading here keeps each unit ready for its next show; loadAd does nothing if
                // the ad is already loading or loaded.
                loadAd(interstitialAd);
                super.onAdClosed();

            }

            // user left the app
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AnalyticsEvents.logInterstitialAdEvent("LeftApp", "Admob");
                // leftAppAction runs after the event has been logged.
                if (leftAppAction != null) {
                    leftAppAction.run();
                }
            }

            // ad clicked
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AnalyticsEvents.logInterstitialAdEvent("Clicked", "Admob");
            }
        });
    }

    private boolean isAdReady(InterstitialAd interstitialAd) {
        // Counting a loading ad as ready stops loadAd from sending a second request while one is
        // still in flight.
        return interstitialAd.isLoading() || interstitialAd.isLoaded();
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void loadAd(InterstitialAd interstitialAd) {
        // Re-read on each call and stored in the inherited adsDisabled field, which showAd also
        // writes.
        adsDisabled = !adPrefs.isFreeVersion();
        if (adsDisabled) {
            Logger.debug(TAG, "return");
            return;
        }

        if (interstitialAd != null && !isAdReady(interstitialAd)) {
            Logger.debug(TAG, "load ad");
            interstitialAd.loadAd(adRequest);
        }
    }

    public void setAdUnitId(InterstitialAd ad, String adUnitId) {
        // An id is set only when the ad has none yet; an empty adUnitId falls back to the default
        // interstitial unit from adModel.
        if (ad != null && TextUtils.isEmpty(ad.getAdUnitId())) {
            ad.setAdUnitId(TextUtils.isEmpty(adUnitId) ? adModel.getAdMobDefaultAdUnitInterstitial() : adUnitId);
        }
        Logger.debug(TAG, "end");
    }

    /**
     * @param force if true, the ad is shown only when isAdAllowed() permits it;
     *              if false, it is shown regardless
     */
    public void showAd(InterstitialAd interstitialAd, boolean force) {
        adsDisabled = !adPrefs.isFreeVersion();
        if (!adsDisabled) {
            // Readiness is taken from the parameter, the ad shown below.
            boolean adLoaded = interstitialAd.isLoaded();
            boolean secondaryAdLoaded = secondaryInterstitialAd.isLoaded();
            if (!adLoaded) {//reload the unit if it is not loaded
                loadAd(interstitialAd);
            }
            // Example: with force true and isAdAllowed() false, nothing is shown, yet the reload
            // above has already been requested.
            if (isAdAllowed() || (!force)) {
                if (adLoaded) {
                    // On the primary path recordLastShown runs before show(); on the fallback path
                    // it runs only after something was shown.
                    recordLastShown(force);
                    interstitialAd.show();
                } else {
                    // Fallback order: primary, then secondary, then facebookInterstitialManager.
                    // When nothing is shown, nothing is recorded.
                    if (secondaryAdLoaded) {
                        secondaryInterstitialAd.show();
                    } else if(!facebookInterstitialManager.showInterstitialIfReady()) {
                        return;
                    }
                    recordLastShown(force);
                }
                return;
            }
        }
        Logger.debug(TAG, "return");
    }

    public InterstitialAd getSecondaryInterstitialAd() {
        return secondaryInterstitialAd;
    }

    public void loadAds() {
        // Only the primary and secondary ads are reloaded here; the share ad relies on the
        // constructor and its own close callback.
        this.loadAd(getInterstitialAd());
        this.loadAd(getSecondaryInterstitialAd());
    }
}
