package com.fenvara.playerv3;

import android.util.Log;

import java.io.File;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import org.apache.http.Header;

/**
 * Writes the m3u8 into the given file, then plays it through a local HTTP endpoint on port 12107.
 */
class M3u8DownloadHandler extends FileAsyncHttpResponseHandler {

    final AbstractPlayerActivity activity;

    M3u8DownloadHandler(AbstractPlayerActivity activity, File file){
        super(file);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, File file) {
        // The path is inserted as is, without URL encoding. Without a local IP the endpoint is
        // reached through the loopback address.
        String localIp = NetworkUtil.getLocalIpAddress();
        String playURL = String.format("http://%s:12107/?action=pull_video&mimetype=application/x-mpegURL&videopath=%s", localIp != null ? localIp : "127.0.0.1", file.getAbsolutePath());
        Log.i("playerv3", "playURL :" + playURL);
        activity.playVideo(playURL);
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
        activity.onLoadFailed("下载m3u8失败");
    }

}
