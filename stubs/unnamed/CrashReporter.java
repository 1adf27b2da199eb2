// Stand-in for the crash-reporting kit the app registers in AppClass (the service is not served).
// Only what the app calls: a no-argument constructor, and static report(Throwable) /
// logException(Throwable), which send nothing anywhere: they write the throwable and its stack trace
// to the log (android.util.Log, tag "CrashReporter", level error), whether or not CrashKit.with ran.
package unnamed;

import android.util.Log;

public class CrashReporter {
    private static final String TAG = "CrashReporter";

    public CrashReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "non-fatal report", throwable);
    }

    public static void logException(Throwable throwable) {
        report(throwable);
    }
}
