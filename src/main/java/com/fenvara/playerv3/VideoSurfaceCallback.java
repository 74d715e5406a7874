package com.fenvara.playerv3;

import android.view.SurfaceHolder;

/**
 * Opens the video once the surface exists, starts it when the surface reaches the video's size,
 * and lets the player go with the surface.
 */
class VideoSurfaceCallback implements SurfaceHolder.Callback {

    final WukongVideoView videoView;
    VideoSurfaceCallback(WukongVideoView vv) { videoView = vv;}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        videoView.mSurfaceHolder = holder;
        // The player can be opened only once a surface exists to render to.
        videoView.openVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        videoView.mSurfaceWidth = w;
        videoView.mSurfaceHeight = h;
        // Playback waits until the surface has exactly the video's size, i.e. after setFixedSize
        // has taken effect.
        boolean hasValidSize = (videoView.mVideoWidth == w && videoView.mVideoHeight == h);
        if (videoView.mMediaPlayer != null && videoView.mTargetState == 3 && hasValidSize) {
            // A position requested before preparation is applied first. 0 means none was
            // requested.
            if (videoView.mSeekWhenPrepared != 0) {
                videoView.seekTo(videoView.mSeekWhenPrepared);
            }
            videoView.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        videoView.mSurfaceHolder = null;
        if (videoView.mMediaController != null) {
            videoView.mMediaController.hide();
        }
        // Without a surface the player cannot render, so it is let go here.
        videoView.stopPlayback();
    }

}
