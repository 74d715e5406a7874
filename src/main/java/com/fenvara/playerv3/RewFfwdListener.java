/*
 * Receives seek events from the media controller, records rewind and fast-forward intervals on the
 * activity, and then forwards each event to its matching abstract hook; the totals feed
 * getPurePlayTime.
 */
package com.fenvara.playerv3;

import android.util.Log;

class RewFfwdListener implements SeekEventListener {

    final AbstractPlayerActivity activity;
    RewFfwdListener(AbstractPlayerActivity activity) {this.activity = activity;}

    @Override
    public void onRewindEnd() {
        Log.v("playerv3","onRewEnd");
        // An end without a recorded start leaves the total unchanged, because addElapsedTime
        // returns it as is when the start is 0.
        activity.totalRewindTime = TimeUtil.addElapsedTime(activity.totalRewindTime, activity.rewindStartTime);
        activity.rewindStartTime = 0;
        activity.onRewindEnd();
    }

    @Override
    public void onFfwdEnd() {
        Log.v("playerv3","onFfwdEnd");

        activity.totalFfwdTime = TimeUtil.addElapsedTime(activity.totalFfwdTime, activity.ffwdStartTime);
        activity.ffwdStartTime = 0;
        activity.onFfwdEnd();
    }

    @Override
    public void onRewindStart() {
        activity.rewindStartTime = System.currentTimeMillis();
        Log.v("playerv3","onRewStart");
        activity.onRewindStart();
    }

    @Override
    public void onFfwdStart() {
        activity.ffwdStartTime = System.currentTimeMillis();
        Log.v("playerv3","onFfwdStart");
        activity.onFfwdStart();
    }

}
