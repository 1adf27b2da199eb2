/*
 * Reports whether the active network uses Wi-Fi or cellular. It checks transports through
 * NetworkCapabilities on M and later, and the older NetworkInfo type otherwise. Any other
 * transport counts as unavailable, and a missing ConnectivityManager gives false. The check looks
 * at transport type only, not at whether the internet can actually be reached.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkChecker {

    static String TAG = NetworkChecker.class.getSimpleName();

    public static boolean isNetworkAvailable(Context context) {

        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                boolean hasNetwork = false;
                if (capabilities != null) {
                    hasNetwork = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
                result = hasNetwork;
            }
        } else {
            if (cm != null) {
                // if no network is available networkInfo will be null

                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Only the Wi-Fi and mobile types count here, matching the transport check in
                    // the M-and-later branch.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                        result = true;
                    }
                }
            }
        }
        Logger.debug(TAG,"result: " + result);
        return result;
    }
}
