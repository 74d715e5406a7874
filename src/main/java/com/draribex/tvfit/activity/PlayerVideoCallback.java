/*
 * Exposes the player to the VideoControl interface. The callbacks read and change the activity's
 * shared state: videoView, videoInfo, audioManager and its dialogs. Playback calls check videoView
 * for null, and play also closes any pause or quit UI that is showing.
 */
package com.draribex.tvfit.activity;

import android.media.AudioManager;
import android.widget.Toast;

import com.draribex.tvfit.helper.MediaUtils;
import com.torvizo.sdk.video.VideoControl;
import com.torvizo.sdk.video.VideoInfo;
import com.torvizo.sdk.video.VideoResolution;

class PlayerVideoCallback implements VideoControl {

  final PlayerActivity activity;

  PlayerVideoCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public VideoInfo getVideoInfo() {
    // The duration is refreshed on every call. The same shared videoInfo object is returned, not a
    // new one.
    if (activity.videoView != null) {
      activity.videoInfo.durationSeconds = activity.videoView.getDuration();
    }
    return activity.videoInfo;
  }

  @Override
  public void setVolume(int volume) {
    activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
    // Stores the volume read back from the music stream rather than the requested value.
    activity.videoInfo.volume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }

  @Override public void setResolution(VideoResolution video) {
    // Only shows a toast, and the resolution argument is not used.
    Toast.makeText(activity,"切换清晰度",Toast.LENGTH_SHORT).show();
  }

  /**
   * Resumes playback and closes any open pause or quit dialog.
   * dismissAllowingStateLoss avoids an exception after state has been saved.
   */
  @Override
  public void play() {
    activity.resumeVideo();
    activity.startProgressUpdates();
    if(activity.pauseFragment != null){
      activity.pauseFragment.dismissAllowingStateLoss();
    }
    if (activity.pauseDialog != null) {
      activity.pauseDialog.hide();
    }
    if (activity.quitVideoDialog != null) {
      activity.quitVideoDialog.hide();
    }
    if (activity.wukongPauseDialog != null) {
      activity.wukongPauseDialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public void seekTo(int progress) {
    // The progress value is passed straight to videoView.seekTo, in whatever units it expects.
    if (activity.videoView != null) {
      activity.videoView.seekTo(progress);

    }
  }

  @Override
  public void pause() {
    // Pausing happens only while playing, so repeated calls have no effect.
    if (activity.videoView != null && activity.videoView.isPlaying()) {
      activity.videoView.pause();
    }
  }

  @Override public void selectEpisode(int index) {
    // Only the upper bound is checked. With 5 videos, index 5 starts nothing, but the toast still
    // appears.
    if(activity.videoList != null && activity.videoList.videos.size() > index){

      // Relaunches playback from the chosen index with the current position and calorie string,
      // then closes this player.
      MediaUtils.playVideoList(activity, activity.videoList, index, activity.videoPos, activity.calorieString);
      activity.finish();
    }
    // The toast shows the index plus one in every case, for example "选集3" for index 2.
    Toast.makeText(activity, "选集" + (index + 1), Toast.LENGTH_SHORT).show();
  }
}
