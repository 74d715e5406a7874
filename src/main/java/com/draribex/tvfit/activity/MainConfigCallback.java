/*
 * Applies the home configuration response. It hides the progress layout, parses the home data, and
 * derives dataFetched from the global app switch. It then refreshes the pager adapter and tab
 * strip and moves to the requested page. Failures leave the screen unchanged.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.JsonParser;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class MainConfigCallback extends JsonCallback {
    final MainActivity activity;

    MainConfigCallback(MainActivity t) {
        this.activity = t;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, boolean fromCache) {

        activity.progressBarLayout.setVisibility(View.GONE);
        activity.sportData = JsonParser.parseHomeData(response);

        // tipsShown is forced true, so dataFetched depends only on the app switch.
        activity.tipsShown = true;
        activity.dataFetched = "on".equals(AppConfig.appSwitch) && activity.tipsShown;

        activity.pagerAdapter.notifyDataSetChanged();
        activity.tabStrip.refresh();

        // The target index is applied only when it is above 0 and below the page count. An index
        // of 0 is left on the default first page, and anything at or past the count is skipped.
        if (activity.destPageIndex > 0 && activity.destPageIndex < activity.pagerAdapter.getCount()) {
            activity.viewPager.setCurrentItem(activity.destPageIndex);
        }
    }

    @Override
    public void onFailure(int statusCode, String description) {

    }
}
