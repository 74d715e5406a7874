/*
 * Receives the bind result for the download service and stores it on the AppDownloader it was
 * built with. On connection it publishes the service, marks the downloader bound and registers a
 * DownloadCallback, so download callbacks start only after binding completes.
 */
package com.draribex.tvfit.helper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.draribex.tvfit.service.DownloadAppBinder;

class AppDownloadConnection implements ServiceConnection {
    final AppDownloader manager;

    AppDownloadConnection(AppDownloader appDownloader) {
        this.manager = appDownloader;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder operation) {
        DownloadAppBinder binder = (DownloadAppBinder) operation;
        manager.service = binder.getService();
        manager.bound = true;
        manager.service.setListener(new DownloadCallback(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.bound = false;
    }
}
