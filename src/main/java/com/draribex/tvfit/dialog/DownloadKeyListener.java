/*
 * Closes the download dialog on the back key, once its view exists. Before closing, it reports
 * which mode was dismissed: low memory or not loaded. Other keys are ignored.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.KeyEventHandler;

class DownloadKeyListener implements KeyEventHandler {

    final DownloadVideoDialog downloadDialog;

    DownloadKeyListener(DownloadVideoDialog downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && downloadDialog.view != null) {
            if (downloadDialog.lowMemory) {
                EventTracker.reportEvent(downloadDialog.context, "downloadVideo_low_memory_back");
            } else if (!downloadDialog.loaded) {
                EventTracker.reportEvent(downloadDialog.context, "downloadVideo_unload_back");
            }
            // Reached in every mode, including a loaded video with enough memory, which reports no
            // event before hiding.
            downloadDialog.hide();
        }
    }
}
