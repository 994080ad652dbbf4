/*
 * Asks for SD-card tree access. The OK view launches the system folder picker, and onTreePicked
 * checks the returned tree, takes a persistable read-write grant on it, stores its string under
 * key_root_path and pops back to the caller. The launcher is registered in a field initializer,
 * before the fragment is created, as the Activity Result API requires.
 */
package app.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.ui.base.BaseFragment;
import app.ui.binding.GuideRequestSdcardBinding;
import app.util.AppPreferences;
import app.util.ToastHelper;
import app.util.VaultFiles;

import com.galleryvault.photohide.calculatorvault.R;

/**
 * Guide screen for SD-card access (API < 30): the user picks the SD card's root in the system
 * folder picker, and its tree URI is kept in prefs under key_root_path. Callers pass mode 1 from
 * hiding, 2 from unhiding or exporting; the screen is the same for both and returns to its caller,
 * which is tapped again with the access in place.
 */
public class FolderPermissionFragment extends BaseFragment {
    public GuideRequestSdcardBinding binding;
    public final ActivityResultLauncher<Uri> treeLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), this::onTreePicked);

    public static FolderPermissionFragment newInstance(int mode) {
        return new FolderPermissionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GuideRequestSdcardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        // launch(null) opens the picker with no starting folder.
        binding.viewOk.setOnClickListener(v -> treeLauncher.launch(null));
        Analytics.logEvent("on_sdcard_permission_screen");
    }

    /**
     * A cancelled picker leaves everything as it was. Only the root of a removable volume is
     * accepted; anything else shows the guide text again.
     */
    public void onTreePicked(Uri uri) {
        // A null Uri means the picker was cancelled. A missing activity means the fragment has
        // detached, leaving no resolver or fragment manager to use.
        if (uri == null || getActivity() == null) {
            return;
        }
        if (!VaultFiles.isSdCardRoot(uri)) {
            ToastHelper.showWarningText(getContext(), getString(R.string.guide_sdcard));
            return;
        }
        // The persistable grant keeps access to this tree across restarts; without it the stored
        // string would no longer open the tree.
        getActivity().getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        SharedPreferences prefs = AppPreferences.getPrefs(getContext());
        // apply writes the preference asynchronously, but readers of the same prefs see the new
        // value at once.
        prefs.edit().putString("key_root_path", uri.toString()).apply();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public boolean isProgressVisible() {
        // True only while the loading layout is visible; before onCreateView the binding is null
        // and the result is false.
        return binding != null && binding.layoutLoading.getVisibility() == View.VISIBLE;
    }
}
