package com.fenvara.playerv3;

import android.media.MediaPlayer;

/**
 * Puts the view in the error state (-1), hides the controller and hands the error to the view's
 * listener. The player may be null when opening the source failed.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final WukongVideoView videoView;
    VideoErrorListener(WukongVideoView vv) { videoView = vv;}

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        videoView.mCurrentState = -1;
        // The target is set too, so surfaceChanged, which starts only for target 3, does not
        // restart playback.
        videoView.mTargetState = -1;
        if (videoView.mMediaController != null) {
            videoView.mMediaController.hide();
        }
        if (videoView.mOnErrorListener != null) {
            videoView.mOnErrorListener.onError(videoView.mMediaPlayer, what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }

}
