package com.draribex.tvfit.dialog;

import android.widget.RadioGroup;

/**
 * Records the checked id for use when question three is built.
 */
class Customization2CheckListener implements RadioGroup.OnCheckedChangeListener {

    final Customization2Dialog owner;

    Customization2CheckListener(Customization2Dialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.selectedIndex = checkedId;
    }
}
