/*
 * One-shot layout listener. After the main pager's global layout it asks the pager adapter, if
 * present, to refresh focus, then removes itself from the pager's view tree observer.
 */
package com.draribex.tvfit.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

class MainGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    MainGlobalLayoutListener(MainActivity t) {
        this.activity = t;
    }

    @Override
    public void onGlobalLayout() {
        if (this.activity.pagerAdapter != null) {
            this.activity.pagerAdapter.refreshFocus();
        }
        // removeOnGlobalLayoutListener exists from API 16; older devices use the deprecated
        // removeGlobalOnLayoutListener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        this.activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
