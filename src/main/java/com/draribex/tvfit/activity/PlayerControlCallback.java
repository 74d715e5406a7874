package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;

/**
 * Quit does nothing. Continue and back both resume playback and progress updates.
 */
class PlayerControlCallback implements FullscreenDialogCallbacks {

  final PlayerActivity activity;

  PlayerControlCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override public void onContinue() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

  @Override public void onQuit() {

  }

  @Override public void onKeyBack() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }
}
