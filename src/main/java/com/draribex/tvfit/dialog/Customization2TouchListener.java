/*
 * Dismisses the second question dialog on any touch reaching its root view, without reopening
 * question 1, and returns false so the touch continues.
 */
package com.draribex.tvfit.dialog;

import android.view.MotionEvent;
import android.view.View;

class Customization2TouchListener implements View.OnTouchListener {

    final Customization2Dialog owner;

    Customization2TouchListener(Customization2Dialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dismissAllowingStateLoss();
        return false;
    }
}
