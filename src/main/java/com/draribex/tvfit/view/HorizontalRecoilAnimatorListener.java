/*
 * Repaints around a WukongHorizontalLinearLayout child when the animation it is attached to ends.
 * Unlike the enlarge listener, it leaves isAnimating alone and does nothing on start or cancel.
 */
package com.draribex.tvfit.view;

import android.animation.Animator;
import android.view.View;

class HorizontalRecoilAnimatorListener implements Animator.AnimatorListener {
    final WukongHorizontalLinearLayout layout;
    final View target;

    HorizontalRecoilAnimatorListener(WukongHorizontalLinearLayout layout, View target) {
        this.layout = layout;
        this.target = target;
    }

	@Override
    public void onAnimationRepeat(Animator animation) {
    }

	@Override
    public void onAnimationCancel(Animator animation) {
    }

	@Override
    public void onAnimationEnd(Animator animation) {
        this.target.getDrawingRect(this.layout.dirtyRect);
        this.layout.offsetDescendantRectToMyCoords(this.target, this.layout.dirtyRect);
        // The margin is the focus padding plus 100 pixels per side, smaller than the 300 used
        // after enlarging or shrinking. A cancelled animation triggers no repaint.
        this.layout.dirtyRect.top -= this.layout.focusPadding.top + 100;
        this.layout.dirtyRect.bottom += this.layout.focusPadding.bottom + 100;
        this.layout.dirtyRect.left -= this.layout.focusPadding.left + 100;
        this.layout.dirtyRect.right += this.layout.focusPadding.right + 100;
        this.layout.invalidate(this.layout.dirtyRect);
    }

	@Override
    public void onAnimationStart(Animator animation) {
    }
}
