/*
 * Stand-in for the Google Mobile Ads SDK (not served): NativeAdOptions, made by
 * NativeAdOptions.Builder; it carries the VideoOptions of native ads.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public static final class Builder {

        private VideoOptions videoOptions;

        public Builder() {
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
