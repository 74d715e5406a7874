package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.VideoHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch screen: config, start image, splash timeout and the first launch. */
@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

    @Test
    public void launchFetchesConfigAndHandsOverToHomeAfterFiveSeconds() throws Exception {
        Host.boot();
        // Emptied so that the later check proves the fetched config set the number.
        AppConfig.qqNumber = "";
        ShowActivity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("config", 0);
        // No start image stored yet: the bundled background.
        assertEquals(R.drawable.guide_background1, shadowOf(splash.rootLayout.getBackground()).getCreatedFromResId());
        // The config fetch counts as done once the start-image URL is stored under qidongtu.
        Host.waitFor(() -> prefs.contains("qidongtu"));
        assertEquals("800012345", AppConfig.qqNumber);
        assertEquals("http://img.fitness-video.example/config/start.png", prefs.getString("qidongtu", null));

        // The ad stand-in answers no ad, so only the timeout leaves the screen.
        Host.advance(4900);
        // Nothing starts at 4900 ms; the next 100 ms reach the five-second timeout.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Host.advance(100);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("tvfit", main.getStringExtra("channel"));
        // Exactly SINGLE_TOP, with no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        assertTrue(splash.isFinishing());
        // First launch on channel "tvfit": marked, and no preset history (that is for "dama").
        assertEquals(false, prefs.getBoolean("isfirstlaunce", true));
        assertEquals(0, VideoHistory.getHistory().size());

        // The next launch shows the stored start image.
        ShowActivity again = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // The second launch loads the stored image into bg_view and drops the bundled background.
        ImageView image = (ImageView) again.findViewById(R.id.bg_view);
        Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertNull(again.rootLayout.getBackground());
    }
}
