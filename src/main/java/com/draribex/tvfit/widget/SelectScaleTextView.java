/*
 * A text view whose text grows by 30% while selected and returns to its base size when deselected.
 * setTextSize records the base size, and setSelected resizes the paint only on a real change.
 * onMeasure adds width whenever the parent does not fix it.
 */
package com.draribex.tvfit.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lovesport.lc.AutoTextView;
import com.lovesport.lc.ScreenScale;

public class SelectScaleTextView extends AutoTextView {
	private float baseTextSize;

	public SelectScaleTextView(Context context) {
		this(context, null);
	}

	public SelectScaleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectScaleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void enlarge() {
		TextPaint paint = getPaint();
		// Only the paint's size changes; the view is redrawn but no new measure is requested.
		paint.setTextSize(baseTextSize * 1.3f);
		invalidate();
	}

	private void shrink() {
		TextPaint paint = getPaint();
		paint.setTextSize(baseTextSize);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// Example: a 20 px text size adds ScreenScale.scale(30) px of width.
		int addedLength = (int) (getTextSize() * 15f / 10);
		// An exact width from the parent is left as given.
		if (widthMode != MeasureSpec.EXACTLY) {
			width += ScreenScale.scale(addedLength);
			setMeasuredDimension(width, height);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		// Compared before the superclass call, so a repeated call with the same state resizes
		// nothing.
		boolean changed = isSelected() != selected;
		super.setSelected(selected);
		if (changed) {
			if (selected) {
				enlarge();
			} else {
				shrink();
			}
		}
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// The size in pixels, converted from whatever unit was passed, is what enlarge() multiplies.
		baseTextSize = getTextSize();
	}

}
