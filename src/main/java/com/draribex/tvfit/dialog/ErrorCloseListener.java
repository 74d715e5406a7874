/*
 * Close-button handler for ErrorDialog: dismisses the dialog, reports "error_dialog_quit" and then
 * notifies the callback.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.draribex.tvfit.helper.EventTracker;

class ErrorCloseListener implements View.OnClickListener {
    final ErrorDialog dialog;

    ErrorCloseListener(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        EventTracker.reportEvent(dialog.context, "error_dialog_quit");
        // The callback is optional, and without one the dialog only closes.
        if (dialog.callback != null) {
            dialog.callback.onDismiss();
        }
    }
}
