/*
 * Builds and shows a storage-permission alert whose positive button sends the user to this app's
 * system settings page and whose negative button hands control to the caller's listener.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * Dialogs shown outside any fragment's own layout.
 */
public class DialogHelper {

    /**
     * Says that storage access is needed. Settings opens the app's details page for result
     * requestCode; the other button runs onDeny. titleRes -1 uses the default title.
     */
    public static void showPermissionDialog(Activity activity, int titleRes, int requestCode, DialogInterface.OnClickListener onDeny) {
        // The dialog cannot be cancelled, so back or an outside tap cannot close it and the user
        // must pick a button. The settings screen's result comes back to the activity's
        // onActivityResult under requestCode, and the package: URI names this app.
        new AlertDialog.Builder(activity)
                .setTitle(titleRes == -1 ? R.string.grant_permission : titleRes)
                .setMessage(R.string.permission_message)
                .setCancelable(false)
                .setPositiveButton(R.string.settings, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())),
                        requestCode))
                .setNegativeButton(android.R.string.cancel, onDeny)
                .show();
    }
}
