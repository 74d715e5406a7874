package com.tencent.bugly.beta.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Bugly's upgrade download: it fetches one file over HTTP into saveFile.
 */
public class DownloadTask {

    private final String url;

    private final File saveFile;

    private volatile long savedLength;

    private volatile long totalLength;

    public DownloadTask(String url, File saveFile) {
        this.url = url;
        this.saveFile = saveFile;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * Runs on the calling thread. onReceive follows each block read while the length is known,
     * then comes onCompleted, or onFailed with the HTTP status (or -1 on an I/O error).
     */
    public void download(DownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                listener.onFailed(this, code, connection.getResponseMessage());
                return;
            }
            totalLength = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(saveFile);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    savedLength += n;
                    if (totalLength > 0) {
                        listener.onReceive(this);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            listener.onCompleted(this);
        } catch (IOException e) {
            listener.onFailed(this, -1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
