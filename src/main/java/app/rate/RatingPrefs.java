/*
 * Writes the rate-prompt times into AppPreferences for the gate to read; nothing here decides
 * whether the prompt shows.
 */
package app.rate;

import android.content.Context;

import app.util.AppPreferences;

/**
 * Rate-prompt state. The only gate that decides on the prompt (HiddenFolderFragment) reads the use
 * count and the "later" and "no" times in AppPreferences, so these write those times.
 */
public final class RatingPrefs {
    private RatingPrefs() {
    }

    /** Asks again no sooner than the gate's "later" delay from now. */
    public static void remindLater(Context context) {
        // Stores the current time as the "later" time; the delay itself is applied by the gate.
        AppPreferences.setLaterRateAppTime(context, System.currentTimeMillis());
    }

    /**
     * false stops the prompt for good: a "no" time in the far future never passes the gate's
     * three-day check. true clears the "no" time.
     */
    public static void setShowRateDialog(Context context, boolean show) {
        AppPreferences.setNoRateAppTime(context, show ? 0L : Long.MAX_VALUE);
    }

    /** Same as setShowRateDialog: called with false once the user has gone to rate the app. */
    public static void setRated(Context context, boolean show) {
        setShowRateDialog(context, show);
    }
}
