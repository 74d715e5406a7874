/*
 * Keeps the detail pager's arrows and page label in step with the selected page. The left arrow
 * hides on the first page and the right arrow on the last. The label shows the one-based page out
 * of pageCount.
 */
package com.draribex.tvfit.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.draribex.tvfit.R;

class MoreDetailPageListener implements ViewPager.OnPageChangeListener {
    final MoreDetailActivity owner;

    MoreDetailPageListener(MoreDetailActivity owner) {
        this.owner = owner;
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
            owner.leftArrow.setVisibility(View.GONE);
        } else {
            owner.leftArrow.setVisibility(View.VISIBLE);
        }
        
        if (position == owner.pageCount - 1) {
            owner.rightArrow.setVisibility(View.GONE);
        } else {
            owner.rightArrow.setVisibility(View.VISIBLE);
        }
        
        // For example, selecting position 1 of 3 pages sets currentPage to 2 and the label to page
        // 2 of 3, with both arrows visible.
        owner.currentPage = position + 1;
        owner.pageNumView.setText(String.format(owner.getString(R.string.page), owner.currentPage, owner.pageCount));
    }

}
