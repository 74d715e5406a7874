package com.draribex.tvfit.view;

import android.view.View;

import com.draribex.tvfit.R;

/**
 * Enlarges a grid child on focus gain and shrinks it on focus loss, using the tag_enlarged tag so
 * repeated focus events do not scale it twice.
 */
class GridFocusListener implements View.OnFocusChangeListener {
    final WukongGridLayout grid;

    GridFocusListener(WukongGridLayout layout) {
        this.grid = layout;
    }

	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        Boolean isEnlarged = (Boolean) v.getTag(R.id.tag_enlarged);
        // A view that has never been tagged counts as not enlarged.
        if (isEnlarged == null) {
            isEnlarged = Boolean.valueOf(false);
        }
        // Dirty region margin on growth: twice the focus border plus focus padding on each side.
        int enlargePad = this.grid.halfGap * 2;
        if (hasFocus) {
            if (!isEnlarged.booleanValue()) {
                this.grid.animateFocusUp(v);
                v.getDrawingRect(this.grid.tempRect);
                this.grid.offsetDescendantRectToMyCoords(v, this.grid.tempRect);
                this.grid.tempRect.top -= this.grid.focusPadding.top + enlargePad;
                WukongGridLayout wukongGridLayout = this.grid;
                wukongGridLayout.tempRect.bottom = enlargePad + this.grid.focusPadding.bottom + wukongGridLayout.tempRect.bottom;
                wukongGridLayout = this.grid;
                wukongGridLayout.tempRect.left -= this.grid.focusPadding.left + enlargePad;
                wukongGridLayout = this.grid;
                wukongGridLayout.tempRect.right = this.grid.focusPadding.right + enlargePad + wukongGridLayout.tempRect.right;
                // Only the area around the view is redrawn, not the whole grid.
                this.grid.invalidate(this.grid.tempRect);
            }
            v.setTag(R.id.tag_enlarged, Boolean.valueOf(true));
        } else {
            if (isEnlarged.booleanValue()) {
                this.grid.animateFocusDown(v);
                v.getDrawingRect(this.grid.tempRect);
                this.grid.offsetDescendantRectToMyCoords(v, this.grid.tempRect);
                WukongGridLayout wukongGridLayout = this.grid;
                // On shrink a fixed 300-pixel margin is used so the larger, previously drawn focus
                // area is fully cleared.
                wukongGridLayout.tempRect.top -= this.grid.focusPadding.top + 300;
                wukongGridLayout = this.grid;
                wukongGridLayout.tempRect.bottom = this.grid.focusPadding.bottom + 300 + wukongGridLayout.tempRect.bottom;
                wukongGridLayout = this.grid;
                wukongGridLayout.tempRect.left -= this.grid.focusPadding.left + 300;
                wukongGridLayout = this.grid;
                wukongGridLayout.tempRect.right = this.grid.focusPadding.right + 300 + wukongGridLayout.tempRect.right;
                this.grid.invalidate(this.grid.tempRect);
            }
            v.setTag(R.id.tag_enlarged, Boolean.valueOf(false));
        }
    }
}
