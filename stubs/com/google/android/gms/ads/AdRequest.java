/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served).
 * AdRequest: an empty request made by AdRequest.Builder. Every stand-in ad answers its load through
 * answer(): on the main thread, "loaded" while the device reports a connected network, otherwise
 * "failed" with ERROR_CODE_NETWORK_ERROR. With the system property ads.no.fill (or the environment
 * variable ADS_NO_FILL) set to "true", the ad server has no ad to give: every load fails with
 * ERROR_CODE_NO_FILL, connected or not.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    static final String NO_FILL_PROPERTY = "ads.no.fill";
    static final String NO_FILL_ENV = "ADS_NO_FILL";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** How a stand-in ad hears the answer to its load. */
    interface Answer {
        void loaded();

        void failed(int errorCode);
    }

    /** Answers a load on the main thread: no fill when so set, loaded while connected, else a network error. */
    static void answer(final Context context, final Answer answer) {
        post(new Runnable() {
            @Override
            public void run() {
                if (noFill()) {
                    answer.failed(ERROR_CODE_NO_FILL);
                } else if (isConnected(context)) {
                    answer.loaded();
                } else {
                    answer.failed(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean noFill() {
        String value = System.getProperty(NO_FILL_PROPERTY);
        if (value == null || value.isEmpty()) {
            value = System.getenv(NO_FILL_ENV);
        }
        return Boolean.parseBoolean(value);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
