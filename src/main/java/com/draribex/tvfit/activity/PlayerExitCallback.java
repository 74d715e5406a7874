/*
 * Closes the player when the error dialog is dismissed.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.ErrorDialogCallback;

class PlayerExitCallback implements ErrorDialogCallback {

  final PlayerActivity activity;

  PlayerExitCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onDismiss() {
    activity.finish();
  }
}
