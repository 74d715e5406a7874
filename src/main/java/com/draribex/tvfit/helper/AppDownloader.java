/*
 * Process-wide entry point for downloading and launching recommended apps. bindService starts and
 * binds the download service, and the connection object later fills service and bound. install
 * needs that service to start a download, so it can only start one after the connection callback
 * has run. Install outcomes go to installListener, which this object creates and owns.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.InstallListener;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.service.DownloadAppService;

public class AppDownloader {

    private static AppDownloader instance = null;
    private ServiceConnection connection = new AppDownloadConnection(this);
    DownloadAppService service;
    boolean bound;
    InstallListener installListener = new InstallResultHandler(this);

    private AppDownloader() {
    }

    public static AppDownloader getInstance() {
        if (instance == null) {
            synchronized (AppDownloader.class) {
                if (instance == null) {
                    instance = new AppDownloader();
                }
            }
        }
        return instance;
    }

    public void bindService(Context context) {
        Intent intent = new Intent(context, DownloadAppService.class);
        // The service is started before it is bound, so it keeps running after unbindService.
        context.startService(intent);
        if (!bound) {
            try {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
            }
        }
    }

    public void install(Context context, AppDownloadEvent event) {
        if (AppHelper.isPackageInstalled(context, event.packageName)) {
            AppHelper.launchApp(context, event.packageName, event.appName);
        } else if (service == null || event.downloading || event.installing) {
            if (service != null) {
                Toast.makeText(service, service.getString(R.string.app_installing), Toast.LENGTH_SHORT).show();
            }
        } else {
            service.startDownload(event);
        }
    }

    public void unbindService(Context context) {
        if (bound && context != null)
            try {
                context.unbindService(connection);
                bound = false;
            } catch (Exception e) {
            }
    }
}
