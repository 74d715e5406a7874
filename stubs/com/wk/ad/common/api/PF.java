package com.wk.ad.common.api;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

/**
 * Stand-in for the ad SDK's plugin factory, as NoOpPluginFactory implements it.
 */
public interface PF {

    String gdb(Context applicationContext);

    ACTD gad(String className, Activity activity);

    int gpv();

    SVSD gsd(String className, Service service);

    SPV gsav(Context context, String appId, String adId);
}
