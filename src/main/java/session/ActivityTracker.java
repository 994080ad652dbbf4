/*
 * An eagerly created singleton whose register method takes an activity and returns without storing
 * it.
 */
package session;

import android.app.Activity;

/**
 * MainActivity registers itself here in onCreate; nothing in the project reads the registration
 * back, so register() keeps nothing.
 */
public class ActivityTracker {
    /**
     * Built when the class loads, so getInstance always returns this same object.
     */
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }
}
