/*
 * Callback the download dialog runs after it starts a download.
 */
package com.draribex.tvfit.dialog;

public interface DownloadStartListener {

    void onDownload();
}
