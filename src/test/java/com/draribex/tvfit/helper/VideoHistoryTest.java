/*
 * Exercises the watch history through VideoHistory: saving entries, reading them back newest
 * first, paging by row offset and clearing. Sugar is started on the Robolectric application before
 * each test. The watch helper saves one entry and then pauses, so consecutive saves are at least 5
 * ms apart.
 */
package com.draribex.tvfit.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draribex.tvfit.database.VideoDetails;
import com.orm.SugarContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The watch history as Sugar stores it: one row a video, newest first, paged by row offset. */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryTest {

    @Before
    public void setUp() {
        // Sugar must be initialised before any VideoDetails row is saved or queried.
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    private static void watch(String vid, String title) throws InterruptedException {
        // Only vid and title change between calls; every other field is the same for each entry.
        VideoHistory.saveHistory(new VideoDetails(title, "pic", vid, "http://api", "A001", "http://page"));
        // The pause keeps newest-first order from hinging on two saves landing in the same
        // millisecond.
        Thread.sleep(5);
    }

    @Test
    public void aVideoWatchedAgainMovesToTheTopAndKeepsOneRow() throws Exception {
        watch("V1", "One");
        watch("V2", "Two");
        // V1 is watched a second time, so the expected list still has two rows, with V1 first
        // under its new title.
        watch("V1", "One again");

        List<VideoDetails> history = VideoHistory.getHistory();
        assertEquals(2, history.size());
        assertEquals("One again", history.get(0).videoTitle);
        assertEquals("V2", history.get(1).videoYouKuId);

        // Offset 1 skips the newest row (V1), which leaves only V2, even though a page of 10 is
        // allowed.
        List<VideoDetails> page = VideoHistory.getHistoryPage(1, 10);
        assertEquals(1, page.size());
        assertEquals("V2", page.get(0).videoYouKuId);
    }

    @Test
    public void clearingEmptiesTheHistory() throws Exception {
        watch("V1", "One");
        VideoHistory.clearHistory();
        assertTrue(VideoHistory.getHistory().isEmpty());
    }
}
