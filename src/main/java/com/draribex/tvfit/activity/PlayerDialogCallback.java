package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;

/**
 * Here quit closes the player, unlike PlayerControlCallback, where it does nothing. Continue
 * and back both resume.
 */
class PlayerDialogCallback implements FullscreenDialogCallbacks {

  final PlayerActivity activity;

  PlayerDialogCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onContinue() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

  @Override public void onQuit() {
    activity.finish();
  }

  @Override public void onKeyBack() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

}
