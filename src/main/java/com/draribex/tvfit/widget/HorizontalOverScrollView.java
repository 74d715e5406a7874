/*
 * Swaps the horizontal over-scroll limit the framework passes in for a distance set from outside,
 * so the content can move past either end by that many pixels. The vertical limit passes through
 * unchanged.
 */
package com.draribex.tvfit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView whose content may scroll past either edge by the over-scroll distance.
 */
public class HorizontalOverScrollView extends HorizontalScrollView {
	/**
	 * Starts at 0, which allows no over-scroll until setOverScrollDistance is called.
	 */
	private int overScrollDistance;

	public HorizontalOverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOverScrollDistance(int distance) {
		this.overScrollDistance = distance;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				overScrollDistance, maxOverScrollY, isTouchEvent);
	}
}
