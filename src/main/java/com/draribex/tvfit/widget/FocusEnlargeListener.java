/*
 * Animates a page child as it gains or loses focus and repaints the area around it in the owning
 * BasePageLayout. A tag on the view records whether it is enlarged, so a repeated focus event
 * starts no new animation.
 */
package com.draribex.tvfit.widget;

import android.view.View;

import com.draribex.tvfit.R;

class FocusEnlargeListener implements View.OnFocusChangeListener {
	final BasePageLayout owner;
	FocusEnlargeListener(BasePageLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		Boolean isEnlarged = (Boolean) v.getTag(R.id.tag_enlarged);
		if (isEnlarged == null) {
			isEnlarged = false;
		}
		int gap = owner.gapLength * 2;
		if (hasFocus) {
			if (!isEnlarged) {
				owner.enlargeView(v);
				v.getDrawingRect(owner.tempRect);
				owner.offsetDescendantRectToMyCoords(v, owner.tempRect);
				// The repainted area covers the frame padding and one full gap on each side, where
				// the scaled child and its frame draw.
				owner.tempRect.top -= owner.focusPadding.top + gap;
				owner.tempRect.bottom += owner.focusPadding.bottom + gap;
				owner.tempRect.left -= owner.focusPadding.left + gap;
				owner.tempRect.right += owner.focusPadding.right + gap;
				owner.invalidate(owner.tempRect);
			}
			v.setTag(R.id.tag_enlarged, true);
		} else {
			if (isEnlarged) {
				owner.shrinkView(v);

				v.getDrawingRect(owner.tempRect);
				owner.offsetDescendantRectToMyCoords(v, owner.tempRect);
				// On shrink, a wider band of 300 px beyond the frame padding is repainted.
				owner.tempRect.top -= owner.focusPadding.top + 300;
				owner.tempRect.bottom += owner.focusPadding.bottom + 300;
				owner.tempRect.left -= owner.focusPadding.left + 300;
				owner.tempRect.right += owner.focusPadding.right + 300;
				owner.invalidate(owner.tempRect);
			}
			v.setTag(R.id.tag_enlarged, false);
		}
	}

}
