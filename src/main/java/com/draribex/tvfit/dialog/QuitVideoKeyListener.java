/*
 * On the back key, reports the event and hides the quit-video dialog if its view exists. No
 * QuitVideoListener method is called, so back is neither continue nor quit to the caller.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.KeyEventHandler;

class QuitVideoKeyListener implements KeyEventHandler {

    final QuitVideoDialog quitVideoDialog;

    QuitVideoKeyListener(QuitVideoDialog quitVideoDialog) {
        this.quitVideoDialog = quitVideoDialog;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventTracker.reportEvent(quitVideoDialog.context, "quit_video_dialog_back");
            if (quitVideoDialog.view != null) {
                quitVideoDialog.hide();
            }
        }
    }
}
