/*
 * Checks the quit screens the home screen starts for a result when back is pressed. A stored
 * quit_app flag makes back open the first screen; its back cancels, and its mask button returns
 * result code 1. With the config's quit mode switched on, back opens the second screen instead,
 * and a result of 1 from that screen finishes the home.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The quit confirm screens the home screen's back opens once the quit dialog has been shown. */
@RunWith(RobolectricTestRunner.class)
public class QuitConfirmActivityTest {

    /**
     * Presses back on the home and asserts that it started the expected class for a result with
     * request code 1. It returns the record so the caller can build that screen from the intent
     * and later feed a result back.
     */
    private static ShadowActivity.IntentForResult back(MainActivity home, Class<? extends Activity> expected) {
        home.onBackPressed();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        return started;
    }

    @Test
    public void maskQuitsTheAppAndBackReturnsHome() throws Exception {
        Host.boot();
        // This must be stored before the home is built; without the flag, back does not go to
        // these screens. apply() is enough because the in-memory prefs change at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("quit_app", true).apply();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("channel", "tvfit")).setup().get();

        ShadowActivity.IntentForResult started = back(home, QuitConfirmActivity.class);
        QuitConfirmActivity quit = Robolectric.buildActivity(QuitConfirmActivity.class, started.intent).setup().get();
        quit.onBackPressed();
        assertTrue(quit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quit).getResultCode());
        // Robolectric does not deliver results on its own, so the cancel is handed to the home by
        // hand; the home must stay open.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());

        quit = Robolectric.buildActivity(QuitConfirmActivity.class, back(home, QuitConfirmActivity.class).intent).setup().get();
        quit.findViewById(R.id.btn_mask).performClick();
        assertEquals(1, shadowOf(quit).getResultCode());

        // The config's quit mode, with its quit image, picks the second screen.
        System.setProperty("backend.config.quit_confirm_mode", "on");
        // AppConfig's init runs again with the property set; it finishes later, so the test polls
        // for the new mode.
        try {
            AppConfig.getInstance().init(home);
            Host.waitFor(() -> AppConfig.quitConfirmMode.equals("on"));
            started = back(home, QuitConfirmActivity2.class);
        } finally {
            // Both the property and the static mode are reset even on failure, so later tests see
            // quit mode off.
            System.clearProperty("backend.config.quit_confirm_mode");
            AppConfig.quitConfirmMode = "off";
        }
        QuitConfirmActivity2 quit2 = Robolectric.buildActivity(QuitConfirmActivity2.class, started.intent).setup().get();
        quit2.findViewById(R.id.btn_mask).performClick();
        assertTrue(quit2.isFinishing());
        assertEquals(1, shadowOf(quit2).getResultCode());
        // A result of 1 from the second screen, passed back with its result intent, must finish
        // the home.
        shadowOf(home).receiveResult(started.intent, 1, shadowOf(quit2).getResultIntent());
        assertTrue(home.isFinishing());
    }
}
