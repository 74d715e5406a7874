/*
 * Confirms quitting. It logs the event, returns result code 1 with the activity's own intent,
 * finishes, and turns off customize reminding.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.helper.AppPreferences;
import com.draribex.tvfit.helper.EventTracker;

class QuitConfirmClickListener implements View.OnClickListener {

  final QuitConfirmActivity activity;

  QuitConfirmClickListener(QuitConfirmActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    EventTracker.reportEvent(activity, "quit_application_ok");
    Intent intent = activity.getIntent();
    activity.setResult(1, intent);
    activity.finish();
    // This still runs after finish(), because finish only schedules closing the activity.
    AppPreferences.setCustomizeReminding(activity.prefs, false);
  }
}
