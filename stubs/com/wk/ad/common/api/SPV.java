package com.wk.ad.common.api;

import android.view.ViewGroup;

import com.wk.ad.sdk.comm.BaseAdListener;

/**
 * Stand-in for the ad SDK's splash ad view plugin.
 */
public interface SPV {

    void fetchAndShowIn(ViewGroup container);

    void setFetchTimeout(int timeout);

    void setAdListener(BaseAdListener listener);
}
