/*
 * Exercises the search screen through its on-screen keyboard. Setup loads the config, waits for
 * the input app's download URL and for the grid's four hot-search tiles. The tests then type keys
 * and watch the heading, the grid and the toasts change. They also follow tiles into the player
 * and the more-results screen, and drive the input-app button with download events posted on the
 * app's event bus.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.shared.InstanceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The search screen from its start (the home search button opens it with no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SearchScreensTest {

    /**
     * Rebuilt for each test by boot(), so every test starts on a fresh screen showing hot
     * searches.
     */
    SearchActivity a;

    @Before
    public void boot() throws Exception {
        Host.boot();
        AppConfig.getInstance().init(RuntimeEnvironment.getApplication());
        // Waits for the download URL to arrive because the third test builds its download event
        // from it.
        Host.waitFor(() -> !AppConfig.WKINPUT_DOWNLOAD_URL.isEmpty());
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Four tiles means the hot-search list has filled the grid; checks made earlier would race
        // it.
        Host.waitFor(() -> a.gridLayout.getChildCount() == 4);
    }

    /** Clicks the on-screen key with this label. */
    void key(String label) {
        // Keys are found by their text, so every child of the keyboard must be a TextView.
        ViewGroup keyboard = a.findViewById(R.id.keyboard);
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            if (label.equals(((TextView) keyboard.getChildAt(i)).getText().toString())) {
                keyboard.getChildAt(i).performClick();
                return;
            }
        }
        // An unknown label fails the test and names that label.
        throw new AssertionError(label);
    }

    static String title(View tile) {
        return ((TextView) tile.findViewById(R.id.album_name)).getText().toString();
    }

    String heading() {
        return a.hotSearchText.getText().toString();
    }

    @Test
    public void typingSearchesAndMoreOpensAllResults() throws Exception {
        assertEquals("热门搜索", heading());
        assertEquals("十分钟全身燃脂操", title(a.gridLayout.getChildAt(0)));

        key("R");
        // Each key triggers a search that completes later, so the test polls for the heading to
        // change.
        Host.waitFor(() -> heading().equals("搜索结果"));
        key("M");
        Host.waitFor(() -> title(a.gridLayout.getChildAt(0)).equals("入门热身五分钟"));
        // With these results the fourth grid slot holds the more-results tile rather than a video.
        assertEquals("更多结果", title(a.gridLayout.getChildAt(3)));

        a.gridLayout.getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the clicked tile's index as its position, here 1.
        assertEquals(1, play.getIntExtra("position", -1));

        a.gridLayout.getChildAt(3).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        // The more-results screen receives the whole typed query, "RM".
        assertEquals("RM", more.getStringExtra("search_key"));
        MoreResultActivity m = Robolectric.buildActivity(MoreResultActivity.class, more).setup().get();
        Host.waitFor(() -> m.viewPager.getChildCount() > 0);
        ViewGroup page = (ViewGroup) m.viewPager.getChildAt(0);
        // All five results fit on one page, so the counter reads 1/1 and the fifth tile (index 4)
        // opens the player at position 4.
        assertEquals("1/1", m.pageNumView.getText().toString());
        assertEquals(5, page.getChildCount());
        assertEquals("登山跑入门", title(page.getChildAt(4)));
        page.getChildAt(4).performClick();
        play = shadowOf(m).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(4, play.getIntExtra("position", -1));
    }

    @Test
    public void noResultsRefusedCharactersAndEmptyKeys() throws Exception {
        key("9");
        // A query with no results hides the grid and shows the empty text.
        Host.waitFor(() -> a.emptyResultText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.gridLayout.getVisibility());

        key("清空");
        Host.waitFor(() -> heading().equals("热门搜索"));
        assertEquals(View.VISIBLE, a.gridLayout.getVisibility());

        EditText edit = a.findViewById(R.id.activity_search_txt);
        // The typed # is removed and a toast is shown instead, so the field stays empty.
        edit.getText().append("#");
        assertEquals("", edit.getText().toString());
        assertEquals("只能输入字母或数字", ShadowToast.getTextOfLatestToast());
        // With the field empty, both the delete key and the search key answer with toasts rather
        // than acting.
        key("删除");
        assertEquals("已经没有可以删除的了", ShadowToast.getTextOfLatestToast());
        key("搜索");
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInputAppButtonFollowsTheDownload() throws Exception {
        TextView label = a.findViewById(R.id.download_input_title_txt);
        View icon = a.findViewById(R.id.download_input);
        View progress = a.findViewById(R.id.avtivity_search_progress);
        assertEquals("下载", label.getText().toString());

        a.findViewById(R.id.activity_search_downlaad).performClick();
        // The install intent is started from the application context, so its shadow is polled; the
        // download finishes later.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(install.getData().getPath().endsWith("com.tvfit.input.apk"));

        // The event names the input app's package and URL so the screen takes it as its own
        // download.
        AppDownloadEvent event = new AppDownloadEvent("遥控输入法", AppConfig.WKINPUT_DOWNLOAD_URL, "com.tvfit.input");
        event.status = 1;
        event.progress = 180;
        InstanceHolder.getInstance().post(event);
        // Checked right after post with no wait, so the screen updates as the event is delivered.
        assertEquals("下载中", label.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The same event object is posted again with its status changed; status 4 shows 打开 and
        // hides the icon and the progress bar.
        event.status = 4;
        InstanceHolder.getInstance().post(event);
        assertEquals("打开", label.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }
}
