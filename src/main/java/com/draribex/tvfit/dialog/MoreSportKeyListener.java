/*
 * On the back key, reports the back event and hides the more-sport dialog. Unlike the buttons, it
 * calls no listener method, so the caller is not told.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.view.KeyEventHandler;
import com.umeng.analytics.MobclickAgent;

class MoreSportKeyListener implements KeyEventHandler {

    final MoreSportDialog moreSportDialog;

    MoreSportKeyListener(MoreSportDialog moreSportDialog) {
        this.moreSportDialog = moreSportDialog;
    }

    @Override
    public void handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(moreSportDialog.activity, "quit_video_dialog_back");
            if (moreSportDialog.view != null) {
                moreSportDialog.hide();
            }
        }
    }
}
