/*
 * On the back key of MoreSportPauseDialog, reports the event, hides the dialog, then calls the
 * listener's onContinue, so back acts like continue rather than quit.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.view.KeyEventHandler;
import com.umeng.analytics.MobclickAgent;

class PauseKeyListener implements KeyEventHandler {


    final MoreSportPauseDialog pauseDialog;

    PauseKeyListener(MoreSportPauseDialog dialog) {
        pauseDialog = dialog;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(pauseDialog.activity, "pause_dialog_quit");
            pauseDialog.hide();
            if (pauseDialog.listener != null) {
                pauseDialog.listener.onContinue();
            }
        }
    }
}
