package com.fenvara.playerv3;

import android.view.View;

/**
 * The playback controls a WukongVideoView shows and hides.
 */
public interface VideoController {

    void setMediaPlayer(VideoPlayerControl player);

    void setAnchorView(View view);

    /**
     * A View implementation already has this method from View.
     */
    void setEnabled(boolean enabled);

    boolean isShowing();

    void hide();

    void show();

    /**
     * A timeout of 0 keeps the controls up until hide is called.
     */
    void show(int timeout);

    void showAll();
}
