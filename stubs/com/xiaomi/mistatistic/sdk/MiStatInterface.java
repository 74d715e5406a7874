package com.xiaomi.mistatistic.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Xiaomi statistics SDK's page tracker (init, upload policy, page start and end).
 * Nothing is recorded or uploaded.
 */
public class MiStatInterface {

    public static void initialize(Context context, String appId, String appKey, String channel) {
    }

    public static void setUploadPolicy(int policy, long interval) {
    }

    public static void recordPageStart(Activity activity, String pageName) {
    }

    public static void recordPageEnd() {
    }
}
