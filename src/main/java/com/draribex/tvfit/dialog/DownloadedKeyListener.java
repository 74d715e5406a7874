/*
 * Hides the downloaded dialog on the back key, then reports the back event. Nothing happens if the
 * dialog never inflated its view, and other keys are ignored.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.KeyEventHandler;

class DownloadedKeyListener implements KeyEventHandler {

    final DownloadedDialog downloadedDialog;

    DownloadedKeyListener(DownloadedDialog downloadedDialog) {
        this.downloadedDialog = downloadedDialog;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && downloadedDialog.view != null) {
            downloadedDialog.hide();
            EventTracker.reportEvent(downloadedDialog.context, "downloadVideo_downloaded_back");
        }
    }
}
