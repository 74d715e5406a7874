package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;

/**
 * Resumes the ad and its progress updates on the first action or on back. Retry does nothing.
 */
class AdPlayerCallback implements FullscreenDialogCallbacks {

  final AdPlayerActivity activity;

  AdPlayerCallback(AdPlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onFirstAction() {
    activity.resumeVideo();
    activity.onProgressTick();
  }

  @Override public void onRetry() {

  }

  @Override public void onKeyBack() {
    activity.resumeVideo();
    activity.onProgressTick();
  }
}
