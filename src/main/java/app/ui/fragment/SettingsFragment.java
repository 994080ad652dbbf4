/*
 * Builds the settings screen. initViews wires each row to a navigation, sharing or preference
 * action and reflects the saved icon and screenshot-lock state. The screenshot lock is saved
 * through AppIconPrefs and applied by setting or clearing FLAG_SECURE on the host window.
 * hideLoading hides the upgrade banner and the ad area together.
 */
package app.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.helper.ShareHelper;
import app.ui.base.BaseFragment;
import app.ui.binding.SettingFragmentBinding;
import app.util.AppIconPrefs;
import app.util.NativeAdUtils;
import app.util.PremiumAds;
import app.util.UiUtils;

import com.galleryvault.photohide.calculatorvault.R;

public class SettingsFragment extends BaseFragment {

    public SettingFragmentBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingFragmentBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void initViews() {
        // Set icon app.
        if (AppIconPrefs.INSTANCE.getIconApp(context) != -1) {
            binding.iconApp.setImageResource(AppIconPrefs.INSTANCE.getIconApp(context));
        }

        binding.toolBar.setNavigationOnClickListener(view -> navigateBack());

        // The language screen uses replaceContainerFragment, while the password and icon screens
        // use replaceRootFragment; each navigation also calls PremiumAds.showAdWithDialog.
        binding.btnLanguage.setOnClickListener(view -> {
            SelectLanguageFragment fragment = new SelectLanguageFragment();
            UiUtils.replaceContainerFragment(getActivity()
                    .getSupportFragmentManager(), fragment);
            PremiumAds.showAdWithDialog(getActivity());
        });
        binding.changePassBtn.setOnClickListener(v -> {
            Fragment fragment = new ChangePasswordFragment();
            UiUtils.replaceRootFragment(getActivity()
                    .getSupportFragmentManager(), fragment);
            PremiumAds.showAdWithDialog(getActivity());
        });
        binding.btnChangeIconApp.setOnClickListener(view -> {
            Fragment fragment = new ChangeIconAppFragment();
            UiUtils.replaceRootFragment(getActivity()
                    .getSupportFragmentManager(), fragment);
            PremiumAds.showAdWithDialog(getActivity());
        });
        // The animation duration is zero while the saved state is restored, so the switch jumps to
        // it without animating; it is then set back to 200 ms for taps.
        binding.swLockScreenshot.setAnimationDuration(0L);
        binding.swLockScreenshot.setChecked(AppIconPrefs.INSTANCE.isScreenshotLocked(context));
        binding.swLockScreenshot.setAnimationDuration(200L);
        binding.btnLockScreenshot.setOnClickListener(view -> {

            // The stored flag, not the switch, decides the new state, and the switch is then
            // flipped to match. Both stay in step because the restore above started them equal.
            toggleScreenshotLock(AppIconPrefs.INSTANCE.isScreenshotLocked(context));

            binding.swLockScreenshot.setChecked(!binding.swLockScreenshot.isChecked());
        });
        binding.feedbackBtn.setOnClickListener(view -> ShareHelper.sendFeedback(context, getString(R.string.calculator_vault), "feedback@mail.example"));
        binding.shareBtn.setOnClickListener(view -> ShareHelper.shareApp(context, getString(R.string.app_name)));

        binding.btnPolicy.setOnClickListener(v -> {
            // If no app can open the policy link, startActivity throws and a toast is shown
            // instead.
            try {
                final String url = "https://privacy.example/policy/";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Toast.makeText(getContext(), getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
            }
        });
        binding.versionName.setText("2.5.3");

        binding.layoutUpgradeVip.rootLayout.setOnClickListener(v -> upgradePremium());

        checkPremium();
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(), binding.layoutAds,
                binding.shimmerFrameLayoutTest,
                binding.layoutNativeAd.adView, true, getString(R.string.native_setting_id));

        Analytics.logEvent("on_setting_screen");
    }

    /**
     * Inverts wasLocked: saves the new value, then sets or clears FLAG_SECURE on the activity
     * window, which blocks screenshots of it. An attached activity is required.
     */
    public final void toggleScreenshotLock(Boolean wasLocked) {
        if(!wasLocked) {
            AppIconPrefs.INSTANCE.setScreenshotLocked(true, context);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }else {
            AppIconPrefs.INSTANCE.setScreenshotLocked(false, context);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Pops the back stack first, then calls onNavigateBack.
     */
    public void navigateBack() {
        getActivity().getSupportFragmentManager().popBackStack();
        onNavigateBack();
    }

    @Override
    public void hideLoading() {
        binding.layoutUpgradeVip.rootLayout.setVisibility(View.GONE);
        binding.layoutAds.setVisibility(View.GONE);
    }

}
