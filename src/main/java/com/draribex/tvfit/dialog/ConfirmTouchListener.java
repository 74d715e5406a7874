/*
 * Dismisses the owning ConfirmDialog on any touch that reaches its root view, and returns false so
 * the event is not consumed.
 */
package com.draribex.tvfit.dialog;

import android.view.MotionEvent;
import android.view.View;

class ConfirmTouchListener implements View.OnTouchListener {

    final ConfirmDialog owner;

    ConfirmTouchListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dismissAllowingStateLoss();
        return false;
    }
}
