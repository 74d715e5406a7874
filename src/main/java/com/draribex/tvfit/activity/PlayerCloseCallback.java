/*
 * Confirm does nothing. Cancel closes the player, the reverse of what the names suggest.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.ConfirmListener;

class PlayerCloseCallback implements ConfirmListener {

  final PlayerActivity activity;

  PlayerCloseCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {

  }

  @Override
  public void onCancel() {
    activity.finish();
  }
}
