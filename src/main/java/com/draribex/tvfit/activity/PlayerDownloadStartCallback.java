package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.DownloadStartListener;
import com.draribex.tvfit.dialog.DownloadingDialog;

/**
 * Opens a downloading dialog when the download starts.
 */
class PlayerDownloadStartCallback implements DownloadStartListener {

  final PlayerActivity activity;

  PlayerDownloadStartCallback(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onDownload() {
    // Each call builds a new dialog and overwrites downloadDialog, so any earlier reference is
    // dropped.
    activity.downloadDialog = new DownloadingDialog(activity);
    activity.downloadDialog.show();
  }
}
