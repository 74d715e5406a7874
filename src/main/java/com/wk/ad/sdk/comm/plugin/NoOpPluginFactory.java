/*
 * Implements PF with fixed placeholders: "unknown" for gdb, 0 for gpv, and null from every method
 * that returns an object.
 */
package com.wk.ad.sdk.comm.plugin;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.wk.ad.common.api.ACTD;
import com.wk.ad.common.api.PF;
import com.wk.ad.common.api.SPV;
import com.wk.ad.common.api.SVSD;

public class NoOpPluginFactory implements PF {
    @Override
    public String gdb(Context applicationContext) {
        return "unknown";
    }

    @Override
    public ACTD gad(String className, Activity activity) {
        return null;
    }

    @Override
    public int gpv() {
        return 0;
    }

    @Override
    public SVSD gsd(String className, Service service) {
        return null;
    }

    /**
     * SplashAD treats this null as no splash view and reports code 1002.
     */
    @Override
    public SPV gsav(Context context, String appId, String adId) {
        return null;
    }
}
