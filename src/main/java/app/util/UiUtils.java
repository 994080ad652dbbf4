/*
 * Static helpers with no shared state beyond the forbidden-character table.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * Helpers for fragment transactions, the soft keyboard and name checks.
 */
public class UiUtils {
    // Characters not allowed in names entered by the user.
    public static final String[] forbiddenChars = new String[]{"%", "/", "#", "^", ":", "?", ","};

    /**
     * Adds the fragment over whatever R.id.root holds, without removing it, and records the step
     * on the back stack under the class's simple name so back pops it. commitAllowingStateLoss
     * lets this run after state is saved, but the step is then lost if the activity is recreated.
     */
    public static void replaceRootFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager
                .beginTransaction()
                .add(R.id.root, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Same as replaceRootFragment, but inside R.id.layout_container.
     */
    public static void replaceContainerFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager
                .beginTransaction()
                .add(R.id.layout_container, fragment).addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            // With no focused view, a fresh unattached View stands in so the call still has a view
            // to take a window token from.
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static boolean containsForbiddenChar(String s) {
        for (int i = 0; i < forbiddenChars.length; i++) {
            // A plain substring test: "a/b" is rejected, "" passes.
            if (s.contains(forbiddenChars[i])) {
                return true;
            }
        }
        return false;
    }

    public static void commitFragment(FragmentManager fragmentManager, Fragment fragment, int commitMode, boolean isReplace) {
        // Mode 0 commits normally and throws if state was already saved; mode 1 allows state loss;
        // any other mode commits nothing.
        if (commitMode == 0) {
            fragmentManager.beginTransaction().replace(R.id.root, fragment).commit();
        } else if (commitMode == 1) {
            fragmentManager.beginTransaction().replace(R.id.root, fragment).commitAllowingStateLoss();
        }
    }
}
