package com.draribex.tvfit.model;

/**
 * A recommended app and the state of its download, posted on the bus at each step. status: 0
 * idle, 1 downloading, 2 downloaded, 3 handed to the system installer, 4 installed, 5 download
 * failed; progress is in degrees (0..360).
 */
public class AppDownloadEvent {
    public String appName;
    public String packageName;
    public String url;
    public String pic;
    public String iconUrl;
    public int status;
    /**
     * Degrees: half downloaded is 180, done is 360.
     */
    public int progress;
    public boolean downloading;
    public boolean installing;

    public AppDownloadEvent() {
    }

    /**
     * Leaves status and progress at 0: idle, nothing downloaded.
     */
    public AppDownloadEvent(String appName, String url, String packageName) {
        this.appName = appName;
        this.url = url;
        this.packageName = packageName;
    }
}
