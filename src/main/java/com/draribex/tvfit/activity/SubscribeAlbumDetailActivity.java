/*
 * Shows one subscribed album as pages of videos. onCreate reads name, pos and key from the intent,
 * titles the page, logs a show event and requests the album's videos. fillPage binds each grid
 * page to a VideoPageAdapter carrying the album data, key, pos and page position. While resumed,
 * the activity is registered to receive VideoDownloadTask events. It refreshes the adapter field
 * when a download for this pos reports status 0.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.draribex.tvfit.adapter.VideoPageAdapter;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;

/**
 * 订阅课程集合
 */
public class SubscribeAlbumDetailActivity extends MoreDetailActivity {

	VideoPlaylist albumData;
	/**
	 * Refreshed only when non-null. The adapters built in fillPage are local and are not stored
	 * here.
	 */
	MoreDetailPagerAdapter adapter;
	private String pos;
	private String key;

	@Override
	public void fillPage(WukongGridLayout layout, ArrayList list, int position) {
		// albumData, key and pos are passed to every page so that each page knows its album.
		VideoPageAdapter adapter = new VideoPageAdapter(this, list, albumData, key, pos, position);
		layout.setAdapter(adapter);
	}

	public void loadAlbumDetail() {
		// pos must already be set, so this runs only after onCreate has read the intent.
		ApiClient.getInstance().requestVideos(this, pos, new SubscribeAlbumCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		pos = intent.getStringExtra("pos");
		key = intent.getStringExtra("key");
		titleView.setText(name);
		EventTracker.reportEvent(this, "subscribed_album_show", name);
		loadAlbumDetail();
	}
	@Override
	protected void onPause() {
		super.onPause();
		MiPushHelper.onPageEnd(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
		// Unregistering in onPause pairs with the registration in onResume. Events are received
		// only between the two.
		InstanceHolder.getInstance().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MiPushHelper.onPageStart(this, "订阅专辑页");
		com.umeng.analytics.MobclickAgent.onResume(this);
		if (adapter != null){
			adapter.notifyDataSetChanged();
		}
		InstanceHolder.getInstance().register(this);
	}

	@com.squareup.otto.Subscribe
	public void onVideoDownloadStatusChange(final VideoDownloadTask event){
		// Only status 0 is handled. An event with an empty pos or another album's pos is ignored.
		if (event != null) {
			int status = event.status;
			String eventPos = event.pos;
			switch (status) {
				case 0:
					if (!TextUtils.isEmpty(eventPos) && eventPos.equals(pos) && adapter != null){
						adapter.notifyDataSetChanged();
					}
					break;
			}
		}
	}
}
