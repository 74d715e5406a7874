/*
 * Dismisses the first question dialog on any touch reaching its root view, posting no Flag, and
 * returns false so the touch is not consumed.
 */
package com.draribex.tvfit.dialog;

import android.view.MotionEvent;
import android.view.View;

class Customization1TouchListener implements View.OnTouchListener {

    final Customization1Dialog owner;

    Customization1TouchListener(Customization1Dialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dismissAllowingStateLoss();
        return false;
    }
}
