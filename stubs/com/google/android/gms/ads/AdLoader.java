/*
 * Stand-in for the Google Mobile Ads SDK (not served): AdLoader, the native ad loader made by
 * AdLoader.Builder. loadAd answers on the main thread (see AdRequest): when loaded, the native ad
 * listener gets a UnifiedNativeAd with plain placeholder texts and the AdListener hears
 * onAdLoaded; otherwise the AdListener hears onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final Context context;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        context = builder.context;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        AdRequest.answer(context, new AdRequest.Answer() {
            @Override
            public void loaded() {
                loading = false;
                if (nativeAdListener != null) {
                    nativeAdListener.onUnifiedNativeAdLoaded(new PlaceholderNativeAd());
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void failed(int errorCode) {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public static class Builder {

        private final Context context;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The ad unit id is dropped here. The SDK's builder would use it to request ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * The options are discarded, so no video setting reaches the ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The placeholder native ad: texts only, no icon, rating, store, price or video. */
    private static final class PlaceholderNativeAd extends UnifiedNativeAd {

        private final VideoController videoController = new VideoController();

        @Override
        public String getHeadline() {
            return "Ad";
        }

        @Override
        public String getBody() {
            return "Placeholder ad";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public String getAdvertiser() {
            return "Advertiser";
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        /**
         * Does nothing here; the SDK's destroy releases the ad's resources.
         */
        @Override
        public void destroy() {
        }
    }
}
