/*
 * Scales grid children up when they gain focus and back down when they lose it. It records each
 * child's state in the tag_enlarged view tag, so a repeated focus event does not restart the
 * animation. After starting each animation, it invalidates the child's area in grid coordinates,
 * widened past the child's bounds.
 */
package com.draribex.tvfit.view;

import android.view.View;

import com.draribex.tvfit.R;

class GridFocusListener implements View.OnFocusChangeListener {
    final WukongGridLayout grid;

    GridFocusListener(WukongGridLayout layout) {
        this.grid = layout;
    }

	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        Boolean isEnlarged = (Boolean) v.getTag(R.id.tag_enlarged);
        // A child never focused before has no tag and counts as not enlarged.
        if (isEnlarged == null) {
            isEnlarged = Boolean.valueOf(false);
        }
        // Margin for the enlarge repaint. With halfGap 10 and focus padding 5, a child at
        // (100,100)-(200,200) gives a dirty rect of (75,75)-(225,225).
        int enlargePad = this.grid.halfGap * 2;
        if (hasFocus) {
            if (!isEnlarged.booleanValue()) {
                this.grid.animateFocusUp(v);
                v.getDrawingRect(this.grid.tempRect);
                this.grid.offsetDescendantRectToMyCoords(v, this.grid.tempRect);
                this.grid.tempRect.top -= this.grid.focusPadding.top + enlargePad;
                this.grid.tempRect.bottom += enlargePad + this.grid.focusPadding.bottom;
                this.grid.tempRect.left -= this.grid.focusPadding.left + enlargePad;
                this.grid.tempRect.right += this.grid.focusPadding.right + enlargePad;
                this.grid.invalidate(this.grid.tempRect);
            }
            v.setTag(R.id.tag_enlarged, Boolean.valueOf(true));
        } else {
            if (isEnlarged.booleanValue()) {
                this.grid.animateFocusDown(v);
                v.getDrawingRect(this.grid.tempRect);
                this.grid.offsetDescendantRectToMyCoords(v, this.grid.tempRect);
                // Shrinking repaints a fixed 300-pixel margin beyond the focus padding instead of
                // enlargePad.
                this.grid.tempRect.top -= this.grid.focusPadding.top + 300;
                this.grid.tempRect.bottom += this.grid.focusPadding.bottom + 300;
                this.grid.tempRect.left -= this.grid.focusPadding.left + 300;
                this.grid.tempRect.right += this.grid.focusPadding.right + 300;
                this.grid.invalidate(this.grid.tempRect);
            }
            v.setTag(R.id.tag_enlarged, Boolean.valueOf(false));
        }
    }
}
