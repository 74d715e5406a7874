/*
 * Selects a tab on click. The clicked view's tag must hold its Integer index, which becomes the
 * strip's selected index before the strip's onPageSelected runs.
 */
package com.draribex.tvfit.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final PagerTabStrip strip;

	TabClickListener(PagerTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onClick(View v) {
		int tabIndex = (Integer) v.getTag();
		strip.selectedIndex = tabIndex;
		strip.onPageSelected(tabIndex);
	}

}
