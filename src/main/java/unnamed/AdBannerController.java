/*
 * Switches an activity between a content view and a top native-ad container, and puts a native ad
 * in a bottom container when ads are enabled. The constructor looks up both containers by id, so
 * it must run after the activity's layout is set. adsEnabled is read once from the free-version
 * setting and is not refreshed. showView and hideViewAndLoadAds mirror each other: one hides the
 * top container and shows the view, the other shows the container, hides the view and then calls
 * loadAds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class AdBannerController  {

    @Inject
    AppSettings prefs;

    @Inject
    NativeInterstitialAdManager adManager;

    LinearLayout topAdContainer;
    LinearLayout bottomAdContainer;
    BaseActivity activity;
    /**
     * Set once in the constructor, so a later change to the free-version setting does not reach
     * this instance.
     */
    boolean adsEnabled;

    public AdBannerController(BaseActivity activity_) {
        AppClass.getComponent().inject(this);
        activity=activity_;
        topAdContainer = (LinearLayout) activity_.findViewById(R.id.native_ad_container);
        bottomAdContainer = (LinearLayout) activity_.findViewById(R.id.native_banner_ad_container);
        adsEnabled = prefs.isFreeVersion();

    }

    /**
     * A null container or view is skipped. The activity's own ad container is shown again only
     * when ads are enabled.
     */
    public void showView(View view) {
        if (topAdContainer != null) {
            topAdContainer.setVisibility(View.GONE);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        if(adsEnabled) {
            activity.showAdContainer();
        }

    }

    /**
     * Unlike showView, this always ends in loadAds, which does nothing unless ads are enabled.
     */
    public void hideViewAndLoadAds(View view, boolean adsBelow, boolean isChallange) {
        if (topAdContainer != null) {
            topAdContainer.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        loadAds(adsBelow, isChallange);
    }

    /**
     * A native ad goes into the bottom container only when ads are enabled, adsBelow is set and a
     * native ad is already loaded. isChallange also hides the activity's ad container first.
     */
    public void loadAds(boolean adsBelow, boolean isChallange) {
        if (adsEnabled) {
            boolean isNativeAdLoaded = adManager.isNativeAdLoaded();
            if (adsBelow && isNativeAdLoaded) {
                if (isChallange) {
                    activity.hideAdContainer();
                }
                adManager.showNativeAd(bottomAdContainer, activity);
            }
        }
    }
}
