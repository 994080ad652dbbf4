package tools;

import android.app.Activity;

/**
 * Nothing in the project says what this per-activity initialiser did (its only caller is
 * MainActivity.onCreate, which ignores any result). This is the least that caller needs: it
 * does nothing.
 */
public class ActivityInitializer {
    public static void init(Activity activity) {
    }
}
