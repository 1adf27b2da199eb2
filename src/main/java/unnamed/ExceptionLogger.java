/*
 * Forwards exceptions, other throwables, or a message wrapped in a new Exception to
 * CrashReporter.report.
 */
package unnamed;

public class ExceptionLogger {
    public static void logException(Exception exception) {
        CrashReporter.report(exception);
    }

    public static void logMessage(String message) {
        Exception exception = new Exception(message);
        CrashReporter.report(exception);
    }

    public static void logException(Throwable e) {
        CrashReporter.report(e);
    }
}
