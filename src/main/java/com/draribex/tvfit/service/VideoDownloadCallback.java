/*
 * Handles the download of one video and keeps a shared free-space budget in the fileSpace
 * preference. On the first progress report it subtracts the total size from the budget it was
 * created with and remembers that amount; on failure it deletes the partial file and adds the
 * amount back. Every progress report also tells the listener whether the total size reaches the
 * budget. onFinish clears the video's in-progress entry, may stop the service, and then calls
 * onPrepare.
 */
package com.draribex.tvfit.service;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.draribex.tvfit.model.VideoDownloadTask;

import java.io.File;

import org.apache.http.Header;

class VideoDownloadCallback extends FileAsyncHttpResponseHandler {
    final DownloadVideoService service;
    final long totalFileSpace;
    final VideoDownloadTask info;
    final File targetFile;
    final String videoId;
    /**
     * Once it becomes false it never turns true again for this download.
     */
    boolean enoughSpace = true;
    boolean needCacheFileSpace = true;
    /**
     * The amount taken from the budget; it stays 0 until the first progress report, so a failure
     * before any progress leaves the budget unchanged.
     */
    int reservedSpace = 0;

    VideoDownloadCallback(DownloadVideoService service, File file, VideoDownloadTask info, File targetFile, long totalFileSpace, String videoId) {
        super(file);
        this.service = service;
        this.info = info;
        this.targetFile = targetFile;
        this.totalFileSpace = totalFileSpace;
        this.videoId = videoId;
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // An equal size also counts as not enough. With a budget of 500,000,000 and a total of
        // 600,000,000, enoughSpace turns false.
        if (totalSize >= totalFileSpace) {
            enoughSpace = false;
        }
        if (service.listener != null) {
            service.listener.onProgress(bytesWritten, totalSize, info, !enoughSpace);
        }
        // Only the first report subtracts, starting from the value captured when the download
        // began rather than the current preference. With the numbers above, the stored budget
        // becomes -100,000,000.
        if (needCacheFileSpace) {
            reservedSpace = totalSize;
            service.preferences.edit().putLong("fileSpace", totalFileSpace - totalSize).apply();
            needCacheFileSpace = false;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        // On success the budget keeps its reduction, since the space is now used by the .mp4 file.
        file.renameTo(targetFile);
        if (service.listener != null) {
            service.listener.onSuccess(targetFile, info);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        if (file.exists()) {
            file.delete();
        }
        if (service.listener != null) {
            service.listener.onFailure(info);
        }
        // The current preference is read again and reservedSpace added back, so the amount
        // subtracted by the first progress report is restored.
        long freeSpace = service.preferences.getLong("fileSpace", 0);
        service.preferences.edit().putLong("fileSpace", freeSpace + reservedSpace).apply();
    }

    @Override
    public void onStart() {
        if (service.listener != null) {
            service.listener.onDownloadStart(info);
        }
    }

    @Override
    public void onFinish() {
        // Only an id still in the map can lead to stopping the service, and only when no other
        // download is running and no client is bound.
        if (service.downloadingVideos.containsKey(videoId)) {
            service.downloadingVideos.remove(videoId);
            if (service.downloadingVideos.size() == 0 && service.bindCount == 0) {
                service.stopSelf();
            }
        }
        // The listener hears onPrepare after every finish, whether the download succeeded or
        // failed.
        if (service.listener != null) {
            service.listener.onPrepare();
        }
    }

}
