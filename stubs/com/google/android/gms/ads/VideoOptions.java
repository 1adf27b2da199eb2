/*
 * Stand-in for the Google Mobile Ads SDK (not served): VideoOptions for native ads, made by
 * VideoOptions.Builder. The stand-in plays no video, so the options are only kept.
 */
package com.google.android.gms.ads;

public final class VideoOptions {

    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {

        private boolean startMuted = true;

        public Builder() {
        }

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
