/*
 * Closes the given customization dialog, allowing state loss, on any touch event it receives.
 */
package com.draribex.tvfit.dialog;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final CustomizationDialog dialog;

    DismissTouchListener(CustomizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismissAllowingStateLoss();
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
