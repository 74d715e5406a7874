/*
 * Robolectric tests of the album screens (AlbumDetailsActivity, SubscribeAlbumDetailActivity,
 * MoreSportsActivity) against the backend replacement. Each test boots the host, loads AppConfig
 * and waits until the ad switch is on. It then builds a screen from the intent album() or
 * moreSports() makes and waits for its list. From there it checks tile texts, downloaded marks
 * raised by posting a VideoDownloadTask, and the intents that tile clicks start. shown() reads a
 * tile's text, treating a hidden view as empty.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.FileStorage;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.view.WukongGridLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The album screens, started with the extras the home screen gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AlbumScreensTest {

    @Before
    public void boot() throws Exception {
        // Host.boot resets the download singletons and rebinds the services, so every test starts
        // from a fresh host.
        Host.boot();
        // The config the launch screen loads; it switches the album's ad items on.
        AppConfig.getInstance().init(RuntimeEnvironment.getApplication());
        // waitFor keeps the main looper running until the loaded config sets adSwitch. Screens
        // built earlier would lack the ad tile that the album details test expects at index 1.
        Host.waitFor(() -> "on".equals(AppConfig.adSwitch));
    }

    /**
     * Extras as the home screen sends them: pos and name pick the album, and type is fixed to
     * "index". Key "8.0" is checked later as the player's calorie extra.
     */
    static Intent album(Class<?> screen, String pos, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pos", pos)
                .putExtra("type", "index").putExtra("name", name).putExtra("key", "8.0");
    }

    /** A tile's text as shown: empty when its view is hidden. */
    static String shown(View tile, int id) {
        TextView view = tile.findViewById(id);
        // Both INVISIBLE and GONE count as hidden and give "".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** The video downloaded in the place the download service writes it, then announced on the bus. */
    static File download(String vid, String pos) throws Exception {
        // The name comes from the absolute value of the video id's String.hashCode, so the same
        // vid always maps to the same file.
        File file = FileStorage.resolveFile("downloadedVideo", Math.abs(vid.hashCode()) + ".mp4", RuntimeEnvironment.getApplication());
        // One byte is written so the file exists and is not empty.
        Files.write(file.toPath(), new byte[] {1});
        // The callers assert right after this returns without running the looper, so the tile's
        // mark has to change during the post itself.
        InstanceHolder.getInstance().post(new VideoDownloadTask(vid, 0, "", vid, pos));
        return file;
    }

    @Test
    public void albumDetailsShowsTheVideosAndPlaysThem() throws Exception {
        AlbumDetailsActivity a = Robolectric.buildActivity(AlbumDetailsActivity.class,
                album(AlbumDetailsActivity.class, "每日打卡", "每日打卡：七天养成运动习惯")).setup().get();
        ViewGroup list = a.findViewById(R.id.wukongLayout);
        // Three tiles: two videos with the ad item between them at index 1.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("每天一节，七天见效。", shown(a.getWindow().getDecorView(), R.id.album_details_jianjie));
        View first = list.getChildAt(0);
        assertEquals("第一天 唤醒身体", shown(first, R.id.album_name));
        assertEquals("25000次播放", shown(first, R.id.album_num));
        assertEquals(View.VISIBLE, first.findViewById(R.id.video_definition).getVisibility());
        assertEquals("瑜伽垫限时优惠", shown(list.getChildAt(1), R.id.album_name));
        // Before the download event, the third tile shows no downloaded mark.
        assertEquals("", shown(list.getChildAt(2), R.id.downloaded));

        // V0302 is the video of the third tile.
        File file = download("V0302", "每日打卡");
        assertEquals("已下载", shown(list.getChildAt(2), R.id.downloaded));
        file.delete();

        list.getChildAt(2).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The position is the tile's index in the list, counting the ad tile: the third tile gives
        // 2.
        assertEquals(2, play.getIntExtra("position", -1));
        assertEquals("每日打卡", play.getStringExtra("videoPos"));
        // The key "8.0" from album() comes through as the calorie extra.
        assertEquals("8.0", play.getStringExtra("com.wukongtc.player.calorie"));

        // The ad tile opens AdPlayerActivity with its ad id and page URL instead of the player.
        list.getChildAt(1).performClick();
        Intent ad = shadowOf(a).getNextStartedActivity();
        assertEquals(AdPlayerActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("AD01", ad.getStringExtra("adVid"));
        assertEquals("http://v.fitness-video.example/page/AD01.html", ad.getStringExtra("ad_url"));
    }

    @Test
    public void anUnknownAlbumShowsNothing() throws Exception {
        AlbumDetailsActivity a = Robolectric.buildActivity(AlbumDetailsActivity.class,
                album(AlbumDetailsActivity.class, "无此专辑", "无此专辑")).setup().get();
        // No tiles ever appear for an unknown album, so the progress bar being hidden is the sign
        // that loading finished.
        Host.waitFor(() -> a.findViewById(R.id.wukongProgressBar).getVisibility() == View.GONE);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.wukongLayout)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.album_details_jianjie).getVisibility());
    }

    @Test
    public void albumsThatFailToLoadStopLoadingAndTakeDownloadEvents() throws Exception {
        // The offline switch is a JVM-wide system property, so the finally block turns it back off
        // for later tests.
        Host.offline(true);
        try {
            AlbumDetailsActivity a = Robolectric.buildActivity(AlbumDetailsActivity.class,
                    album(AlbumDetailsActivity.class, "每日打卡", "每日打卡：七天养成运动习惯")).setup().get();
            // The progress bar must hide even when the request fails.
            Host.waitFor(() -> a.findViewById(R.id.wukongProgressBar).getVisibility() == View.GONE);
            SubscribeAlbumDetailActivity s = Robolectric.buildActivity(SubscribeAlbumDetailActivity.class,
                    album(SubscribeAlbumDetailActivity.class, "新手入门", "新手入门：零基础健身课")).setup().get();
            // Posting a download event to a screen whose list never loaded must not throw; the
            // file is removed at once because only the event matters.
            download("V0202", "新手入门").delete();
            assertEquals(0, s.viewPager.getChildCount());
        } finally {
            Host.offline(false);
        }
    }

    @Test
    public void subscribeAlbumPagesTwelveVideos() throws Exception {
        SubscribeAlbumDetailActivity a = Robolectric.buildActivity(SubscribeAlbumDetailActivity.class,
                album(SubscribeAlbumDetailActivity.class, "新手入门", "新手入门：零基础健身课")).setup().get();
        // Pages hold 12 tiles, and "1/2" shows that the album fills a second page.
        Host.waitFor(() -> a.viewPager.getChildCount() > 0);
        ViewGroup page = (ViewGroup) a.viewPager.getChildAt(0);
        assertEquals("1/2", a.pageNumView.getText().toString());
        assertEquals(View.VISIBLE, a.rightArrow.getVisibility());
        assertEquals(12, page.getChildCount());
        assertEquals("入门热身五分钟", shown(page.getChildAt(0), R.id.album_name));
        assertEquals("41000次播放", shown(page.getChildAt(0), R.id.album_num));

        File file = download("V0202", "新手入门");
        // V0202 is the second tile of the first page.
        assertEquals("已下载", shown(page.getChildAt(1), R.id.downloaded));
        file.delete();

        a.viewPager.setCurrentItem(1);
        // After moving to page 1 the pager holds both pages, hence 2 children.
        Host.waitFor(() -> a.viewPager.getChildCount() == 2);
        assertEquals("2/2", a.pageNumView.getText().toString());
        assertEquals(View.VISIBLE, a.leftArrow.getVisibility());
        // On the last page only the left arrow shows.
        assertEquals(View.GONE, a.rightArrow.getVisibility());
        ViewGroup second = (ViewGroup) a.viewPager.getChildAt(1);
        assertEquals("整理放松拉伸", shown(second.getChildAt(0), R.id.album_name));
        second.getChildAt(0).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // Position counts across pages: page 1, index 0 gives 1 × 12 + 0 = 12.
        assertEquals(12, play.getIntExtra("position", -1));
        assertEquals("新手入门", play.getStringExtra("videoPos"));
    }

    /** The recommended tab's "more" screen, once its first page is filled. */
    static MoreSportsActivity moreSports() throws Exception {
        // The same extras as an album, minus pos, with the tab name "推荐" as the title.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MoreSportsActivity.class)
                .putExtra("type", "index").putExtra("key", "8.0").putExtra("name", "推荐");
        MoreSportsActivity a = Robolectric.buildActivity(MoreSportsActivity.class, in).setup().get();
        Host.waitFor(() -> a.viewPager.getChildCount() > 0);
        return a;
    }

    @Test
    public void moreSportsLeadsToTheScreenTheLayoutPicks() throws Exception {
        MoreSportsActivity a = moreSports();
        ViewGroup page = (ViewGroup) a.viewPager.getChildAt(0);
        assertEquals("推荐", a.titleView.getText().toString());
        assertEquals("1/1", a.pageNumView.getText().toString());
        // One page ("1/1") holding 5 tiles.
        assertEquals(5, page.getChildCount());

        // Each album decides which screen its tile opens: the second tile goes to the subscribe
        // screen, the third to the details screen.
        page.getChildAt(1).performClick();
        Intent subscribe = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeAlbumDetailActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("新手入门", subscribe.getStringExtra("pos"));

        page.getChildAt(2).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(AlbumDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("每日打卡", details.getStringExtra("pos"));
        assertEquals("每日打卡：七天养成运动习惯", details.getStringExtra("name"));
        assertEquals("index", details.getStringExtra("type"));
        // Type and key pass through unchanged from the more screen's own intent.
        assertEquals("8.0", details.getStringExtra("key"));
    }

    @Test
    public void aPooledPageFilledWithOtherAlbumsShowsOnlyTheirPlayCounts() throws Exception {
        MoreSportsActivity a = moreSports();
        WukongGridLayout page = (WukongGridLayout) a.viewPager.getChildAt(0);
        assertEquals("390000次播放", shown(page.getChildAt(0), R.id.album_num));

        // As the pager does with a page view it destroyed: recycled, then filled with other albums.
        ArrayList<Object> others = new ArrayList<Object>(a.items);
        Collections.reverse(others);
        // Recycle, fill, then sync, as the pager does with a page view it reuses.
        page.reloadChildViews();
        a.fillPage(page, others, 0);
        page.syncChildren();
        assertEquals("午间放松：十分钟舒展", shown(page.getChildAt(0), R.id.album_name));
        // The new album has no play count, so the old tile's "390000次播放" must not linger.
        assertEquals("", shown(page.getChildAt(0), R.id.album_num));
    }
}
