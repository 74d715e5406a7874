package com.draribex.tvfit.dialog;

import android.widget.RadioGroup;

/**
 * Records the checked tab's position, which TabGroup passes as checkedId, for question three.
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
