package com.wk.ad.sdk.comm;

import android.app.Activity;

import com.wk.ad.common.api.PF;
import com.wk.ad.sdk.comm.plugin.NoOpPluginFactory;

/**
 * Stand-in for the ad SDK's manager. No ad service is reached: it hands out NoOpPluginFactory,
 * so every ad request is answered with no ad.
 */
public class ADManager {

    private static final ADManager INSTANCE = new ADManager();

    private final PF pluginFactory = new NoOpPluginFactory();

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Activity activity, String appId) {
        return true;
    }

    public PF getPluginFactory() {
        return pluginFactory;
    }
}
