/*
 * Back-key handler for FullscreenDialogFragment: on back key down it calls onKeyBack on the
 * callback, if one is set, then closes the fragment, allowing state loss.
 */
package com.draribex.tvfit.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FullscreenKeyListener implements DialogInterface.OnKeyListener {

    final FullscreenDialogFragment dialog;

    FullscreenKeyListener(FullscreenDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled = false;
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (dialog.callback != null) {
                dialog.callback.onKeyBack();
            }
            dialog.dismissAllowingStateLoss();
            // Only back key-down is consumed; back key-up and every other key return false and get
            // default handling.
            handled = true;
        }
        return handled;
    }
}
