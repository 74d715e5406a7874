package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.QuitVideoListener;

/**
 * Continue resumes playback and progress updates; quit closes the player.
 */
class PlayerActionCallback implements QuitVideoListener {

  final PlayerActivity activity;

  PlayerActionCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContinue() {
    activity.resumePlay();
    activity.startProgressUpdate();
  }

  @Override
  public void onQuit() {
    activity.finish();
  }
}
