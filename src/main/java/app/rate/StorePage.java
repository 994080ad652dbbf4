/*
 * Opens the store listing for the running package, trying the market scheme first and the web page
 * second. Each intent is started as a new task so that a non-activity Context can start it, and a
 * null Context returns at once.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page for rating (market:// first, then the https page).
 */
public final class StorePage {
    private StorePage() {
    }

    public static void open(Context context) {
        if (context == null) return;
        String pkg = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles market links, such as on a device without the store
            // app.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // No store and no browser: nothing can open the page.
            }
        }
    }
}
