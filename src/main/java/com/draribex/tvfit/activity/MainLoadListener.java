/*
 * Sniff listener for the main screen that only writes an info log when a result arrives; it
 * ignores both the result list and errors.
 */
package com.draribex.tvfit.activity;

import android.util.Log;

import com.torvizo.webview.SniffListener;

import java.util.List;

class MainLoadListener implements SniffListener {
    final MainActivity activity;

    MainLoadListener(MainActivity t) {
        this.activity = t;
    }

    @Override
    public void onResult(List list) {
        Log.i("jdoe", "onSuccess");
    }

    @Override
    public void onError(String name) {
    }
}
