/*
 * Answers the quit-video dialog. Continue resumes playback and restarts progress updates, and quit
 * closes the player.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.QuitVideoListener;

class PlayerActionCallback implements QuitVideoListener {

  final PlayerActivity activity;

  PlayerActionCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContinue() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

  @Override
  public void onQuit() {
    activity.finish();
  }
}
