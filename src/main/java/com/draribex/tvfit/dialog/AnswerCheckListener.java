/*
 * Saves the numeric id of the third answer to the dialog's "config" preferences when a choice in
 * the answer group is checked.
 */
package com.draribex.tvfit.dialog;

import android.widget.RadioGroup;

import java.util.ArrayList;

class AnswerCheckListener implements RadioGroup.OnCheckedChangeListener {

    final CustomizationDialog dialog;
    final ArrayList<Integer> values;

    AnswerCheckListener(CustomizationDialog dialog, ArrayList<Integer> values) {
        this.dialog = dialog;
        this.values = values;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is used as an index into values, and an id at or past the list's size
        // stores nothing.
        if (values.size() > checkedId) {
            dialog.prefs.edit().putInt("answer_three_id", values.get(checkedId)).apply();
        }
    }
}
