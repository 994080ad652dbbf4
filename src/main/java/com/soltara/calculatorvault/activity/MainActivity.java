/*
 * Hosts the vault screens. It picks the root fragment from whether a password is stored and
 * whether storage access is granted. A calculator lock fragment can be overlaid in
 * layout_container. Back presses are routed by which fragment is on top. Static flags track the
 * lock state across lifecycle callbacks and other activities. The banner ad, the screenshot
 * blocking and the UI language are driven by stored preferences and the premium flag.
 */
package com.soltara.calculatorvault.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.FileListAdapter;
import app.ui.base.BaseFragment;
import app.ui.fragment.CalculatorFragment;
import app.ui.fragment.PaywallFragment;
import app.ui.fragment.ExitAppFragment;
import app.ui.fragment.GalleryFolderFragment;
import app.ui.fragment.HiddenFilesFragment;
import app.ui.fragment.HiddenFolderFragment;
import app.ui.fragment.PhotoViewFragment;
import app.ui.fragment.SetPasswordFragment;
import app.ui.fragment.SettingsFragment;
import app.ui.fragment.StoragePermissionFragment;
import app.vault.db.VaultDatabase;
import helper.ExitDialog;
import app.rate.StorePage;
import app.rate.RatingPrefs;
import listener.ExternalActivityListener;
import navigation.NavigationState;
import session.ActivityTracker;
import tools.ActivityInitializer;
import app.analytics.Analytics;
import tools.StartupChecker;
import app.util.AppIconPrefs;
import app.util.AppPreferences;
import app.util.MediaStoreHelper;
import app.util.PremiumAds;
import app.util.UiUtils;
import viewmodel.MainViewModel;

import com.soltara.calculatorvault.MyApplication;
import com.galleryvault.photohide.calculatorvault.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity implements ExternalActivityListener {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public MainViewModel viewModel;
    public FrameLayout bannerAdContainer;
    public VaultDatabase database;
    /**
     * This flag is static, so PlayVideoActivity can clear it too. onResume sets it, and onStop
     * clears it unless keepOpen, awaitingReturn or a calculator overlay keeps it.
     */
    public static boolean lockScreenShown;
    /**
     * Only onStop reads this; while it is true, onStop leaves lockScreenShown unchanged.
     */
    public static boolean keepOpen;

    /**
     * onExternalActivityStarted sets this, and the next onResume clears it; in between, onStop
     * keeps the lock state.
     */
    public static boolean awaitingReturn;

    /**
     * The overlay is added on the back stack only when AppPreferences.isFirstInstall is true. The
     * instanceof guard stops a second calculator from stacking on an existing one.
     * commitAllowingStateLoss lets the overlay commit even after the state has been saved.
     */
    public void showCalculatorLock() {
        if (AppPreferences.isFirstInstall(getApplicationContext())) {
            final Fragment root = getSupportFragmentManager().findFragmentById(R.id.layout_container);
            if (root instanceof CalculatorFragment) {
                return;
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout_container, CalculatorFragment.newInstance())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The banner shows only when the user is not premium and visible is requested; for example,
     * premium with visible=true still gives GONE.
     */
    public void setBannerVisible(boolean visible) {
        if (!MyApplication.isPremium() && visible) {
            bannerAdContainer.setVisibility(View.VISIBLE);
        } else {
            bannerAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The language comes from preferences, or from the first system locale when none is stored.
     * The wrapped context then resolves resources and layout direction, such as right-to-left, for
     * that locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String lang = AppPreferences.getLanguage(newBase);
        if (TextUtils.isEmpty(lang)) lang = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();

        Locale locale = new Locale(lang.toLowerCase());
        Locale.setDefault(locale);
        Configuration config = newBase.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);

        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    /**
     * When the storage request code comes back, the permission request is re-run on the root
     * fragment, but only if it is still the StoragePermissionFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case StoragePermissionFragment.REQUEST_CODE: {
                final Fragment frag = getSupportFragmentManager().findFragmentById(R.id.root);
                if (frag instanceof StoragePermissionFragment) {
                    ((StoragePermissionFragment) frag).requestStoragePermission();
                }
                break;
            }
        }
    }

    /**
     * The overlay container is checked first (calculator, exit, paywall) and then the root
     * fragment. A BaseFragment can consume the press through onBackPressedHandled before any of
     * the type-specific branches run.
     */
    @Override
    public void onBackPressed() {
        final Fragment layoutContainer = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // Backing out of the calculator lock closes the activity and clears the lock flag.
        if (layoutContainer instanceof CalculatorFragment) {
            lockScreenShown = false;
            finish();
            return;
        } else if (layoutContainer instanceof ExitAppFragment) {
            getSupportFragmentManager().popBackStack();
            return;
        } else if (layoutContainer instanceof PaywallFragment) {
            ((PaywallFragment) layoutContainer).handleBackPressed();
            return;
        }


        final Fragment frag = getSupportFragmentManager().findFragmentById(R.id.root);
        if (frag instanceof BaseFragment && ((BaseFragment) frag).onBackPressedHandled()) {
            return;
        }
        if (frag instanceof SetPasswordFragment) {
            finish();
        } else if (frag instanceof StoragePermissionFragment) {
            lockScreenShown = false;
            finish();
        } else if (frag instanceof PhotoViewFragment) {
            getSupportFragmentManager().popBackStack();
            setBannerVisible(true);
            PremiumAds.showAdWithDialog(this);
        } else if (frag instanceof SettingsFragment) {
            ((SettingsFragment) frag).navigateBack();
        } else if (frag instanceof HiddenFolderFragment) {
            ((HiddenFolderFragment) frag).onBackPressed();
        } else if (frag instanceof HiddenFilesFragment) {
            final HiddenFilesFragment hf = (HiddenFilesFragment) frag;
            // Back handling goes in order: leave edit mode first, then close an open FAB menu, and
            // only then return to the folder list.
            if (FileListAdapter.editMode) {
                hf.exitEditMode();
            } else if (hf.getFabMenu().isOpened()) {
                hf.getFabMenu().close(true);
            } else {

                // useAltTransition is a one-shot switch. It is reset before use and picks
                // transition argument 1 instead of 0.
                if (NavigationState.useAltTransition) {
                    NavigationState.useAltTransition = false;
                    UiUtils.commitFragment(getSupportFragmentManager(), HiddenFolderFragment.newInstance(), 1, true);

                } else {
                    UiUtils.commitFragment(getSupportFragmentManager(), HiddenFolderFragment.newInstance(), 0, true);

                }
                // Non-premium users also get PremiumActivity opened on top after returning to the
                // folder list.
                if (!MyApplication.isPremium())
                    startActivity(new Intent(MainActivity.this, PremiumActivity.class));
            }
        } else if (frag instanceof GalleryFolderFragment) {
            ((GalleryFolderFragment) frag).onConfirmSelection();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The startup check runs before any fragment is chosen.
        new StartupChecker(this).check();

        // This preloads a non-cancelable native-ad exit dialog whose callback finishes the
        // activity.
        final ExitDialog.Builder builder = new ExitDialog.Builder(this, getString(R.string.ad_native_id), this::finish);
        builder.loadNative = true;
        builder.cancelable = false;
        builder.preload = true;
        builder.load();

        // Root choice: password plus access gives HiddenFolderFragment; password without access
        // gives StoragePermissionFragment; no password with access gives SetPasswordFragment. With
        // neither, the first-install flag is set false and StoragePermissionFragment is shown.
        final BaseFragment root;
        if (AppPreferences.getPassword(this) != null) {
            if (hasStoragePermission())
                root = new HiddenFolderFragment();
            else root = new StoragePermissionFragment();
        } else if (hasStoragePermission()) {
            root = new SetPasswordFragment();
        } else {
            AppPreferences.setFirstInstall(false, this);
            root = new StoragePermissionFragment();
        }
        // The commit runs asynchronously, so the check below tests the local root variable, not
        // the fragment manager.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, root).commit();
        // Only the vault root counts a use, opens the database and may overlay the calculator
        // lock.
        if (root instanceof HiddenFolderFragment) {
            AppPreferences.incrementUseCount(this);
            database = VaultDatabase.getInstance(this);
            showCalculatorLock();
        }
        ActivityTracker.getInstance().register(this);

        ActivityInitializer.init(this);
        // The premium flag is set from PremiumAds before the view model and its observer are wired
        // up.
        MyApplication.setPremium(PremiumAds.isPremium(MainActivity.this));
        bannerAdContainer = findViewById(R.id.fl_banner_ad);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The observer ignores its argument and re-reads MyApplication.isPremium. It can only hide
        // the banner, never show it.
        viewModel.getPremiumState().observe(this, this::updateBannerVisibility);
        updateSecureFlag();

        Analytics.logEvent("on_screen_main");
    }

    /**
     * Both buttons dismiss the dialog and then finish the activity. Rate turns off future prompts
     * and opens the store page, while remind-later defers the prompt through RatingPrefs.
     */
    public final void showRateDialog() {

        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setView(contentView);
        final Dialog dia = dialog.create();

        contentView.findViewById(R.id.btn_rate).setOnClickListener(view -> onRateClicked(dia, view));
        final TextView btnRatePopUpLimited = contentView.findViewById(R.id.btn_remind_later);
        btnRatePopUpLimited.setPaintFlags(btnRatePopUpLimited.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnRatePopUpLimited.setOnClickListener(view -> onRemindLaterClicked(dia, view));
        dia.show();
    }

    private void onRemindLaterClicked(Dialog dialog, View view) {
        dialog.dismiss();
        RatingPrefs.remindLater(this);
        finish();
    }

    private void onRateClicked(Dialog dialog, View view) {
        dialog.dismiss();
        RatingPrefs.setShowRateDialog(this, false);
        StorePage.open(this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MediaStoreHelper cache is cleared when the activity is destroyed.
        MediaStoreHelper.clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (awaitingReturn) {
            awaitingReturn = false;

        }
        // This only marks the lock as shown; it does not add the calculator overlay.
        if (!lockScreenShown && AppPreferences.isFirstInstall(getApplicationContext())) {
            lockScreenShown = true;
        }
        // The current premium value is pushed into the view model whose premium state onCreate
        // observes.
        viewModel.setPremiumState(MyApplication.isPremium());

    }

    @Override
    public void onStop() {
        super.onStop();
        // The lock state is reset on stop unless keepOpen is set, the calculator overlay is on
        // top, or an external activity was deliberately started.
        final Fragment root = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        if (!(keepOpen ||
                    root instanceof CalculatorFragment ||
                    awaitingReturn)) {

            lockScreenShown = false;

        }
    }

    // Leaving for another activity on purpose: onStop must not reset the lock state.
    @Override
    public void onExternalActivityStarted() {
        MainActivity.awaitingReturn = true;
    }

    /**
     * FLAG_SECURE blocks screenshots and recent-apps previews while the screenshot-lock preference
     * is on, and the flag is cleared otherwise.
     */
    public final void updateSecureFlag() {
        if (AppIconPrefs.INSTANCE.isScreenshotLocked(this)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * On API 30 and later this checks all-files access; on earlier versions it checks the
     * WRITE_EXTERNAL_STORAGE runtime permission.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void updateBannerVisibility(Boolean isPremium) {
        if (MyApplication.isPremium()) {
            bannerAdContainer.setVisibility(View.GONE);
        }
    }

    public void onLayoutReady() {

    }

    /**
     * This is null until onCreate picks the vault root or reloadDatabase is called.
     */
    public VaultDatabase getDatabase() {
        return database;
    }

    public void reloadDatabase() {
        database = VaultDatabase.getInstance(this);
    }

}
