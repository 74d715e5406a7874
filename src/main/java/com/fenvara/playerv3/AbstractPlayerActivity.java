/*
 * Drives one playback session for a subclass that supplies the views. startPlayback either plays a
 * local file or sniffs the page. SnifferCallback stores the sources and calls downloadM3u8 for the
 * first one. M3u8DownloadHandler saves the playlist and calls playVideo with a local URL.
 * PlayerHandler's delayed 293 message moves to the next source if the position is still under 500
 * ms after 15 s. onInfo, onPause/onResume and RewFfwdListener keep paired start timestamps and
 * running totals, which getPurePlayTime subtracts from wall time.
 */
package com.fenvara.playerv3;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import com.lovesport.lc.LcAgent;
import com.torvizo.http.WKHttpClient;
import com.torvizo.webview.JsWebView;
import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * Base player screen: sniffs a page for stream sources, downloads the chosen m3u8 and plays it
 * through a local URL, and tracks buffering, pause, seek and background time so that
 * getPurePlayTime can subtract them. Subclasses supply the views and react to the abstract events.
 */
public abstract class AbstractPlayerActivity extends FragmentActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Shared with PlayerHandler and PlayerReceiver, which read its position and buffering state
     * and pause it.
     */
    public WukongVideoView videoView;
    long startTimeMillis;
    Handler handler;
    /**
     * Index into sources of the source being tried, 0 at first. PlayerHandler advances it on each
     * failed 15 s check, and onError reports failure once it reaches sources.size().
     */
    int sourceIndex;
    public TextView disclaimerView;
    /**
     * SniffItem list from SnifferCallback, null until sniffing returns.
     */
    List sources;
    /**
     * Base name of the downloaded playlist; every source is fetched to the same file path.
     */
    private String m3u8Name;
    private ViewGroup rootView;
    private String pageUrl;
    private PlayerReceiver receiver;
    private IntentFilter filter;
    /**
     * Becomes true the first time a tick sees the position move forward during unbuffered play.
     */
    boolean progressed = false;
    /**
     * Position in ms from the latest tick; playVideo seeks to it, so a switched source continues
     * near where the last one stopped.
     */
    int lastPosition = 0;

    /**
     * True until the first 2080 event, which separates the first start from resumes after a pause.
     */
    boolean firstStart = true;
    private Boolean errorOccurred = false;
    /**
     * Each total/start pair below is a running sum in ms plus the start of the open interval, 0
     * when none is open. TimeUtil.addElapsedTime closes an interval and counts at least 1000 ms,
     * so buffering of 2.5 s and then 0.4 s adds 2500 + 1000 = 3500.
     */
    private long totalBufferingTime = 0L;
    private long bufferStartTime = 0L;
    private long totalVideoPauseTime = 0L;
    private long videoPauseStartTime = 0L;
    /**
     * Time between onPause and onResume, which getPurePlayTime treats as background time.
     */
    private long totalResumeTime = 0L;
    private long pauseStartTime = 0L;
    long totalRewindTime = 0L;
    long rewindStartTime = 0L;
    long totalFfwdTime = 0L;
    long ffwdStartTime = 0L;
    /**
     * Set at the first start. While it is 0, getPurePlayTime returns 0 and onResume posts no
     * messages.
     */
    private long playStartTime = 0L;

    boolean localPlayback = false;

    private String title;

    /**
     * Last URL given to playVideo; onError uses its http prefix to tell a stream from a local
     * file.
     */
    private String videoUrl;
    /**
     * Pause reported by the player through info event 2073 and kept across state saves, separate
     * from the activity being paused.
     */
    private boolean paused;
    /**
     * Position captured in onPause or restored from saved state, used to seek when the activity
     * resumes.
     */
    private int savedPosition = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("playerv3", "onCreate :");
        LcAgent.init(this);
        setContentView(LayoutRes.activity_newplayerv3);
        PlayerManager.attach(this);
        rootView = (ViewGroup) findViewById(ViewIdRes.root_view);
        // rootView must be found first, since bindViews passes it to initPlayerView.
        bindViews();
    }

    /**
     * Also registers the screen and connectivity receiver. onStop unregisters it, and onRestart
     * registers it again.
     */
    public void bindViews() {
        disclaimerView = (TextView) findViewById(ViewIdRes.disclaimer);
        videoView = (WukongVideoView) findViewById(ViewIdRes.wukong_video_view);
        videoView.setOnErrorListener(this);
        handler = new PlayerHandler(this);
        initPlayerView(rootView);

        receiver = new PlayerReceiver(this);
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager.detach();
    }

    /**
     * A non-empty localFilePath is played directly. Otherwise the page is sniffed, and m3u8name
     * names the playlist file that downloadM3u8 later writes.
     */
    public void startPlayback(String pageUrl, String title, String localFilePath, String m3u8name) {
        this.pageUrl = pageUrl;
        this.title = title;
        this.pageUrl = pageUrl;
        this.m3u8Name = m3u8name;
        if (!TextUtils.isEmpty(localFilePath)) {
            playLocalVideo(localFilePath);
        } else {
            playOnlineVideo();
        }
    }

    /**
     * Sniffing runs asynchronously; results arrive in SnifferCallback, which downloads the first
     * source and schedules the source-switch check.
     */
    public void playOnlineVideo() {
        Log.i("playerv3", "playOnlineVideo");
        JsWebView jsWebView = new JsWebView(this);
        startTimeMillis = System.currentTimeMillis();
        Log.i("playerv3", "startTime :" + startTimeMillis);

        jsWebView.sniff(pageUrl, "https://img.sniffer.example/jspt/js/index.js", new SnifferCallback(this));
    }

    /**
     * Turns each key of headerArgs into one request header and fetches M3u8Url into
     * <m3u8Name>.m3u8 in the directory StorageDirHelper picks; M3u8DownloadHandler then calls
     * playVideo or onLoadFailed. A null headerArgs or an empty URL sends no request, so nothing
     * plays and no failure is reported.
     */
    final void downloadM3u8(String M3u8Url, JSONObject headerArgs) {
        if (headerArgs != null) {
            Header[] headers;
            int i = 0;
            // Sized by the key count so each key fills one slot: {"Referer":"a","Cookie":"b"}
            // gives two headers.
            headers = new Header[headerArgs.length()];
            Iterator iterator = headerArgs.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = headerArgs.optString(key);
                headers[i] = (new BasicHeader(key, value));
                i++;
            }

            StorageDirHelper storageDirHelper = new StorageDirHelper(this);

            File dir = storageDirHelper.getDir("ttjsvideo");
            File file = new File(dir, m3u8Name + ".m3u8");

            if (!TextUtils.isEmpty(M3u8Url)) {
                WKHttpClient.getInstance().sendRequest(M3u8Url, headers, null, new M3u8DownloadHandler(this, file));
            }
        }
    }

    /**
     * Clears the error flag, installs a new media controller and listeners, seeks to lastPosition
     * and starts. Used for local files and for the local playlist URL built by
     * M3u8DownloadHandler.
     */
    public void playVideo(String url) {
        errorOccurred = false;
        Log.v("playerv3", "播放 url：" + url);
        this.videoUrl = url;
        videoView.setVideoURI(Uri.parse(url));
        PlayerMediaController mediaController = new PlayerMediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);

        videoView.requestFocus();
        videoView.seekTo(lastPosition);

        mediaController.setRawAndFfwdCallBack(new RewFfwdListener(this));
        if (!TextUtils.isEmpty(this.title))
            mediaController.setTitle(this.title);


        videoView.start();

    }

    public void playLocalVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            //本地视频地址是空，播放在线视频
            Toast.makeText(this, StringRes.playlocalvideo,
                    Toast.LENGTH_SHORT).show();

            playOnlineVideo();
            // Online playback makes PlayerReceiver finish the activity when the network is lost.
            localPlayback = false;
        } else {
            playVideo(url);

        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onCompletion(MediaPlayer players) {
        // 需要判断当前是否播放失败
        if (!errorOccurred) {//播放失败之后，会调用 onCompletion
            onPlayCompleted();
        }
    }

    /**
     * 异常播放结束.
     *
     * @param players
     * @param frameworkError  the type of error that has occurred
     * @param implError       an extra code, specific to the error
     * @return always true, the error is handled here
     */
    @Override
    public boolean onError(MediaPlayer players, int frameworkError, int implError) {
        //frameworkError与implError在android.media.MediaPlayer中的定义为：

        //what:
        //MEDIA_ERROR_UNKNOWN = 1
        //MEDIA_ERROR_SERVER_DIED = 100
        //extra:
        //MEDIA_ERROR_IO = -1004
        //MEDIA_ERROR_MALFORMED = -1007
        //MEDIA_ERROR_UNSUPPORTED = -1010
        //MEDIA_ERROR_TIMED_OUT = -110

        errorOccurred = true;
        // A URL without an http prefix is a local file, so playback falls back to sniffing. For
        // streams, other errors leave switching to the 293 check. Only a dead server or used-up
        // sources stop both messages and report failure.
        if (!videoUrl.startsWith("http")) {
            //本地视频播放失败，改为在线播放
            playOnlineVideo();
            Toast.makeText(this, getString(StringRes.local_play_error), Toast.LENGTH_SHORT).show();

        } else if (frameworkError == MediaPlayer.MEDIA_ERROR_SERVER_DIED || sourceIndex >= sources.size()) {
            // 换源失败，不再重新播放，直接提示错误码
            handler.removeMessages(293);
            handler.removeMessages(2081);
            Toast.makeText(this, "播放失败:" + String.valueOf(frameworkError), Toast.LENGTH_SHORT).show();
            onLoadFailed(String.valueOf(frameworkError));
        }
        return true;
    }

    /**
     * 1005/1006 are handled the same as buffering start/end. 2073 and 2080 mark a pause and a
     * start. Returning false lets the event continue to other handlers.
     */
    @Override
    public boolean onInfo(MediaPlayer players, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            case 1005:
                bufferStartTime = System.currentTimeMillis();

                onBufferingStart();
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            case 1006:

                onBufferingEnd();
                totalBufferingTime = TimeUtil.addElapsedTime(totalBufferingTime, bufferStartTime);
                bufferStartTime = 0;
                break;

            // A pause stops both timers until the next start. The time until restart is counted as
            // pause time.
            case 2073:
                onPauseStart();
                paused = true;
                handler.removeMessages(293);
                handler.removeMessages(2081);
                videoPauseStartTime = System.currentTimeMillis();
                break;

            case 2080: // MEDIA_INFO_START
                Log.i("playerv3", "MEDIA_INFO_START" + firstStart);
                if (firstStart) {
                    firstStart = !firstStart;
                    // playStartTime becomes non-zero only here, which enables getPurePlayTime and
                    // message posting in onResume.
                    playStartTime = System.currentTimeMillis();
                    onFirstStart();
                } else {
                    // Restarts the 15 s source-switch check only when resuming from a pause.
                    if (paused) {
                        Log.i("playerv3", "开始播放的时候，发消息");
                        handler.sendEmptyMessageDelayed(293, 15 * 1000);
                    }

                    // If no pause was open, videoPauseStartTime is 0 and the total stays
                    // unchanged.
                    totalVideoPauseTime = TimeUtil.addElapsedTime(totalVideoPauseTime, videoPauseStartTime);
                    videoPauseStartTime = 0;
                    onPauseEnd();
                    paused = false;
                }
                // Each start posts an immediate tick, and every tick reposts itself one second
                // later.
                handler.sendEmptyMessage(2081);
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Reattaches the info listener removed in onPause, restarts and seeks unless the player was
     * paused, and closes the background interval; a 3 s stay adds 3000 to totalResumeTime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (savedPosition >= 0 && videoView != null) {
            videoView.setOnInfoListener(this);
            if (!paused) {
                videoView.start();
                videoView.seekTo(savedPosition);
            }
        }
        totalResumeTime = TimeUtil.addElapsedTime(totalResumeTime, pauseStartTime);
        pauseStartTime = 0;
        Log.i("playerv3", "mTotalResumeTime :" + totalResumeTime);

        if (handler == null) {
            handler = new PlayerHandler(this);
        }
        // Messages are restarted only after the first start and while not paused, matching what
        // onPause removed.
        if (!paused && playStartTime > 0) {
            Log.i("playerv3", "onResume 发消息 ：");
            handler.sendEmptyMessageDelayed(293, 15 * 1000);
            handler.sendEmptyMessageDelayed(2081, 1000);
        }
    }

    /**
     * Saves position and pause flag only in a playback state; restore otherwise falls back to 0
     * and false.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i("playerv3", "onSaveInstanceState" + paused);
        if (videoView != null && videoView.isInPlaybackState()) {
            outState.putInt("com.torvizo.player.playing_progress", videoView.getCurrentPosition());
            outState.putBoolean("paused", paused);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        savedPosition = savedInstanceState.getInt("com.torvizo.player.playing_progress", 0);
        paused = savedInstanceState.getBoolean("paused", false);
        Log.i("playerv3", "onRestoreInstanceState" + paused);
        if (!paused && savedPosition != 0 && videoView != null) {
            videoView.seekTo(savedPosition);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes an open buffering interval, so a later buffering end does not count it again.
        totalBufferingTime = TimeUtil.addElapsedTime(totalBufferingTime, bufferStartTime);
        bufferStartTime = 0;
        // Opens the background interval that onResume adds to totalResumeTime.
        pauseStartTime = System.currentTimeMillis();

        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            Log.i("playerv3", " onPause 当前进度为:" + savedPosition);
            // Detached so that info events during the pause do not change the pause or buffer
            // timers. onResume reattaches it.
            videoView.setOnInfoListener(null);
            videoView.pause();
        }
        // Removing both messages keeps background time from triggering ticks or a source switch.
        if (handler != null) {
            handler.removeMessages(293);
            handler.removeMessages(2081);
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers again the receiver that onStop removed; the first registration is in
        // bindViews.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }

        if (videoView != null)
            videoView.stopPlayback();

        if (this.handler != null)
            handler.removeCallbacksAndMessages(null);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            videoView.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }


    public abstract void onBufferingEnd();

    /**
     * Called once per second by PlayerHandler after lastPosition is updated.
     */
    public abstract void onProgressTick();

    public abstract void onPauseEnd();

    public abstract void onPauseStart();

    public abstract void onBufferingStart();

    public abstract void onFirstStart();

    /**
     * Wall time since first start minus buffering, pause, seek and background time. Example:
     * 100000 ms since start, with 5000 buffering and 10000 in background, gives 85000. Returns 0
     * before the first start.
     */
    public long getPurePlayTime() {
        long now = System.currentTimeMillis();
        long time = 0;

        if (playStartTime > 0)
            time = now - playStartTime - totalBufferingTime - totalVideoPauseTime - totalFfwdTime - totalRewindTime - totalResumeTime;

        return time;
    }

    public abstract void initPlayerView(ViewGroup rootView);

    /**
     * Called when sniffing fails or finds nothing, when the playlist download fails, when sources
     * run out, or when onError gives up.
     */
    public abstract void onLoadFailed(String error);

    /**
     * Called from onCompletion unless an error was raised since the last playVideo.
     */
    public abstract void onPlayCompleted();

    /**
     * Called by RewFfwdListener after it updates the rewind and fast-forward timers.
     */
    public abstract void onRewindStart();

    public abstract void onRewindEnd();

    public abstract void onFfwdStart();

    public abstract void onFfwdEnd();

    public void pauseVideo() {
        if (videoView != null)
            videoView.pausePlay();
    }

    public void resumeVideo() {
        if (videoView != null)
            videoView.resumePlay();
    }
}
