/*
 * Slides the tab indicator to the left edge of the checked tab over 100 ms. The slide starts at
 * the group's stored indicatorX, which is then updated, so the next slide starts where this one
 * ends. If the id no longer matches a view, nothing happens.
 */
package com.draribex.tvfit.view;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * The indicator slide of TabGroup.onCheckedChanged, run again once the group has been laid out.
 */
class IndicatorSlideTask implements Runnable {
    final TabGroup group;
    final int checkedId;

    IndicatorSlideTask(TabGroup group, int checkedId) {
        this.group = group;
        this.checkedId = checkedId;
    }

	@Override
    public void run() {
        View button = group.findViewById(checkedId);
        if (button == null) {
            return;
        }
        TranslateAnimation anim = new TranslateAnimation(group.indicatorX, button.getLeft(), 0, 0);
        group.indicatorX = button.getLeft();
        // A TranslateAnimation does not move the view itself, so fillAfter keeps the indicator
        // drawn at the end position.
        anim.setFillAfter(true);
        anim.setDuration(100);
        anim.setInterpolator(new DecelerateInterpolator());
        group.tabIndicator.clearAnimation();
        group.tabIndicator.startAnimation(anim);
    }
}
