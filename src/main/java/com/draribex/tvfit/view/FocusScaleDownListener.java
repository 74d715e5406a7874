package com.draribex.tvfit.view;

import android.animation.Animator;

/**
 * Shrink counterpart of GridAnimatorListener: clears the grid's scaling flag once the shrink
 * starts, so the focus frame is drawn again.
 */
class FocusScaleDownListener implements Animator.AnimatorListener {
    final WukongGridLayout layout;

    FocusScaleDownListener(WukongGridLayout layout) {
        this.layout = layout;
    }

	@Override
    public void onAnimationStart(Animator animation) {
        // Cleared at the start rather than the end, so the frame returns while the item is still
        // shrinking.
        this.layout.scaling = false;
    }

	@Override
    public void onAnimationEnd(Animator animation) {
    }

	@Override
    public void onAnimationCancel(Animator animation) {
    }

	@Override
    public void onAnimationRepeat(Animator animation) {
    }
}
