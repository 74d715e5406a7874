/*
 * Bound service that downloads videos into the downloadedVideo storage folder. startDownload marks
 * the id as in progress, names the temporary and .mp4 files after the video id's hash, reads the
 * remaining space budget from the config preferences, and passes a VideoDownloadCallback to the
 * shared HTTP client. The callback uses the listener, preferences, downloadingVideos and bindCount
 * fields of this service. It updates the fileSpace budget and stops the service when no downloads
 * remain and no client is bound.
 */
package com.draribex.tvfit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.draribex.tvfit.helper.DownloadVideoListener;
import com.draribex.tvfit.helper.FileStorage;
import com.draribex.tvfit.model.VideoDownloadTask;

import java.io.File;
import java.util.HashMap;

public class DownloadVideoService extends Service {
    DownloadVideoListener listener;
    SharedPreferences preferences;

    public void startDownload(VideoDownloadTask task) {
        String title = task.title;
        String url = task.url;
        String videoId = task.videoId;
        // Keyed by video id, so starting the same id again replaces its title and still leaves
        // only one entry.
        downloadingVideos.put(videoId, title);
        // File names come from the hash rather than the id itself; for example, a hashCode of -42
        // gives 42.ttjs.temp and 42.mp4. Ids whose hashes have the same absolute value share the
        // same files.
        File file = FileStorage.resolveFile("downloadedVideo", Math.abs(videoId.hashCode()) + ".ttjs.temp", this);
        File targetFile = FileStorage.resolveFile("downloadedVideo", Math.abs(videoId.hashCode()) + ".mp4", this);
        // preferences is assigned here, and the callback reads service.preferences, so the
        // callback depends on startDownload having run. A missing fileSpace value reads as 0.
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        long totalFileSpace = preferences.getLong("fileSpace", 0);
        download(url, new VideoDownloadCallback(this, file, task, targetFile, totalFileSpace, videoId));
    }

    private final IBinder binder = new DownloadVideoBinder(this);

    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    public void setListener(DownloadVideoListener listener) {
        this.listener = listener;
    }

    public void download(String url, FileAsyncHttpResponseHandler responseHandler) {
        httpClient.setTimeout(20000);
        // Redirects are enabled on the shared client, so every later request on it follows them
        // too.
        httpClient.setEnableRedirects(true, true);
        httpClient.get(url, responseHandler);
    }

    int bindCount = 0;
    /**
     * Maps a video id to its title for downloads still in progress; onFinish removes entries and
     * stops the service when the map is empty.
     */
    HashMap downloadingVideos = new HashMap();

    @Override
    public IBinder onBind(Intent intent) {
        bindCount++;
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
