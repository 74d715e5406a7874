package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash report SDK: no report is sent. init keeps the application context,
 * which Beta's downloads need for a place to save to.
 */
public class Bugly {

    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        applicationContext = context;
    }
}
