/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served).
 * AdRequest: an empty request made by AdRequest.Builder. Every stand-in ad answers its load through
 * answer(): on the main thread, "loaded" while the device reports a connected network, otherwise
 * "failed" with ERROR_CODE_NETWORK_ERROR.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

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

    /** Answers a load on the main thread: loaded while connected, else a network error. */
    static void answer(final Context context, final Answer answer) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isConnected(context)) {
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

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
