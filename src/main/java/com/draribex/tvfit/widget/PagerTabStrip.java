package com.draribex.tvfit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tabs bound to a ViewPager. The pager's adapter, a ViewProvider, creates one tab per
 * page; each tab's tag is its index. A click on a tab moves the pager, and a page change selects
 * its tab. An indicator under the tabs follows the pager while it scrolls.
 */
public class PagerTabStrip extends LinearLayout {
	ViewPager.OnPageChangeListener delegateListener;
	/**
	 * -1 means no tab is selected.
	 */
	int selectedIndex = -1;
	int currentPosition = 0;
	float currentPositionOffset = 0f;

	private ViewPager pager;
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	private Paint indicatorPaint = new Paint();
	private Bitmap indicatorBitmap;
	private int indicatorHeight;
	private Rect indicatorRect = new Rect();

	public PagerTabStrip(Context context) {
		this(context, null);
	}

	public PagerTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// A LinearLayout skips onDraw by default, so without this the indicator is never drawn.
		setWillNotDraw(false);
	}

	public void setIndicatorColorResource(int colorRes) {
		indicatorPaint.setColor(getResources().getColor(colorRes));
		invalidate();
	}

	public void setIndicatorHeight(int height) {
		indicatorHeight = height;
		invalidate();
	}

	public void setIndicatorBitmap(Bitmap bitmap) {
		indicatorBitmap = bitmap;
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		delegateListener = listener;
	}

	/**
	 * The pager needs its adapter already set, since the tabs are built from it.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// This replaces any listener already on the pager. Other listeners go through
		// setOnPageChangeListener.
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		refresh();
	}

	/**
	 * Builds the tabs again from the adapter, e.g. after its data changed, and selects the
	 * pager's current page.
	 */
	public void refresh() {
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The adapter must implement ViewProvider, or this cast throws ClassCastException.
			View tab = ((ViewProvider) adapter).createView(i, this);
			tab.setTag(i);
			tab.setFocusable(true);
			tab.setOnClickListener(tabClickListener);
			addView(tab);
		}
		// If the pager's page has no tab, e.g. with an empty adapter, nothing stays selected.
		selectedIndex = -1;
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		if (getChildCount() > currentPosition) {
			selectedIndex = currentPosition;
			onPageSelected(currentPosition);
		}
	}

	/**
	 * Selects the tab at the index, deselects the others and shows that page.
	 */
	void onPageSelected(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
		// Skipped when the pager is already on that page, so a change the pager reported does not
		// set the page again.
		if (pager.getCurrentItem() != index) {
			pager.setCurrentItem(index);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn with no tabs, a height of 0 or less, or a position past the last tab.
		if (getChildCount() == 0 || indicatorHeight <= 0 || currentPosition >= getChildCount()) {
			return;
		}
		// While the pager scrolls, the indicator moves from the current tab towards the next by
		// the scroll offset.
		View tab = getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		if (currentPositionOffset > 0f && currentPosition + 1 < getChildCount()) {
			View next = getChildAt(currentPosition + 1);
			// E.g. tab 0 spans 0..100 and tab 1 spans 100..180. At offset 0.5 the indicator spans
			// 50..140.
			left += (next.getLeft() - left) * currentPositionOffset;
			right += (next.getRight() - right) * currentPositionOffset;
		}
		indicatorRect.set((int) left, getHeight() - indicatorHeight, (int) right, getHeight());
		if (indicatorBitmap != null) {
			// The bitmap is stretched to the indicator rectangle. The paint colour is used only
			// when there is no bitmap.
			canvas.drawBitmap(indicatorBitmap, null, indicatorRect, null);
		} else {
			canvas.drawRect(indicatorRect, indicatorPaint);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.savedIndex = selectedIndex;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		// The saved index is used only if a tab exists for it, since the adapter may have fewer
		// pages now.
		if (savedState.savedIndex >= 0 && savedState.savedIndex < getChildCount()) {
			selectedIndex = savedState.savedIndex;
			currentPosition = selectedIndex;
			onPageSelected(selectedIndex);
		}
	}
}
