/*
 * Manages Facebook ads banners for two slots, main bottom and page bottom, each sized
 * AdSize.BANNER_HEIGHT_50. Unit ids come from the Facebook part of adModel. Each view gets a tag
 * and a listener that sets mainBottomLoaded for the main tag and pageBottomLoaded for any other
 * tag. refreshBanners reloads any slot whose flag is false, and a click pushes the shared hide
 * timestamp forward.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBannerManager extends BaseAds
{
    public static final String TAG = "FacebookBannerManager";
    private AdView mainBottomBanner;
    private AdView pageBottomBanner;
    boolean mainBottomLoaded = false;
    boolean pageBottomLoaded = false;
    /**
     * Field initializers run after the BaseAds constructor, so adModel is already set when this
     * reads it.
     */
    FacebookAdIds facebookAdIds = adModel.getFacebookAdModel();

    /**
     * Creates both banners and passes each one to loadBanner. This runs whether or not
     * adsEnabled is set.
     */
    public FacebookBannerManager() {
        createMainBottomBanner();


        loadBanner(getMainBottomBanner());

        createPageBottomBanner();
        loadBanner(getPageBottomBanner());

    }

    public synchronized void createPageBottomBanner() {
        // Each call replaces the field; the unit id is passed to the constructor, so there is no
        // configureBanner step.
        pageBottomBanner = new AdView(context, facebookAdIds.getPageBBottom(), AdSize.BANNER_HEIGHT_50);
        pageBottomBanner.setTag("bannerPageBottom");
         attachListener(pageBottomBanner);
    }


    /**
     * This takes a Facebook AdView, so it overloads rather than overrides BaseAds.loadBanner; it
     * does not check adsEnabled or the free-version setting.
     */
    public void loadBanner(AdView fbAdView)
    {
        if(fbAdView != null) {
            fbAdView.loadAd();
        }
    }
    public synchronized void createMainBottomBanner() {
        mainBottomBanner = new AdView(context, facebookAdIds.getMainBBottom(), AdSize.BANNER_HEIGHT_50);
        mainBottomBanner.setTag("bannerMainBottom");
        attachListener(mainBottomBanner);
    }


    public void attachListener(AdView fbAdView) {
        fbAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded(Ad ad)
            {
                AnalyticsEvents.logBannerAdEvent("Loaded","Fb");

                Logger.debug(TAG, "adloaded");
                if (fbAdView != null && fbAdView.getTag() != null) {
                    // The tag comparison is exact and case sensitive. Any non-null tag other than
                    // the main one counts as the page slot, and an untagged view changes no flag.
                    if (fbAdView.getTag().equals("bannerMainBottom")) {
                        mainBottomLoaded = true;
                        Logger.debug("ad**", "fb main banner  loaded");
                    }
                    else
                    {
                        Logger.debug("ad**", "fb page banner  loaded");
                        pageBottomLoaded = true;
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AnalyticsEvents.logBannerAdEvent("FailedToLoad","Fb");

                if (adError != null) {
                    Logger.debug(TAG,  "ad failed to load:" + adError.getErrorCode());
                }
                if (fbAdView != null && fbAdView.getTag() != null) {
                    String message="";
                    if (fbAdView.getTag().equals("bannerMainBottom"))
                    {
                        mainBottomLoaded = false;
                        message = "fb main banner failed to load";
                    }
                    else
                    {
                        pageBottomLoaded = false;
                        message = "fb page banner failed to   load";
                    }

                    Logger.debug("ad**", message);


                }
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                AnalyticsEvents.logBannerAdEvent("Clicked","Fb");
                // A click opens the hide window read by isHideTimeValid, which holds back
                // interstitials until it ends.
                updateHideTime();
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                AnalyticsEvents.logBannerAdEvent("Impression","Fb");
            }
        });
    }

    public AdView getMainBottomBanner() {

        if (mainBottomBanner == null) {
            createMainBottomBanner();
        }
        return mainBottomBanner;
    }


    /**
     * When the current page banner is attached to a parent, a new one replaces the field and is
     * passed to loadBanner. The attached view stays with its parent.
     */
    public AdView getPageBottomBanner() {

        if (pageBottomBanner == null) {
            createPageBottomBanner();

        }
        if(pageBottomBanner!= null) {
            if (pageBottomBanner.getParent() != null) {


                createPageBottomBanner();

                loadBanner(pageBottomBanner);
            }

        }
        return pageBottomBanner;
    }

    public boolean isMainBottomLoaded() {
        return mainBottomLoaded;
    }

    public boolean isPageBottomLoaded() {
        return pageBottomLoaded;
    }
    /**
     * getPageBottomBanner may itself create and load a replacement when the current page view
     * already has a parent.
     */
    public void refreshBanners() {
        if (!mainBottomLoaded)
        {
            loadBanner(getMainBottomBanner());
        }

        if (!pageBottomLoaded)
        {
            loadBanner(getPageBottomBanner());
        }

    }


}
