/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer.TxVideoPlayerController), which no
 * registry serves: the controller with a cover image, a title and a centre play/pause button
 * (built in code here instead of the library's layout).
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    private final ImageView mImage;
    private final TextView mTitle;
    private final ImageView mCenterStart;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        addView(mCenterStart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCenterStart.setOnClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        // In the library the centre button only starts an idle player, and a tap elsewhere shows
        // or hides the top and bottom bars. Here any tap starts, pauses or resumes.
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            mNiceVideoPlayer.pause();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The library also shows loading, completed and error panels and a seek bar from these
        // states. Here only the cover and the centre icon change.
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
            case NiceVideoPlayer.STATE_PREPARED:
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                mImage.setVisibility(View.GONE);
                mCenterStart.setImageResource(android.R.drawable.ic_media_pause);
                mCenterStart.setVisibility(playState == NiceVideoPlayer.STATE_PLAYING ? View.INVISIBLE : View.VISIBLE);
                break;
            default:
                mCenterStart.setImageResource(android.R.drawable.ic_media_play);
                mCenterStart.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void reset() {
        mImage.setVisibility(View.VISIBLE);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        mCenterStart.setVisibility(View.VISIBLE);
    }
}
