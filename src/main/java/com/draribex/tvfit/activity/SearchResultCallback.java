/*
 * Shows search results on success. It reveals the grid, hides the empty-result text, resets the
 * hot-search label, then parses the response into the playlist and binds a new adapter.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.JsonParser;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class SearchResultCallback extends JsonCallback {

  final SearchActivity activity;

  SearchResultCallback(SearchActivity activity) {
    this.activity = activity;
  }
  /**
   * Failures are ignored, so the views keep whatever state they had.
   */
  @Override public void onFailure(int status, String errMsg) {

  }

  @Override public void onSuccess(int status, JSONObject response, boolean cache) {
    activity.gridLayout.setVisibility(View.VISIBLE);
    activity.emptyResultText.setVisibility(View.GONE);
    activity.hotSearchText.setText(R.string.hot_search);
    activity.playlist = JsonParser.parseVideoList(response, activity);
    SearchResultAdapter adapter = new SearchResultAdapter(activity, activity.playlist);
    activity.gridLayout.setAdapter(adapter);
    // Called after setAdapter so the grid rebuilds its children from the new adapter.
    activity.gridLayout.syncChildren();
  }
}
