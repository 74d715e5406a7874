package com.g.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Xiaomi statistics SDK's page tracker (init, upload policy, page start and end).
 * Nothing is recorded or uploaded.
 */
public class a_2 {

    public static void a(Context context, String appId, String appKey, String channel) {
    }

    public static void a(int policy, long interval) {
    }

    public static void a(Activity activity, String pageName) {
    }

    public static void a() {
    }
}
