/*
 * A static per-activity hook whose body does no work for any activity passed in.
 */
package tools;

import android.app.Activity;

/**
 * Per-activity set-up that MainActivity.onCreate runs; there is nothing to set up, so init() does
 * nothing.
 */
public class ActivityInitializer {
    public static void init(Activity activity) {
    }
}
