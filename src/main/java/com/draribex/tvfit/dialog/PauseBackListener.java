/*
 * Key handler for PauseDialog: the back key reports "pause_dialog_back", hides the overlay and
 * resumes through onContinue, the same as the continue button.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.view.KeyEventHandler;

class PauseBackListener implements KeyEventHandler {
    final PauseDialog pauseDialog;

    PauseBackListener(PauseDialog pauseDialog) {
        this.pauseDialog = pauseDialog;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        // Only the key code is checked, not the action, so every back event passed in runs this
        // body.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventTracker.reportEvent(pauseDialog.context, "pause_dialog_back");
            pauseDialog.hide();
            if (pauseDialog.listener != null) {
                pauseDialog.listener.onContinue();
            }
        }
    }
}
