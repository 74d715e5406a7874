package com.draribex.tvfit.view;

import android.animation.Animator;
import android.view.View;

/**
 * Sets isAnimating for the whole enlarge animation, including when it is cancelled, and repaints
 * around the target when it finishes.
 */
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
        this.layout.isAnimating = false;
    }

	@Override
    public void onAnimationEnd(Animator animation) {
        this.layout.isAnimating = false;
        this.target.getDrawingRect(this.layout.dirtyRect);
        this.layout.offsetDescendantRectToMyCoords(this.target, this.layout.dirtyRect);
        WukongHorizontalLinearLayout wukongHorizontalLinearLayout = this.layout;
        // A 300-pixel margin beyond the focus padding covers the full extent of the scaled view,
        // which lies outside its drawing rect.
        wukongHorizontalLinearLayout.dirtyRect.top -= this.layout.focusPadding.top + 300;
        wukongHorizontalLinearLayout = this.layout;
        wukongHorizontalLinearLayout.dirtyRect.bottom = this.layout.focusPadding.bottom + 300 + wukongHorizontalLinearLayout.dirtyRect.bottom;
        wukongHorizontalLinearLayout = this.layout;
        wukongHorizontalLinearLayout.dirtyRect.left -= this.layout.focusPadding.left + 300;
        wukongHorizontalLinearLayout = this.layout;
        wukongHorizontalLinearLayout.dirtyRect.right = this.layout.focusPadding.right + 300 + wukongHorizontalLinearLayout.dirtyRect.right;
        this.layout.invalidate(this.layout.dirtyRect);
    }

	@Override
    public void onAnimationStart(Animator animation) {
        this.layout.isAnimating = true;
    }
}
