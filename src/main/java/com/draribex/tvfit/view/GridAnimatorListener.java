/*
 * Scale animations on WukongGridLayout children report to this listener, which sets the layout's
 * scaling flag for the animation's duration. It writes into the layout's tempRect, the same
 * scratch rectangle GridFocusListener uses.
 */
package com.draribex.tvfit.view;

import android.animation.Animator;
import android.view.View;

/**
 * Tracks the layout's scaling flag and repaints around the target once the animation ends.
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
        // A cancelled animation clears the flag but requests no repaint.
        this.layout.scaling = false;
    }

	@Override
    public void onAnimationEnd(Animator animation) {
        this.layout.scaling = false;
        this.target.getDrawingRect(this.layout.tempRect);
        this.layout.offsetDescendantRectToMyCoords(this.target, this.layout.tempRect);
        // The target's bounds, converted to layout coordinates, grow by the focus padding plus a
        // fixed 300 pixels on each side before being invalidated.
        this.layout.tempRect.top -= this.layout.focusPadding.top + 300;
        this.layout.tempRect.bottom += this.layout.focusPadding.bottom + 300;
        this.layout.tempRect.left -= this.layout.focusPadding.left + 300;
        this.layout.tempRect.right += this.layout.focusPadding.right + 300;
        this.layout.invalidate(this.layout.tempRect);
    }

	@Override
    public void onAnimationStart(Animator animation) {
        this.layout.scaling = true;
    }
}
