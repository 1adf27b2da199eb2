/*
 * A thin static layer over android.util.Log. Each method forwards the tag, the message and, where
 * one is given, the throwable to a single Log call. Several names share a level: two-argument log,
 * debug and d write at debug level; info and i at info level; trace and verbose at verbose level.
 */
package unnamed;

import android.util.Log;

/**
 * Static logging helpers over android.util.Log. Tags and messages are passed through unchanged.
 */
public class Logger {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * With isError true the line goes out at error level, otherwise at debug level.
     */
    public static void log(String tag, String message, boolean isError) {
        if (isError) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void trace(String tag, String message) {
        Log.v(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * Unlike the three-argument error, this records the throwable at debug level.
     */
    public static void debugException(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
