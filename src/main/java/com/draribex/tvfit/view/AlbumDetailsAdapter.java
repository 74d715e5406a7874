/*
 * Binds a list of VideoDetails records to album tile views. getView inflates or reuses a tile,
 * tags it with its position and a shared click listener, then bindView fills in the play count,
 * the downloaded or definition badge, the title and the image. AlbumItemClickListener reads that
 * position tag to find the record, and it reads this adapter's package-level fields directly.
 * refresh re-checks only the downloaded state, and recycle clears the image.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.BaseListAdapter;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.model.VideoPlaylist;

import java.util.ArrayList;

public class AlbumDetailsAdapter extends BaseListAdapter {
	ArrayList items = new ArrayList();
	VideoPlaylist imageUrlProvider;
	String albumId,albumName,channel;
	private DisplayImageOptions options;
	Context context;

	public AlbumDetailsAdapter(Context context, ArrayList items,
			VideoPlaylist imageUrlProvider, String albumId,
			String albumName, String channel) {
		this.items = items;
		this.context = context;
		this.imageUrlProvider = imageUrlProvider;
		this.albumId = albumId;
		this.albumName = albumName;
		this.channel = channel;
		// A placeholder shows for an empty URI, while loading and on failure. Images are cached on
		// disk only and decoded as ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(
				R.drawable.placeholder).showImageOnFail(
						R.drawable.placeholder).showImageOnLoading(
								R.drawable.placeholder).cacheInMemory(false)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, ViewGroup parent, View convertView) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.activity_album_details_image, null, false);
		}
		// The tag is reset on every call because a reused view still holds the previous row's
		// position, which the click listener would otherwise use.
		convertView.setTag(position);
		convertView.setOnClickListener(this.clickListener);
		bindView(position, convertView);
		return convertView;

	}

	private View.OnClickListener clickListener = new AlbumItemClickListener(this);

	@Override
	public void bindView(int position, View convertView) {
		if (convertView instanceof BaseWukongImageView) {
			VideoDetails videoDetails = ((VideoDetails) this.items.get(position));
			String videoPlayedCount = videoDetails.videoPlayedCount;
			 BaseWukongImageView wukongImageView = (BaseWukongImageView) convertView;
			 // Cleared first so a reused tile does not keep the downloaded state of the row it
			 // showed before.
			 wukongImageView.setVideoDownloaded(false);
			// Counts above 10000 are wrapped in the video_playedCount string resource, so "25000"
			// gets formatted. "9000", an empty value, or a non-number (read as 0) is shown as is.
			if (!TextUtils.isEmpty(videoPlayedCount) && StringUtils.toIntOr(videoPlayedCount, 0) > 10000) {
				videoPlayedCount = this.context.getString(R.string.video_playedCount, new Object[] { videoPlayedCount });
			}
			String youkuId = videoDetails.videoYouKuId;
			if (!TextUtils.isEmpty(youkuId)) {
				// The download key is the absolute hash of the id string, and refresh uses the
				// same key. A downloaded item has videoStatus set to 0 on the shared record. The
				// definition label is set only when the item is not downloaded.
				if (DownloadManager.getInstance().isVideoDownloaded(Math.abs(youkuId.hashCode()), this.context)) {
		            wukongImageView.setVideoDownloaded(true);
		            ((VideoDetails)this.items.get(position)).videoStatus = 0;
		        } else if (!StringUtils.isEmptyOrNull(videoDetails.videoDefinition)) {
		        	wukongImageView.setVideoDefinition(videoDetails.videoDefinition);
		        }
			}
			wukongImageView.setOtherDes(videoPlayedCount);
			wukongImageView.setAlbumTitle(videoDetails.videoTitle);
			String videoType = videoDetails.videoType;
			// Ads use their own picture name as the image URL. "video" and every other type take
			// the URL from imageUrlProvider by position.
			switch (videoType) {
			case "ad":
				wukongImageView.loadImage(videoDetails.videoPicName,options);
				break;
			case "video":
				wukongImageView.loadImage(this.imageUrlProvider.getImageUrl(position),options);
				break;
			default:
				wukongImageView.loadImage(this.imageUrlProvider.getImageUrl(position),options);
				break;
			}
		}
	}

	@Override
	public void recycle(int position, View convertView) {
		if (convertView instanceof BaseWukongImageView) {
			((BaseWukongImageView) convertView).clearImage();
		}
	}

	@Override
	public void refresh(int position, View convertView) {
		if (convertView instanceof BaseWukongImageView) {
			BaseWukongImageView wukongImageView = (BaseWukongImageView) convertView;
			String youkuId = ((VideoDetails) this.items.get(position)).videoYouKuId;
			// Unlike bindView, this only turns the downloaded badge on: it never clears it or sets
			// a definition.
			if (!TextUtils.isEmpty(youkuId) && DownloadManager.getInstance().isVideoDownloaded(Math.abs(youkuId.hashCode()), this.context)) {
				wukongImageView.setVideoDownloaded(true);
				((VideoDetails) this.items.get(position)).videoStatus = 0;
			}
		}
	}
}
