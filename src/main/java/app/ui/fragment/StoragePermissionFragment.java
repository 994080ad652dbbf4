/*
 * Gates the vault behind storage access. From Android 11 (API 30) on, it opens the
 * all-files-access settings page and, on return, checks Environment.isExternalStorageManager;
 * earlier versions request the read and write runtime permissions. Once access is granted,
 * openNextScreen shows password setup if none is stored, and otherwise the hidden-folder list
 * after a database reload.
 */
package app.ui.fragment;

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

import app.analytics.Analytics;

import app.ui.base.BaseFragment;
import app.ui.binding.PermissionFragmentBinding;
import app.util.AppPreferences;
import app.util.NativeAdUtils;

import com.soltara.calculatorvault.activity.MainActivity;
import com.galleryvault.photohide.calculatorvault.R;

import androidx.activity.result.contract.ActivityResultContracts;

import dialogs.DialogHelper;

public class StoragePermissionFragment extends BaseFragment {
    /**
     * Passed to DialogHelper.showPermissionDialog when the runtime permissions are denied.
     */
    public static final int REQUEST_CODE = 111;
    public PermissionFragmentBinding binding;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public StoragePermissionFragment() {
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the fragment is created.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSettingsResult);
        // Reports true only when every requested permission is granted.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onPermissionResult(!result.containsValue(false)));
    }

    /**
     * The result code is ignored and only the live isExternalStorageManager check counts; if
     * access is still missing, the user stays on this screen.
     */
    private void onSettingsResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            openNextScreen();
        }
    }

    private void onPermissionResult(Boolean permission) {
        if (permission) {
            openNextScreen();
        } else {
            // onPermissionDenied is the listener handed to the dialog, and it finishes the whole
            // activity.
            DialogHelper.showPermissionDialog(getActivity(), -1, REQUEST_CODE, this::onPermissionDenied);
        }
    }

    private void onPermissionDenied(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    public final void openNextScreen() {
        BaseFragment fragment;
        // A null stored password means first run: go to SetPasswordFragment and set
        // MainActivity.lockScreenShown.
        if (AppPreferences.getPassword(getContext()) == null) {
            fragment = new SetPasswordFragment();
            MainActivity.lockScreenShown = true;
        } else {
            fragment = new HiddenFolderFragment();
            // The database reload happens only when MainActivity is the host.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).reloadDatabase();
            }
        }
        // Replaces the root container and records a back-stack entry named after the chosen
        // fragment's class.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).addToBackStack(fragment.getClass().getSimpleName()).commit();
    }

    private void onGrantClick(View view) {
        requestStoragePermission();
    }

    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens the settings page for this package; if launching it throws, falls back to the
            // general all-files-access list.
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", getContext().getPackageName())));
                settingsLauncher.launch(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                settingsLauncher.launch(intent);
            }
        } else {
            // Below Android 11, read and write access are requested in a single prompt.
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        NativeAdUtils.helper.loadNativeAdWithId(getActivity(),binding.layoutAds, binding.shimmerFrameLayout, binding.nativeAd.adView, true, getString(R.string.native_permission_id));
        Analytics.logEvent("on_permission_screen");

    }
}
