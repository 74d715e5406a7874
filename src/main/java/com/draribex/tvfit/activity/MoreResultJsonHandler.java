/*
 * Handles the HTTP response for the more-results screen. On success it parses the body into the
 * activity's searchResults, points items at the parsed video list, recomputes the page count and
 * page info, and then installs a new pager adapter and page listener. On failure it only hides the
 * progress bar.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONObject;

import com.draribex.tvfit.helper.JsonParser;

class MoreResultJsonHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final MoreResultActivity activity;

	MoreResultJsonHandler(MoreResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		JSONObject json = JsonParser.parseJsonBytes(responseBody);
		activity.progressBar.setVisibility(View.GONE);
		activity.searchResults = JsonParser.parseVideoList(json, activity);
		// Empties the previous item list before items is pointed at the new results.
		if (activity.items != null && activity.items.size() > 0) {
			activity.items.clear();
		}
		activity.items = activity.searchResults.videos;
		// Page count and page info are updated before the new pager adapter is created, so the
		// adapter sees the new results.
		activity.computePageCount();
		activity.updatePageInfo();
		activity.viewPager.setAdapter(new MoreDetailPagerAdapter(activity, activity));
		activity.viewPager.setOnPageChangeListener(new MoreDetailPageListener(activity));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.progressBar.setVisibility(View.GONE);
	}
}
