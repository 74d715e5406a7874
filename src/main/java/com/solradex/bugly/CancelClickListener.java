/*
 * Closes the given UpdateActivity when the cancel button is clicked, so no download is started.
 */
package com.solradex.bugly;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final UpdateActivity activity;

    CancelClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
