/*
 * Resolution levels whose codes are distinct bits, so several can be OR'd into one flag; fromCode
 * maps any code that matches no constant, such as 0b110, to HIGH.
 */
package com.torvizo.sdk.video;

public enum VideoResolution {
    NOT_SUPPORTED(0),
    LOW(1),
    MEDIUM(1 << 1),

    HIGH(1 << 2),

    EXTRA_HIGH(1 << 3),
    BLUE_RAY(1 << 4);

    public final int code;

    VideoResolution(int code) {
        this.code = code;
    }

    public static VideoResolution fromCode(int code) {
        for (VideoResolution resolution : values())
            if (code == resolution.code)
                return resolution;
        return HIGH;
    }

}
