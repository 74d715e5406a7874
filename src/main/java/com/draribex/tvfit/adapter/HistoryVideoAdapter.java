/*
 * Shows watch-history entries (VideoDetails) as title-and-cover tiles, cropping tall covers
 * through HistoryCoverListener. Each tile is tagged with its VideoDetails object rather than its
 * position, so onClick plays that video directly. Analytics are sent only when the host is
 * MoreSportsHistoryActivity.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.MoreSportsHistoryActivity;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.view.RightWukongImageView;

import java.util.List;

public class HistoryVideoAdapter extends BaseListAdapter implements View.OnClickListener{

	private Context context;
	private List items;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * One listener serves every tile, so any tall cover loaded through it is cropped to its upper
	 * half.
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener = new HistoryCoverListener(this);

	public HistoryVideoAdapter(Context context, List items) {
		
		this.context = context;
		this.items = items;
		
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder)
				.showImageOnLoading(R.drawable.placeholder)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		
		this.inflater = LayoutInflater.from(context);
	}
	
	

	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, ViewGroup parent, View convertView) {
		
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.layout_item, parent, false);
		}
		
		return convertView;
	}

	@Override
	public void bindView(int position, View convertView) {
		
		// Requires layout_item's root to be a RightWukongImageView; bindView has no type check,
		// unlike recycle.
		RightWukongImageView item = (RightWukongImageView) convertView;
		item.setVisibility(View.VISIBLE);
		
		VideoDetails video = (VideoDetails) items.get(position);
		item.setAlbumTitle(video.videoTitle);
		item.loadImage(video.videoPicName, displayOptions, listener);
		// The tag carries the whole VideoDetails, so a click needs no list lookup.
		item.setTag(video);
		item.setOnClickListener(this);
	}

	@Override
	public void refresh(int position, View convertView) {

	}


	@Override
	public void recycle(int position, View convertView) {

		// Clears the image before hiding, and skips views of any other type.
		if(convertView instanceof  RightWukongImageView){
			RightWukongImageView item = (RightWukongImageView) convertView;
			item.clearImage();
			item.setVisibility(View.GONE);
		}
	}


	@Override
	public void onClick(View v) {
		
		VideoDetails video = (VideoDetails)v.getTag();

		// The history click is reported only when the context is the more-history screen; playback
		// happens in every case.
		if(context instanceof MoreSportsHistoryActivity){
			EventTracker.reportEvent(context, "history_album_click",video.videoTitle);
		}
		// Plays the video with its own API, calkey and album position.
		MediaUtils.playVideo(context,video,video.videoApi,video.calkey,video.albumPos);
		
	}

}
