/*
 * Robolectric tests of the home screen against the backend replacement. launch() goes from the
 * splash to MainActivity and waits for the tab strip to fill. clicked() clicks the view showing a
 * text and returns the activity that click started. press() clicks a button in a dialog fragment
 * found by its tag. The tests cover tab titles, tile and button targets, the customization flow,
 * tile positions after D-pad moves, rebinding of a page view shown again, cached tabs when
 * requests fail, and the reminder on the fifth resume.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.widget.BasePageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The home screen: tabs and tiles from the server, its buttons, the reminder and the first back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class MainActivityTest {

    /** Starts the app as a user does: the splash hands over to the home screen after 5 s. */
    static MainActivity launch() throws Exception {
        Host.boot();
        MainActivity home = Host.home().get();
        // A filled tab strip means the home data has arrived and the tiles exist.
        Host.waitFor(() -> home.tabStrip.getChildCount() > 0);
        return home;
    }

    static String tabs(MainActivity home) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < home.tabStrip.getChildCount(); i++) {
            // Every tab strip child is read as a TextView; the titles are joined with spaces and
            // trimmed.
            sb.append(((TextView) home.tabStrip.getChildAt(i)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    static Intent clicked(MainActivity home, String text) {
        Host.click(home.getWindow().getDecorView(), text);
        // Returns null when the click started nothing, and callers then fail on getComponent.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheServersCategoriesAndOpensWhatItsTilesName() throws Exception {
        MainActivity home = launch();
        assertEquals("推荐 减肥 瑜伽 塑形 应用推荐", tabs(home));
        // The tips panel appears only once its data arrives, so the test waits for it; the date
        // panel stays hidden while requests succeed.
        Host.waitFor(() -> home.tipsLayout.getVisibility() == View.VISIBLE);
        assertEquals("运动前先热身五分钟，能减少拉伤。", home.tipsText.getText().toString());
        assertEquals(View.GONE, home.dateLayout.getVisibility());

        // Tab 0: the customization tile, the history and punch-card buttons, then category 0's albums.
        assertNotNull(Host.find(home.getWindow().getDecorView(), "还没有定制课程，点击开始定制"));
        assertEquals(MoreSportsHistoryActivity.class.getName(), clicked(home, "观看记录").getComponent().getClassName());
        home.findViewById(R.id.punch).performClick();
        assertEquals(PunchCardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent album = clicked(home, "热门精选");
        assertEquals(AlbumDetailsActivity.class.getName(), album.getComponent().getClassName());
        // Four extras are joined into one string so that a single assertion checks them all.
        assertEquals("热门精选 index 热门精选：大家都在练 8.0", album.getStringExtra("pos") + " " + album.getStringExtra("type")
                + " " + album.getStringExtra("name") + " " + album.getStringExtra("key"));
        assertEquals(SubscribeAlbumDetailActivity.class.getName(), clicked(home, "新手入门").getComponent().getClassName());

        assertEquals("http://v.fitness-video.example/tips/0.html", clicked(home, "了解更多").getStringExtra("tips_url"));
        assertEquals(SearchActivity.class.getName(), clicked(home, "搜索").getComponent().getClassName());

        // Tab 3 has 15 albums: the last tile is "more".
        home.viewPager.setCurrentItem(3);
        // Lets the page change finish on the main looper before the tiles are searched by text.
        Host.advance(500);
        Intent subscribe = clicked(home, "翘臀计划");
        assertEquals(SubscribeAlbumDetailActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("suxing", subscribe.getStringExtra("type"));
        Intent more = clicked(home, "全身塑形");
        assertEquals(MoreSportsActivity.class.getName(), more.getComponent().getClassName());
        // Type, key and name come from tab 3's category, not from the tile that was clicked.
        assertEquals("suxing 7.0 塑形", more.getStringExtra("type") + " " + more.getStringExtra("key") + " " + more.getStringExtra("name"));
        // The app-recommend tab, switched on by the config's app_switch.
        home.viewPager.setCurrentItem(4);
        Host.advance(500);
        assertNotNull(Host.find(home.getWindow().getDecorView(), "悟空遥控"));

        // The first back asks about the customization; cancel closes the home screen.
        home.onBackPressed();
        // The back press adds the dialog; cancel must finish the activity.
        press(home, "quit_app", R.id.dialog_confirm_cancel);
        assertTrue(home.isFinishing());
    }

    @Test
    public void customizationTileAsksUntilCustomizedThenOpensTheCourses() throws Exception {
        MainActivity home = launch();
        Host.click(home.getWindow().getDecorView(), "还没有定制课程，点击开始定制");
        press(home, "customization", R.id.dialog_confirm_ok);
        // Answering the first question with its fifth button completes the customization, and the
        // tile text changes to the chosen goal.
        press(home, "question1", R.id.dialog_customization1_btn5);
        assertNotNull(Host.find(home.getWindow().getDecorView(), "目标：随便看看"));
        // Drops the activities started during the dialog flow, so clicked() returns the one this
        // tile starts.
        shadowOf(home).clearNextStartedActivities();
        assertEquals(CustomizationActivity.class.getName(),
                clicked(home, "目标：随便看看").getComponent().getClassName());
    }

    private static void press(MainActivity home, String dialog, int button) {
        // A dialog just shown has a pending fragment transaction; without running it,
        // findFragmentByTag returns null.
        home.getFragmentManager().executePendingTransactions();
        ((DialogFragment) home.getFragmentManager().findFragmentByTag(dialog)).getDialog().findViewById(button).performClick();
    }

    @Test
    public void dpadMovesKeepEveryTileInItsPlace() throws Exception {
        MainActivity home = launch();
        home.viewPager.setCurrentItem(3);
        Host.advance(500);
        View tile = Host.find(home.getWindow().getDecorView(), "翘臀计划");
        // Climbs from the text view to the tile that is a direct child of the page layout.
        while (!(tile.getParent() instanceof BasePageLayout)) {
            tile = (View) tile.getParent();
        }
        BasePageLayout page = (BasePageLayout) tile.getParent();
        List<View> tiles = new ArrayList<>();
        List<String> places = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            tiles.add(page.getChildAt(i));
            places.add(page.getChildAt(i).getLeft() + "," + page.getChildAt(i).getTop());
        }
        page.getChildAt(0).requestFocus();
        for (int i = 0; i < 3; i++) {
            // Each key press is a DOWN followed by an UP, and 300 ms passes after each one for the
            // focus move to settle.
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
            Host.advance(300);
        }
        // A fresh layout pass after the moves; every tile, tracked as an object, must come back to
        // the left,top it had before.
        page.requestLayout();
        Host.advance(100);
        for (int i = 0; i < tiles.size(); i++) {
            assertEquals(places.get(i), tiles.get(i).getLeft() + "," + tiles.get(i).getTop());
        }
    }

    @Test
    public void aPageShownAgainFollowsLaterData() throws Exception {
        MainActivity home = launch();
        // Tab 3 drops page 0, whose cached view comes back with tab 0; then the home data changes.
        home.viewPager.setCurrentItem(3, false);
        Host.advance(500);
        home.viewPager.setCurrentItem(0, false);
        Host.advance(500);
        // Changes the first episode's pos in place; the page view, shown again from the cache,
        // must display the new text right after notifyDataSetChanged.
        home.sportData.sources.get(0).episodes.get(0).pos = "热门精选二";
        home.pagerAdapter.notifyDataSetChanged();
        assertNotNull(Host.find(home.getWindow().getDecorView(), "热门精选二"));
    }

    @Test
    public void requestsFailingLeaveTheCachedTabsAndShowTheDatePanel() throws Exception {
        // The first launch runs online and fills the cache that the offline launch then falls back
        // on.
        launch();
        Host.offline(true);
        try {
            MainActivity home = launch();
            Host.waitFor(() -> home.dateLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.tipsLayout.getVisibility());
            // The tabs match the online ones, so they come from the cache.
            assertEquals("推荐 减肥 瑜伽 塑形 应用推荐", tabs(home));
        } finally {
            Host.offline(false);
        }
    }

    @Test
    public void everyFifthResumeRemindsOfTheCustomization() throws Exception {
        Host.boot();
        // Starts the home screen directly with a channel extra, skipping the splash.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("channel", "tvfit")).setup();
        Host.waitFor(() -> controller.get().tabStrip.getChildCount() > 0);
        // setup() resumed it once; the fifth resume shows the reminder.
        for (int i = 2; i <= 4; i++) {
            controller.pause().resume();
        }
        assertNull(controller.get().getFragmentManager().findFragmentByTag(""));
        // The fifth resume must add the reminder fragment without finishing the activity.
        controller.pause().resume();
        assertNotNull(controller.get().getFragmentManager().findFragmentByTag(""));
        assertFalse(controller.get().isFinishing());
    }
}
