/*
 * Finds the window coordinates of the center of today's calendar cell and starts the star
 * animation there.
 */
package com.draribex.tvfit.activity;

class PunchCardPositionRunnable implements Runnable {

  final PunchCardActivity activity;

  PunchCardPositionRunnable(PunchCardActivity activity) {
    this.activity = activity;
  }
  @Override public void run() {
    int[] location = new int[2];
    activity.calendarView.getLocationInWindow(location);
    float x = location[0];
    float y = location[1];
    // Offsets are relative to the calendar. The calendar at x 100, a cell at x 60 and a width of
    // 40 give 100 + 60 + 20 = 180.
    float todayX = activity.calendarView.getCellX(activity.calendarView.getTodayIndex())
        + activity.calendarView.getCellWidth() / 2.0f;
    float todayY = activity.calendarView.getCellY(activity.calendarView.getTodayIndex())
        + activity.calendarView.getCellHeight() / 2.0f;
    activity.playPunchAnimation(activity.starImage, x + todayX, y + todayY);
  }
}
