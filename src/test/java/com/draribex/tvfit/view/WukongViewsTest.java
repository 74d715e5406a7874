/*
 * Drives the app's own TV views inside Robolectric activities, the way the screens use them. Two
 * adapters bind labelled, focusable TextViews, and the grid and the horizontal row fill from them.
 * D-pad presses, sent through the view root, then move focus and scale the focused cell. Pixel
 * checks under native graphics cover the page layout's focus frame and the calendar's punched
 * days. The tab group and the keyboard are checked through clicks.
 */
package com.draribex.tvfit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.PunchCardActivity;
import com.draribex.tvfit.adapter.BaseListAdapter;
import com.draribex.tvfit.widget.MainPageLayout2;
import com.draribex.tvfit.widget.PageAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's own views, used as its screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WukongViewsTest {

    /** Focusable cells labelled by position, as the screens' adapters bind their tiles. */
    static class Cells extends BaseListAdapter {
        /**
         * Not final, so a test can change the item count after the adapter is attached, as the
         * horizontal row test does.
         */
        int count;

        Cells(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public View getView(int position, ViewGroup parent, View convertView) {
            // A new TextView is created only when there is no view to reuse. It is made focusable
            // so D-pad navigation can land on it.
            if (convertView == null) {
                convertView = new TextView(parent.getContext());
                convertView.setFocusable(true);
            }
            // Binding runs for reused views too, so a recycled cell shows the label of its new
            // position.
            bindView(position, convertView);
            return convertView;
        }

        @Override
        public void bindView(int position, View convertView) {
            ((TextView) convertView).setText("cell" + position);
        }

        @Override
        public void refresh(int position, View convertView) {
        }

        @Override
        public void recycle(int position, View convertView) {
        }
    }

    /** The cells, as the home page's layout takes them. */
    static class Tiles extends PageAdapter {
        /**
         * Every call is delegated to a Cells of seven, so the page layout gets the same labelled,
         * focusable TextViews as the other views.
         */
        final Cells cells = new Cells(7);

        @Override
        public int getCount() {
            return cells.count;
        }

        @Override
        public View getView(int index, ViewGroup parent, View view) {
            return cells.getView(index, parent, view);
        }

        @Override
        public void bindView(int index, View view) {
            cells.bindView(index, view);
        }

        @Override
        public void updateView(int index, View view) {
        }
    }

    /**
     * Sends a full key press, down then up, through the view root as the system would. It then
     * advances the paused main looper by 500 ms, so delayed work the views queue has run before
     * the test checks focus and scale.
     */
    private static void press(Activity activity, int keyCode) {
        View root = activity.getWindow().getDecorView();
        // The test window starts without input focus, and such a window drops key-downs.
        root.getViewRootImpl().windowFocusChanged(true);
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void gridFillsFromItsAdapterAndMovesFocusWithTheDpad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WukongGridLayout grid = new WukongGridLayout(activity);
        activity.setContentView(grid, new ViewGroup.LayoutParams(1200, 900));
        grid.setAdapter(new Cells(6));
        // The child count is checked straight after syncChildren, with no looper run between, so
        // this call is expected to add all six views itself.
        grid.syncChildren();
        assertEquals(6, grid.getChildCount());
        assertEquals("cell5", ((TextView) grid.getChildAt(5)).getText().toString());
        // Runs the pending layout pass so the cells have bounds before focus moves between them.
        shadowOf(Looper.getMainLooper()).idle();

        grid.getChildAt(0).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(grid.getChildAt(1).isFocused());
        // Four columns: down from the second cell lands on the sixth.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(grid.getChildAt(5).isFocused());
        // The newly focused cell is scaled to 1.16, and the cell that lost focus is back at 1.
        assertEquals(1.16f, grid.getChildAt(5).getScaleX(), 0.001f);
        assertEquals(1f, grid.getChildAt(1).getScaleX(), 0.001f);
    }

    @Test
    public void horizontalLayoutFillsFromItsAdapterAndMovesFocusWithTheDpad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WukongHorizontalLinearLayout row = new WukongHorizontalLinearLayout(activity, null);
        activity.setContentView(row, new ViewGroup.LayoutParams(1200, 300));
        Cells goods = new Cells(0);
        row.setAdapter(goods);
        // The goods arrive after setAdapter: refreshItems adds their views.
        goods.count = 3;
        row.refreshItems();
        assertEquals(3, row.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();

        row.getChildAt(0).requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(row.getChildAt(1).isFocused());
        // The row uses the same 1.16 focus scale as the grid.
        assertEquals(1.16f, row.getChildAt(1).getScaleX(), 0.001f);
        assertEquals(1f, row.getChildAt(0).getScaleX(), 0.001f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageLayoutFramesTheFirstFocusedTileAndLeavesDownForItsDeclaredTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        Button target = new Button(activity);
        // This is the id that the page's focusDown attribute names.
        target.setId(R.id.search_edit_item);
        // The attribute set carries focusDown with the target's id as a string, the way inflating
        // XML would supply it.
        MainPageLayout2 page = new MainPageLayout2(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.focusDown, String.valueOf(R.id.search_edit_item)).build());
        // The target sits above the page and a second button sits below it. A plain downward focus
        // search would reach the lower button, so focus landing on the target shows the declared
        // attribute was used.
        column.addView(target);
        column.addView(page, new LinearLayout.LayoutParams(1200, 300));
        column.addView(new Button(activity));
        activity.setContentView(column);
        page.setAdapter(new Tiles());
        // Runs layout so the tiles exist and have bounds before getChildAt and the drawing below.
        shadowOf(Looper.getMainLooper()).idle();

        View tile = page.getChildAt(1);
        // A TV is never in touch mode; the test window starts in it.
        tile.requestFocusFromTouch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Under NATIVE graphics mode, drawing into this bitmap produces real pixels that getPixel
        // can read.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // The orange frame shows through the cell's transparent background.
        assertEquals(0xFFFF8C1A, bitmap.getPixel((tile.getLeft() + tile.getRight()) / 2, tile.getBottom() - 2));
        // The second tile ends the first column, so down leaves the page for the declared target.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(target.isFocused());
    }

    @Test
    public void tabGroupSlidesItsIndicatorToTheCheckedTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TabGroup tabs = new TabGroup(activity);
        View indicator = new View(activity);
        column.addView(tabs, new LinearLayout.LayoutParams(600, 100));
        // Zero width here; the test only reads the tab group's indicatorX, not this view's own
        // size.
        column.addView(indicator, new LinearLayout.LayoutParams(0, 4));
        activity.setContentView(column);
        tabs.setTabIndicator(indicator);
        for (int i = 0; i < 3; i++) {
            tabs.addTab(new CenteredRadioButton(activity));
        }
        // Lays out the column so the tabs have widths before the click.
        shadowOf(Looper.getMainLooper()).idle();

        tabs.getChildAt(2).performClick();
        // Three equal tabs across 600 px are 200 px wide each, so the third tab starts at 2 × 200
        // = 400.
        assertEquals(400, tabs.indicatorX);
    }

    @Test
    public void keyboardReportsTheKeyPressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WkKeyboardView keyboard = new WkKeyboardView(activity, null);
        final List<View> pressed = new ArrayList<View>();
        keyboard.setOnKeyClickListener(new ItemClickListener() {
            @Override
            public void onclick(View v) {
                pressed.add(v);
            }
        });
        // Keys are looked up by id in the keyboard's own layout.
        TextView keyA = (TextView) keyboard.findViewById(R.id.a1);
        keyA.performClick();
        // The delete key reports through the same listener and is told apart by its id.
        keyboard.findViewById(R.id.delete).performClick();
        assertEquals("A", keyA.getText().toString());
        // The listener receives the clicked key views themselves, in click order.
        assertSame(keyA, pressed.get(0));
        assertEquals(R.id.delete, pressed.get(1).getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarMarksPunchedDays() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Builds the month key the calendar reads from: the year, the localised year suffix, the
        // 1-based month and the month suffix.
        String monthKey = "" + now.get(Calendar.YEAR) + context.getString(R.string.punchCard_year)
                + (now.get(Calendar.MONTH) + 1) + context.getString(R.string.punchCard_month);
        // "3,5" marks days 3 and 5 of the current month as punched.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString(monthKey, "3,5").commit();
        PunchCardActivity.firstLoginToday = false;

        WuKongCalendarView calendar = new WuKongCalendarView(context);
        // measure(0, 0) passes UNSPECIFIED specs, so the view chooses its own size. Laying it out
        // at the origin makes cell coordinates map straight onto bitmap pixels.
        calendar.measure(0, 0);
        calendar.layout(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(),
                Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));

        // Cells run Sunday first; a month that starts on Sunday leaves the whole first row to the
        // month before.
        now.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = now.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A Wednesday start (4) puts day 1 in
        // cell 3; a Sunday start puts it in cell 7.
        int offset = firstDay == Calendar.SUNDAY ? 7 : firstDay - 1;
        int punchedBg = context.getResources().getColor(R.color.calendar_currentDayBg);
        int plainBg = context.getResources().getColor(R.color.calendar_bg);
        // Day d sits in cell offset + d - 1. Days 3 and 5 are punched, and day 4 between them is
        // not.
        assertEquals(punchedBg, cornerPixel(calendar, bitmap, offset + 2));
        assertEquals(plainBg, cornerPixel(calendar, bitmap, offset + 3));
        assertEquals(punchedBg, cornerPixel(calendar, bitmap, offset + 4));
    }

    private static int cornerPixel(WuKongCalendarView calendar, Bitmap bitmap, int index) {
        // Samples a pixel two pixels inside the cell's top-left corner, so it falls within that
        // cell and not on a neighbour.
        return bitmap.getPixel((int) calendar.getCellX(index) + 2, (int) calendar.getCellY(index) + 2);
    }
}
