/*
 * Hands settings actions off to other apps through implicit intents. sendFeedback opens a mail
 * composer for the given address with the subject filled in. shareApp sends plain text naming the
 * app, with a store link built from the running package name.
 */
package app.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * Settings actions that hand off to other apps: a feedback e-mail and a share of the store link.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void sendFeedback(Context context, String subject, String email) {
        // A mailto URI with ACTION_SENDTO lets only mail apps answer; with none installed,
        // startActivity throws and the toast below is shown instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareApp(Context context, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                appName + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, appName));
    }
}
