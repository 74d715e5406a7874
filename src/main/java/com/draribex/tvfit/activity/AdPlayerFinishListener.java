/*
 * Closes the ad player screen when its error dialog is dismissed, by calling finish on the
 * activity given at construction.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.ErrorDialogCallback;

class AdPlayerFinishListener implements ErrorDialogCallback {
    final AdPlayerActivity activity;


    AdPlayerFinishListener(AdPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
