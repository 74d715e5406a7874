package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.JsonParser;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Answers the live search as SearchResultCallback answers hot search: the hits fill the grid, or
 * the empty-result text shows when there are none. A failure changes nothing on screen.
 */
class SearchResponseHandler extends AsyncHttpResponseHandler {

  final SearchActivity activity;

  SearchResponseHandler(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    JSONObject json = JsonParser.parseJsonBytes(responseBody);
    // The heading switches to search results even when there are no hits.
    activity.hotSearchText.setText(R.string.search_result);
    activity.playlist = JsonParser.parseVideoList(json, activity);
    boolean empty = activity.playlist.videos.isEmpty();
    // The grid and the empty text are exclusive: exactly one of them shows.
    activity.gridLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    activity.emptyResultText.setVisibility(empty ? View.VISIBLE : View.GONE);
    // The keyword goes with the results, so the "more results" tile searches the same term.
    SearchResultAdapter adapter = new SearchResultAdapter(activity, activity.playlist, activity.keyword);
    // A new adapter for every response, so no hits from an earlier search remain.
    activity.gridLayout.setAdapter(adapter);
    activity.gridLayout.syncChildren();
  }

  /**
   * Heading, grid and the previous playlist all stay as they were.
   */
  @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

  }
}
