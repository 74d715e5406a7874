/*
 * Closes the player when the punch-card dialog is dismissed.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.PunchCardListener;

class PlayerFinishCallback implements PunchCardListener {

  final PlayerActivity activity;

  PlayerFinishCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onDismiss() {
    activity.finish();
  }
}
