/*
 * Wraps System.currentTimeMillis so callers read wall-clock milliseconds through one static
 * method.
 */
package timeutil;

/**
 * Wall-clock time for the app-open ad's age check.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
