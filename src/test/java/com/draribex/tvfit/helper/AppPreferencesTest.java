/*
 * Checks the rule that decides when the customize guide appears. shouldShowGuide counts calls in
 * the "config" prefs, answers true on the fifth, and records the app's version code so that later
 * calls under that version answer false. A stored customized flag keeps it false and leaves the
 * page count untouched.
 */
package com.draribex.tvfit.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customize guide comes up on every fifth page, once a version, until the course is customized. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);

    @Test
    public void theGuideShowsOnTheFifthPageOnceAVersion() {
        for (int i = 1; i <= 4; i++) {
            // Calls 1 to 4 only count pages.
            assertFalse(AppPreferences.shouldShowGuide(context, prefs));
        }
        assertTrue(AppPreferences.shouldShowGuide(context, prefs));
        // The fifth call stores the current version code, which blocks further guides for that
        // version.
        assertEquals(EventTracker.getVersionCode(context), prefs.getInt("versioncode", 0));
        for (int i = 1; i <= 5; i++) {
            assertFalse(AppPreferences.shouldShowGuide(context, prefs));
        }
    }

    @Test
    public void aCustomizedCourseNeverShowsTheGuide() {
        prefs.edit().putBoolean("customized", true).commit();
        for (int i = 1; i <= 5; i++) {
            assertFalse(AppPreferences.shouldShowGuide(context, prefs));
        }
        // With a customized course the page count is never advanced, so it stays at its default of
        // 0.
        assertEquals(0, prefs.getInt("page", 0));
    }
}
