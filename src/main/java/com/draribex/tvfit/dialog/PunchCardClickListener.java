/*
 * Closes the punch-card dialog, opens PunchCardActivity from the dialog's context and reports the
 * click. The dialog's PunchCardListener is not called on this path.
 */
package com.draribex.tvfit.dialog;

import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.activity.PunchCardActivity;
import com.draribex.tvfit.helper.EventTracker;

class PunchCardClickListener implements View.OnClickListener{

    final PunchCardDialog dialog;

    PunchCardClickListener(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.context, PunchCardActivity.class);
        dialog.context.startActivity(intent);
        EventTracker.reportEvent(dialog.context, "punchCard_dialog_punchCard");
    }
}
