/*
 * Reads the size from the player rather than from the callback arguments. Once both sides are
 * known, it fixes the surface buffer to that size and asks for a new layout.
 */
package com.fenvara.playerv3;

import android.media.MediaPlayer;

/**
 * Keeps the surface at the video's size as the player reports it.
 */
class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    final WukongVideoView videoView;
    VideoSizeChangedListener(WukongVideoView vv) { videoView = vv;}

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoView.mVideoWidth = mp.getVideoWidth();
        videoView.mVideoHeight = mp.getVideoHeight();
        // A width or height of 0 means no size is known yet, so the surface is left as it is.
        if (videoView.mVideoWidth != 0 && videoView.mVideoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.mVideoWidth, videoView.mVideoHeight);
            videoView.requestLayout();
        }
    }

}
