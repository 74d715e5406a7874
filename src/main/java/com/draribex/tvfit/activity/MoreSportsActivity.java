/*
 * Lists the albums of one sport category in paged grids. onCreate takes the title from the name
 * extra, stores the type and key extras, then requests the album page for that type through a
 * callback holding this activity. fillPage builds an AlbumAdapter for each page from sportCategory
 * and sportKey.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;

import com.draribex.tvfit.adapter.AlbumAdapter;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.model.PlaySource;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;

public class MoreSportsActivity extends MoreDetailActivity {

	private String sportType;
	private String sportKey;
	/**
	 * Passed to every page's AlbumAdapter by fillPage.
	 */
	PlaySource sportCategory;
	
	@Override
	public void fillPage(WukongGridLayout grid, ArrayList page, final int pageIndex) {
		grid.setAdapter(new AlbumAdapter(this, page, sportCategory, sportKey, pageIndex));
	}
	
	public void loadSportVideos() {
		ApiClient.getInstance().requestAlbumPage(this, sportType, new MoreSportsLoadCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText(getIntent().getStringExtra("name"));
		
		sportType = getIntent().getStringExtra("type");
		sportKey = getIntent().getStringExtra("key");
		
		loadSportVideos();
	}
	
	/**
	 * Pauses and resumes page analytics for this screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MiPushHelper.onPageEnd(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		MiPushHelper.onPageStart(this, "\u66f4\u591a\u8fd0\u52a8");
	}
}
