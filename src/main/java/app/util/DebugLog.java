/*
 * Holds a debug flag, a log tag, and debug and warning helpers, with and without a custom tag, all
 * of which ignore their arguments.
 */
package app.util;

public final class DebugLog {
    public static final boolean DEBUG_ENABLED = false;
    public static final String LOG_TAG = "PhotoCalculator";

    // Logging is disabled; these methods do nothing.
    public static void logDebug(String message) {
    }

    public static void logDebugWithTag(String tag, String message) {
    }

    public static void logWarning(String message) {
    }

    public static void logWarningWithTag(String tag, String message) {
    }
}
