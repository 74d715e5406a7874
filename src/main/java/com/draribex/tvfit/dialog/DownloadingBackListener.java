/*
 * Key handler for DownloadingDialog: on the Back key code, when the owner's view is non-null, it
 * calls hide() and reports downloadVideo_downloading_back with the owner's context. It checks only
 * the key code, not the action.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.KeyEventHandler;

class DownloadingBackListener implements KeyEventHandler {

    final DownloadingDialog owner;

    DownloadingBackListener(DownloadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && null != owner.view) {
            owner.hide();
            EventTracker.reportEvent(owner.context, "downloadVideo_downloading_back");
        }
    }
}
