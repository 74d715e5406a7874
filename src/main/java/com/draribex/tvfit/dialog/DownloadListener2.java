package com.draribex.tvfit.dialog;

/**
 * Called after a download has been started from the dialog.
 */
public interface DownloadListener2 {

    void onDownload();
}
