// Stand-in for BetterVideoPlayer (halilibo, com.halilibo.bettervideoplayer.BetterVideoPlayer): a video surface with a
// toolbar and simple controls (play/pause, full screen), played by the platform MediaPlayer shown on a SurfaceView.
// A tap on the video shows or hides the controls.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class BetterVideoPlayer extends FrameLayout {
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private final Toolbar toolbar;
    private final LinearLayout controls;
    private final ImageButton playPauseButton;
    private final ImageButton fullScreenButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BetterVideoCallback callback;
    private boolean autoPlay;
    private boolean prepared;
    private boolean controlsShown = true;
    private boolean fullScreen;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (callback != null && prepared) callback.onProgress(mediaPlayer.getCurrentPosition(), BetterVideoPlayer.this);
            if (isPlaying()) handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public BetterVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });

        toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(0x80000000);
        toolbar.setTitleTextColor(Color.WHITE);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // This bar holds only a play/pause button and a full-screen button. The real
        // BetterVideoPlayer's bottom bar also has a seek bar and position and duration labels, so
        // here the user cannot seek from the controls.
        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x80000000);
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackgroundColor(Color.TRANSPARENT);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        playPauseButton.setOnClickListener(v -> {
            if (isPlaying()) pause();
            else start();
        });
        fullScreenButton = new ImageButton(context);
        fullScreenButton.setBackgroundColor(Color.TRANSPARENT);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_always_landscape_portrait);
        fullScreenButton.setOnClickListener(v -> {
            fullScreen = !fullScreen;
            if (callback != null) callback.onFullScreenToggled(fullScreen);
        });
        controls.addView(playPauseButton);
        View spacer = new View(context);
        controls.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));
        controls.addView(fullScreenButton);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        surfaceView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) toggleControls();
            return true;
        });
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        prepared = true;
        mp.setOnBufferingUpdateListener((player, percent) -> {
            if (callback != null) callback.onBuffering(percent);
        });
        mp.setOnSeekCompleteListener(player -> {
            if (callback != null) callback.onSeekComplete(this);
        });
        if (callback != null) callback.onPrepared(this);
        if (autoPlay) start();
    }

    private void toggleControls() {
        controlsShown = !controlsShown;
        int visibility = controlsShown ? VISIBLE : GONE;
        toolbar.setVisibility(visibility);
        controls.setVisibility(visibility);
        if (callback != null) callback.onToggleControls(this, controlsShown);
    }

    @NonNull
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setCallback(@Nullable BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Opens the video at the given file path; playback starts once prepared if auto-play is on. */
    public void setSource(@NonNull String path) {
        // The source is a file path handed to MediaPlayer.setDataSource, where the real
        // BetterVideoPlayer's setSource takes a Uri; any earlier player is released first, so its
        // listeners stop reporting.
        release();
        if (callback != null) callback.onPreparing(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPlayerPrepared);
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTick);
            playPauseButton.setImageResource(android.R.drawable.ic_media_play);
            if (callback != null) callback.onCompletion(this);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            reportError(new Exception("MediaPlayer error: what=" + what + ", extra=" + extra));
            return true;
        });
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) { // IOException, IllegalArgumentException, IllegalStateException, SecurityException
            reportError(e);
        }
    }

    private void reportError(Exception e) {
        handler.removeCallbacks(progressTick);
        if (callback != null) callback.onError(this, e);
    }

    private void start() {
        if (!prepared) return;
        mediaPlayer.start();
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
        if (callback != null) callback.onStarted(this);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (!prepared) return;
        mediaPlayer.pause();
        handler.removeCallbacks(progressTick);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        if (callback != null) callback.onPaused(this);
    }

    /** Stops playback and drops the source; the player is back to its empty state. */
    public void reset() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) mediaPlayer.reset();
        prepared = false;
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Frees the media player; nothing plays or reports until the next setSource. */
    public void release() {
        reset();
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }
}
