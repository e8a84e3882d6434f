/*
 * Stops the shared video player in one of two ways when the fragment stops. It is suspended if the
 * Home key was pressed and released for any other stop. A HomeWatcher sets the homePressed flag.
 * The flag is cleared when the view is created and on each start, and the player is also resumed
 * on each start.
 */
package com.alverel.app.news.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alverel.app.framework.utils.HomeWatcher;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class CompatHomeKeyFragment extends Fragment {

    private boolean homePressed;
    private HomeWatcher homeKeyListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 监听Home键
        homeKeyListener = new HomeWatcher(getActivity());
        homeKeyListener.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                homePressed = true;
            }
        });
        homePressed = false;
        homeKeyListener.startWatch();
    }

    @Override
    public void onStart() {
        // homeKeyListener is created in onViewCreated, so this relies on the view having been
        // created before the fragment starts.
        homeKeyListener.startWatch();
        homePressed = false;
        super.onStart();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        // homePressed can only turn true through the listener after onStart cleared it, so it
        // tells whether this stop followed a Home press.
        if (homePressed) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        homeKeyListener.stopWatch();
    }
}
