/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer.NiceVideoPlayer), which no registry
 * serves: a video player view backed by android.widget.VideoView, with its controller laid over
 * it. setUp gives the address, start (or the controller's play button) plays it; the
 * NiceVideoPlayerManager keeps one player at a time.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private final FrameLayout mContainer;
    private NiceVideoPlayerController mController;
    private VideoView mVideoView;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mPlayerType = TYPE_IJK;
    private int mCurrentState = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** TYPE_IJK or TYPE_NATIVE; both play through the system player here. */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    /** Starts playing from the beginning; only from the idle state. */
    public void start() {
        if (mCurrentState != STATE_IDLE || mUrl == null) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // The library requests audio focus and reports buffering from the media player's info
        // events. Neither happens here, so the STATE_BUFFERING_* states never occur.
        mVideoView = new VideoView(getContext());
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PREPARED);
                mVideoView.start();
                setState(STATE_PLAYING);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        mContainer.addView(mVideoView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
        setState(STATE_PREPARING);
    }

    /** Goes on from a pause, or plays again after the end or an error. */
    public void restart() {
        if (mVideoView == null) {
            return;
        }
        if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_COMPLETED) {
            mVideoView.start();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mVideoView.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_ERROR) {
            mVideoView.stopPlayback();
            mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
            setState(STATE_PREPARING);
        }
    }

    public void pause() {
        if (mVideoView == null) {
            return;
        }
        if (mCurrentState == STATE_PLAYING) {
            mVideoView.pause();
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mVideoView.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    /** Stops and drops the system player; the controller goes back to its cover. */
    public void release() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mContainer.removeView(mVideoView);
            mVideoView = null;
        }
        mCurrentState = STATE_IDLE;
        if (mController != null) {
            mController.reset();
        }
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }
}
