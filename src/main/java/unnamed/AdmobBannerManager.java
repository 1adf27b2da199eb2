/*
 * Creates, loads and tracks AdMob banner views for several screen slots. Each create method builds
 * a new AdView on the application context, sets its unit id through configureBanner, tags it with
 * a slot name and attaches a listener. The listener maps that tag to a public loaded flag and may
 * send a local broadcast on load or failure. The constructor runs only when the free version is
 * on: it creates and loads the main and page bottom banners, and also the two Ac banners when
 * remote config enables them. The page getters hand out a fresh view once the current one has a
 * parent, and refreshBanners reloads each slot whose flag is still false.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Create banner ads
 */
public class AdmobBannerManager extends BaseAds {


    String logTag = AdmobBannerManager.class.getSimpleName();


    /**
     * Each flag starts false and is written by the listener whenever a view with the matching tag
     * loads or fails; the setters and refreshBanners also use them.
     */
    public boolean mainBottomLoaded = false;
    public boolean otherLoaded = false;
    public boolean mainBottomAcLoaded = false;
    public boolean pageBottomAcLoaded = false;
    public boolean pageBottomAcSecLevelLoaded;
    public boolean mediumRectangleLoaded = false;
    public boolean pageBottomSecLevelLoaded = false;
    public boolean bannerOsLoaded = false;
    private AdView mainBottomBanner;
    private AdView pageBottomBanner;
    private AdView pageBottomAcBanner;
    private AdView pageBottomSecLevelBanner;
    private AdView mainBottomAcBanner;

    public AdmobBannerManager() {
        AppClass.getComponent().inject(this);
        if (adsEnabled) {

            createMainBottomBanner();
            loadBanner(getMainBottomBanner());

            createPageBottomBanner();
            loadBanner(getPageBottomBanner());

            // When remote config leaves the Ac pair off, those banners are not built here; their
            // getters create them on first request.
            if(remoteConfig.isBannerAdsOtherAcEnabled())
            {
                createMainBottomAcBanner();
                loadBanner(getMainBottomAcBanner());

                createPageBottomAcBanner();
                loadBanner(getPageBottomAcBanner());

            }
        }


    }


    public AdView getMainBottomBanner() {
        if (mainBottomBanner == null) {
            createMainBottomBanner();
        }
        return mainBottomBanner;

    }


    /**
     * One listener is made per view, and the final view is captured so each callback reads that
     * view's own tag. Tags are compared without regard to case.
     */
    public void attachListener(final AdView view) {
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Logger.debug("ad**", "banner ad loaded");
                AnalyticsEvents.logBannerAdEvent("Loaded","Admob");

                if (view != null && view.getTag() != null) {
                    if(view.getTag() instanceof String) {
                        String tag = (String) view.getTag();
                        if (tag.equalsIgnoreCase("bannerMainBottom")) {
                            mainBottomLoaded = true;
                        } else if (tag.equalsIgnoreCase("bannerMainBottomAc")) {
                            mainBottomAcLoaded = true;
                        } else if (tag.equalsIgnoreCase("bannerPageBottomAc")) {
                            pageBottomAcLoaded = true;
                        } else if (tag.equalsIgnoreCase("bannerPageBottomAcSecLevel")) {
                            pageBottomAcSecLevelLoaded = true;
                        } else if (tag.equalsIgnoreCase("admobMediumRectangle")) {
                            mediumRectangleLoaded = true;
                        } else if (tag.equalsIgnoreCase("bannerPageBottomSecLevel")) {
                            pageBottomSecLevelLoaded = true;
                        } else if (tag.equalsIgnoreCase("bannerOS")) {
                            bannerOsLoaded = true;
                        } else {
                            otherLoaded = true;
                        }
                    }



                    // Only tagged views reach this point. The loaded broadcast goes out only when
                    // View.isShown is false, meaning the view or an ancestor is not visible or the
                    // view is not attached to a window, so a banner already on screen does not
                    // trigger it.
                    if (view != null && !view.isShown()) {
                        Intent in = new Intent("admobBannerLoaded");
                        LocalBroadcastManager.getInstance(AppClass.getInstance()).sendBroadcast(in);
                    } else {
                        Logger.debug(logTag, "nothing");
                    }
                }
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AnalyticsEvents.logBannerAdEvent("FailedToLoad","Admob");
                // For a network error, every flag is left unchanged and no failure intent is sent,
                // so a banner that loaded earlier still counts as loaded.
                Logger.debug("ad**", "banner Ad failed to load :" + errorCode);
                if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    if (view != null) {
                        if (view != null && view.getTag() != null) {
                            if(view.getTag() instanceof  String) {
                                String tag = (String) view.getTag();
                                if (tag.equalsIgnoreCase("bannerMainBottom")) {
                                    mainBottomLoaded = false;
                                    Logger.debug("ad**", "admob main banner failed to load");
                                } else if (tag.equalsIgnoreCase("bannerMainBottomAc")) {
                                    mainBottomAcLoaded = false;
                                } else if (tag.equalsIgnoreCase("bannerPageBottomAc")) {
                                    pageBottomAcLoaded = false;
                                } else if (tag.equalsIgnoreCase("bannerPageBottomAcSecLevel")) {
                                   pageBottomAcSecLevelLoaded = true;
                                } else if (tag.equalsIgnoreCase("admobMediumRectangle")) {
                                    mediumRectangleLoaded = false;
                                } else if (tag.equalsIgnoreCase("bannerPageBottomSecLevel")) {
                                    pageBottomSecLevelLoaded = false;
                                } else if (tag.equalsIgnoreCase("bannerOS")) {
                                    bannerOsLoaded = false;
                                } else {
                                    otherLoaded = false;
                                }
                            }
                        }
                    }
                    // For any error other than a network error this broadcast is sent, even when
                    // the view has no String tag and no flag was changed.
                    Intent in = new Intent("admobBannerFailedToLoad");
                    LocalBroadcastManager.getInstance(AppClass.getInstance()).sendBroadcast(in);
                }
            }


            @Override
            public void onAdClosed() {

                AnalyticsEvents.logBannerAdEvent("Closed","Admob");
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AnalyticsEvents.logBannerAdEvent("LeftApp","Admob");
                // Leaving the app through the ad pushes the hide timestamp forward, which makes
                // isHideTimeValid true and holds back interstitials until it passes.
                updateHideTime();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AnalyticsEvents.logBannerAdEvent("Clicked","Admob");
            }

            @Override
            public void onAdImpression() {
                AnalyticsEvents.logBannerAdEvent("Impression","Admob");
                super.onAdImpression();
            }
        });
    }



    public void setMainBottomLoaded(boolean b) {
        mainBottomLoaded = b;
    }

    public AdView getMainBottomAcBanner() {
        if (mainBottomAcBanner == null) {
            createMainBottomAcBanner();
        }
        return mainBottomAcBanner;
    }

    public void setOtherLoaded(boolean isLoaded) {
        otherLoaded = isLoaded;
    }


    public AdView getPageBottomAcBanner() {
        if (pageBottomAcBanner == null) {
            createPageBottomAcBanner();
        }

        // A view can have only one parent, so once this banner is in a layout a new one replaces
        // the field and starts loading; the old view stays where it is.
        if (pageBottomAcBanner.getParent() != null) {
            createPageBottomAcBanner();
            loadBanner(pageBottomAcBanner);
        }
        return pageBottomAcBanner;
    }

    /**
     * Every create method overwrites its field with a new view, so a view handed out earlier is no
     * longer held here. The tag must equal a name the listener checks, or the view's results fall
     * into otherLoaded.
     */
    public synchronized void createPageBottomAcBanner() {
        pageBottomAcBanner = new AdView(context);
        configureBanner(pageBottomAcBanner, smartBannerSize, adModel.getPageBBottomAc());
        pageBottomAcBanner.setTag("bannerPageBottomAc");
        attachListener(pageBottomAcBanner);
    }


    public synchronized void createMainBottomBanner() {
        mainBottomBanner = new AdView(context);
        configureBanner(mainBottomBanner, smartBannerSize, adModel.getMainBBottom());
        mainBottomBanner.setTag("bannerMainBottom");
        attachListener(mainBottomBanner);
    }

    public synchronized void createMainBottomAcBanner() {
        mainBottomAcBanner = new AdView(context);
        configureBanner(mainBottomAcBanner, smartBannerSize, adModel.getMainBBottomAc());
        mainBottomAcBanner.setTag("bannerMainBottomAc");
        attachListener(mainBottomAcBanner);
    }


    public synchronized void createPageBottomBanner() {
        pageBottomBanner = new AdView(context);
        configureBanner(pageBottomBanner, smartBannerSize, adModel.getPageBBottom());
        // This tag is not among the listener's names, so loads and failures of this view set
        // otherLoaded.
        pageBottomBanner.setTag("bannerPageBottom");
        attachListener(pageBottomBanner);
    }


    public synchronized void createPageBottomSecLevelBanner() {
        pageBottomSecLevelBanner = new AdView(context);
        configureBanner(pageBottomSecLevelBanner, smartBannerSize, adModel.getPageBBottomSecLevel());
        pageBottomSecLevelBanner.setTag("bannerPageBottomSecLevel");
        attachListener(pageBottomSecLevelBanner);
    }


    public AdView getPageBottomBanner() {

        if (pageBottomBanner == null) {
            createPageBottomBanner();
        }

        // page bottom banner is already attached somewhere: hand out the second level one
        if (pageBottomBanner.getParent() != null) {
            AdView banner = getPageBottomSecLevelBanner();
            // Trace: the first call returns pageBottomBanner. Once that is in a layout, calls
            // return the second level banner, which is created on first use but not loaded by this
            // method. Once that one has a parent too, a new second level banner is made and
            // loaded. This method never replaces pageBottomBanner itself.
            if (banner.getParent() != null) {
                createPageBottomSecLevelBanner();
                banner = getPageBottomSecLevelBanner();
                loadBanner(banner);
            }
            return banner;
        }
        return pageBottomBanner;
    }

    public AdView getPageBottomSecLevelBanner() {

        if (pageBottomSecLevelBanner == null) {
            createPageBottomSecLevelBanner();
        }

        return pageBottomSecLevelBanner;

    }


    public boolean isMainBottomLoaded() {
        return mainBottomLoaded;
    }

    public boolean isOtherLoaded() {
        return otherLoaded;
    }

    /**
     * Each slot is reloaded only while its flag is false. The page slot uses otherLoaded because
     * its tag falls to the listener's last branch, and getPageBottomBanner may return a second
     * level banner instead. loadBanner still returns early when the free version is off.
     */
    public void refreshBanners() {

        if (!otherLoaded) {
            loadBanner(getPageBottomBanner());
        }

        if (!mainBottomLoaded) {
            loadBanner(getMainBottomBanner());
        }

        if(remoteConfig.isBannerAdsOtherAcEnabled())
        {
            if (!mainBottomAcLoaded) {
                loadBanner(getMainBottomAcBanner());
            }

            if (!pageBottomAcLoaded) {
                loadBanner(getPageBottomAcBanner());
            }
        }

    }

    public boolean isMainBottomAcLoaded() {
        return mainBottomAcLoaded;
    }

    public boolean isPageBottomAcLoaded() {
        return pageBottomAcLoaded;
    }


}
