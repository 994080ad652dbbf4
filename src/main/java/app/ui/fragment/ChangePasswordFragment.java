/*
 * Lets the user replace the stored password from a form with old, new and repeat fields. initViews
 * wires the toolbar's back button and the save text, starts a native ad load and logs a screen
 * event. savePassword compares the trimmed entries with the stored password and, on success,
 * writes the new one and leaves the screen.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.ui.base.BaseFragment;
import app.ui.binding.ChangePasswordFragmentBinding;
import app.util.AppPreferences;
import app.util.NativeAdUtils;
import app.util.ToastHelper;
import app.util.UiUtils;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * Opened from Settings. The new password is stored only when the old one matches and the new one
 * is typed the same twice.
 */
public class ChangePasswordFragment extends BaseFragment {
    public ChangePasswordFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here and read by initViews, which BaseFragment runs once the view
        // is created.
        binding = ChangePasswordFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.toolbar.setNavigationOnClickListener(view -> navigateBack());
        binding.saveStartText.setOnClickListener(view -> savePassword());
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds, binding.shimmerFrameLayout,
                binding.includedAd.adView, true, getString(R.string.ad_native_id));
        Analytics.logEvent("on_change_password_screen");
    }

    private void savePassword() {
        String newPassword = binding.newPassEdit.getText().toString().trim();
        // Both sides of this check use trimmed input, and the new password is trimmed before it is
        // stored, so the two stay consistent. A wrong old password clears only that field.
        if (!binding.oldPassInput.getText().toString().trim().equals(AppPreferences.getPassword(context))) {
            ToastHelper.showWarningToast(context, R.string.incorrect_pass);
            binding.oldPassInput.setText("");
        } else if (newPassword.isEmpty() || !newPassword.equals(binding.enterPassEdit.getText().toString().trim())) {
            // Reached when the new password is empty or differs from the repeat field, e.g. new
            // 1234 and repeat 1243. It shows the same warning as a wrong old password and clears
            // only the repeat field.
            ToastHelper.showWarningToast(context, R.string.incorrect_pass);
            binding.enterPassEdit.setText("");
        } else {
            AppPreferences.setPassword(newPassword, context);
            ToastHelper.showSuccessToast(context, R.string.change_password_success);
            UiUtils.hideKeyboard(getActivity());
            // Popping the back stack leaves the screen without showing the back interstitial that
            // navigateBack shows.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public void navigateBack() {
        getActivity().getSupportFragmentManager().popBackStack();
        // Pops first, then shows the back interstitial through BaseFragment.
        onNavigateBack();
    }
}
