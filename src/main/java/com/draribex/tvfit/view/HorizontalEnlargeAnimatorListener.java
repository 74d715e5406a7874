/*
 * Listens to enlarge animations of WukongHorizontalLinearLayout children. It keeps the layout's
 * isAnimating flag true from start until end or cancel.
 */
package com.draribex.tvfit.view;

import android.animation.Animator;
import android.view.View;

class HorizontalEnlargeAnimatorListener implements Animator.AnimatorListener {
    final WukongHorizontalLinearLayout layout;
    final View target;

    HorizontalEnlargeAnimatorListener(WukongHorizontalLinearLayout layout, View target) {
        this.layout = layout;
        this.target = target;
    }

	@Override
    public void onAnimationRepeat(Animator animation) {
    }

	@Override
    public void onAnimationCancel(Animator animation) {
        // Cancel only clears the flag and repaints nothing.
        this.layout.isAnimating = false;
    }

	@Override
    public void onAnimationEnd(Animator animation) {
        this.layout.isAnimating = false;
        this.target.getDrawingRect(this.layout.dirtyRect);
        this.layout.offsetDescendantRectToMyCoords(this.target, this.layout.dirtyRect);
        // On completion, the target's bounds are converted to layout coordinates in the shared
        // dirtyRect, grown by the focus padding plus 300 pixels per side, and invalidated.
        this.layout.dirtyRect.top -= this.layout.focusPadding.top + 300;
        this.layout.dirtyRect.bottom += this.layout.focusPadding.bottom + 300;
        this.layout.dirtyRect.left -= this.layout.focusPadding.left + 300;
        this.layout.dirtyRect.right += this.layout.focusPadding.right + 300;
        this.layout.invalidate(this.layout.dirtyRect);
    }

	@Override
    public void onAnimationStart(Animator animation) {
        this.layout.isAnimating = true;
    }
}
