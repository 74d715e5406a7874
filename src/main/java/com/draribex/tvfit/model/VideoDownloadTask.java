package com.draribex.tvfit.model;

/**
 * A video download, posted on the bus at each step. status: 0 done, 1 running, 2 not started, 3
 * failed; progress is a percentage.
 */
public class VideoDownloadTask {
    public String title;
    public int status;
    public String url;
    public String videoId;
    public String pos;
    /**
     * 0..100; the constructor leaves it 0 whatever status is passed.
     */
    public int progress;

    public VideoDownloadTask(String title, int status, String url, String videoId, String pos) {
        this.title = title;
        this.status = status;
        this.url = url;
        this.videoId = videoId;
        this.pos = pos;
    }
}
