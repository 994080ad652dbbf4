package tools;

import android.app.Activity;

/**
 * Nothing in the project says what this start-up check did (its only caller is
 * MainActivity.onCreate: {@code new StartupChecker(this).check()}, result unused). This is the
 * least that caller needs: check() does nothing. No check is invented here, and none that
 * exists elsewhere (premium) is bypassed by it.
 */
public class StartupChecker {
    private final Activity activity;

    public StartupChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
    }
}
