/*
 * Handles the sniff result: stores the source list on the activity, downloads the first source's
 * playlist and schedules the 15 s source-switch check, or reports failure.
 */
package com.fenvara.playerv3;

import android.util.Log;

import java.util.List;

import com.torvizo.webview.SniffItem;
import com.torvizo.webview.SniffListener;

class SnifferCallback implements SniffListener {

    final AbstractPlayerActivity activity;

    SnifferCallback(AbstractPlayerActivity activity){this.activity = activity;}

    @Override
    public void onError(String error) {
        long time = System.currentTimeMillis();
        // Elapsed time is measured from startTimeMillis, set in playOnlineVideo.
        Log.i("playerv3", "Sniffer onFail:" + error + "....time :" + (time - activity.startTimeMillis));
        activity.onLoadFailed(error);

    }

    @Override
    public void onResult(List resultUrls) {
        long time = System.currentTimeMillis();
        Log.i("playerv3", "Sniffer onSuccess:" + (time - activity.startTimeMillis));

        activity.sources = resultUrls;
        // A null or empty result is reported as a load failure.
        if (activity.sources != null && activity.sources.size() > 0) {
            activity.downloadM3u8(((SniffItem) activity.sources.get(0)).url, ((SniffItem) activity.sources.get(0)).header);
            // The check runs even if the playlist download is slow; PlayerHandler moves on to
            // index 1 when the position stays under 500 ms.
            activity.handler.sendEmptyMessageDelayed(293, 15 * 1000);

        } else {
            activity.onLoadFailed("没有源了");
        }
    }

}
