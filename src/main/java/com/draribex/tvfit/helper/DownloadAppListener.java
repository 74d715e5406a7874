/*
 * Callbacks for one app download: a start, progress reports with current and maximum counts, then
 * either success with the downloaded file or failure.
 */
package com.draribex.tvfit.helper;

import com.draribex.tvfit.model.AppDownloadEvent;

import java.io.File;

public interface DownloadAppListener {

    void onStart(AppDownloadEvent event);

    void onProgress(AppDownloadEvent event, int current, int progress);

    void onSuccess(File file, AppDownloadEvent event);

    void onFailure(AppDownloadEvent event);
}
