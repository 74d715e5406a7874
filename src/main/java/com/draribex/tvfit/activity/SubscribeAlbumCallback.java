/*
 * Fills the subscribed album screen from the JSON response. It hides the progress bar, parses the
 * album, and copies its videos into the activity's item list. It then computes the page count and
 * label and attaches a new pager adapter and page listener. Failure only hides the progress bar.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.helper.JsonParser;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class SubscribeAlbumCallback extends JsonCallback {
    final SubscribeAlbumDetailActivity activity;

    SubscribeAlbumCallback(SubscribeAlbumDetailActivity t) {
        this.activity = t;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, boolean fromCache) {
        activity.progressBar.setVisibility(View.GONE);
        activity.albumData = JsonParser.parseVideoList(response, activity);
        // The items are replaced in place, keeping the list instance created in onCreate.
        activity.items.clear();
        activity.items.addAll(activity.albumData.videos);
        // pageCount must be set before updatePageInfo reads it and before the adapter reports it
        // as its count.
        activity.computePageCount();
        activity.updatePageInfo();
        activity.adapter = new MoreDetailPagerAdapter(activity, activity);
        activity.viewPager.setAdapter(activity.adapter);
        activity.viewPager.setOnPageChangeListener(new MoreDetailPageListener(activity));
    }

    @Override
    public void onFailure(int statusCode, String description) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
