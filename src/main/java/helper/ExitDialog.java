/*
 * Holds the options for an exit dialog in public fields that callers set directly after
 * construction.
 */
package helper;

import android.app.Activity;

/**
 * Builder for the exit dialog MainActivity prepares in onCreate (native ad unit, exit action).
 * MainActivity drops the builder after load() and never shows it; the exit flow is
 * ExitAppFragment. load() does nothing.
 */
public class ExitDialog {
    public static class Builder {
        public final Activity activity;
        public final String adUnitId;
        public final Runnable onExit;
        public boolean loadNative;
        /**
         * cancelable starts true, while loadNative and preload start false until a caller sets
         * them.
         */
        public boolean cancelable = true;
        public boolean preload;

        public Builder(Activity activity, String adUnitId, Runnable onExit) {
            this.activity = activity;
            this.adUnitId = adUnitId;
            this.onExit = onExit;
        }

        public void load() {
        }
    }
}
