/*
 * Splits a MoreDetailActivity's item list into grids of up to 12 items for its ViewPager. Page
 * views are recycled: destroyItem detaches a page, reloads its grid children and queues it.
 * instantiateItem takes the oldest queued view or inflates a new one, slices the items for its
 * position, has the activity's fillPage populate the grid, and tags the view with that grid. The
 * count comes from the activity's pageCount, so computePageCount must run before the adapter is
 * attached.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draribex.tvfit.R;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MoreDetailPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Attached page views by position, added in instantiateItem and removed in destroyItem.
     */
    private Map pageViews;
    /**
     * Detached page views queued for reuse, oldest first.
     */
    List recycledViews;
    
    final MoreDetailActivity activity;

    public MoreDetailPagerAdapter(MoreDetailActivity activity, Context context) {
        recycledViews = new ArrayList();
        pageViews = new HashMap();

        this.activity = activity;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object v) {
        View view = (View)v;
        viewPager.removeView(view);
        // The tag is the grid set in instantiateItem, so this cast depends on every page having
        // been created there.
        WukongGridLayout layout = (WukongGridLayout)view.getTag();
        layout.reloadChildViews();
        recycledViews.add(view);
        
        if (pageViews != null && pageViews.containsKey(position)) {
            pageViews.remove(position);
        }
    }

    @Override
    public int getCount() {
        return activity.pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;
        if (recycledViews.isEmpty()) {
            view = inflater.inflate(R.layout.activity_more_page_layout, container, false);
        } else {
            view = (View)recycledViews.remove(0);
        }
        pageViews.put(position, view);

        WukongGridLayout gridLayout = (WukongGridLayout)view.findViewById(R.id.layoutId);

        ArrayList courses = new ArrayList();
        
        
        // Slice bounds example with 25 items: position 2 starts at 24 with a remainder of 1, so
        // end is 25 and the page holds one item. Position 1 has a remainder of 13, so end is
        // capped at 24.
        int start = position * 12;
        
        int remainder = activity.items.size() - start;
        
        int end;
        if (remainder <= 12) {
            end = start + remainder;
        } else {
            end = start + 12;
        }
        
        courses.clear();
        for (int index = start; index < end; index++) {
            courses.add(activity.items.get(index));
        }
        
        // fillPage receives a new list on every call, together with the zero-based page index.
        activity.fillPage(gridLayout, courses, position);
        
        
        view.setTag(gridLayout);
        // The grid syncs its children before the page view joins the container.
        gridLayout.syncChildren();
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (pageViews != null) {
            Set keys = pageViews.keySet();
            for (Object key : keys) {
                // Only stored entries that are themselves grid layouts get their children updated.
                if (pageViews.get(key) instanceof WukongGridLayout) {
                    WukongGridLayout layout = (WukongGridLayout)pageViews.get(key);
                    layout.updateChildViews();
                }
            }
        }
        
    }
}
