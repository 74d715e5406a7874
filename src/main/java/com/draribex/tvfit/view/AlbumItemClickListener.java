/*
 * Handles taps on album tiles. It reads the row position from the view tag set by
 * AlbumDetailsAdapter.getView and starts playback for that row. Ads are reported and then passed
 * to the ad player with their id and link. "video" and any other type start a playlist from the
 * adapter's imageUrlProvider, and only "video" is reported.
 */
package com.draribex.tvfit.view;

import android.view.View;

import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;

class AlbumItemClickListener implements View.OnClickListener {
	final AlbumDetailsAdapter adapter;

	AlbumItemClickListener(AlbumDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = ((Integer) v.getTag()).intValue();
		// Drops clicks whose tag points past the end of the list, such as position 5 when the list
		// holds 5 items.
		if (this.adapter.items == null || this.adapter.items.size() <= position) {
			return;
		}
		String videoType = ((VideoDetails) this.adapter.items.get(position)).videoType;
		switch (videoType) {
		// Before playback, the row's videoPicName is overwritten with the provider URL for that
		// position.
		case "video":
			( (VideoDetails) this.adapter.items.get(position)).videoPicName = this.adapter.imageUrlProvider.getImageUrl(position);
			MediaUtils.playVideoList(this.adapter.context, this.adapter.imageUrlProvider, position,this.adapter.albumName, this.adapter.albumId);
			EventTracker.reportEvent(this.adapter.context, "album_play_video_num",this.adapter.channel);
			break;
		case "ad":
			EventTracker.reportEvent(this.adapter.context, "album_play_ad_num", this.adapter.channel);
			MediaUtils.playAd(this.adapter.context,((VideoDetails) this.adapter.items.get(position)).videoYouKuId,((VideoDetails) this.adapter.items.get(position)).realLink);
			break;
		default:
			( (VideoDetails) this.adapter.items.get(position)).videoPicName = this.adapter.imageUrlProvider.getImageUrl(position);
			MediaUtils.playVideoList(this.adapter.context, this.adapter.imageUrlProvider, position,this.adapter.albumName, this.adapter.albumId);
			break;
		}
	}
}
