/*
 * Runs when the MediaPlayer reaches the end, writing straight into the view's package-visible
 * fields. The target state is set as well, so surfaceChanged, which starts playback only for
 * target 3, does not restart it.
 */
package com.fenvara.playerv3;

import android.media.MediaPlayer;

/**
 * Marks playback finished (state 5), hides the controller and tells the view's listener.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final WukongVideoView videoView;
    VideoCompletionListener(WukongVideoView vv) { videoView = vv;}

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoView.mCurrentState = 5;
        videoView.mTargetState = 5;
        if (videoView.mMediaController != null) {
            videoView.mMediaController.hide();
        }
        if (videoView.mOnCompletionListener != null) {
            // Passes on the view's own player field, not the mp argument.
            videoView.mOnCompletionListener.onCompletion(videoView.mMediaPlayer);
        }
    }

}
