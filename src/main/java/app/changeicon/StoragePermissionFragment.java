package app.changeicon;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.Analytics;

import app.ui.base.BaseFragment;
import app.ui.binding.PermissionFragmentBinding;
import app.util.AppPreferences;
import app.util.NativeAdUtils;

import com.soltara.calculatorvault.activity.MainActivity;
import com.galleryvault.photohide.calculatorvault.R;

import d.b_2;

import dialogs.DialogHelper;

import tf.d_2;

/**
 * Requests storage access, then opens password setup on first run or the hidden folders otherwise.
 */
public class StoragePermissionFragment extends BaseFragment {
    /**
     * Passed to the denial dialog as its request code.
     */
    public static final int REQUEST_CODE = 111;
    public PermissionFragmentBinding binding;
    public d_2 permissionHelper;
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public StoragePermissionFragment() {
        // Registered in the constructor because result launchers must be registered before the
        // fragment is started.
        settingsLauncher = registerForActivityResult(new b_2.m_2(), this::onSettingsResult);
    }

    private void onSettingsResult(ActivityResult result) {
        // The result code is ignored. On API 30+ the all-files grant is read directly, and without
        // it the screen stays.
        if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            openNextScreen();
        }
    }

    private void onPermissionResult(Boolean permission) throws Throwable {
        if (permission) {
            openNextScreen();
        } else {
            // Declining in the dialog finishes the whole activity.
            DialogHelper.showPermissionDialog(getActivity(), -1, REQUEST_CODE, this::onPermissionDenied);
        }
    }

    private void onPermissionDenied(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    public final void openNextScreen() {
        BaseFragment fragment;
        // With no stored password, setup comes first and the lock screen is marked as already
        // shown.
        if (AppPreferences.getPassword(getContext()) == null) {
            fragment = new SetPasswordFragment();
            MainActivity.lockScreenShown = true;
        } else {
            fragment = new HiddenFolderFragment();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadAdManager();
            }
        }
        getActivity().getSupportFragmentManager().u().C(R.id.root, fragment).o(fragment.getClass().getSimpleName()).q();
    }

    private void onGrantClick(View view) {
        requestStoragePermission();
    }

    public void requestStoragePermission() {
        // API 30+ uses the all-files access settings page. The app-specific page is tried first,
        // and the general list is opened if launching it throws. Older versions request the
        // runtime read and write permissions.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", getContext().getPackageName())));
                settingsLauncher.launch(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                settingsLauncher.launch(intent);
            }
        } else {
            permissionHelper.q(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).m6(this::onPermissionResult);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new d_2(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PermissionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated() {
        binding.grantButtonText.setOnClickListener(this::onGrantClick);
        NativeAdUtils.helper.loadNativeAd(getActivity(),binding.layoutAds, binding.shimmerFrameLayout, binding.nativeAd.nativeAd, true, getString(R.string.native_permission_id));
        Analytics.logEvent("on_permission_screen");

    }
}
