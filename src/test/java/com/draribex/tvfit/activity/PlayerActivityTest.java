/*
 * Drives the player screens end to end under Robolectric, building each start intent the way the
 * app does: a history row through MediaUtils.playVideo, an album tile click, or MediaUtils.playAd.
 * Each started player then gets its surface through Host.surfaceCreated and its stream through
 * Host.sniffed. The media length, preparation delay and scheduled errors come from the
 * ShadowMediaPlayer info provider, which reads the duration field. setUp snapshots each public
 * AppConfig field and tearDown writes them back, so tests may flip switches freely. Controllers
 * made through open or start, or added by hand, are paused, stopped and destroyed afterwards.
 * Dialogs are found as the topmost window, and keys go through the view root.
 */
package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.DownloadVideoListener;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.helper.FileStorage;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.VideoHistory;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.view.BaseWukongImageView;
import com.fenvara.playerv3.AbstractPlayerActivity;
import com.squareup.otto.Subscribe;
import com.torvizo.sdk.impl.SdkManager;
import com.torvizo.sdk.video.PlaybackStatus;
import com.torvizo.sdk.video.VideoControl;
import com.torvizo.webview.JsWebView;
import com.torvizo.webview.SniffItem;
import com.torvizo.webview.SniffListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player, the ad player and the video download, started as the app starts them; the test
 * plays the sniff script (Host.sniffed), the display (Host.surfaceCreated) and the media
 * player's knowledge of the stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PlayerActivityTest {

    /**
     * The play API address that every history row carries and that MediaUtils.playVideo receives.
     */
    static final String API = "http://api.fitness-video.example/jspt/play";
    /**
     * Base address for the video pages (PAGES + "page/" + vid + ".html"), the sniffed playlists
     * (PAGES + "hls/" + vid + ".m3u8") and the sniffed Referer header.
     */
    static final String PAGES = "http://v.fitness-video.example/";
    /**
     * AppConfig's public field values as setUp found them. The fields are static, so without
     * restoring them a switch turned on here would carry into later tests.
     */
    final Map<Field, Object> config = new HashMap<>();
    /**
     * Each controller that tearDown must take down. Tests that build a controller themselves add
     * it here too.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Media length in milliseconds, read by the info provider each time a source is prepared.
     * Changing it before a player starts (40000, 5000) changes only later players; the default of
     * 600000 is ten minutes.
     */
    int duration = 600000;

    @Before
    public void setUp() throws Exception {
        // Host is set up before anything else touches the app.
        Host.boot();
        // The device's clock shows today's date, as the app's own clock does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // MediaInfo(duration, 0) gives every source the current duration and no preparation delay.
        // theNoSourceErrorShowsItsDialogAndIsReported uses 60000 instead, so preparation outlasts
        // its 16 s advance.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration, 0));
        // getFields returns only public fields, and get(null) requires them to be static.
        for (Field f : AppConfig.class.getFields()) {
            config.put(f, f.get(null));
        }
        // As the config of stubs/backend/data.json sets them; the home screen stores the free space.
        AppConfig.goodsSwitch = AppConfig.recommendGoodsSwitch = AppConfig.downloadPromptSwitch = AppConfig.adSwitch = "on";
        // 1L << 30 is 1073741824 bytes of recorded free space.
        // downloadFailuresAndLowStorageAreTold lowers it to 1000 to get the low-storage message.
        app.getSharedPreferences("config", 0).edit().putLong("fileSpace", 1L << 30).apply();
    }

    @After
    public void tearDown() throws Exception {
        // Left resumed, a screen would go on reacting to answers that arrive after the test.
        for (ActivityController<?> c : opened) {
            // A controller a test already destroyed may reject this sequence. The exception is
            // swallowed so the other controllers are still torn down and the config is still
            // restored.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // Writes each snapshotted value back into its static field.
        for (Map.Entry<Field, Object> e : config.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A history row played in single mode, as a history tile starts it. */
    Intent historyRow(String vid, int status) {
        // A plain Activity acts as the launcher so that its shadow records the intent
        // MediaUtils.playVideo starts.
        Activity from = open(Activity.class, null);
        VideoDetails row = new VideoDetails("瑜伽基础呼吸", "", vid, API, "瑜伽入门", PAGES + "page/" + vid + ".html");
        // The tests use status 2 for a row that streams and 0 for a row that plays a file already
        // in downloadedVideo.
        row.videoStatus = status;
        MediaUtils.playVideo(from, row, API, "5.0", "瑜伽入门");
        // getNextStartedActivity returns the intent and removes it from the shadow's queue.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts a player; the page's sniff script reports the stream of the given video. */
    <T extends AbstractPlayerActivity> ActivityController<T> start(Class<T> type, Intent intent, String vid) throws Exception {
        // The intent's vid and the sniffed vid may differ: bufferLong streams "V2102" for the row
        // "V404".
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        Host.surfaceCreated(c.get().videoView);
        Host.sniffed("success", "{\"header\":{\"Referer\":\"" + PAGES + "page/" + vid + ".html\"},\"data\":[[\"高清\",\"" + PAGES + "hls/" + vid + ".m3u8\"]]}");
        return c;
    }

    PlayerActivity play(String vid) throws Exception {
        // Streams a history row, waits until playback runs, then lets 2 more seconds of looper
        // time pass before returning.
        PlayerActivity player = start(PlayerActivity.class, historyRow(vid, 2), vid).get();
        Host.waitFor(player.videoView::isPlaying);
        Host.advance(2000);
        return player;
    }

    static String uri(AbstractPlayerActivity player) {
        // mUri is the VideoView's private source. String.valueOf turns an unset null into "null",
        // so the contains and matches checks simply fail until a source is set.
        Object uri = ReflectionHelpers.getField(player.videoView, "mUri");
        return String.valueOf(uri);
    }

    List<View> windows() {
        // The window manager's views in the order they were added, so the last one is the topmost.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The top window: an overlay dialog, a dialog, or the screen. */
    View top() {
        // Fails with an index error if no window is open.
        return windows().get(windows().size() - 1);
    }

    static boolean shows(View v, String text) {
        return first(v, TextView.class, text) != null;
    }

    static <T extends View> T first(View v, Class<T> type) {
        return first(v, type, null);
    }

    /** The first view of the type (a TextView holding the text, when one is given) in the tree. */
    static <T extends View> T first(View v, Class<T> type, String text) {
        // The TextView cast runs only when text is given, so a text search must ask for TextView
        // or a subclass.
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().contains(text))) {
            return type.cast(v);
        }
        // Depth-first and in child order. A view that isn't a ViewGroup ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void press(View root, int keyCode) {
        // The window is marked focused first so that the key pair reaches the focused view, as on
        // a device.
        root.getViewRootImpl().windowFocusChanged(true);
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // 500 ms of looper time lets work posted by the key run, such as showing a dialog.
        Host.advance(500);
    }

    /** The 30 s threshold reads the machine's clock, which Robolectric doesn't move. */
    static void playedFor(PlayerActivity player, int millis) {
        // The app measures play time from playStartTime2 against the machine clock. Moving the
        // field back by millis makes that elapsed time equal millis, and Host.advance moves
        // playback the same amount. With 40000 against a 40000 duration, the video reaches its end
        // past the 30 s threshold.
        ReflectionHelpers.setField(player, "playStartTime2", System.currentTimeMillis() - millis);
        Host.advance(millis);
    }

    @Test
    public void aHistoryRowPlaysItsSniffedStreamAndLeavingReportsThePlayTime() throws Exception {
        ActivityController<PlayerActivity> c = start(PlayerActivity.class, historyRow("V2101", 2), "V2101");
        // Starting the player saves the row, and the newest row is at index 0.
        assertEquals("V2101", VideoHistory.getHistory().get(0).videoYouKuId);
        // The sniffed playlist is stored in the files directory as "<vid>.m3u8" and played through
        // the local server on port 12107, which reads it from videopath.
        File m3u8 = new File(app.getFilesDir(), "V2101.m3u8");
        Host.waitFor(() -> uri(c.get()).contains("videopath="));
        assertTrue(uri(c.get()), uri(c.get()).matches("http://[^/]+:12107/\\?action=pull_video&mimetype=application/x-mpegURL&videopath="
                + m3u8.getAbsolutePath()));
        // The stored playlist names the video's /video/V2101.mp4 path.
        assertTrue(new String(Files.readAllBytes(m3u8.toPath()), "UTF-8").contains("/video/V2101.mp4"));
        Host.waitFor(c.get().videoView::isPlaying);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.wukongProgressBarView).getVisibility());

        // Pause and stop without destroy are enough for the play-time report (/sprp?vid=…&time=)
        // to reach the backend.
        c.pause().stop();
        // backend.BackendServer.reports() holds the requests the backend received, so the check
        // passes once any of them matches.
        Host.waitFor(() -> backend.BackendServer.reports().stream().anyMatch(r -> r.contains("/sprp?vid=V2101&time=")));
    }

    @Test
    public void theSniffViewTimesOutFromItsLatestSniffAndGivesPageScriptOnlyThePagesCookies() throws Exception {
        // Collects each error the sniff reports, in order.
        List<String> errors = new ArrayList<>();
        SniffListener listener = new SniffListener() {
            public void onResult(List<SniffItem> items) { }
            public void onError(String err) { errors.add(err); }
        };
        JsWebView view = new JsWebView(app);
        view.sniff(PAGES + "page/V2101.html", "http://img.sniffer.example/jspt/js/index.js", listener);
        Host.advance(20000);
        // A second sniff 20 s after the first restarts the timeout. Ten seconds later (30 s after
        // the first sniff) there is no error. After 20 s more (30 s after the second) there is
        // exactly one, so the first sniff's timer never fires on its own.
        view.sniff(PAGES + "page/V2102.html", "http://img.sniffer.example/jspt/js/index.js", listener);
        Host.advance(10000);
        assertTrue(errors.toString(), errors.isEmpty());
        Host.advance(20000);
        assertEquals(Arrays.asList("解析超时1001"), errors);

        // The web view's part: the page starts, and its script asks the bridge for cookies.
        CookieManager.getInstance().setCookie(PAGES, "sid=page");
        CookieManager.getInstance().setCookie("http://shop.fitness-video.example/", "sid=shop");
        // onPageStarted fixes which page the bridge answers for.
        shadowOf(view).getWebViewClient().onPageStarted(view, PAGES + "page/V2102.html", null);
        Object bridge = shadowOf(view).getJavascriptInterface("JSBridge");
        for (String[] asked : new String[][] {{PAGES + "hls/V2102.m3u8", "sid=page"}, {"http://shop.fitness-video.example/", ""}}) {
            // invoke("getcookie", url, null) is called by reflection, as the page's script would
            // call it. The first array element is both the asked URL and the failure message.
            assertEquals(asked[0], asked[1], ReflectionHelpers.callInstanceMethod(bridge, "invoke",
                    ClassParameter.from(String.class, "getcookie"), ClassParameter.from(String.class, asked[0]),
                    ClassParameter.from(String.class, null)));
        }
    }

    @Test
    public void aDownloadedVideoPlaysFromItsFile() throws Exception {
        // A downloaded video lives in downloadedVideo as Math.abs(vid.hashCode()) + ".mp4". An
        // empty file is enough for the status-0 row to play from it.
        File file = FileStorage.resolveFile("downloadedVideo", Math.abs("V2101".hashCode()) + ".mp4", app);
        new FileOutputStream(file).close();
        PlayerActivity player = open(PlayerActivity.class, historyRow("V2101", 0));
        Host.surfaceCreated(player.videoView);
        Host.waitFor(player.videoView::isPlaying);
        // The source is the file's absolute path, not a URL.
        assertEquals(file.getAbsolutePath(), uri(player));
    }

    @Test
    public void anAlbumVideoPlaysUnderTheRemoteAndEndsInItsAd() throws Exception {
        // The album screen reads its title, name and key from these extras.
        Intent open = new Intent().putExtra("pos", "燃脂跳操").putExtra("name", "燃脂跳操").putExtra("key", "9.5");
        SubscribeAlbumDetailActivity album = open(SubscribeAlbumDetailActivity.class, open);
        Host.waitFor(() -> first(album.getWindow().getDecorView(), BaseWukongImageView.class) != null);
        first(album.getWindow().getDecorView(), BaseWukongImageView.class).performClick();
        // Set after the album click but before the player starts, so the next player gets a 40 s
        // length and the ad player is enabled.
        duration = 40000;
        AppConfig.adPlayerSwitch = "on";
        PlayerActivity player = start(PlayerActivity.class, shadowOf(album).getNextStartedActivity(), "V1201").get();
        Host.waitFor(player.videoView::isPlaying);

        // SdkManager's videoControl is the remote-control side. It must see the album video's id,
        // and its pause and play must move the local player and the reported status.
        VideoControl remote = ReflectionHelpers.getField(SdkManager.getInstance(), "videoControl");
        assertEquals("V1201", remote.getVideoInfo().privateId);
        remote.pause();
        assertFalse(player.videoView.isPlaying());
        assertEquals(PlaybackStatus.PAUSED, remote.getVideoInfo().status);
        remote.play();
        assertTrue(player.videoView.isPlaying());

        // Playing to the end with adPlayerSwitch on starts AdPlayerActivity with ad "AD01" and its
        // page, and finishes the player.
        playedFor(player, 40000);
        Intent ad = shadowOf(player).getNextStartedActivity();
        assertEquals(AdPlayerActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("AD01", ad.getStringExtra("adVid"));
        assertEquals(PAGES + "page/AD01.html", ad.getStringExtra("ad_url"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void theDaysFirstFullPlayOffersThePunchCard() throws Exception {
        // A 40 s video played 40 s completes, and on the day's first full play the dialog offers
        // the punch card.
        duration = 40000;
        PlayerActivity player = play("V2101");
        playedFor(player, 40000);
        ShadowDialog.getLatestDialog().findViewById(R.id.jumpToPunchCard).performClick();
        assertEquals(PunchCardActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseAndQuitDialogsFollowTheConfigAndTheChannel() throws Exception {
        // A first player: back, then confirming, shows the fragment tagged "question1".
        PlayerActivity first = start(PlayerActivity.class, historyRow("V2101", 2), "V2101").get();
        Host.waitFor(first.videoView::isPlaying);
        first.onBackPressed();
        Host.advance(500);
        top().findViewById(R.id.dialog_confirm_ok).performClick();
        Host.advance(500);
        assertNotNull(first.getFragmentManager().findFragmentByTag("question1"));

        // A second player is used for the dialog loop, so the first one's dialogs play no part.
        PlayerActivity player = play("V2101");
        View screen = player.getWindow().getDecorView();
        // Per config: a view only the pause dialog has, its continue button, the same for the quit dialog.
        int[][] dialogs = {
                {R.id.dialog_pause_image, R.id.dialog_pause_btn, R.id.dialog_quitVideo_image, R.id.dialog_quitVideo_continue},
                {R.id.dialog_btn_more_sport, R.id.dialog_pause_btn, R.id.dialog_btn_more_sport, R.id.dialog_quitVideo_continue},
                {R.id.wukong_recmd, R.id.dialog_pause_btn, R.id.wukong_recmd, R.id.dialog_quitvideo_continue},
                {R.id.activity_pause_goods, R.id.activity_pause_btn, R.id.activity_quit_video_goods, R.id.activity_quit_video_continue}};
        // Row 0 has every switch off. Row 1 turns on moreSportSwitch, row 2 wukongDialogSwitch,
        // and row 3 sets the "onfire" channel with both switches off. Each row's four ids are the
        // view only that pause dialog has, its continue button, the view only that quit dialog
        // has, and its continue button.
        for (int i = 0; i < dialogs.length; i++) {
            AppConfig.moreSportSwitch = i == 1 ? "on" : "off";
            AppConfig.wukongDialogSwitch = i == 2 ? "on" : "off";
            if (i == 3) {
                // The channel goes into the package's metadata and is not reset, which is why it
                // comes last.
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                        .applicationInfo.metaData.putString("UMENG_CHANNEL", "onfire");
            }
            // DPAD_CENTER pauses and opens the pause dialog, continue resumes, BACK opens the quit
            // dialog, and continue there resumes without finishing.
            press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
            assertFalse(player.videoView.isPlaying());
            assertNotNull("pause " + i, top().findViewById(dialogs[i][0]));
            top().findViewById(dialogs[i][1]).performClick();
            Host.advance(500);
            assertTrue(player.videoView.isPlaying());

            press(screen, KeyEvent.KEYCODE_BACK);
            assertNotNull("quit " + i, top().findViewById(dialogs[i][2]));
            top().findViewById(dialogs[i][3]).performClick();
            Host.advance(500);
            assertTrue(player.videoView.isPlaying());
            assertFalse(player.isFinishing());
        }
        // The last quit uses row 3's layout, whose quit button finishes the player.
        press(screen, KeyEvent.KEYCODE_BACK);
        top().findViewById(R.id.activity_quit_video_quit).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void goodsOfTheVideoOpenTheirBuyCode() throws Exception {
        // With adInfoSwitch and sdkToggle on, the player shows its goods view. MENU opens the
        // pause dialog with the video's goods list.
        AppConfig.adInfoSwitch = "on";
        AppConfig.sdkToggle = "on";
        PlayerActivity player = play("V2101");
        assertEquals(View.VISIBLE, player.goodsRecommendView.getVisibility());
        press(player.getWindow().getDecorView(), KeyEvent.KEYCODE_MENU);
        ViewGroup goods = top().findViewById(R.id.activity_pause_goods_list);
        // The list fills asynchronously from the backend, with one item priced "¥99".
        Host.waitFor(() -> goods.getChildCount() == 1);
        assertEquals("¥99", ((TextView) goods.findViewById(R.id.goods_price)).getText().toString());
        goods.getChildAt(0).performClick();

        // The intent the goods click started is opened by hand, since the shadow only records it.
        GoodDetailsActivity details = open(GoodDetailsActivity.class, shadowOf(player).getNextStartedActivity());
        assertTrue(((TextView) details.findViewById(R.id.activity_goods_details_source)).getText().toString().contains("健身商城"));
        for (int id : new int[] {R.id.activity_goods_details_pic, R.id.activity_goods_details_source_pic}) {
            ImageView image = details.findViewById(id);
            // Both the goods picture and the source picture must finish loading as bitmaps.
            Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        }

        // The switch is turned off before the quit dialog is built. Its goods row must end up
        // hidden even though the switch was on when the player started.
        AppConfig.recommendGoodsSwitch = "off";
        // The first BACK closes the details window on top, and the second one opens the player's
        // quit dialog.
        press(top(), KeyEvent.KEYCODE_BACK);
        press(player.getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
        View row = top().findViewById(R.id.activity_quit_video_goods);
        Host.waitFor(() -> row.getVisibility() == View.GONE);
    }

    @Test
    public void theNoSourceErrorShowsItsDialogAndIsReported() throws Exception {
        // With a 60 s preparation delay, the source never prepares within the 16 s advance. The
        // player shows its close dialog, finishes on close, and reports /errpv2 with the no-source
        // reason.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration, 60000));
        PlayerActivity player = start(PlayerActivity.class, historyRow("V2102", 2), "V2102").get();
        Host.advance(16000);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(player.isFinishing());
        Host.waitFor(() -> backend.BackendServer.reports().stream().anyMatch(r -> r.contains("/errpv2?vid=V2102&") && r.endsWith("reason=没有源了")));
    }

    /** Plays until the stream breaks and the player has spun for 20 s: the download is offered. */
    ActivityController<PlayerActivity> bufferLong(String vid, String stream) throws Exception {
        // Playback breaks with an IO error 16 s in. The 40 s advance covers those 16 s plus more
        // than the 20 s of spinning after which the download is offered.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
            info.scheduleErrorAtOffset(16000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return info;
        });
        ActivityController<PlayerActivity> c = start(PlayerActivity.class, historyRow(vid, 2), stream);
        Host.waitFor(c.get().videoView::isPlaying);
        Host.advance(40000);
        return c;
    }

    @Test
    public void longBufferingOffersTheDownloadAndTheFileTakesOver() throws Exception {
        List<String> progress = new ArrayList<>();
        // A subscriber on the app's bus records each task update as its status plus the progress
        // text the top window shows, if it shows any.
        Object listener = new Object() {
            @Subscribe
            public void on(VideoDownloadTask task) {
                TextView text = top().findViewById(R.id.downloadvideo_progress);
                progress.add(task.status + (text == null ? "" : " " + text.getText()));
            }
        };
        InstanceHolder.getInstance().register(listener);
        PlayerActivity player = bufferLong("V2101", "V2101").get();
        top().findViewById(R.id.downloadvideo_button).performClick();
        String file = FileStorage.resolveFile("downloadedVideo", Math.abs("V2101".hashCode()) + ".mp4", app).getAbsolutePath();
        // Once the download ends, the player switches its source to the downloaded file.
        Host.waitFor(() -> uri(player).equals(file));
        InstanceHolder.getInstance().unregister(listener);
        // The third update is status 1 with the "已下载" progress text, and the last one is status 0.
        assertTrue(progress.toString(), progress.get(2).startsWith("1 已下载") && progress.get(progress.size() - 1).startsWith("0"));
        // 0x10014 is 65556 bytes, the size of the file the backend serves.
        assertEquals(0x10014, new File(file).length());
        assertTrue(shows(top(), app.getString(R.string.downloadvideo_loaded)));

        // An album screen opened afterwards marks the video as downloaded.
        Intent open = new Intent().putExtra("pos", "瑜伽入门").putExtra("name", "瑜伽入门").putExtra("key", "5.0");
        AlbumDetailsActivity album = open(AlbumDetailsActivity.class, open);
        Host.waitFor(() -> album.findViewById(R.id.downloaded) != null && album.findViewById(R.id.downloaded).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDownloadOfferedAfterTheUserCameBackStillDownloads() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
            info.scheduleErrorAtOffset(16000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return info;
        });
        ActivityController<PlayerActivity> c = start(PlayerActivity.class, historyRow("V2101", 2), "V2101");
        Host.waitFor(c.get().videoView::isPlaying);
        // Away and back before the stream breaks; the display makes the surface anew.
        c.pause().stop().restart().start().resume();
        // After the restart the player must wait for a new surface before it plays again.
        Host.surfaceCreated(c.get().videoView);
        Host.waitFor(c.get().videoView::isPlaying);
        Host.advance(40000);
        top().findViewById(R.id.downloadvideo_button).performClick();
        String file = FileStorage.resolveFile("downloadedVideo", Math.abs("V2101".hashCode()) + ".mp4", app).getAbsolutePath();
        Host.waitFor(() -> uri(c.get()).equals(file));
    }

    @Test
    public void downloadFailuresAndLowStorageAreTold() throws Exception {
        // 1000 bytes of free space is less than the download. The low-storage message shows, but
        // the download still finishes and the player moves to the file.
        app.getSharedPreferences("config", 0).edit().putLong("fileSpace", 1000).apply();
        ActivityController<PlayerActivity> c = bufferLong("V2101", "V2101");
        top().findViewById(R.id.downloadvideo_button).performClick();
        Host.waitFor(() -> windows().stream().anyMatch(w -> shows(w, app.getString(R.string.downloadvideo_oom))));
        Host.waitFor(() -> new File(uri(c.get())).exists());
        c.pause().stop().destroy();

        app.getSharedPreferences("config", 0).edit().putLong("fileSpace", 1L << 30).apply();
        for (String vid : new String[] {"V404", "V2102"}) {
            // V404 is a video the backend has no download for; V2102's file can't be written.
            FileStorage.resolveFile("downloadedVideo", Math.abs(vid.hashCode()) + ".ttjs.temp", app).mkdirs();
            PlayerActivity other = bufferLong(vid, "V2102").get();
            top().findViewById(R.id.downloadvideo_button).performClick();
            String told = app.getString(vid.equals("V404") ? R.string.failed_to_get_downloadUrl : R.string.downloadvideofailure);
            // Each case ends in its own toast, the loading dialog is gone, and the player keeps
            // streaming over http.
            Host.waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(shows(top(), app.getString(R.string.downloadvideo_loading)));
            assertTrue(uri(other).startsWith("http"));
        }
    }

    @Test
    public void aDownloadBreakingOffAfterTheLowStorageWarningIsToldAsFailed() throws Exception {
        PlayerActivity player = bufferLong("V2101", "V2101").get();
        // playInfo is the player's download task. The download service's listener is reached by
        // reflection to feed it reports directly.
        VideoDownloadTask task = ReflectionHelpers.getField(player, "playInfo");
        DownloadVideoListener service = ReflectionHelpers.getField(ReflectionHelpers.getField(DownloadManager.getInstance(), "service"), "listener");
        // The service's reports: the first progress runs short of space, then the download fails.
        service.onProgress(4096, 0x10014, task, true);
        Host.advance(500);
        // A short-of-space progress report shows the loading dialog, and a failure that follows
        // must close it.
        assertTrue(windows().stream().anyMatch(w -> shows(w, app.getString(R.string.downloadvideo_loading))));
        service.onFailure(task);
        Host.advance(500);
        assertFalse(windows().stream().anyMatch(w -> shows(w, app.getString(R.string.downloadvideo_loading))));

        // The video host answers another download with a short error page: its bytes are counted first.
        VideoDownloadTask other = new VideoDownloadTask("瑜伽基础呼吸", 1, task.url, "V2102", "瑜伽入门");
        service.onProgress(9, 9, other, false);
        service.onFailure(other);
        // A failure after progress that reached its total (9 of 9) still leaves the task at status
        // 3.
        assertEquals(3, other.status);
    }

    @Test
    public void anAdPlaysPausesIntoItsGoodsAndLeavesOnTheSecondBackOrAtItsEnd() throws Exception {
        Activity from = open(Activity.class, null);
        // MediaUtils.playAd builds the ad player's intent from the ad's id and page.
        MediaUtils.playAd(from, "AD01", PAGES + "page/AD01.html");
        Intent intent = shadowOf(from).getNextStartedActivity();
        AdPlayerActivity ad = start(AdPlayerActivity.class, intent, "AD01").get();
        Host.waitFor(ad.videoView::isPlaying);
        // DPAD_CENTER pauses the ad into a goods list that fills to one item, and continue resumes
        // it.
        press(ad.getWindow().getDecorView(), KeyEvent.KEYCODE_DPAD_CENTER);
        ViewGroup goods = top().findViewById(R.id.activity_pause_goods_list);
        Host.waitFor(() -> goods.getChildCount() == 1);
        top().findViewById(R.id.activity_pause_btn).performClick();
        Host.advance(500);
        assertTrue(ad.videoView.isPlaying());
        // The first BACK only shows the quit_ad toast, and the second one finishes.
        press(ad.getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
        assertEquals(app.getString(R.string.quit_ad), ShadowToast.getTextOfLatestToast());
        assertFalse(ad.isFinishing());
        press(ad.getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
        assertTrue(ad.isFinishing());

        // The same intent with a 5 s length: the 6 s advance passes the end, and the ad player
        // closes itself.
        duration = 5000;
        AdPlayerActivity second = start(AdPlayerActivity.class, intent, "AD01").get();
        Host.waitFor(second.videoView::isPlaying);
        Host.advance(6000);
        assertTrue(second.isFinishing());
    }

    @Test
    public void theRemoteAppOfTheWukongPauseIsDownloadedAndHandedToTheInstaller() throws Exception {
        // With wukongDialogSwitch on, the pause dialog offers the remote app. Its label goes from
        // downloading to install as the APK fetched from WUKONG_REMOTE_URL reaches the installer.
        AppConfig.wukongDialogSwitch = "on";
        AppConfig.WUKONG_REMOTE_URL = "http://dl.fitness-video.example/apk/tvremote.apk";
        PlayerActivity player = play("V2101");
        press(player.getWindow().getDecorView(), KeyEvent.KEYCODE_DPAD_CENTER);
        List<String> labels = install(top().findViewById(R.id.wukong_recmd), top().findViewById(R.id.wukong_recmd_txt), R.string.wkRemote_pkg);
        assertTrue(labels.toString(), labels.contains(app.getString(R.string.wukong_recmd_downloading))
                && labels.contains(app.getString(R.string.wukong_recmd_install)));
    }

    @Test
    public void theMoreSportButtonHandsTheBundledAppToTheInstallerAndCloses() throws Exception {
        AppConfig.moreSportSwitch = "on";
        PlayerActivity player = play("V2101");
        // moreSportSwitch puts the more-sport button in the quit dialog. Clicking it finishes the
        // player and hands the bundled APK, stored under /recmdapk/, to the installer.
        press(player.getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
        top().findViewById(R.id.dialog_btn_more_sport).performClick();
        Host.waitFor(player::isFinishing);
        // The installer is started from the application context, so the application's shadow
        // records it.
        Intent installer = shadowOf((Application) app).getNextStartedActivity();
        assertTrue(installer.getData().getPath().endsWith("/recmdapk/" + app.getString(R.string.package_name) + ".apk"));
    }

    @Test
    public void theInputAppIsLaunchedWhenInstalledElseDownloadedAndHandedToTheInstaller() throws Exception {
        // With the input app not installed, the first click downloads it, and the label's first
        // text is "downloading".
        AppConfig.WKINPUT_DOWNLOAD_URL = "http://dl.fitness-video.example/apk/wkinput.apk";
        SearchActivity search = open(SearchActivity.class, null);
        View button = search.findViewById(R.id.activity_search_downlaad);
        List<String> labels = install(button, search.findViewById(R.id.download_input_title_txt), R.string.pkg_wkinput);
        assertTrue(labels.toString(), labels.get(0).equals(app.getString(R.string.downloading)));

        ComponentName main = new ComponentName(app.getString(R.string.pkg_wkinput), "input.Main");
        // Registering a launcher activity for the input app's package makes the same button launch
        // it instead.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        button.performClick();
        assertEquals(main, shadowOf(search).getNextStartedActivity().getComponent());
    }

    @Test
    public void theDownloadedPlaylistPlaysThroughAnAddressEvenWithoutEth0OrWlan0() throws Exception {
        // Where the tests' network has the loopback alone, this is a device without eth0 or wlan0.
        PlayerActivity player = start(PlayerActivity.class, historyRow("V2101", 2), "V2101").get();
        Host.waitFor(() -> uri(player).contains("videopath="));
        // The playlist must be served on a dotted IPv4 address even when the machine's network has
        // only the loopback.
        assertTrue(uri(player), uri(player).matches("http://\\d+\\.\\d+\\.\\d+\\.\\d+:12107/.*"));
    }

    @Test
    public void aRotatedPlayerGoesOnFromItsPosition() throws Exception {
        // Plays from a file (status 0) so the position depends on no stream.
        File file = FileStorage.resolveFile("downloadedVideo", Math.abs("V2101".hashCode()) + ".mp4", app);
        new FileOutputStream(file).close();
        Intent intent = historyRow("V2101", 0);
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        opened.add(c);
        Host.surfaceCreated(c.get().videoView);
        Host.waitFor(c.get().videoView::isPlaying);
        Host.advance(5000);
        // In the order of the app's target SDK: the state is saved before the stop.
        Bundle state = new Bundle();
        // Pause, save, stop and destroy, as a rotation does. A new controller set up with the
        // saved state must resume at 5000 ms or later.
        c.pause().saveInstanceState(state).stop().destroy();
        ActivityController<PlayerActivity> rotated = Robolectric.buildActivity(PlayerActivity.class, intent).setup(state);
        opened.add(rotated);
        Host.surfaceCreated(rotated.get().videoView);
        Host.waitFor(rotated.get().videoView::isPlaying);
        assertTrue(String.valueOf(rotated.get().videoView.getCurrentPosition()), rotated.get().videoView.getCurrentPosition() >= 5000);
    }

    @Test
    public void leavingWhileTheVideoPreparesReleasesItsPlayerAndBackAgainTheScreenOffStillCloses() throws Exception {
        File file = FileStorage.resolveFile("downloadedVideo", Math.abs("V2101".hashCode()) + ".mp4", app);
        new FileOutputStream(file).close();
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, historyRow("V2101", 0)).setup();
        opened.add(c);
        Host.surfaceCreated(c.get().videoView);
        // mMediaPlayer is taken while the source is still preparing. After pause and stop its
        // shadow state is END, meaning it was released.
        MediaPlayer preparing = ReflectionHelpers.getField(c.get().videoView, "mMediaPlayer");
        c.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preparing).getState());

        // Back on screen, a screen-off broadcast still finishes the player.
        c.restart().resume();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.advance(500);
        assertTrue(c.get().isFinishing());
    }

    /** Clicks an app's download button: the APK is fetched and goes to the system installer. */
    List<String> install(View button, TextView label, int pkg) throws Exception {
        // Records every text the label takes, in order, for the caller's checks.
        List<String> labels = new ArrayList<>();
        label.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) { }
            public void onTextChanged(CharSequence t, int a, int b, int c) { labels.add(t.toString()); }
            public void afterTextChanged(Editable e) { }
        });
        button.performClick();
        // Waits until the application's shadow has a started activity, since the installer is
        // started from the application context.
        Host.waitFor(() -> shadowOf((Application) app).peekNextStartedActivity() != null);
        Intent installer = shadowOf((Application) app).getNextStartedActivity();
        // The intent must carry the APK MIME type and point at "<package>.apk" under /recmdapk/.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().getPath().endsWith("/recmdapk/" + app.getString(pkg) + ".apk"));
        return labels;
    }
}
