package com.wk.ad.sdk.comm;

import com.wk.ad.common.api.ADEvent;

/**
 * Stand-in for the ad SDK's listener base: it holds the app's listener in data and takes the
 * plugin's events.
 */
public abstract class BaseAdListener {

    protected Object data;

    public BaseAdListener(Object data) {
        this.data = data;
    }

    public abstract void onADEvent(ADEvent adEvent);
}
