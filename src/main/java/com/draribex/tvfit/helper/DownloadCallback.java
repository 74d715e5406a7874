/*
 * Turns download-service callbacks into updates of the shared AppDownloadEvent. Each callback
 * changes the event's flags or progress, sends an analytics event where applicable, and posts the
 * same event object through InstanceHolder. The context used for toasts and analytics is the
 * service held by the connection's AppDownloader, which is set when binding completes. On success
 * the file goes to ApkInstaller along with the downloader's installListener.
 */
package com.draribex.tvfit.helper;

import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.ApkInstaller;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.shared.InstanceHolder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

class DownloadCallback implements DownloadAppListener {

    final AppDownloadConnection connection;

    DownloadCallback(AppDownloadConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onStart(AppDownloadEvent event) {
        if (event != null) {
            event.downloading = true;
            MobclickAgent.onEvent(connection.manager.service, "recmd_download_start", event.appName);
            InstanceHolder.getInstance().post(event);
        }
    }

    @Override
    public void onProgress(AppDownloadEvent event, int current, int max) {
        if (event != null) {
            // Both counts are reduced to units of 1024 before multiplying, so 360 times the value
            // stays within int range; 360 times a raw count overflows above about 5.9 million. For
            // example, current 512000 and max 1024000 give 500 and 1000, so progress is
            // 360*500/1000 = 180.
            int progress = current / 1024;
            int total = max / 1024;
            event.progress = (360 * progress) / total;
            InstanceHolder.getInstance().post(event);
        }
    }

    @Override
    public void onSuccess(File file, AppDownloadEvent event) {
        if (event != null) {
            event.downloading = false;
            // installing stays true until InstallResultHandler clears it, so AppDownloader.install
            // ignores repeat requests in the meantime.
            event.installing = true;
            MobclickAgent.onEvent(connection.manager.service, "recmd_download_success", event.appName);
            InstanceHolder.getInstance().post(event);
            Toast.makeText(connection.manager.service, connection.manager.service.getString(R.string.app_download_succeed, event.appName), Toast.LENGTH_SHORT).show();
            ApkInstaller.getInstance().install(file.getAbsolutePath(), event, connection.manager.service, connection.manager.installListener);
        }
    }

    @Override
    public void onFailure(AppDownloadEvent event) {
        if (event != null) {
            event.downloading = false;
            MobclickAgent.onEvent(connection.manager.service, "recmd_download_failure", event.appName);
            Toast.makeText(connection.manager.service, connection.manager.service.getString(R.string.app_download_failed, event.appName), Toast.LENGTH_SHORT).show();
            InstanceHolder.getInstance().post(event);
        }
    }

}
