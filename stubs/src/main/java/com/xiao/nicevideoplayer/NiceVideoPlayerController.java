/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer.NiceVideoPlayerController), which no
 * registry serves: the view laid over a NiceVideoPlayer that shows its state and drives it.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    /** The cover image shown before playing. */
    public abstract ImageView imageView();

    /** Called with NiceVideoPlayer.STATE_* whenever the player's state changes. */
    protected abstract void onPlayStateChanged(int playState);

    /** Back to the look before playing. */
    protected abstract void reset();
}
