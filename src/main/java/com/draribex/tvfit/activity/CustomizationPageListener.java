/*
 * Keeps the customization pager's arrows and current page in step with the selected page. The left
 * arrow hides on the first page, the right arrow hides on the last, and currentPage holds the
 * one-based page number.
 */
package com.draribex.tvfit.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class CustomizationPageListener implements ViewPager.OnPageChangeListener {
    final CustomizationActivity activity;

    CustomizationPageListener(CustomizationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.leftImage.setVisibility(View.GONE);
        } else {
            activity.leftImage.setVisibility(View.VISIBLE);
        }

        // pageCount is read from the activity; with a single page, position 0 hides both arrows.
        if (position == activity.pageCount - 1) {
            activity.rightImage.setVisibility(View.GONE);
        } else {
            activity.rightImage.setVisibility(View.VISIBLE);
        }

        // Stored one-based, so selecting position 2 sets currentPage to 3.
        activity.currentPage = position + 1;
    }
}
