/*
 * Checks PagerTabStrip bound to a ViewPager whose adapter also supplies tab views through
 * ViewProvider. It also checks that a SelectScaleTextView tab draws its text larger when selected.
 * The strip builds one tab per page and keeps its selection in step with the pager, whichever side
 * moves. Page selections reach the listener that was set on the strip.
 */
package com.draribex.tvfit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab strip as MainActivity binds it: tabs from the pager's ViewProvider. */
@RunWith(RobolectricTestRunner.class)
public class PagerTabStripTest {

    /**
     * A three-page adapter: each page is an empty View, and each tab is a SelectScaleTextView
     * labelled tabN.
     */
    static class Pages extends PagerAdapter implements ViewProvider {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public View createView(int index, ViewGroup parent) {
            SelectScaleTextView tab = new SelectScaleTextView(parent.getContext());
            tab.setText("tab" + index);
            return tab;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            // The page is added to the container here, and ViewPager matches it back through
            // isViewFromObject.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Test
    public void stripFollowsThePagerAndATabClickMovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        PagerTabStrip strip = new PagerTabStrip(activity);
        ViewPager pager = new ViewPager(activity);
        root.addView(strip);
        root.addView(pager, new LinearLayout.LayoutParams(800, 400));
        activity.setContentView(root);

        final List<Integer> selected = new ArrayList<Integer>();
        // The listener is set on the strip rather than the pager, so page selections must pass
        // through the strip to reach it.
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        pager.setAdapter(new Pages());
        // The adapter is attached before the strip binds, so all three tabs are expected right
        // after this call.
        strip.setViewPager(pager);
        assertEquals(3, strip.getChildCount());
        // Page 0 is current at binding time, so tab 0 starts selected.
        assertTrue(strip.getChildAt(0).isSelected());

        // Moving the pager directly also moves the strip's selection.
        pager.setCurrentItem(2);
        assertTrue(strip.getChildAt(2).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());

        strip.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        assertFalse(strip.getChildAt(2).isSelected());
        // Each change is reported once: 2 from setCurrentItem, then 1 from the tab click. The
        // initial page 0 is not reported.
        assertEquals(Arrays.asList(2, 1), selected);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aSelectedTabDrawsItsTextLargerFromItsSizeInPixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectScaleTextView tab = new SelectScaleTextView(activity);
        // 20sp at twice the base density are 40px.
        tab.setTextSize(20);
        tab.setSelected(true);
        // Selected text is drawn at 1.3 times its size: 40 px × 1.3 = 52 px, read from the paint
        // in pixels.
        assertEquals(52f, tab.getPaint().getTextSize(), 0.01f);
        tab.setSelected(false);
        assertEquals(40f, tab.getPaint().getTextSize(), 0.01f);
    }
}
