package com.draribex.tvfit;

import com.draribex.tvfit.model.AppDownloadEvent;

/**
 * Result of installing a downloaded app: 1 installed silently, 2 handed to the system installer,
 * 3 the silent install failed.
 */
public interface InstallListener {

    void onInstallTick(int tick);

    /**
     * Called on the main thread with the event given to install.
     */
    void onInstallResult(int result, AppDownloadEvent event);
}
