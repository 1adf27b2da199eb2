/*
 * Logs named analytics events with an empty parameter bundle. The FirebaseAnalytics instance is
 * created once at class load from the application context, and any failure while logging goes to
 * ExceptionLogger.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibenor.sourcecodeviewer.common.AppClass;

public class FirebaseLogger {
    private static FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppClass.getInstance());

    public static void logEvent(String eventName) {
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(eventName, bundle);
        } catch (Exception crashException) {
            ExceptionLogger.logException(crashException);
        }
    }
}
