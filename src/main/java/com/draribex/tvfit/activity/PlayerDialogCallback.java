package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;

/**
 * Here retry closes the player, unlike PlayerControlCallback, where it does nothing. First action
 * and back both resume.
 */
class PlayerDialogCallback implements FullscreenDialogCallbacks {

  final PlayerActivity activity;

  PlayerDialogCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onFirstAction() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

  @Override public void onRetry() {
    activity.finish();
  }

  @Override public void onKeyBack() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

}
