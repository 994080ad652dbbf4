/*
 * Runs the caller's show action only when the activity is non-null and neither finishing nor
 * destroyed, so a late call after the screen has closed does nothing.
 */
package app.rate;

import android.app.Activity;

/**
 * Shows the ask-rate prompt through the caller's own overlay, once the caller's timing gate has
 * passed, and only while the activity is still alive.
 */
public final class RateDialogHelper {
    private RateDialogHelper() {
    }

    public static void show(Activity activity, Runnable showDialog) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        showDialog.run();
    }
}
