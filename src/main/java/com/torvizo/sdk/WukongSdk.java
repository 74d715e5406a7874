/*
 * Static entry point that starts SDKService with optional device details. It forwards the
 * video-control listener and the start, stop and destroy calls to the shared SdkManager instance.
 */
package com.torvizo.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torvizo.sdk.impl.SDKService;
import com.torvizo.sdk.impl.SdkManager;
import com.torvizo.sdk.video.VideoControl;

public class WukongSdk {
    /**
     * Read by Logger: verbose messages are written only while this is true.
     */
    public static boolean debug = false;

    public static void startService(Context context, String deviceName, boolean isNewTv) {
        Intent intent = new Intent(context, SDKService.class);
        if (!TextUtils.isEmpty(deviceName)) {
            intent.putExtra("devicename", deviceName);
            // The support flags extra is added only together with a non-empty device name, so
            // isNewTv alone adds nothing.
            if (isNewTv) {
                intent.putExtra("supportflags", 3);
            }
        }
        context.startService(intent);
    }

    public static void registerListener(VideoControl control) {
        SdkManager.getInstance().setVideoControl(control);
    }

    public static void start() {
        SdkManager.getInstance().start();
    }

    public static void stop() {
        SdkManager.getInstance().stop();
    }

    public static void destroy() {
        SdkManager.getInstance().destroy();
    }
}
