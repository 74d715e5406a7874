/*
 * Supplies the views for the home screen's first page when MainPagerAdapter chooses it over
 * HomeSectionAdapter. Position 0 is a punch-card tile, position 1 is a video list, and later
 * positions are album tiles for episodes of the first source. getView stores the punch-card text
 * views and the list layout on the activity and has the activity fill them. bindView fills album
 * tiles using position minus two as the episode index. The view at position 2 is kept so
 * requestFocus can move focus to the first album.
 */
package com.draribex.tvfit.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.view.RightWukongImageView;
import com.draribex.tvfit.widget.BasePageLayout;
import com.draribex.tvfit.widget.PageAdapter;

/**
 *首页第一页的适配器，设置打卡、观看记录和条目界面
 */
public class MainPageAdapter extends PageAdapter {
	final MainActivity activity;
	private View firstItemView;

	public MainPageAdapter(MainActivity activity) {
		this.activity = activity;
	}
	//数量
	@Override
	public int getCount() {
		// Episode count plus the two fixed tiles at positions 0 and 1.
		return activity.sportData.sources.get(0).episodes.size() + 2;
	}
	//首页获取界面
	@Override
	public View getView(int index, ViewGroup parent, View reuse) {
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view;
		if (index == 1) {
			if (reuse == null) {
				view = inflater.inflate(R.layout.layout_more, parent, false);
			} else {
				view = reuse;
			}
			// The activity fills this layout through its own method. The layout's children then
			// get the page's focus listener, but only when the parent is a BasePageLayout.
			activity.videoListLayout = (LinearLayout) view;
			activity.fillVideoList(activity.videoListLayout);
			for (int i = 0, count = ((LinearLayout) view).getChildCount(); i < count; i++) {
				View child = ((LinearLayout) view).getChildAt(i);
				if (parent instanceof BasePageLayout) {
					child.setOnFocusChangeListener(((BasePageLayout) parent).focusListener);
				}
			}
		} else if (index == 0) {
			if (reuse == null) {
				view = (RelativeLayout) inflater.inflate(R.layout.layout_punchcard, parent, false);
			} else {
				view = (RelativeLayout) reuse;
			}
			// The day count comes from preferences as text, or "0" when the key is unset. It feeds
			// both the HTML-formatted time string and setPunchCardProp.
			String dayCount = String.valueOf(activity.prefs.getInt("dayCount", 0));
			activity.punchCardTimeText = (TextView) view.findViewById(R.id.punchCard_btn_time);
			activity.punchCardPropText = (TextView) view.findViewById(R.id.punchCard_btn_prop);
			activity.punchCardTimeText.setText(Html.fromHtml(activity.getString(R.string.punch_card_btn_time, dayCount)));
			activity.setPunchCardProp(dayCount, activity.punchCardPropText);
			// A new listener is attached on every getView call, replacing any earlier one on a
			// reused view.
			view.setOnClickListener(new PunchCardClickListener(this));
		} else {
			if (reuse == null) {
				view = (RightWukongImageView) inflater.inflate(R.layout.layout_item, parent, false);
			} else {
				view = (RightWukongImageView) reuse;
			}
			// Position 2 is the first album tile, which requestFocus targets.
			if (index == 2) {
				firstItemView = view;
			}
		}

		return view;
	}
	
	public void requestFocus() {
		if (firstItemView != null) {
			firstItemView.requestFocus();
		}
	}
	
	//设置点击事件
	@Override
	public void bindView(int index, View view) {
		if (view instanceof RightWukongImageView) {
			// Shifts to the episode index, so position 2 becomes episode 0. The tag stores the
			// shifted index.
			index = index - 2;
			RightWukongImageView albumView = (RightWukongImageView) view;
			activity.fillAlbum(albumView, 0, index, activity.sportData.getPlayUrl(0, index));
			albumView.setTag(index);
			albumView.setOnClickListener(activity.firstPageClickListener);
		}
	}
	
	@Override
	public void updateView(int index, View view) {
		if (view instanceof RightWukongImageView) {
			RightWukongImageView albumView = (RightWukongImageView) view;
			albumView.clearImage();
		}
	}

}
