// Stand-in for BetterVideoPlayer's callback interface (halilibo, com.halilibo.bettervideoplayer): playback events.
package com.halilibo.bettervideoplayer;

public interface BetterVideoCallback {
    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);

    void onBuffering(int percent);

    void onError(BetterVideoPlayer player, Exception e);

    void onCompletion(BetterVideoPlayer player);

    void onToggleControls(BetterVideoPlayer player, boolean isShowing);

    /** Playback position, reported about twice a second while playing. */
    void onProgress(int positionMs, BetterVideoPlayer player);

    void onSeekComplete(BetterVideoPlayer player);

    /** The full-screen button: true asks for landscape, false for portrait. */
    void onFullScreenToggled(boolean fullScreen);
}
