/*
 * Builds one category page, with one album tile per episode of the source at pageIndex. getView
 * inflates or reuses tiles and remembers position 0 for requestFocus. bindView fills each tile and
 * tags it with its page and position for the activity's sportPageClickListener. On sources with
 * more than 14 episodes, the last tile gets the assets picture URL string instead of an episode
 * play URL.
 */
package com.draribex.tvfit.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draribex.tvfit.R;
import com.draribex.tvfit.view.RightWukongImageView;
import com.draribex.tvfit.widget.PageAdapter;

/**
 *分类页界面
 */
public class SportPageAdapter extends PageAdapter {
	final MainActivity activity;
	private int pageIndex;
	private View focusedView;

	public SportPageAdapter(MainActivity activity, int pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public int getCount() {
		return activity.sportData.sources.get(pageIndex).episodes.size();
	}

	@Override
	public View getView(int index, ViewGroup parent, View reuse) {
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view;
		if (reuse == null) {
			view = inflater.inflate(R.layout.layout_item, parent, false);
		} else {
			view = reuse;
		}
		// The tile at position 0 is the one requestFocus targets.
		if (index == 0) {
			focusedView = view;
		}
		return view;
	}

	public void requestFocus() {
		if (focusedView != null) {
			focusedView.requestFocus();
		}
	}
	
	@Override
	public void bindView(int index, View view) {
		if (view instanceof RightWukongImageView) {
			RightWukongImageView albumView = (RightWukongImageView) view;
			int itemSize = activity.sportData.sources.get(pageIndex).episodes.size();
			// Example: with 15 episodes, tile 14 gets the assets picture; with 14 episodes, every
			// tile uses its play URL.
			if (itemSize > 14 && index == itemSize - 1) {
				activity.fillAlbum(albumView, pageIndex, index, activity.getString(R.string.assets_pic_url));
			} else {
				activity.fillAlbum(albumView, pageIndex, index, activity.sportData.getPlayUrl(pageIndex, index));
			}
			// Two keyed tags let the click handler find both the source and the episode.
			albumView.setTag(R.id.page, pageIndex);
			albumView.setTag(R.id.position, index);
			albumView.setOnClickListener(activity.sportPageClickListener);
		}

	}

	@Override
	public void updateView(int index, View view) {
		// A reused tile drops its image before it is bound again.
		if (view instanceof RightWukongImageView) {
			RightWukongImageView albumView = (RightWukongImageView) view;
			albumView.clearImage();
		}
	}

}
