/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer.NiceVideoPlayerManager), which no registry
 * serves: remembers the one player that is playing so that screens can pause, resume or release it
 * from their lifecycle.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /** A new current player releases the one before it. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    /** Pauses the current player if it is playing (e.g. when the Home key leaves the screen). */
    public void suspendNiceVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying())) {
            mVideoPlayer.pause();
        }
    }

    /** Goes on playing a player that suspendNiceVideoPlayer paused. */
    public void resumeNiceVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused())) {
            mVideoPlayer.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /**
     * True when the back key was used to leave the full-screen or tiny-window mode. This player
     * only plays in its own place, so back always goes on to the screen.
     */
    public boolean onBackPressd() {
        return false;
    }
}
