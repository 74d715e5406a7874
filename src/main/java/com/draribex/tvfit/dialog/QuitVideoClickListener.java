/*
 * Handles the quit-video dialog's continue and quit buttons. Each hides the overlay, calls the
 * matching listener method if one is set, and reports a click event even without a listener.
 * Clicks from any other view are ignored.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;

class QuitVideoClickListener implements View.OnClickListener {

    final QuitVideoDialog quitVideoDialog;

    QuitVideoClickListener(QuitVideoDialog quitVideoDialog) {
        this.quitVideoDialog = quitVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_quitVideo_continue) {
            // Hiding comes before the callback, so the listener runs after the overlay has been
            // asked to close.
            quitVideoDialog.hide();
            if (quitVideoDialog.listener != null) {
                quitVideoDialog.listener.onContinue();
            }
            EventTracker.reportEvent(quitVideoDialog.context, "quit_video_dialog_continue");
        } else if (v.getId() == R.id.dialog_quitVideo_quit) {
            quitVideoDialog.hide();
            if (quitVideoDialog.listener != null) {
                quitVideoDialog.listener.onQuit();
            }
            EventTracker.reportEvent(quitVideoDialog.context, "quit_video_dialog_quit");
        }

    }
}
