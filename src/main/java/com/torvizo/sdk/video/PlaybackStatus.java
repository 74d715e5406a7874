/*
 * Maps integer playback status codes to enum constants; fromCode scans every constant and returns
 * UNKNOWN for any code that matches none, such as 0x3010.
 */
package com.torvizo.sdk.video;

/**
 * Playback status.
 */
@SuppressWarnings("unused")
public enum PlaybackStatus {
    UNKNOWN(0x3003),
    PAUSED(0x3004),
    BUFFERING(0x3005),
    PLAYING(0x3006),
    STOPPED(0x3007);

    public final int code;

    PlaybackStatus(int code) {
        this.code = code;
    }

    public static PlaybackStatus fromCode(int code) {
        for (PlaybackStatus status : values())
            if (status.code == code)
                return status;
        return UNKNOWN;
    }
}
