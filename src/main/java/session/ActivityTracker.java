package session;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity that registered last, without keeping it alive. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
