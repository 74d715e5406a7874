/*
 * Handles the update button: it swaps both buttons for the progress bar, then asks Bugly to start
 * the download that DownloadProgressListener tracks.
 */
package com.solradex.bugly;

import android.view.View;

import com.tencent.bugly.beta.Beta;

class UpdateClickListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgress();
        Beta.startDownload();
    }
}
