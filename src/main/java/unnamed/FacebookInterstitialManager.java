/*
 * Keeps one Facebook interstitial for the new-screen-open unit. getInterstitialAd builds it once
 * and attaches a listener that logs analytics and reloads after each dismissal, so the next ad is
 * ready. The constructor starts the first load. showInterstitialIfReady shows the ad only outside
 * the hide window and only if it is already loaded.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialManager extends BaseAds
{
    private  InterstitialAd  interstitialAd;
    /**
     * As in the banner manager, this runs after BaseAds has set adModel and before the constructor
     * body uses it.
     */
    FacebookAdIds facebookAdIds = adModel.getFacebookAdModel();
    public static final String TAG = "FacebookInterstitialManager";
    public FacebookInterstitialManager()
    {
        interstitialAd = getInterstitialAd();
        loadInterstitial(interstitialAd);
    }


    private void attachListener( final InterstitialAd interstitial) {

        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad)
            {
                Logger.info(TAG, "Interstitial ad is loaded and ready to be displayed!");
                AnalyticsEvents.logInterstitialAdEvent("Loaded","Fb");

            }

            @Override
            public void onError(Ad ad, AdError error)
            {
                AnalyticsEvents.logInterstitialAdEvent("FailedToLoad","Fb");
                Logger.warning(TAG, "Interstitial ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.info(TAG, "Interstitial ad clicked!");
                AnalyticsEvents.logInterstitialAdEvent("Clicked","Fb");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.info(TAG, "Interstitial ad impression logged!");
                AnalyticsEvents.logInterstitialAdEvent("Impression","Fb");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.warning(TAG, "Interstitial ad displayed.");
                AnalyticsEvents.logInterstitialAdEvent("Displayed","Fb");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Logger.warning(TAG, "Interstitial ad dismissed.");
                AnalyticsEvents.logInterstitialAdEvent("Closed","Fb");
                // Reloading here prepares the next ad as soon as the current one is closed.
                loadInterstitial(interstitial);
            }
        });
    }


    private InterstitialAd getInterstitialAd()
    {

        if(interstitialAd == null)
        {

            interstitialAd = new InterstitialAd(context, facebookAdIds.getIntOnNewScreenOpen());
            attachListener(interstitialAd);
        }

        return interstitialAd;
    }


    private boolean isAdLoaded(InterstitialAd ad) {

        boolean loaded = false;
        if(ad.isAdLoaded())
        {
           loaded = true;
        }
        return loaded;

    }
    public void loadInterstitial(InterstitialAd ad) {

        boolean isLoaded = isAdLoaded(ad);

        // Skips when the ad is already loaded or when adsEnabled, set at construction from the
        // free-version setting, is false. Any Throwable from loadAd is printed and not rethrown.
        if (ad != null && !isLoaded && adsEnabled)
        {

            Logger.debug(TAG, "load ad");


            try {
                ad.loadAd();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }

    }


    public boolean showInterstitialIfReady()
    {

        boolean isShown = false;
        // The hide check comes first; it is also true when ads were disabled at construction.
        if(isHideTimeValid())
        {
            Logger.debug(TAG, "return");
            return isShown;
        }

            // loaded is read before any load starts, so a load triggered here never leads to a
            // show in the same call, and the call then returns false.
            boolean loaded  = interstitialAd.isAdLoaded();

            if (!loaded){
                loadInterstitial(interstitialAd);
            }


            if (loaded)
            {
                isShown = true;
                interstitialAd.show();

            }

        return isShown;

    }

    public void preloadInterstitial() {

        // Creates the ad if needed and starts a load unless it is already loaded.
        loadInterstitial(getInterstitialAd());

    }
}
