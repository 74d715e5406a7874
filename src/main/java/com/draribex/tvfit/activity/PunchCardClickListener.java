/*
 * Handles clicks on the punch-card tile: it reports the main_punchCard event and opens the
 * punch-card screen, reaching the activity through the MainPageAdapter that created it.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.helper.EventTracker;

/**
 *打卡界面点击事件
 */
class PunchCardClickListener implements View.OnClickListener {

	final MainPageAdapter adapter;
	
	PunchCardClickListener(MainPageAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		EventTracker.reportEvent(adapter.activity, "main_punchCard");
		Intent intent = new Intent(adapter.activity, PunchCardActivity.class);
		adapter.activity.startActivity(intent);
		
	}

}
