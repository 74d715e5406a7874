/*
 * Shows watch history in paged grids and lets the user clear it. VideoHistory returns the list
 * directly, so onCreate hides the progress bar and calls refreshHistory at once, and the clear
 * button empties the history and calls it again.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;
import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.HistoryVideoAdapter;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.helper.VideoHistory;
import com.draribex.tvfit.helper.ViewAnimations;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;

public class MoreSportsHistoryActivity extends MoreDetailActivity implements View.OnClickListener, View.OnFocusChangeListener {

	@Override
	public void fillPage(WukongGridLayout grid, ArrayList page, final int pageIndex) {
		grid.setAdapter(new HistoryVideoAdapter(this, page));
	}
	
	/**
	 * Rebuilds everything from the stored history. With no entries the empty view shows and the
	 * clear button hides; otherwise the reverse. It then recomputes the page count and page info
	 * and installs a fresh pager adapter and listener, because the page count may have changed.
	 */
	public void refreshHistory() {
		if (items != null && items.size() > 0) {
			items.clear();
		}
		items = VideoHistory.getHistory();
		
		if (items.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			clearHistoryView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			clearHistoryView.setVisibility(View.VISIBLE);
		}
		
		computePageCount();
		updatePageInfo();
		viewPager.setAdapter(new MoreDetailPagerAdapter(this, this));
		viewPager.setOnPageChangeListener(new MoreDetailPageListener(this));
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_history:
			EventTracker.reportEvent(this, "clear_history");
			VideoHistory.clearHistory();
			refreshHistory();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressBar.setVisibility(View.GONE);
		titleView.setText(getString(R.string.more_title));
		
		// Shown here, but refreshHistory hides it again when the history is empty.
		clearHistoryView.setVisibility(View.VISIBLE);
		clearHistoryView.setOnClickListener(this);
		clearHistoryView.setOnFocusChangeListener(this);
		
		refreshHistory();
	}
	
	/**
	 * Any view registered here scales up on focus and back down when focus leaves.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			ViewAnimations.scaleUp(v);
		} else {
			ViewAnimations.scaleDown(v);
		}
	}
	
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
		MiPushHelper.onPageStart(this, "\u8fd0\u52a8\u5386\u53f2\u9875");
	}
}
