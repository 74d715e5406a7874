/*
 * Handles clicks in the home video list. The more button opens the sports history screen. Any
 * other view plays the videoList entry whose index is the view's Integer tag, after reporting an
 * event with that video's title.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;

class MainSportClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_more) {
            Intent intent = new Intent(activity, MoreSportsHistoryActivity.class);
            activity.startActivity(intent);
            EventTracker.reportEvent(activity,  "main_more_sport");
        } else {
            // The tag must be an Integer index into videoList; a view with no tag fails when the
            // value is unboxed.
            int index = (Integer) v.getTag();
            EventTracker.reportEvent(activity,  "main_sport_record", activity.videoList.get(index).videoTitle);
            MediaUtils.playVideo(activity, activity.videoList.get(index), activity.videoList.get(index).videoApi, activity.videoList.get(index).calkey, activity.videoList.get(index).albumPos);
        }
    }
}
