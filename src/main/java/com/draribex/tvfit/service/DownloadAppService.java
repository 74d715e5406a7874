/*
 * Bound service that downloads recommended app packages. startDownload checks the event, marks the
 * package as in progress, deletes old temporary and .apk files in the recmdapk folder, and passes
 * an AppDownloadCallback to the shared HTTP client. The callback reports to the listener set by
 * setListener; on finish it stops the service when nothing is downloading and bindCount is zero.
 * onBind and onUnbind keep bindCount up to date.
 */
package com.draribex.tvfit.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.DownloadAppListener;
import com.draribex.tvfit.helper.FileStorage;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.model.AppDownloadEvent;

import java.io.File;
import java.util.ArrayList;

public class DownloadAppService extends Service {

    private final IBinder binder = new DownloadAppBinder(this);
    /**
     * One static client is shared by every request; the 20000 ms timeout is set again before each
     * get.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();
    DownloadAppListener listener;
    /**
     * Created in onBind, and each bind replaces it with an empty list. startDownload therefore
     * relies on a bind having happened first.
     */
    ArrayList downloadingPackages;
    int bindCount = 0;

    public static void download(String url, FileAsyncHttpResponseHandler responseHandler) {
        httpClient.setTimeout(20000);
        httpClient.get(url, responseHandler);
    }

    public void startDownload(AppDownloadEvent app) {
        // The package name becomes part of a file name, so a name such as "a/b" is rejected and
        // the user sees the toast instead.
        if (app != null && !StringUtils.isEmptyOrNull(app.url) && isPlainFileName(app.packageName)) {
            downloadingPackages.add(app.packageName);
            File file = FileStorage.resolveFile("recmdapk", app.packageName + ".temp", this);
            File targetFile = FileStorage.resolveFile("recmdapk", app.packageName + ".apk", this);
            // Only non-empty leftovers are deleted; an empty existing file is left for the
            // download to write over.
            if (file.exists() && file.length() > 0) {
                file.delete();
            }
            if (targetFile.exists() && targetFile.length() > 0){
                targetFile.delete();
            }
            DownloadAppService.download(app.url, new AppDownloadCallback(this, file, app, targetFile));
        } else {
            Toast.makeText(this, R.string.app_url_empty, Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(DownloadAppListener listener) {
        this.listener = listener;
    }

    private static boolean isPlainFileName(String name) {
        // A name is accepted when it has no '/' or platform separator and File.getName returns it
        // unchanged; a null name counts as accepted.
        return name == null || (name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0
                && new File(name).getName().equals(name));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind adds one to bindCount and onUnbind takes one away. The callbacks stop the
        // service only when this count is zero.
        bindCount++;
        downloadingPackages = new ArrayList();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bindCount--;
        return super.onUnbind(intent);
    }

}
