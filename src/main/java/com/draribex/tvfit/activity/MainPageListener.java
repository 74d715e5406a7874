/*
 * On each main tab selection, shows the confirm dialog if the activity is resumed. It then reports
 * a "tab_selected" event named either after the selected source's type or after the recommendation
 * label.
 */
package com.draribex.tvfit.activity;

import android.support.v4.view.ViewPager;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppPreferences;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.model.PlaySource;

class MainPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageListener(MainActivity t) {
        this.activity = t;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // The resumed flag kept by BaseActivity stops the dialog from opening while the activity
        // is paused.
        if (this.activity.resumed) {
            AppPreferences.showConfirmDialog(this.activity, this.activity.prefs);
        }

        // The page after the last source is the app recommendation page.
        if (pos == this.activity.sportData.sources.size()) {
            EventTracker.reportEvent(activity, "tab_selected", this.activity.getString(R.string.app_recmd));
        } else {
            // Positions below the source count map straight into the sources list. For example,
            // with 3 sources, positions 0 to 2 report their types and position 3 reports the
            // recommendation label.
            PlaySource source = this.activity.sportData.sources.get(pos);
            EventTracker.reportEvent(activity, "tab_selected", source.type);
        }
    }
}
