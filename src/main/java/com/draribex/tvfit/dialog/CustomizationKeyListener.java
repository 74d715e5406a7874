/*
 * Handles the back key in the question-three dialog: on key down it reopens question two and
 * closes this dialog, allowing state loss.
 */
package com.draribex.tvfit.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CustomizationKeyListener implements DialogInterface.OnKeyListener {

    final CustomizationDialog dialog;

    CustomizationKeyListener(CustomizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.dialog.showQuestionTwo();
            this.dialog.dismissAllowingStateLoss();
        }
        // Returning false leaves the key unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
