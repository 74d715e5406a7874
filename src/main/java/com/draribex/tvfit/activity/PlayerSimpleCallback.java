/*
 * Resumes playback and progress updates when the pause dialog's continue is chosen.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.PauseDialogCallback;

class PlayerSimpleCallback implements PauseDialogCallback {

  final PlayerActivity activity;

  PlayerSimpleCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onContinue() {
    activity.resumeVideo();
    activity.startProgressUpdates();
  }
}
