/*
 * Does for WukongHorizontalLinearLayout what GridFocusListener does for the grid. On focus gain, a
 * child not yet enlarged is passed to enlargeView; on focus loss, an enlarged child goes to
 * shrinkView. The tag_enlarged view tag records the result either way. Each animation start is
 * followed by invalidating the child's area in layout coordinates through the layout's dirtyRect.
 */
package com.draribex.tvfit.view;

import android.view.View;

import com.draribex.tvfit.R;

class HorizontalFocusListener implements View.OnFocusChangeListener {
    final WukongHorizontalLinearLayout layout;

    HorizontalFocusListener(WukongHorizontalLinearLayout layout) {
        this.layout = layout;
    }

	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        Boolean isEnlarged = (Boolean) v.getTag(R.id.tag_enlarged);
        if (isEnlarged == null) {
            isEnlarged = Boolean.valueOf(false);
        }
        // The enlarge margin is twice the focus border width. With border 4 and padding 6, a child
        // at (0,0)-(100,80) repaints (-14,-14)-(114,94).
        int enlargePad = this.layout.focusBorderWidth * 2;
        if (hasFocus) {
            if (!isEnlarged.booleanValue()) {
                this.layout.enlargeView(v);
                v.getDrawingRect(this.layout.dirtyRect);
                this.layout.offsetDescendantRectToMyCoords(v, this.layout.dirtyRect);
                this.layout.dirtyRect.top -= this.layout.focusPadding.top + enlargePad;
                this.layout.dirtyRect.bottom += enlargePad + this.layout.focusPadding.bottom;
                this.layout.dirtyRect.left -= this.layout.focusPadding.left + enlargePad;
                this.layout.dirtyRect.right += this.layout.focusPadding.right + enlargePad;
                this.layout.invalidate(this.layout.dirtyRect);
            }
            // Set even when already enlarged, so the tag always matches the latest focus state.
            v.setTag(R.id.tag_enlarged, Boolean.valueOf(true));
        } else {
            if (isEnlarged.booleanValue()) {
                this.layout.shrinkView(v);
                v.getDrawingRect(this.layout.dirtyRect);
                this.layout.offsetDescendantRectToMyCoords(v, this.layout.dirtyRect);
                // The shrink repaint uses a fixed 300-pixel margin beyond the focus padding rather
                // than enlargePad.
                this.layout.dirtyRect.top -= this.layout.focusPadding.top + 300;
                this.layout.dirtyRect.bottom += this.layout.focusPadding.bottom + 300;
                this.layout.dirtyRect.left -= this.layout.focusPadding.left + 300;
                this.layout.dirtyRect.right += this.layout.focusPadding.right + 300;
                this.layout.invalidate(this.layout.dirtyRect);
            }
            v.setTag(R.id.tag_enlarged, Boolean.valueOf(false));
        }
    }
}
