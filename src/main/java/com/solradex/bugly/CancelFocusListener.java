package com.solradex.bugly;

import android.view.View;

/**
 * Focus on the cancel button. Its focused look comes from update_button_selector, so nothing more is
 * done here.
 */
class CancelFocusListener implements View.OnFocusChangeListener {

    final UpdateActivity activity;

    CancelFocusListener(UpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on both gaining and losing focus. Both are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

}
