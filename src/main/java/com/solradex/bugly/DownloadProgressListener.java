/*
 * Receives Bugly download events while UpdateActivity is resumed. It turns the saved and total
 * lengths into the activity's 0–100 progress value and closes the activity once the download
 * completes.
 */
package com.solradex.bugly;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

class DownloadProgressListener implements DownloadListener {

    final UpdateActivity activity;

    DownloadProgressListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(DownloadTask task) {
        // progressBar stays null when onCreate returned early; otherwise 5,000 of 20,000 bytes
        // gives 25.
        if (activity.progressBar != null) {
            activity.progressBar.setProgress((int) (task.getSavedLength() * 100L / task
                    .getTotalLength()));
        }
    }

    @Override
    public void onCompleted(DownloadTask task) {
        activity.finish();
    }

    @Override
    public void onFailed(DownloadTask task, int code, String extraMsg) {
    }
}
