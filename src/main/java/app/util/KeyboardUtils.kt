/*
 * Shows or hides the soft keyboard through the system input method service. Null arguments turn
 * the call into a no-op, and any exception is swallowed.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // With a null context the safe cast leaves imm null, so the keyboard is left alone and
            // only focus is cleared.
            if (view != null) {
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun showKeyboard(context: Context?, edt: EditText?) {
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (edt != null && imm != null) {
                // Runs only when both the field and the service are present.
                imm.showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (ignored: Exception) {
        }
    }
}
