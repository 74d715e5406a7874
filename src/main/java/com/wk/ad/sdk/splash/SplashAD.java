/*
 * Starts a splash ad entirely from its constructor. It checks the arguments, initialises
 * ADManager, asks the plugin factory for a splash view, then starts that view with the timeout and
 * a wrapped listener. Each failure stops construction and is reported once through onNoAD.
 */
package com.wk.ad.sdk.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wk.ad.common.api.PF;
import com.wk.ad.common.api.SPV;
import com.wk.ad.sdk.comm.ADManager;
import com.wk.ad.sdk.utils.L;

public final class SplashAD {


    public SplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener) {
        // Omitting the delay passes 0.
        this(activity, adContainer, posId, adListener, 0);
    }

    public SplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener,
                    int fetchDelay) {
        // Each failure has its own code: 1000 for bad arguments, 1001 when ADManager
        // initialisation fails, and 1002 when the factory returns no view.
        if (activity == null || adContainer == null || TextUtils.isEmpty(posId)) {
            L.e("construct param error, activity/adContainer/adId are not nullable");
            notifyNoAd(adListener, 1000);
            return;
        }
        if (!ADManager.getInstance().initWith(activity, posId)) {
            notifyNoAd(adListener, 1001);
            return;
        }
        PF pluginFactory = ADManager.getInstance().getPluginFactory();
        SPV pluginSplashView = pluginFactory.gsav(activity, posId, "");
        if(pluginSplashView == null) {
            notifyNoAd(adListener, 1002);
            return;
        }
        pluginSplashView.fetchAndShowIn(adContainer);
        pluginSplashView.setFetchTimeout(fetchDelay);
        pluginSplashView.setAdListener(new SplashAdEventAdapter(adListener));
    }

    /**
     * A null listener turns every failure into a silent no-op.
     */
    private static void notifyNoAd(SplashADListener adListener, int reason) {
        if(adListener != null) {
            adListener.onNoAD(reason);
        }
    }
}
