/*
 * Drives a full punch from the home screen and checks what it leaves behind. The test first stores
 * yesterday's punch and a streak of 2. It then starts the punch-card screen from the home's punch
 * button and checks the stored day list, the streak count, the screen's texts and the colors its
 * calendar drew. The calendar is drawn into a bitmap by hand so that cell pixels can be sampled.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.view.WuKongCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/** The punch card, opened from the home's punch-card button; a calendar that has drawn (as on a device) marks the days. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchCardActivityTest {

    @Test
    public void aPunchAfterYesterdaysExtendsTheStreak() throws Exception {
        Host.boot();
        // The day list is a comma-separated string stored under a key made of the year, 年, the
        // month and 月. Calendar.MONTH counts from 0, hence the +1; if yesterday fell in the
        // previous month, it is stored under that month's key.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        prefs.edit().putString(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月",
                "" + day.get(Calendar.DAY_OF_MONTH)).putInt("dayCount", 2).commit();

        ActivityController<MainActivity> home = Host.home();
        final MainActivity main = home.get();
        // Polls until the punch button is in the layout and AppConfig.punchKeys has entries, so
        // the click below acts on a fully loaded home.
        Host.waitFor(() -> main.findViewById(R.id.punch) != null && !AppConfig.punchKeys.isEmpty());
        main.findViewById(R.id.punch).performClick();
        home.pause().stop();
        // Robolectric only records the intent the click started and launches nothing, so the punch
        // screen is built from that intent.
        ActivityController<PunchCardActivity> screen = Robolectric.buildActivity(PunchCardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        PunchCardActivity punch = screen.get();
        WuKongCalendarView calendar = punch.calendarView;
        // Under the native graphics mode the draw fills real pixels, which cell() samples below.
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        Host.advance(1500);

        day = Calendar.getInstance();
        String key = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        // The leading commas make this a whole-number match. With today 4 and a stored "14", ",14"
        // does not end with ",4", although a bare endsWith("4") would pass. A stored "14" with
        // today 14 still matches.
        assertTrue(("," + prefs.getString(key, "")).endsWith("," + day.get(Calendar.DAY_OF_MONTH)));
        assertEquals(3, prefs.getInt("dayCount", 0));
        assertEquals("已连续打卡 3 天，继续加油！", ((TextView) punch.findViewById(R.id.tv_punchCardText)).getText().toString());
        assertEquals(key, ((TextView) punch.findViewById(R.id.punchCard_date)).getText().toString());
        int today = calendar.getTodayIndex();
        int punched = punch.getResources().getColor(R.color.calendar_currentDayBg);
        assertEquals(punched, cell(calendar, bitmap, today));
        assertNotEquals(punched, cell(calendar, bitmap, today + 1));
        assertEquals(punched, cell(calendar, bitmap, today - 1)); // the grid always opens on last month's days

        // The center key must close the screen.
        punch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(punch.isFinishing());
    }

    /**
     * Samples the pixel 2 px right of and below the cell's reported x and y.
     */
    private static int cell(WuKongCalendarView calendar, Bitmap bitmap, int index) {
        return bitmap.getPixel((int) calendar.getCellX(index) + 2, (int) calendar.getCellY(index) + 2);
    }
}
