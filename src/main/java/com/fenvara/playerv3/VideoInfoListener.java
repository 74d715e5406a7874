/*
 * Tracks buffering on the video view from info events and passes every event on to the view's
 * mOnInfoListener when one is set.
 */
package com.fenvara.playerv3;

import android.media.MediaPlayer;

class VideoInfoListener implements MediaPlayer.OnInfoListener {

    final WukongVideoView videoView;
    VideoInfoListener(WukongVideoView vv) {videoView=vv;}

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                videoView.mBuffering = true;
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                videoView.mBuffering = false;
                break;
        }
        if (videoView.mOnInfoListener != null) {
            videoView.mOnInfoListener.onInfo(mp, what, extra);
        }
        // Returns true whatever the forwarded listener returns.
        return true;
    }

}
