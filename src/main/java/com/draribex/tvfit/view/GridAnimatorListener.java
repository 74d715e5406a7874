package com.draribex.tvfit.view;

import android.animation.Animator;
import android.view.View;

/**
 * Tracks the layout's isAnimating flag and repaints around the target once the animation ends.
 */
class GridAnimatorListener implements Animator.AnimatorListener {
    final WukongGridLayout layout;
    final View target;

    GridAnimatorListener(WukongGridLayout layout, View target) {
        this.layout = layout;
        this.target = target;
    }

	@Override
    public void onAnimationRepeat(Animator animation) {
    }

	@Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation still clears the flag so the layout does not stay marked as
        // animating.
        this.layout.isAnimating = false;
    }

	@Override
    public void onAnimationEnd(Animator animation) {
        this.layout.isAnimating = false;
        this.target.getDrawingRect(this.layout.dirtyRect);
        this.layout.offsetDescendantRectToMyCoords(this.target, this.layout.dirtyRect);
        WukongGridLayout wukongGridLayout = this.layout;
        // Redraws 300 pixels beyond the focus padding on every side so traces of the scaled view
        // are erased.
        wukongGridLayout.dirtyRect.top -= this.layout.focusPadding.top + 300;
        wukongGridLayout = this.layout;
        wukongGridLayout.dirtyRect.bottom = this.layout.focusPadding.bottom + 300 + wukongGridLayout.dirtyRect.bottom;
        wukongGridLayout = this.layout;
        wukongGridLayout.dirtyRect.left -= this.layout.focusPadding.left + 300;
        wukongGridLayout = this.layout;
        wukongGridLayout.dirtyRect.right = this.layout.focusPadding.right + 300 + wukongGridLayout.dirtyRect.right;
        this.layout.invalidate(this.layout.dirtyRect);
    }

	@Override
    public void onAnimationStart(Animator animation) {
        this.layout.isAnimating = true;
    }
}
