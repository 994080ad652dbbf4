/*
 * Wraps an activity for a check step: the constructor stores the activity, and check() returns at
 * once.
 */
package tools;

import android.app.Activity;

/**
 * The start-up check that MainActivity.onCreate runs ({@code new StartupChecker(this).check()}).
 * check() does nothing and bypasses no other check (premium).
 */
public class StartupChecker {
    private final Activity activity;

    public StartupChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
    }
}
