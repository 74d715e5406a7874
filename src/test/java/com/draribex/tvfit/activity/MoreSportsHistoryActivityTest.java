/*
 * Saves thirteen watch-history rows, opens the history screen and checks its page counter and
 * arrow, that clicking a title starts the player for that row, and that clearing empties the store
 * and resets the screen.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.VideoHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The watch history: all rows, twelve a page; a click plays, "clear" empties it. */
@RunWith(RobolectricTestRunner.class)
public class MoreSportsHistoryActivityTest {

    @Test
    public void historyPagesPlaysAndClears() throws Exception {
        // Thirteen rows at twelve a page give two pages, so the counter reads "1/2" and the right
        // arrow shows.
        for (int i = 1; i <= 13; i++) {
            VideoHistory.saveHistory(new VideoDetails("视频" + i, "http://img.fitness-video.example/videos/H" + i + ".png", "H" + i, "http://api.fitness-video.example/jspt/play", "热门精选", ""));
            // The 2 ms pause gives each save a later clock moment than the one before it. "视频13"
            // is clicked on the first page, so the newest row must be listed first.
            Thread.sleep(2);
        }
        MoreSportsHistoryActivity history = Robolectric.buildActivity(MoreSportsHistoryActivity.class).setup().get();
        assertEquals("1/2", history.pageNumView.getText().toString());
        assertEquals(View.VISIBLE, history.rightArrow.getVisibility());

        Host.click(history.getWindow().getDecorView(), "视频13");
        Intent play = shadowOf(history).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the clicked row's own id ("H13"), not the title, under this extra
        // key.
        assertEquals("H13", play.getStringExtra("com.torvizo.player.videoid"));

        // After clearing, the store, the empty view, the hidden clear button and the "0/0" counter
        // must all agree.
        history.clearHistoryView.performClick();
        assertEquals(0, VideoHistory.getHistory().size());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        assertEquals(View.GONE, history.clearHistoryView.getVisibility());
        assertEquals("0/0", history.pageNumView.getText().toString());
    }
}
