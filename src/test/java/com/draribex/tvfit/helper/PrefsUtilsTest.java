/*
 * Checks the customized-days count kept in the "config" preferences. It should be zero before any
 * day is saved and one on the day it is saved, because the saved day counts too. It should fall
 * back to zero when the stored value cannot be parsed as a date.
 */
package com.draribex.tvfit.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The punch card counts the days since the course was customized, the first day included. */
@RunWith(RobolectricTestRunner.class)
public class PrefsUtilsTest {

    @Test
    public void customizedDaysCountFromTheSavedDay() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        // A fresh test application has no "customized_time" entry, so the count is expected to be
        // zero.
        assertEquals(0, PrefsUtils.getCustomizedDays(prefs));

        PrefsUtils.saveCustomizedTime(prefs);
        assertEquals(1, PrefsUtils.getCustomizedDays(prefs));

        // Three days back, in the same date format the count reads. Counting the saved day itself,
        // that gives 3 + 1 = 4.
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 3 * 86400000L));
        prefs.edit().putString("customized_time", threeDaysAgo).commit();
        assertEquals(4, PrefsUtils.getCustomizedDays(prefs));

        // A string that cannot be parsed as a date gives zero, not an error.
        prefs.edit().putString("customized_time", "not a date").commit();
        assertEquals(0, PrefsUtils.getCustomizedDays(prefs));
    }
}
