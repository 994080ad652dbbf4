/*
 * Plays one video full screen, using a path and title read from intent extras. The player reports
 * back to this activity: starting playback hides the ad area, pausing or finishing loads a native
 * ad for non-premium users, and an error shows a toast and closes the screen. It shares the locale
 * and screenshot-flag handling used by MainActivity. It also clears MainActivity.lockScreenShown
 * when backing out of a calculator overlay.
 */
package com.soltara.calculatorvault.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.binding.ActivityPlayVideoBinding;
import app.ui.fragment.CalculatorFragment;
import app.analytics.Analytics;
import app.util.AppIconPrefs;
import app.util.AppPreferences;
import app.util.NativeAdUtils;
import app.util.PremiumAds;
import app.util.ToastHelper;

import com.soltara.calculatorvault.MyApplication;
import com.galleryvault.photohide.calculatorvault.R;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import java.util.Locale;

public class PlayVideoActivity extends AppCompatActivity
        implements BetterVideoCallback {
    /**
     * The binding is set in onCreate and then used by the player callbacks, onStop and onDestroy.
     */
    public ActivityPlayVideoBinding binding;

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
     * Full screen maps to landscape orientation and leaving it maps to portrait.
     */
    @Override
    public void onFullScreenToggled(boolean isChecked) {
        if (isChecked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * With the calculator overlay in root_video, back closes this activity and the ones below it
     * in the task, then clears the shared lock flag. Otherwise an ad dialog is shown before the
     * default back.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.root_video) instanceof CalculatorFragment) {
            finishAffinity();
            MainActivity.lockScreenShown = false;
        } else {
            PremiumAds.showAdWithDialog(this);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setupPlayer();
        updateSecureFlag();
        if (MyApplication.isPremium()) {
            binding.layoutAds.setVisibility(View.GONE);
        }
        Analytics.logEvent("on_screen_play_video");

    }

    /**
     * The player is reset before release, and then torn down along with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.player.reset();
        binding.player.release();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Playback is paused on stop so audio does not keep running while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (binding.player.isPlaying()) {
            binding.player.pause();
        }
    }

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
     * This works like MainActivity.showCalculatorLock but targets the root_video container.
     */
    public void showCalculatorLock() {

        if (AppPreferences.isFirstInstall(getApplicationContext())) {

            final Fragment root = getSupportFragmentManager().findFragmentById(R.id.root_video);
            if (root instanceof CalculatorFragment) {
                return;
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.root_video, CalculatorFragment.newInstance())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();

        }
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
        // Both onPaused and onCompletion trigger the same ad load, and loadNativeAd itself skips premium users.
        loadNativeAd();
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
        loadNativeAd();

    }

    /**
     * Once playback starts, any ad shown during a pause or after completion is hidden.
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {
        binding.layoutAds.setVisibility(View.GONE);
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    /**
     * A failed video shows a toast, closes the screen and logs an analytics event.
     */
    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
        ToastHelper.showErrorToast(getApplicationContext(), R.string.video_error);
        finish();
        Analytics.logEvent("on_play_video_error");
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onProgress(int position, BetterVideoPlayer player) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {

    }

    @Override
    public void onSeekComplete(BetterVideoPlayer player) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

    }

    public final void setupPlayer() {
        // The window is set to full screen before the player is configured.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Both extras may be absent; a null path leaves the player without a source.
        final String path = getIntent().getStringExtra("video_path");
        final String title = getIntent().getStringExtra("video_title");

        binding.player.getToolbar().setTitle(title);

        binding.player.getToolbar().setNavigationIcon(R.drawable.ic_back);
        binding.player.getToolbar().setNavigationOnClickListener(this::onBackClicked);

        // This activity receives the player callbacks, so onPaused, onCompletion, onStarted and onError above run on it.
        binding.player.setCallback(PlayVideoActivity.this);
        // With auto-play on, playback begins on its own once the source is set.
        binding.player.setAutoPlay(true);
        if (path != null) {
            binding.player.setSource(path);
        }
    }

    /**
     * Premium users never load an ad; instead their ad area is forced to GONE.
     */
    public final void loadNativeAd() {
        if (!MyApplication.isPremium()) {

            NativeAdUtils.helper.loadNativeAdWithId(this,
                    binding.layoutAds,
                    binding.shimmerFrameLayoutTest,
                    binding.adView.adView,
                    false,
                    getString(R.string.native_play_video_id));
        } else {
            binding.layoutAds.setVisibility(View.GONE);
        }
    }
}
