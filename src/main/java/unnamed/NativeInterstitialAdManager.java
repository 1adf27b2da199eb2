package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mibenor.sourcecodeviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Keeps only the most recent native ad in nativeAd. adLoaded is set by the listener attached in
 * createInterstitial.
 */
public class NativeInterstitialAdManager extends BaseAds {

    String TAG = NativeInterstitialAdManager.class.getSimpleName();
    aye interstitialAd;
    aye.a adLoaderBuilder;
    private azb nativeAd;
    private boolean adLoaded;

    /**
     * Every asset view is registered on adView before any is filled. The layout must contain these
     * ids with the cast types (TextView, Button, ImageView, RatingBar), otherwise a
     * ClassCastException is thrown.
     */
    private void populateNativeAdView(azb nativeAd, UnifiedNativeAdView adView) {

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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.a());

        // Missing assets are hidden.
        if (nativeAd.c() == null) {
            // INVISIBLE keeps the asset's space in the layout; only the icon below uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.e() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.e());
        }

        if (nativeAd.d() == null) {
            // GONE, unlike the other assets, so the layout closes up when there is no icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.d().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.i() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.f());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is assigned and filled, so the ad is bound to a
        // complete view.
        adView.setNativeAd(nativeAd);

        aym vc = nativeAd.j();

        // The callback is registered only when vc.b() holds.
        if (vc.b()) {
            vc.a(new aym.a() {
                @Override
                public void d() {
                    super.d();
                }
            });
        }

    }

    /**
     * Order matters: loadNativeAd prepares the builder that createInterstitial builds from, and
     * requestInterstitial needs the built interstitialAd.
     */
    public NativeInterstitialAdManager() {
        loadNativeAd();
        createInterstitial();
        requestInterstitial();
    }

    /**
     * The ad callback and options must be added to the builder before createInterstitial finishes
     * it.
     */
    public void loadNativeAd() {
        // Remote config decides which of the two ad unit ids is used.
        String admobNativeAdId = remoteConfig.isNativeAdvPreferred() ? adModel.getNativeAdv() : adModel.getNativeAdvAc();
        adLoaderBuilder = new aye.a(AppClass.getInstance(), admobNativeAdId);
        adLoaderBuilder.a(new azb.b() {
            @Override
            public void a(azb nativeAd) {
                // Release the previously loaded ad before keeping the new one.
                if (NativeInterstitialAdManager.this.nativeAd != null) {
                    NativeInterstitialAdManager.this.nativeAd.k();
                }
                NativeInterstitialAdManager.this.nativeAd = nativeAd;
            }
        });
        ayn nativeAdOptions = new ayn.a()
                .a(true)
                .a();
        ayv adOptions = new ayv.a()
                .a(nativeAdOptions)
                .a();
        adLoaderBuilder.a(adOptions);

    }

    /**
     * Does nothing when ads are disabled. With no ad yet, the layout is left unchanged and a load
     * is requested instead.
     */
    public void showNativeAd(LinearLayout layout, BaseActivity activity) {
        if (!adPrefs.isAdsEnabled()) {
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
            requestInterstitial();
        }
    }

    /**
     * The remote config switch is checked first, so a disabled config skips even the lazy setup. A
     * request goes out only when ads are enabled, interstitialAd.a() is false and no ad has
     * loaded. synchronized keeps concurrent callers from both creating and requesting.
     */
    public synchronized void requestInterstitial() {

        boolean showAds = adPrefs.isAdsEnabled();
        boolean isConfigEnabled = remoteConfig.isNativeAdEnabled();
        if (!isConfigEnabled) {
            Logger.info(TAG, "return");
            return;
        }
        if (adLoaderBuilder == null) {
            loadNativeAd();
        }
        if (interstitialAd == null) {
            createInterstitial();
        }
        boolean isLoading = interstitialAd.a();
        if (showAds && !isLoading && !adLoaded) {

            interstitialAd.a(new ayf.a().a());

        }
    }

    public void createInterstitial() {
        if (adLoaderBuilder == null) {
            loadNativeAd();
        }
        // Each call replaces interstitialAd together with its listener.
        interstitialAd = adLoaderBuilder.a(new ayd() {

            @Override
            public void a() {
                // Code to be executed when an ad finishes loading.
                adLoaded = true;
                AdEventLogger.logNativeAdEvent("Loaded");
                super.a();

            }

            // A failure clears adLoaded so a later requestInterstitial can try again.
            @Override
            public void a(int errorCode) {
                // Code to be executed when an ad request fails
                adLoaded = false;
                AdEventLogger.logNativeAdEvent("FailedToLoad");
            }

            @Override
            public void b() {
                AdEventLogger.logNativeAdEvent("Opened");
                super.b();

            }

            @Override
            public void d() {
                // Code to be executed when the user has left the app.
                AdEventLogger.logNativeAdEvent("LeftApp");
                super.d();

            }

            @Override
            public void e() {
                // Code to be executed when the ad is clicked.
                AdEventLogger.logNativeAdEvent("Clicked");
                super.e();
            }

            @Override
            public void f() {

                // Code to be executed when an ad is displayed.
                AdEventLogger.logNativeAdEvent("Displayed");
                super.f();
            }
        }).a();


    }

    /**
     * May start a request, but returns adLoaded as it is at the moment of the call; the listener
     * sets it once a load finishes.
     */
    public boolean isInterstitialLoaded() {
        if (!adLoaded) {
            requestInterstitial();
        }
        return adLoaded;
    }
}
