package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;

/**
 * Resumes the ad and its progress updates on continue or on back. Quit does nothing.
 */
class AdPlayerCallback implements FullscreenDialogCallbacks {

  final AdPlayerActivity activity;

  AdPlayerCallback(AdPlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onContinue() {
    activity.resumeVideo();
    activity.onProgressTick();
  }

  @Override public void onQuit() {

  }

  @Override public void onKeyBack() {
    activity.resumeVideo();
    activity.onProgressTick();
  }
}
