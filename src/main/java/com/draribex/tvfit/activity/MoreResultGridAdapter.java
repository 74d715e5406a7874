/*
 * Fills one page of a paged video grid. It inflates or reuses album tiles, binds each one to a
 * VideoDetails from this page's list with its title and image, and recycles tiles by clearing the
 * image and hiding them. A click turns the tile's index within the page into a position in the
 * activity's full search results, which are then played as a list. The page list and searchResults
 * therefore have to describe the same results, at 12 items per page.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.BaseListAdapter;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.view.RightWukongImageView;

import java.util.List;

/**
 * 该类数据适配器继承自BaseListAdapter，为分页</br>
 * 中的GridView填充数据，并处理按钮的点击事件。
 * 
 * 
 */
class MoreResultGridAdapter extends BaseListAdapter implements View.OnClickListener {
	private Context context;
	final MoreResultActivity activity;
	private List videos;
	private DisplayImageOptions imageOptions;
	private LayoutInflater inflater;
	private int pageIndex;

	/**
	 * 构造方法，传入上下文、视频数据项、数据属于第几页等参数。
	 * 
	 * @param activity
	 * @param context
	 * @param videos
	 * @param pageIndex
	 */
	public MoreResultGridAdapter(MoreResultActivity activity, Context context, List videos, int pageIndex) {
		this.activity = activity;
		this.context = context;
		this.videos = videos;
		this.pageIndex = pageIndex;
		// The placeholder shows while loading, on failure and for an empty URI. Images are cached
		// on disk only, not in memory.
		this.imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).showImageOnLoading(R.drawable.placeholder)
				.cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public View getView(int position, ViewGroup parent, View reuse) {
		View view;
		if (reuse == null) {
			view = inflater.inflate(R.layout.layout_item, parent, false);
		} else {
			view = reuse;
		}
		return view;
	}

	@Override
	public void bindView(int index, View view) {
		RightWukongImageView albumView = (RightWukongImageView) view;
		// Makes the tile visible again, because recycle hides tiles with GONE.
		albumView.setVisibility(View.VISIBLE);
		VideoDetails video = (VideoDetails) videos.get(index);
		albumView.setAlbumTitle(video.videoTitle);
		// Image loading reports back through the activity's listener.
		albumView.loadImage(video.videoPicName, imageOptions, activity.imageLoadListener);
		albumView.setTag(index);
		albumView.setOnClickListener(this);
	}

	@Override
	public void refresh(int index, View view) {

	}

	@Override
	public void recycle(int index, View view) {
		if (view instanceof RightWukongImageView) {
			RightWukongImageView albumView = (RightWukongImageView) view;
			albumView.clearImage();
			albumView.setVisibility(View.GONE);
		}
	}

	/**
	 * 视频点击事件方法。
	 */
	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		// Assumes 12 items per page, so index 3 on page 2 gives position 27. Nothing plays when
		// the results are missing or shorter than that position.
		int itemPosition = pageIndex * 12 + index;
		if (activity.searchResults != null && activity.searchResults.videos != null && activity.searchResults.videos.size() > itemPosition) {
			MediaUtils.playVideoList(context, activity.searchResults, itemPosition, activity.searchResults.videos.get(itemPosition).albumPos, activity.searchResults.videos.get(itemPosition).calkey);
		}
	}

}
