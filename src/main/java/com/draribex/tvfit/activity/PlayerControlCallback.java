package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;

/**
 * Retry does nothing. First action and back both resume playback and progress updates.
 */
class PlayerControlCallback implements FullscreenDialogCallbacks {

  final PlayerActivity activity;

  PlayerControlCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override public void onFirstAction() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }

  @Override public void onRetry() {

  }

  @Override public void onKeyBack() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }
}
