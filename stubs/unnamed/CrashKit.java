// Stand-in for the crash-reporting service's entry point (the service is not served). Only what
// the app calls: with(Context, CrashReporter) starts the given reporter for the application; nothing
// is collected or uploaded, it only notes the start in the log (android.util.Log, tag "CrashKit").
// Reports go through CrashReporter's static methods.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class CrashKit {
    private static final String TAG = "CrashKit";

    private CrashKit() {
    }

    public static void with(Context context, CrashReporter reporter) {
        Log.i(TAG, "crash reporting started for " + context.getPackageName() + " (reports go to the log)");
    }
}
