package com.torvizo.sdk.impl;

import com.torvizo.sdk.video.VideoControl;

/**
 * Holds the VideoControl that the player registers for remote control, and whether it is started.
 */
public class SdkManager {

    private static SdkManager instance;
    private VideoControl videoControl;
    private boolean started;

    /**
     * Synchronized, so two threads calling this first at the same time still share one instance.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public synchronized void setVideoControl(VideoControl control) {
        videoControl = control;
    }

    /**
     * start and stop only flip the flag and keep the registered control; destroy also drops it.
     */
    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
    }

    /**
     * Stops and drops the registered control.
     */
    public synchronized void destroy() {
        started = false;
        videoControl = null;
    }
}
