/*
 * Shows search results in paged grids: onCreate sets the title, reads the search_key extra and
 * sends the search, whose response goes to searchCallback, while fillPage binds one grid per page.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;

import com.draribex.tvfit.R;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;

public class MoreResultActivity extends MoreDetailActivity {

	private String searchKey;
	VideoPlaylist searchResults;
	/**
	 * This handler and the image listener below are created once per activity and hold a reference
	 * to it.
	 */
	private com.loopj.android.http.AsyncHttpResponseHandler searchCallback = new MoreResultJsonHandler(this);
	
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadListener = new HalfHeightCropListener(this);
	
	@Override
	public void fillPage(WukongGridLayout grid, ArrayList page, final int pageIndex) {
		// pageIndex is the page's position in the pager; the adapter multiplies it by 12.
		grid.setAdapter(new MoreResultGridAdapter(this, this, page, pageIndex));
	}
	
	/**
	 * Can be called again to repeat the search with the same key.
	 */
	public void loadSearchResults() {
		ApiClient.getInstance().searchVideos(this, searchKey, searchCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText(getString(R.string.more_search_result));
		
		searchKey = getIntent().getStringExtra("search_key");
		loadSearchResults();
	}
}
