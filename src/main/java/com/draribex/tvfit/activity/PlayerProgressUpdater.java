/*
 * Recomputes the calorie readout and reposts itself through handler2, giving a repeating display
 * update while the handler exists.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.util.MathUtils;

import java.text.DecimalFormat;

class PlayerProgressUpdater implements Runnable {

  final PlayerActivity activity;

  PlayerProgressUpdater(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    long playTime = activity.getPurePlayTime();
    // The value of MathUtils.toHours(playTime) is multiplied by calorie and by 60. For example,
    // 0.5 × 10 × 60 gives 300.
    double burnedCalories = MathUtils.toHours(playTime) * activity.calorie * 60.0;
    // The stored value only grows. A zero play time or a smaller result shows the previous
    // calorieValue instead.
    if (playTime > 0 && burnedCalories > activity.calorieValue) {
      activity.calorieValue = burnedCalories;
    } else {
      burnedCalories = activity.calorieValue;
    }
    // The format gives at least three integer digits and one decimal, so 42.17 becomes "042.2".
    DecimalFormat df = new DecimalFormat("##000.0");
    activity.calorieText.setText(df.format(burnedCalories));
    activity.calorieValue = burnedCalories;
    if (activity.handler2 != null) {
      // The task reruns after 74 ms. A null handler2 ends the loop.
      activity.handler2.postDelayed(activity.progressTask, 74);
    }
  }
}
