package com.fenvara.playerv3;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Fills in the video view's state once the player is prepared, then seeks and starts as the target
 * state asks.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final WukongVideoView videoView;
    VideoPreparedListener(WukongVideoView vv) { videoView = vv;}

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.v("playerv3","onprepared  。。。。。");
        // 2 marks the prepared state, and target state 3 means playing, as the inline comments
        // say.
        videoView.mCurrentState = 2; // prepared
        // Get the capabilities of the player for this stream
        videoView.mCanPause = videoView.mCanSeekBack = videoView.mCanSeekForward = true;

        if (videoView.mOnPreparedListener != null) {
            videoView.mOnPreparedListener.onPrepared(videoView.mMediaPlayer);
        }
        if (videoView.mMediaController != null) {
            videoView.mMediaController.setEnabled(true);
        }

        videoView.mVideoWidth = mp.getVideoWidth();
        videoView.mVideoHeight = mp.getVideoHeight();

        // A pending position is applied before start, so playback does not begin at 0 first.
        int seekToPosition = videoView.mSeekWhenPrepared;
        if (seekToPosition != 0) {
            videoView.seekTo(seekToPosition);
        }
        if (videoView.mVideoWidth != 0 && videoView.mVideoHeight != 0) {
            videoView.getHolder().setFixedSize(videoView.mVideoWidth, videoView.mVideoHeight);

            if (videoView.mSurfaceWidth == videoView.mVideoWidth && videoView.mSurfaceHeight == videoView.mVideoHeight) {
                // We didn't actually change the size (it was already at the size
                // we need), so we won't get a "surface changed" callback, so
                // start the video here instead of in the callback.
                if (videoView.mTargetState == 3) { // target state: playing
                    videoView.start();
                    if (videoView.mMediaController != null) {
                        videoView.mMediaController.show();
                    }
                } else if (!videoView.isPlaying()){
                    if ((seekToPosition != 0) || (videoView.getCurrentPosition() > 0)) {
                        if (videoView.mMediaController != null) {
                            // Show the media controls when we're paused into a video and make 'em stick.
                            videoView.mMediaController.show(0);
                        }
                    }
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (videoView.mTargetState == 3) {
                videoView.start();
            }
        }
    }

}
