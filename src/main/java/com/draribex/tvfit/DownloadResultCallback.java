package com.draribex.tvfit;

import com.draribex.tvfit.model.AppDownloadEvent;

/**
 * Result of installing a bundled app, with the codes of InstallListener.
 */
public interface DownloadResultCallback {

    /**
     * Called on the main thread, once per installApp call.
     */
    void onInstallResult(int result);

    void onDownloadEvent(int type, AppDownloadEvent event);
}
