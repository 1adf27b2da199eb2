/*
 * Stand-in for the Google Mobile Ads SDK (not served): AdSize, the banner sizes the app asks for.
 * The stand-in AdView uses the height (in dp) for its placeholder.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
