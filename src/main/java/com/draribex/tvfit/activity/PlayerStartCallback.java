package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.DownloadVideoListener;
import com.draribex.tvfit.dialog.DownloadingDialog;

class PlayerStartCallback implements DownloadVideoListener {

  final PlayerActivity activity;

  PlayerStartCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  /**
   * Each download start replaces the dialog reference with a new dialog.
   */
  @Override public void onDownload() {
    activity.downloadDialog = new DownloadingDialog(activity);
    activity.downloadDialog.show();
  }
}
