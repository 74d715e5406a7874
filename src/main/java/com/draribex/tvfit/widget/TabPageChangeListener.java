/*
 * Relays ViewPager page events to a PagerTabStrip and then to its optional delegate listener. On
 * selection it deselects the previously selected tab, which must be a SelectScaleTextView, and
 * records the new index. On scroll it stores the position and offset and redraws the strip.
 */
package com.draribex.tvfit.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final PagerTabStrip strip;

	TabPageChangeListener(PagerTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onPageSelected(int position) {
		// -1 means no tab is selected yet; selecting the same page again keeps its tab selected.
		if (strip.selectedIndex != -1 && strip.selectedIndex != position) {
			View currentTab = strip.getChildAt(strip.selectedIndex);
			((SelectScaleTextView) currentTab).setSelected(false);
		}
		strip.selectedIndex = position;
		strip.onPageSelected(position);
		if (null != strip.delegateListener) {
			strip.delegateListener.onPageSelected(position);

		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;
		strip.invalidate();

		if (strip.delegateListener != null) {
			strip.delegateListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (strip.delegateListener != null) {
			strip.delegateListener.onPageScrollStateChanged(state);
		}
	}
}
