/*
 * Builds and keeps two AdMob banner views, a medium rectangle and a large banner, and hands one
 * out to be placed in a container. Each view carries a string tag, and its listener maps that tag
 * back to a loaded flag through updateLoadState, so each flag tracks the last load result of its
 * view. showBanner picks the large banner only when the remote config switch allows it and that
 * banner has already loaded, and otherwise falls back to the medium rectangle. The getters
 * recreate a missing view, re-request one that has not loaded, and detach it from its old parent
 * before returning it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class AdBannerManager extends BaseAds {

    static final String TAG = "AdBannerManager";
    @Inject
    RemoteConfigReader remoteConfigReader;
    private AdView mediumRectBanner;
    private AdView largeBanner;
    /**
     * Set true on onAdLoaded and false on onAdFailedToLoad; until then the getters and
     * refreshBanners treat the view as unloaded.
     */
    boolean mediumRectLoaded = false;
    boolean largeBannerLoaded = false;
    String largeBannerTag = "largeBanner";
    String mediumRectTag = "mediumRect";

    /**
     * Injection must come first because showBanner reads remoteConfigReader.
     */
    public AdBannerManager() {
        AppClass.getComponent().inject(this);
        loadMediumRect();
        loadBanner(mediumRectBanner);
        loadLargeBanner();
        loadBanner(largeBanner);
    }

    /**
     * Matches the view's tag case-insensitively against the two known tags; a view with no tag or
     * any other tag leaves both flags unchanged.
     */
    private void updateLoadState(AdView adView, boolean set) {
        String tag = getTagValue(adView);
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equalsIgnoreCase(largeBannerTag)) {
                if (set) {
                    largeBannerLoaded = true;
                } else {
                    largeBannerLoaded = false;
                }
            } else if (tag.equalsIgnoreCase(mediumRectTag)) {
                if (set) {
                    mediumRectLoaded = true;
                } else {
                    mediumRectLoaded = false;
                }
            }
        }
    }

    /**
     * Returns an empty string when the view is null or its tag is missing or not a String, which
     * updateLoadState treats as no match.
     */
    private String getTagValue(AdView adView) {
        String tag = "";
        if (adView != null) {
            Object extra = adView.getTag();
            if (extra != null && extra instanceof String) {
                tag = (String) extra;
            }
        }
        return tag;
    }

    private void loadMediumRect() {
        mediumRectBanner = new AdView(context);
        // The tag is what ties load callbacks back to mediumRectLoaded; without it the listener
        // cannot record the state.
        mediumRectBanner.setTag(mediumRectTag);
        if (adModel != null) {
            Logger.info(TAG, "id");
        } else {
            Logger.info(TAG, "null");
        }
        configureBanner(mediumRectBanner, AdSize.MEDIUM_RECTANGLE, adModel != null ? adModel.getMediumRectangle() : null);
        attachListener(mediumRectBanner);
    }

    private void loadLargeBanner() {
        largeBanner = new AdView(context);
        largeBanner.setTag(largeBannerTag);
        if (adModel != null) {
            Logger.info(TAG, "id");
        } else {
            Logger.info(TAG, "null");
        }
        configureBanner(largeBanner, AdSize.LARGE_BANNER, adModel != null ? adModel.getLargeBanner() : null);
        attachListener(largeBanner);
    }

    public AdView getMediumRectBanner() {
        if (mediumRectBanner == null) {
            loadMediumRect();
        }
        if (!mediumRectLoaded) {
            loadBanner(mediumRectBanner);
        }
        // A View can have only one parent, so the banner is detached before the caller adds it to
        // a new container.
        removeFromParent(mediumRectBanner);
        return mediumRectBanner;
    }

    public void attachListener(AdView adView) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                updateLoadState(adView, true);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                updateLoadState(adView, false);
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

    public void showBanner(boolean doLoad, LinearLayout container) {
        // A paid version, or doLoad false, leaves the container untouched.
        boolean noAds = adPrefs.isNotFreeVersion();
        if (noAds) {
            Logger.info(TAG, "return");
            return;
        }
        if (doLoad) {
            AdView banner;
            boolean showLargeBanner = remoteConfigReader.isAdLargeMatchFilesWaitEnabled();
            // Example: switch on but the large banner not yet loaded gives the medium rectangle,
            // which is returned even if it has not loaded either.
            if (showLargeBanner && largeBannerLoaded) {
                banner = getLargeBanner();
            } else {
                banner = getMediumRectBanner();
            }
            container.addView(banner);
        }
    }

    public AdView getLargeBanner() {
        if (largeBanner == null) {
            loadLargeBanner();
        }
        if (!largeBannerLoaded) {
            loadBanner(largeBanner);
        }
        removeFromParent(largeBanner);
        return largeBanner;
    }

    /**
     * Only views that loaded before are re-requested; a view that never loaded is retried by its
     * getter instead.
     */
    public void refreshBanners() {
        if (largeBannerLoaded) {
            loadBanner(largeBanner);
        }
        if (mediumRectLoaded) {
            loadBanner(mediumRectBanner);
        }
    }


    /**
     * Forwards the host's lifecycle to whichever banners exist; pauseBanners below is the matching
     * call.
     */
    public void resumeBanners() {
        if (largeBanner != null) {
            largeBanner.resume();
        }
        if (mediumRectBanner != null) {
            mediumRectBanner.resume();
        }
    }


    public void pauseBanners() {
        if (largeBanner != null) {
            largeBanner.pause();
        }
        if (mediumRectBanner != null) {
            mediumRectBanner.pause();
        }
    }


}
