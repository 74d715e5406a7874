/*
 * Handles a click on the download dialog's button. In low-memory or not-yet-loaded mode it starts
 * the download and reports an event. When the video is already loaded and memory is fine, a click
 * does nothing.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.draribex.tvfit.helper.EventTracker;

class DownloadClickListener implements View.OnClickListener {

    final DownloadVideoDialog downloadDialog;

    DownloadClickListener(DownloadVideoDialog downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    @Override
    public void onClick(View v) {
        if (downloadDialog.lowMemory) {
            downloadDialog.download();
            EventTracker.reportEvent(downloadDialog.context, "downloadVideo_low_memory_download");
        } else if (!downloadDialog.loaded) {
            EventTracker.reportEvent(downloadDialog.context, "downloadVideo_unload_download");
            downloadDialog.download();
        }
    }
}
