package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Keeps only the most recent native ad in nativeAd. adLoaded is set by the listener attached in
 * createAdLoader.
 */
public class NativeInterstitialAdManager extends BaseAds {

    String TAG = NativeInterstitialAdManager.class.getSimpleName();
    AdLoader adLoader;
    AdLoader.Builder adLoaderBuilder;
    private UnifiedNativeAd nativeAd;
    private boolean adLoaded;

    /**
     * Every asset view is registered on adView before any is filled. The layout must contain these
     * ids with the cast types (TextView, Button, ImageView, RatingBar), otherwise a
     * ClassCastException is thrown.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing assets are hidden.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the asset's space in the layout; only the icon below uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // GONE, unlike the other assets, so the layout closes up when there is no icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is assigned and filled, so the ad is bound to a
        // complete view.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // The callback is registered only when videoController.hasVideoContent() holds.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Order matters: initAdLoaderBuilder prepares the builder that createAdLoader builds from, and
     * requestNativeAd needs the built adLoader.
     */
    public NativeInterstitialAdManager() {
        initAdLoaderBuilder();
        createAdLoader();
        requestNativeAd();
    }

    /**
     * The ad callback and options must be added to the builder before createAdLoader finishes
     * it.
     */
    public void initAdLoaderBuilder() {
        // Remote config decides which of the two ad unit ids is used.
        String admobNativeAdId = remoteConfig.isUseNativeAdv1Id() ? adModel.getNativeAdv() : adModel.getNativeAdvAc();
        adLoaderBuilder = new AdLoader.Builder(AppClass.getInstance(), admobNativeAdId);
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Release the previously loaded ad before keeping the new one.
                if (NativeInterstitialAdManager.this.nativeAd != null) {
                    NativeInterstitialAdManager.this.nativeAd.destroy();
                }
                NativeInterstitialAdManager.this.nativeAd = nativeAd;
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        adLoaderBuilder.withNativeAdOptions(adOptions);

    }

    /**
     * Does nothing when ads are disabled. With no ad yet, the layout is left unchanged and a load
     * is requested instead.
     */
    public void showNativeAd(LinearLayout layout, BaseActivity activity) {
        if (!adPrefs.isFreeVersion()) {
            Logger.info(TAG, "return");
            return;
        }
        if (nativeAd != null) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.admob_native_layout, null);
            populateNativeAdView(nativeAd, adView);
            layout.removeAllViews();
            layout.addView(adView);
        } else {
            requestNativeAd();
        }
    }

    /**
     * The remote config switch is checked first, so a disabled config skips even the lazy setup. A
     * request goes out only when ads are enabled, adLoader.isLoading() is false and no ad has
     * loaded. synchronized keeps concurrent callers from both creating and requesting.
     */
    public synchronized void requestNativeAd() {

        boolean showAds = adPrefs.isFreeVersion();
        boolean isConfigEnabled = remoteConfig.isNativeAdvAdsEnabled();
        if (!isConfigEnabled) {
            Logger.info(TAG, "return");
            return;
        }
        if (adLoaderBuilder == null) {
            initAdLoaderBuilder();
        }
        if (adLoader == null) {
            createAdLoader();
        }
        boolean isLoading = adLoader.isLoading();
        if (showAds && !isLoading && !adLoaded) {

            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    public void createAdLoader() {
        if (adLoaderBuilder == null) {
            initAdLoaderBuilder();
        }
        // Each call replaces adLoader together with its listener.
        adLoader = adLoaderBuilder.withAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adLoaded = true;
                AnalyticsEvents.logNativeAdEvent("Loaded");
                super.onAdLoaded();

            }

            // A failure clears adLoaded so a later requestNativeAd can try again.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails
                adLoaded = false;
                AnalyticsEvents.logNativeAdEvent("FailedToLoad");
            }

            @Override
            public void onAdOpened() {
                AnalyticsEvents.logNativeAdEvent("Opened");
                super.onAdOpened();

            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                AnalyticsEvents.logNativeAdEvent("LeftApp");
                super.onAdLeftApplication();

            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the ad is clicked.
                AnalyticsEvents.logNativeAdEvent("Clicked");
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {

                // Code to be executed when an ad is displayed.
                AnalyticsEvents.logNativeAdEvent("Displayed");
                super.onAdImpression();
            }
        }).build();


    }

    /**
     * May start a request, but returns adLoaded as it is at the moment of the call; the listener
     * sets it once a load finishes.
     */
    public boolean isNativeAdLoaded() {
        if (!adLoaded) {
            requestNativeAd();
        }
        return adLoaded;
    }
}
