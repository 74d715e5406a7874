/*
 * Responds to the main screen's customize-reminder dialog. Confirming stores the reminder flag as
 * on. Cancelling closes the main activity and stores the flag as off in its preferences.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.dialog.ConfirmListener;
import com.draribex.tvfit.helper.AppPreferences;

class MainActionListener implements ConfirmListener {
    final MainActivity activity;

    MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppPreferences.setCustomizeReminding(this.activity.prefs, true);
    }

    @Override
    public void onCancel() {
        this.activity.finish();
        AppPreferences.setCustomizeReminding(this.activity.prefs, false);
    }
}
