/*
 * Handles the Back key on the first question dialog by posting Flag(false) on the InstanceHolder
 * instance, once per press because only ACTION_DOWN is checked. It always returns false, so the
 * dialog's own Back handling still runs and all other keys pass through unchanged.
 */
package com.draribex.tvfit.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.Flag;

class Customization1KeyListener implements DialogInterface.OnKeyListener {

    final Customization1Dialog owner;

    Customization1KeyListener(Customization1Dialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    InstanceHolder.getInstance().post(new Flag(false));
                }
                break;
            default:
                break;
        }
        return false;
    }
}
