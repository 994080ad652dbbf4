/*
 * First-run password setup: the user types a password twice, Save becomes clickable only while
 * both fields have text, and a click compares the trimmed entries. A match opens a confirmation
 * dialog, and confirming it stores the password and swaps this screen for the calculator; a
 * mismatch warns and clears both fields.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;

import app.dialog.ConfirmPasswordDialog;
import app.ui.base.BaseFragment;
import app.ui.binding.FirstSetPassFragmentBinding;
import app.util.AppPreferences;
import app.util.NativeAdUtils;
import app.util.PremiumAds;
import app.util.ToastHelper;
import app.util.UiUtils;

import com.galleryvault.photohide.calculatorvault.R;

import kotlin.Unit;

public class SetPasswordFragment extends BaseFragment implements View.OnClickListener {
    public FirstSetPassFragmentBinding binding;

    public SetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View v) {
        // Both entries are trimmed before comparing, so "abc " and "abc" match, and the trimmed
        // form is what gets stored.
        if (v.getId() == R.id.save_start) {
            String password = binding.editConfirmPassword.getText().toString().trim();
            if (password.equals(binding.editPassword.getText().toString().trim())) {
                // Nothing is saved here; only the dialog's confirm callback saves the password.
                ConfirmPasswordDialog dialog = ConfirmPasswordDialog.newInstance(password, () -> savePasswordAndNavigate(password));
                dialog.show(getActivity().getSupportFragmentManager(), ConfirmPasswordDialog.class.getSimpleName());
            } else {
                ToastHelper.showWarningToast(context, R.string.incorrect_pass);
                binding.editConfirmPassword.setText("");
                binding.editPassword.setText("");
            }
        }
    }

    /**
     * Pops this screen, adds the calculator to layout_container with its own back-stack entry, and
     * only then saves the password and shows an ad. If the fragment is detached, nothing runs and
     * no password is stored.
     */
    private Unit savePasswordAndNavigate(String password) {
        CalculatorFragment fragment = new CalculatorFragment();
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.layout_container, fragment).addToBackStack(CalculatorFragment.class.getSimpleName()).commit();
            AppPreferences.setPassword(password, context);
            PremiumAds.showAd(getActivity());
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FirstSetPassFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        // Closes the soft keyboard left open by the password fields before the screen stops.
        UiUtils.hideKeyboard(getActivity());
        super.onStop();
    }

    @Override
    public void onViewCreated() {
        // Sets the enter-password guide flag as soon as this screen is set up, before any password
        // exists.
        AppPreferences.setShowGuideEnterPassword(getContext(), true);

        binding.saveStartText.setOnClickListener(this);
        // Save stays inert until a watcher sees text in both fields.
        binding.saveStartText.setClickable(false);
        binding.editConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks both fields, not just this one, on raw untrimmed text; clickability and
                // the background drawable always change together.
                if (binding.editConfirmPassword.getText().toString().equals("") || binding.editPassword.getText().toString().equals("")) {
                    binding.saveStartText.setClickable(false);
                    binding.saveStartText.setBackgroundResource(R.drawable.gradient_not_active);
                } else {
                    binding.saveStartText.setBackgroundResource(R.drawable.gradient_save);
                    binding.saveStartText.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the confirm field's watcher, so typing in either field re-evaluates
                // the pair.
                if (binding.editConfirmPassword.getText().toString().equals("") || binding.editPassword.getText().toString().equals("")) {
                    binding.saveStartText.setClickable(false);
                    binding.saveStartText.setBackgroundResource(R.drawable.gradient_not_active);
                } else {
                    binding.saveStartText.setBackgroundResource(R.drawable.gradient_save);
                    binding.saveStartText.setClickable(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds, binding.shimmerFrameLayout, binding.nativeAd.adView, true, getString(R.string.native_set_pass_id));
        Analytics.logEvent("on_setup_pass_screen");
    }
}
