/*
 * Shows toasts built from a custom layout whose message view gets a style-specific background
 * drawable. Every helper ends in showToast. The int variants first resolve a string resource id,
 * and each severity helper fixes a short duration and its own background.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.galleryvault.photohide.calculatorvault.R;

public class ToastHelper {

    /**
     * length is passed to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG; background must be a drawable resource id.
     */
    public static void showToast(Context context, String s, int length, @DrawableRes int background) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView textMessage = view.findViewById(R.id.text_message);
        textMessage.setText(s);
        textMessage.setBackgroundResource(background);
        toast.setView(view);
        toast.setDuration(length);
        toast.show();
    }

    public static void showErrorToast(Context context, int s) {
        showToastWithDuration(context, s, Toast.LENGTH_SHORT, R.drawable.bg_toast_errow);
    }

    public static void showToastWithDuration(Context context, int s, int length, @DrawableRes int background) {
        String string = context.getString(s);
        showToast(context, string, length, background);
    }

    public static void showSuccessToast(Context context, int s) {
        showToastWithDuration(context, s, Toast.LENGTH_SHORT, R.drawable.bg_toast_success);
    }

    public static void showWarningToast(Context context, int s) {
        showToastWithDuration(context, s, Toast.LENGTH_SHORT, R.drawable.bg_toast_warning);
    }

    /**
     * Alias that shows the resource message in the success style.
     */
    public static void showMessage(Context context, int s) {
        showSuccessToast(context, s);
    }

    /**
     * Alias that shows plain text in the warning style.
     */
    public static void showText(Context context, String s) {
        showWarningText(context, s);
    }

    /**
     * Alias that shows the resource message in the error style.
     */
    public static void showError(Context context, int s) {
        showErrorToast(context, s);
    }

    public static void showWarningText(Context context, String s) {
        showToast(context, s, Toast.LENGTH_SHORT, R.drawable.bg_toast_warning);
    }
}
