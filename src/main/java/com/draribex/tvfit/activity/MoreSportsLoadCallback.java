/*
 * Fills MoreSportsActivity once its category request succeeds. It parses the response into the
 * category and copies its episodes into the shared items list. Then it recomputes paging and
 * installs a fresh pager adapter and page listener.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.helper.JsonParser;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class MoreSportsLoadCallback extends JsonCallback {

  final MoreSportsActivity activity;

  MoreSportsLoadCallback(MoreSportsActivity activity) {
    this.activity = activity;
  }
  /**
   * Failures are ignored, so the progress bar stays visible, because only onSuccess hides it.
   */
  @Override public void onFailure(int status, String errMsg) {

  }

  @Override public void onSuccess(int status, JSONObject response, boolean cache) {
    activity.progressBar.setVisibility(View.GONE);
    activity.sportCategory = JsonParser.parseCategory(response);
    // Items must be refilled before computePageCount and before the adapter is built, because both
    // read the list as it stands here.
    activity.items.clear();
    activity.items.addAll(activity.sportCategory.episodes);
    activity.computePageCount();
    activity.updatePageInfo();
    activity.viewPager.setAdapter(new MoreDetailPagerAdapter(activity, activity));
    activity.viewPager.setOnPageChangeListener(new MoreDetailPageListener(activity));
  }
}
