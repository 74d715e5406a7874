package com.fenvara.playerv3;

import android.media.MediaPlayer;

/**
 * Records how much of the stream is buffered, for getBufferPercentage.
 */
class VideoBufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    final WukongVideoView videoView;
    VideoBufferingUpdateListener(WukongVideoView vv) { videoView = vv;}

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // MediaPlayer reports 0 to 100. The value is kept as is.
        videoView.mBufferPercentage = percent;
    }

}
