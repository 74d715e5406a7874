/*
 * Continue-button handler for PauseDialog: reports "pause_dialog_continue_play", hides the overlay
 * and then calls onContinue if a listener is set.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.draribex.tvfit.helper.EventTracker;

class PauseContinueListener implements View.OnClickListener {
    final PauseDialog pauseDialog;

    PauseContinueListener(PauseDialog pauseDialog) {
        this.pauseDialog = pauseDialog;
    }

    @Override
    public void onClick(View v) {
        EventTracker.reportEvent(pauseDialog.context, "pause_dialog_continue_play");
        // The overlay is hidden before onContinue runs.
        pauseDialog.hide();
        if (pauseDialog.listener != null) {
            pauseDialog.listener.onContinue();
        }
    }
}
