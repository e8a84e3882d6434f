/*
 * Plays one audio URL at a time through a single shared Android MediaPlayer and reports start,
 * completion and errors to one PlayerListener. init must run first, because playUrl and the
 * release paths use the stored application context and AudioManager. playUrl tears down any
 * previous player, asks other music apps to pause, takes audio focus and prepares asynchronously;
 * the prepared callback then starts playback. state tracks the current stage and targetState the
 * desired one, and both change only inside these methods and the MediaPlayer callbacks.
 */
package com.alverel.app.framework.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.alverel.app.framework.utils.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 媒体播放管理类
 */
public class MediaPlayerManager {

    private Context context;

    private AudioManager audioManager;

    /**
     * Null whenever nothing is loaded; a new instance is created for every playUrl call and
     * released by reset, stop or the next playUrl.
     */
    private MediaPlayer mediaPlayer;
    private int state;
    /**
     * The stage playback should reach; playUrl keeps it across a track change, while reset and
     * stop clear it to STATE_IDLE.
     */
    private int targetState;

    private static final String TAG = "MediaPlayerManager";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaybackState {
    }

    public static final int STATE_IDLE = 0;

    public static final int STATE_INITIALIZED = 1;

    public static final int STATE_PREPARING = 2;

    public static final int STATE_PREPARED = 3;

    public static final int STATE_STARTED = 4;

    public static final int STATE_PAUSED = 5;

    public static final int STATE_COMPLETED = 6;

    public static final int STATE_STOPPED = 7;

    public static final int STATE_ERROR = 8;

    private MediaPlayerManager() {
    }

    /**
     * The holder class delays building the single instance until getInstance first runs, and JVM
     * class initialization ensures that creation happens once even across threads.
     */
    private static class SingletonHolder {
        private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    }

    public static final MediaPlayerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Keeps the application context rather than the caller's, so holding this singleton does not
     * keep an Activity alive.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void reset() {
        releasePlayer(true);
    }

    /**
     * Does nothing when no player exists. Audio focus is abandoned in finally, so it is dropped
     * even if reset or release throws; in that case state becomes STATE_ERROR and the field still
     * points at the old player.
     */
    private void releasePlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                state = STATE_IDLE;
                if (clearTargetState) {
                    targetState = STATE_IDLE;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, null, e);
                state = STATE_ERROR;
            } finally {
                audioManager.abandonAudioFocus(null);
            }
        }
    }

    /**
     * Unlike reset, this calls stop before release. Whenever a player exists, it notifies
     * listener.onCompletion in finally, so a listener sees completion both for a natural end and
     * for a manual stop. Only IllegalStateException is caught here.
     */
    public void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                state = STATE_IDLE;
                targetState = STATE_IDLE;
            } catch (IllegalStateException e) {
                LogUtils.e(TAG, null, e);
                state = STATE_ERROR;
            } finally {
                audioManager.abandonAudioFocus(null);
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        }
    }

    /**
     * Starts only if the player has at least set a data source and is not preparing or failed;
     * otherwise it just records STATE_STARTED as the target. Here it is called from onPrepared,
     * where state is STATE_PREPARED (3), so isInPlaybackState is true and playback begins.
     */
    private void startPlayback() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            state = STATE_STARTED;
            if (listener != null) {
                listener.onStart();
            }
        }
        targetState = STATE_STARTED;
    }

    private boolean isInPlaybackState() {
        return (mediaPlayer != null && state != STATE_ERROR && state != STATE_IDLE && state != STATE_PREPARING);
    }

    /**
     * A null or empty url reports onError(-1004, -1004) to the listener and leaves any current
     * player untouched.
     */
    public void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(-1004, -1004);
            }
            return;
        }
        // Passing false keeps targetState, so the desired stage survives the switch to a new
        // track.
        releasePlayer(false);
        pauseOtherPlayers();
        // Focus is requested with a null listener, matching the abandonAudioFocus(null) calls that
        // release it.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(url));
            state = STATE_INITIALIZED;
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            mediaPlayer.setOnErrorListener(errorListener);

            // prepareAsync returns at once; onPrepared later moves state to STATE_PREPARED and
            // starts playback.
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            LogUtils.e(TAG, "play exception.", e);
            state = STATE_ERROR;
            targetState = STATE_ERROR;
            // Routes setup failures through the same errorListener as runtime errors, so the
            // PlayerListener gets onError(MEDIA_ERROR_UNKNOWN, 0).
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * 通知其他音乐播放器暂停
     */
    private void pauseOtherPlayers() {
        // Broadcasts a pause command action; whether any app pauses depends on which receivers are
        // installed.
        Intent pauseIntent = new Intent();
        pauseIntent.setAction("com.android.music.musicservicecommand.pause");
        pauseIntent.putExtra("command", "pause");
        context.sendBroadcast(pauseIntent);
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtils.debug(TAG, "on prepared");
            state = STATE_PREPARED;
            targetState = STATE_STARTED;
            startPlayback();
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.debug(TAG, "on completion");
            state = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            if (listener != null) {
                listener.onCompletion();
            }
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e(TAG, "Error:(what:" + what + ",extra:" + extra + ")");
            if (listener != null) {
                listener.onError(what, extra);
            }
            // Returning true marks the error as handled, so MediaPlayer does not follow it with an
            // onCompletion callback.
            return true;
        }
    };

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            LogUtils.debug(TAG, "on seek complete");
        }
    };

    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.debug(TAG, "what:" + what + ",extra:" + extra);
            return false;
        }
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            LogUtils.debug(TAG, "buffering percent:" + percent);
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            LogUtils.debug(TAG, "video size changed to width:" + width + ",height:" + height);
        }
    };

    public interface PlayerListener {
        void onStart();

        void onError(int what, int extra);

        void onCompletion();
    }

    /**
     * Only one listener is held; setListener replaces it, and null disables every callback.
     */
    private PlayerListener listener;

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

}
