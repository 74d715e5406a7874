/*
 * On Back key-down, reopens question 1 through the owner and then dismisses the second question
 * dialog; key-up and all other keys do nothing. It returns false, so the event still reaches the
 * dialog's default handling.
 */
package com.draribex.tvfit.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class Customization2KeyListener implements DialogInterface.OnKeyListener {

    final Customization2Dialog owner;

    Customization2KeyListener(Customization2Dialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    owner.showQuestionOne();
                    owner.dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
