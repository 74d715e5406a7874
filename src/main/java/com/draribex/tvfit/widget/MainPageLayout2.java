/*
 * Gives BasePageLayout a fixed span pattern for the first 13 cells, with height counted in row
 * units and width in column units.
 */
package com.draribex.tvfit.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MainPageLayout2 extends BasePageLayout {
	private static final int[] spanWidths = new int[] { 1, 1, 2, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1 };
	private static final int[] spanHeights = new int[] { 2, 1, 2, 1, 1, 2, 1,
			2, 1, 2, 1, 2, 1 };

	public MainPageLayout2(Context context) {
		super(context);
	}

	public MainPageLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainPageLayout2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getSpanWidth(int position) {
		return position < spanWidths.length ? spanWidths[position] : 1;
	}

	@Override
	public int getSpanHeight(int position) {
		// Past the table, widths are 1 and heights alternate, 1 for even positions and 2 for odd
		// ones, so each pair fills the three rows.
		return position < spanHeights.length ? spanHeights[position]
				: position % 2 == 0 ? 1 : 2;
	}

}
