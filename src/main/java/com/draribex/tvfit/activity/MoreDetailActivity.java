/*
 * Base screen for paged grid listings. onCreate binds the pager, arrows, page label, title and
 * progress views, shows the progress bar, and hides the empty and clear-history views. Subclasses
 * fill items, call computePageCount and then updatePageInfo, and implement fillPage to draw one
 * page's slice. The background bitmap is loaded in onStart and released in onStop.
 */
package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class MoreDetailActivity extends BaseActivity {

	/**
	 * Called by the pager adapter with one page's slice of up to 12 items and the page's
	 * zero-based index.
	 */
	public abstract void fillPage(WukongGridLayout layout, ArrayList courses, int page);
	
	/**
	 * The full item list, which the pager adapter slices 12 per page; after onCreate it is an
	 * empty list, not null.
	 */
	public List items;
	
	public TextView pageNumView;
	public ViewPager viewPager;
	public ImageView rightArrow;
	public ImageView leftArrow;
	
	/**
	 * The one-based page shown in the label; 0 means there are no items.
	 */
	public int currentPage = 0;
	public int pageCount;
	public TextView titleView;
	
	public FrameLayout progressBar;
	
	private View rootView;
	
	protected View clearHistoryView;
	protected View emptyView;
	protected TextView emptyText;

	public MoreDetailActivity() {
	}
	
	/**
	 * Must run after computePageCount because it reads pageCount. The right arrow shows only when
	 * there is more than one page, and the label resets to page 1 whenever items exist. For
	 * example, 25 items show page 1 of 3.
	 */
	public void updatePageInfo() {
		if (this.pageCount > 1) {
			this.rightArrow.setVisibility(View.VISIBLE);
		} else {
			this.rightArrow.setVisibility(View.GONE);
		}
		if (items != null && items.size() > 0) {
			currentPage = 1;
		} else {
			currentPage = 0;
		}
		this.pageNumView.setText(String.format(getString(R.string.page), currentPage, pageCount));		
	}
	
	// Twelve items per page.
	public void computePageCount() {
		// For example, 24 items give 2 pages, 25 give 3, and an empty list gives 0.
		if (this.items.size() % 12 == 0) {
			this.pageCount = this.items.size() / 12;
		} else {
			this.pageCount = this.items.size() / 12 + 1;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_more_detail);
		this.progressBar = (FrameLayout)this.findViewById(R.id.wukongProgressBar);
		this.progressBar.setVisibility(View.VISIBLE);
		this.rightArrow = (ImageView)this.findViewById(R.id.right_imageId);
		this.leftArrow = (ImageView)this.findViewById(R.id.left_imageId);
		this.viewPager = (ViewPager)this.findViewById(R.id.viewPager);
		this.titleView = (TextView)this.findViewById(R.id.title);

		this.pageNumView = (TextView)this.findViewById(R.id.page_num);
		this.items = new ArrayList();

		this.rootView = this.findViewById(R.id.root);

		this.clearHistoryView = this.findViewById(R.id.clear_history);
		this.clearHistoryView.setVisibility(View.GONE);

		this.emptyView = this.findViewById(R.id.empty);
		this.emptyText = (TextView) this.findViewById(R.id.empty_txt);

		this.emptyView.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The background is set on every start and recycled in onStop, so the bitmap is held only
		// while the activity is visible.
		Bitmap bitmap = MediaUtils.loadRawBitmap(this, R.drawable.activity_base_bg);
		this.rootView.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}

	@Override
	protected void onStop() {
		super.onStop();
		MediaUtils.recycleViewBackground(this.rootView);
	}

}
