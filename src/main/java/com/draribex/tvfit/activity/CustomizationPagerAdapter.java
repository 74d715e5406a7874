/*
 * Splits the activity's course list into grids of up to 12 items for a ViewPager. instantiateItem
 * reuses a recycled page view or inflates a new one, slices the courses for its position, lets the
 * activity fill the grid, and tags the view with that grid. destroyItem detaches the view, reloads
 * its grid's children and queues it for reuse. The page count is always read from the activity.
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

class CustomizationPagerAdapter extends PagerAdapter {
    final CustomizationActivity activity;
    private Context context;
    /**
     * Attached page views keyed by position; entries are added in instantiateItem and removed in
     * destroyItem.
     */
    private Map pageViews;
    /**
     * Detached page views waiting for reuse; instantiateItem takes the oldest one first.
     */
    List recycledViews;

    public CustomizationPagerAdapter(CustomizationActivity activity, Context context) {
        this.activity = activity;
        recycledViews = new ArrayList();
        pageViews = new HashMap();
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object v) {
        View view = (View) v;
        viewPager.removeView(view);
        // The tag was set to the page's grid in instantiateItem, so this cast relies on every page
        // view having passed through it.
        WukongGridLayout layout = (WukongGridLayout) view.getTag();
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
            view = (View) recycledViews.remove(0);
        }
        pageViews.put(position, view);

        WukongGridLayout gridLayout = (WukongGridLayout) view.findViewById(R.id.layoutId);

        ArrayList courses = new ArrayList();


        // Slice bounds example with 30 courses: position 2 starts at 24 with a remainder of 6, so
        // end is 30. Position 0 has a remainder of 30, so end is capped at 12.
        int start = position * 12;

        int remainder = activity.courses.size() - start;

        int end;
        if (remainder <= 12) {
            end = start + remainder;
        } else {
            end = start + 12;
        }

        courses.clear();
        for (int index = start; index < end; index++) {
            courses.add(activity.courses.get(index));
        }

        // The activity fills the grid from this fresh slice, using the zero-based page position.
        activity.showGrid(gridLayout, courses, position);


        // Tagging the view with its grid lets destroyItem reach the grid without another lookup.
        view.setTag(gridLayout);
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
                    WukongGridLayout layout = (WukongGridLayout) pageViews.get(key);
                    layout.updateChildViews();
                }
            }
        }

    }
}
