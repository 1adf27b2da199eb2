/*
 * Builds two splash banners, a bottom smart banner and a larger one, and hands them out ready to
 * attach. Each view's tag identifies it to the shared listener, which records its load state in
 * bottomBannerLoaded or osBannerLoaded; the getters recreate a missing view, re-request an
 * unloaded one and detach it from its old parent.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SplashBannerManager extends BaseAds {

    public static final String TAG = "SplashBannerManager";

    private AdView bottomBanner;
    private AdView osBanner;
    boolean bottomBannerLoaded = false;
    boolean osBannerLoaded = false;

    public SplashBannerManager() {
        createBottomBanner();
        loadBanner(getBottomBanner());

        createOsBanner();
        loadBanner(osBanner);

    }

    /**
     * Synchronized on this together with createOsBanner, so the two cannot build views at the same
     * time; the tag set here must equal the string the listener compares against.
     */
    public synchronized void createBottomBanner() {
        bottomBanner = new AdView(context);
        if (adModel != null) {
            Logger.info(TAG, "id");
        } else {
            Logger.info(TAG, "null");
        }

        configureBanner(bottomBanner, smartBannerSize, adModel != null ? adModel.getSplashPermissionBBottom() : null);
        bottomBanner.setTag("bannerMainBottom");
        attachListener(bottomBanner);
    }

    public void attachListener(AdView adView) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (adView != null && adView.getTag() != null) {
                    // Any tag other than the bottom banner's is treated as the os banner, so a new
                    // view added here needs its own branch.
                    if (adView.getTag().equals("bannerMainBottom")) {
                        bottomBannerLoaded = true;
                    } else {
                        osBannerLoaded = true;
                    }
                }
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {  // a network error keeps the load state
                    if (adView != null && adView.getTag() != null) {
                        if (adView.getTag().equals("bannerMainBottom")) {
                            bottomBannerLoaded = false;
                        } else {
                            osBannerLoaded = false;
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }


    public synchronized void createOsBanner() {
        osBanner = new AdView(context);
        // Sized with largeBannerSize from BaseAds, with the unit id from the model's splash
        // medium-rect entry; with no model the id passed is null.
        configureBanner(osBanner, largeBannerSize, adModel != null ? adModel.getSplashPerMediumRect() : null);
        osBanner.setTag("bannerOS");
        attachListener(osBanner);
    }


    public AdView getBottomBanner() {
        if (bottomBanner == null) {
            createBottomBanner();
        }
        // Getters re-request only while the flag is false; after a network failure the flag keeps
        // its earlier value, so a previously loaded view is not re-requested here.
        if (!bottomBannerLoaded) {
            loadBanner(bottomBanner);
        }
        removeFromParent(bottomBanner);
        return bottomBanner;
    }


    public AdView getOsBanner() {
        if (osBanner == null) {
            createOsBanner();
        }
        if (!osBannerLoaded) {
            loadBanner(osBanner);
        }
        removeFromParent(osBanner);
        return osBanner;
    }


}
