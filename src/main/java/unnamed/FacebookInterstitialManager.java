package unnamed;

public class FacebookInterstitialManager extends BaseAds
{
    private  com.facebook.ads.i  interstitialAd;
    /**
     * This initialiser runs after the BaseAds constructor, so adModel has already been read from
     * AdModelProvider.
     */
    FacebookAdIds adModel3 = adModel.getFacebookAdModel();
    public static final String logTag4 = "hxa";
    /**
     * The ad is created and a load is started as soon as the manager is built.
     */
    public FacebookInterstitialManager()
    {
        interstitialAd = getInterstitialAd();
        loadInterstitial(interstitialAd);
    }


    private void attachListener( final com.facebook.ads.i ad2) {

        ad2.a(new com.facebook.ads.k() {
            @Override
            public void a(com.facebook.ads.a ad)
            {
                Logger.info(logTag4, "Interstitial ad is loaded and ready to be displayed!");
                AnalyticsEvents.logInterstitialAdEvent("Loaded","Fb");

            }

            @Override
            public void a(com.facebook.ads.a ad, com.facebook.ads.b error)
            {
                AnalyticsEvents.logInterstitialAdEvent("FailedToLoad","Fb");
                Logger.warning(logTag4, "Interstitial ad failed to load: " + error.b());
            }

            @Override
            public void b(com.facebook.ads.a ad) {
                Logger.info(logTag4, "Interstitial ad clicked!");
                AnalyticsEvents.logInterstitialAdEvent("Clicked","Fb");
            }

            @Override
            public void c(com.facebook.ads.a ad) {
                Logger.info(logTag4, "Interstitial ad impression logged!");
                AnalyticsEvents.logInterstitialAdEvent("Impression","Fb");
            }

            @Override
            public void d(com.facebook.ads.a ad) {
                Logger.warning(logTag4, "Interstitial ad displayed.");
                AnalyticsEvents.logInterstitialAdEvent("Displayed","Fb");
            }

            @Override
            public void e(com.facebook.ads.a ad) {
                Logger.warning(logTag4, "Interstitial ad dismissed.");
                AnalyticsEvents.logInterstitialAdEvent("Closed","Fb");
                // After a dismissal, the same ad object is loaded again so the next show has one
                // ready.
                loadInterstitial(ad2);
            }
        });
    }


    /**
     * Creates the ad only once. The listener is attached at creation, so every later load reports
     * through it.
     */
    private com.facebook.ads.i getInterstitialAd()
    {

        if(interstitialAd == null)
        {

            interstitialAd = new com.facebook.ads.i(context, adModel3.getIntOnNewScreenOpen());
            attachListener(interstitialAd);
        }

        return interstitialAd;
    }


    private boolean isAdLoaded(com.facebook.ads.i ad) {

        boolean loaded = false;
        if(ad.b())
        {
           loaded = true;
        }
        return loaded;

    }
    public void loadInterstitial(com.facebook.ads.i ad) {

        boolean isLoaded = isAdLoaded(ad);

        if (ad != null && !isLoaded && adsEnabled)
        {

            Logger.debug(logTag4, "load ad");


            // Any Throwable from the load call is printed and not rethrown, so construction and
            // the dismiss callback carry on.
            try {
                ad.a();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }

    }


    public boolean showInterstitialIfReady()
    {

        boolean isShown = false;
        if(isHideTimeValid())
        {
            Logger.debug(logTag4, "return");

        }

            // When the ad is not ready, a load is started and false is returned, leaving the
            // caller free to try again later.
            boolean loaded  = interstitialAd.b();

            if (!loaded){
                loadInterstitial(interstitialAd);
            }


            if (loaded)
            {
                isShown = true;
                interstitialAd.c();

            }

        return isShown;

    }

    public void preloadInterstitial() {

        loadInterstitial(getInterstitialAd());

    }
}
