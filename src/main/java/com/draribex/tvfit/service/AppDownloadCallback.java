/*
 * Handles the download of one app package: data streams into a temporary file, which is renamed to
 * the .apk target on success. At each stage a status code is written on the AppDownloadEvent (1
 * start, 2 success, 5 failure) before the service's listener is told. onFinish removes the package
 * from the service's in-progress list and stops the service once no downloads remain and no client
 * is bound.
 */
package com.draribex.tvfit.service;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.draribex.tvfit.model.AppDownloadEvent;

import java.io.File;

import org.apache.http.Header;

class AppDownloadCallback extends FileAsyncHttpResponseHandler {
    final DownloadAppService service;
    final File targetFile;
    final AppDownloadEvent app;

    AppDownloadCallback(DownloadAppService service, File file, AppDownloadEvent app, File targetFile) {
        super(file);
        this.service = service;
        this.app = app;
        this.targetFile = targetFile;
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        // The listener is optional, so each callback checks for null before reporting.
        if (service.listener != null) {
            service.listener.onProgress(app, bytesWritten, totalSize);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        // renameTo moves the finished temporary file to the .apk name that the service chose.
        file.renameTo(targetFile);
        app.status = 2;
        if (service.listener != null) {
            service.listener.onSuccess(targetFile, app);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        app.status = 5;
        if (service.listener != null) {
            service.listener.onFailure(app);
        }
    }

    @Override
    public void onStart() {
        app.status = 1;
        if (service.listener != null) {
            service.listener.onStart(app);
        }
    }

    @Override
    public void onFinish() {
        // The contains check means only a package still in the list can lead to stopping the
        // service.
        if (service.downloadingPackages.contains(app.packageName)) {
            service.downloadingPackages.remove(app.packageName);
            if (service.downloadingPackages.size() == 0 && service.bindCount == 0) {
                service.stopSelf();
            }
        }
    }

}
