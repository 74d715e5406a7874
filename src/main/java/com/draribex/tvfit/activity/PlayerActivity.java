/*
 * Plays one video in a full-screen player built on AbstractPlayerActivity. The link comes from a
 * playlist when remote control is on, or from single intent extras otherwise, and a downloaded
 * copy is used when the video's status marks it as cached. The base class drives playback through
 * the on* callbacks. These update a shared VideoInfo for the remote SDK, toggle the buffering
 * indicator, and start or stop a repeating progress task on handler2. Each tick refreshes elapsed
 * time and ring progress, slides in hints near the end, and after enough stalled ticks offers a
 * download. Bus events about downloads and refreshes are received between onResume and onPause,
 * and pause, back and completion pick among several dialogs by channel, mode and config switches.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;
import com.torvizo.prefs.ChannelPrefs;
import com.draribex.tvfit.DownloadResultCallback;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.view.WukongProgressBar;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.AppPreferences;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.helper.PrefsUtils;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.model.Flag;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.dialog.ConfirmDialog;
import com.draribex.tvfit.dialog.ConfirmListener;
import com.draribex.tvfit.dialog.DownloadStartListener;
import com.draribex.tvfit.dialog.DownloadVideoDialog;
import com.draribex.tvfit.dialog.DownloadedDialog;
import com.draribex.tvfit.dialog.DownloadingDialog;
import com.draribex.tvfit.dialog.ErrorDialog;
import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;
import com.draribex.tvfit.dialog.MoreSportDialog;
import com.draribex.tvfit.dialog.MoreSportPauseDialog;
import com.draribex.tvfit.dialog.OverlayDialog;
import com.draribex.tvfit.dialog.PauseDialog;
import com.draribex.tvfit.dialog.PauseDialogFragment;
import com.draribex.tvfit.dialog.PunchCardDialog;
import com.draribex.tvfit.dialog.QuitVideoDialog;
import com.draribex.tvfit.dialog.QuitVideoFragment;
import com.draribex.tvfit.dialog.WukongPauseDialog;
import com.draribex.tvfit.dialog.WukongQuitVideoDialog;
import com.fenvara.playerv3.AbstractPlayerActivity;
import com.torvizo.http.JsonCallback;
import com.torvizo.sdk.WukongSdk;
import com.torvizo.sdk.video.VideoControl;
import com.torvizo.sdk.video.VideoInfo;
import com.torvizo.sdk.video.VideoResolution;
import com.torvizo.sdk.video.PlaybackStatus;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends AbstractPlayerActivity {

    /**
     * Set from the "controllable" extra; when true the video comes from a playlist, videoInfo is
     * kept current on every state change, and WukongSdk is registered, started and stopped with
     * the activity.
     */
    private boolean controllable;
    /**
     * Download request built at the end of onCreate from the download URL, and handed to the
     * download prompt dialog.
     */
    private VideoDownloadTask playInfo;

    private TextView positionText1;
    TextView calorieText;

    private RelativeLayout targetLayout;
    private TextView targetText;
    RelativeLayout goodsRecommendView;
    /**
     * Status code of the video: 0 makes onCreate play from the downloaded path, 1 is set while a
     * download of this video reports progress, and only 2 (the intent default) lets the buffering
     * download prompt appear.
     */
    private int videoStatus;
    private ImageView bufferingSpin;
    private ImageView qrCodeView;
    private View bufferingView;

    /**
     * Mirror of the last setBuffering call; the progress tick reads it to count stalled ticks.
     */
    private boolean buffering;

    /**
     * Set by onLoadFailed so later progress ticks keep the buffering indicator hidden instead of
     * forcing it on.
     */
    private boolean playError;

    private WukongProgressBar progressBar1;

    private WukongProgressBar progressBar2;

    private TextView positionText2;

    private View adRecommendView;
    private TextView adTimeText;

    /**
     * Identifier of the current video; it keys the download cache path, download events,
     * analytics, error and playback reports, and the pause and quit fragments.
     */
    private String videoYouKuId;

    private String videoTitle;

    String videoPos;

    private String adVid;

    private String adUrl;

    String calorieString;
    /**
     * Parsed from the calorie extra before the layout is built; 0 (also used for a missing or bad
     * value) hides or relabels the calorie progress bar.
     */
    float calorie;

    VideoPlaylist videoList;
    VideoInfo videoInfo;
    AudioManager audioManager;

    DownloadingDialog downloadDialog;
    DownloadedDialog preparingDialog;

    DownloadVideoDialog downloadPromptDialog;

    QuitVideoDialog quitVideoDialog;
    private RelativeLayout circleProgressBar;

    /**
     * Ensures the target hint slides in at most once per activity.
     */
    private boolean targetShown = false;
    /**
     * Tracks whether the ad recommendation panel is on screen, so that it is shown and hidden only
     * on the transitions and not on every tick.
     */
    private boolean adShown = false;
    /**
     * Starts null, so the target hint check in onProgressTick stays off until this holds text.
     */
    private String adVideoUrl = null;
    /**
     * Count of progress ticks during which playback was stalled; it is never reset, so the
     * download prompt keys off the twentieth such tick overall.
     */
    private int bufferTicks = 0;

    /**
     * True once a local copy is in use (status 0 at start or a finished download), which blocks
     * the download prompt.
     */
    private boolean downloaded = false;
    private boolean downloadPromptShown = false;

    private SharedPreferences prefs;
    /**
     * True only between onResume and onPause; dialogs for errors, pauses, back presses and the
     * punch card are shown only while it holds.
     */
    private boolean resumed;
    private DownloadManager cacheManager;
    PauseDialogFragment pauseFragment;
    private boolean playCompleted;
    Handler handler2;
    private String cachePath;
    private MoreSportDialog moreSportDialog;
    /**
     * True only when this is the first PlayerActivity created on the current day, as judged from
     * the stored "todayFirstPlayVideoTime".
     */
    private boolean firstPlayToday = false;
    MoreSportPauseDialog moreSportPauseDialog;
    WukongPauseDialog wukongPauseDialog;
    /**
     * Wall-clock time of the first start, 0 until then; onPlayCompleted needs at least 30000 ms
     * since this moment before it treats the video as watched.
     */
    private long playStartTime2 = 0;
    PauseDialog pauseDialog;
    boolean isWukongMode = false;

    @Override
    public void onFirstStart() {
        // In controllable mode the remote SDK is told the video is playing, and the duration is
        // copied only once the view reports a positive value.
        playCompleted = true;

        if (controllable) {
            videoInfo.status = PlaybackStatus.PLAYING;

            if (videoView != null && videoView.getDuration() > 0) {
                videoInfo.durationSeconds = videoView.getDuration();
            }
        }

        // Starts the periodic progress runnable; its repeat scheduling lives in
        // PlayerProgressUpdater.
        startProgressUpdates();

        playStartTime2 = System.currentTimeMillis();
    }

    @Override
    public void initPlayerView(ViewGroup container) {
        // Inflates the overlay layout and caches its views. The base class calls this from
        // super.onCreate, so the calorie extra must already be parsed by then.
        View contentView = View.inflate(this,
                R.layout.activity_player, null);

        bufferingView = contentView.findViewById(R.id.buffering);

        bufferingSpin = (ImageView) contentView
                .findViewById(R.id.buffering_spin);

        // Init target view
        targetLayout = (RelativeLayout) contentView
                .findViewById(R.id.rl_target);
        targetText = (TextView) contentView
                .findViewById(R.id.tv_player_target);
        qrCodeView = (ImageView) contentView
                .findViewById(R.id.erweima);
        // Falls back to the QR image URL in the string resources when no remote URL is configured;
        // a placeholder drawable is used while loading.
        String  erweimaImgUrl=AppConfig.qrCodeUrl == null?getString(R.string.erweima):AppConfig.qrCodeUrl;

        ImageLoader.getInstance().displayImage(erweimaImgUrl, qrCodeView,MediaUtils.buildDisplayOptions(R.drawable.erwei));

        LinearLayout progressBarView = (LinearLayout) contentView.findViewById(R.id.wukongProgressBarView);

        FrameLayout progressBarFrame1 = (FrameLayout) contentView.findViewById(R.id.wukongProgressBarFrame1);
        FrameLayout progressBarFrame2 = (FrameLayout) contentView.findViewById(R.id.wukongProgressBarFrame2);


        progressBar1 = (WukongProgressBar) contentView.findViewById(R.id.wukongProgressBar1);
        progressBar2 = (WukongProgressBar) contentView.findViewById(R.id.wukongProgressBar2);
        calorieText = (TextView) contentView.findViewById(R.id.calorie1);
        positionText1 = (TextView) contentView.findViewById(R.id.video_position1);
        positionText2 = (TextView) contentView.findViewById(R.id.video_position2);
        TextView hasGoneText = (TextView) contentView.findViewById(R.id.hasgonecarlor);
        ImageView ttjslogo = (ImageView) contentView.findViewById(R.id.ttjslogo);

        adRecommendView = contentView.findViewById(R.id.ad_recmd);
        adTimeText = (TextView) contentView.findViewById(R.id.ad_time);

        if (MiPushHelper.isTtjsMode(this)) {
            ttjslogo.setVisibility(View.VISIBLE);
        }

        // Three layouts: with no calorie value and no ttjs mode the whole bar is hidden; with no
        // calorie in ttjs mode the second frame shows the ttjs label; otherwise the first frame
        // shows the calories-burned label.
        if (calorie == 0 && !MiPushHelper.isTtjsMode(this)) {
            progressBarView.setVisibility(View.GONE);
        } else if (calorie == 0 && MiPushHelper.isTtjsMode(this)) {
            hasGoneText.setText(getResources().getString(R.string.ttjs));
            progressBarFrame1.setVisibility(View.GONE);
            progressBarFrame2.setVisibility(View.VISIBLE);
        } else {
            hasGoneText.setText(getResources().getString(R.string.hasgonecarlor));
            progressBarFrame1.setVisibility(View.VISIBLE);
            progressBarFrame2.setVisibility(View.GONE);
        }

        // Starts hidden; the goods panel only appears through other code and is removed by
        // hideGoodsRecommend.
        goodsRecommendView = (RelativeLayout) contentView.findViewById(R.id.goods_recmd);
        goodsRecommendView.setVisibility(View.GONE);

        circleProgressBar = (RelativeLayout) contentView
                .findViewById(R.id.circle_progress_bar);

        container.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void onLoadFailed(String reason) {
        // Marks the remote status as stopped, logs the reason to analytics and on screen, and
        // reports it to the server whether or not the activity is in the foreground.
        if (controllable) {
            videoInfo.status = PlaybackStatus.STOPPED;
        }
        MobclickAgent.onEvent(this, "play_error",reason);
        Toast.makeText(this,"播放错误原因 ："+reason,Toast.LENGTH_SHORT).show();
        playError = true;
        // The error dialog, whose callback leaves the player, is shown only while resumed;
        // playError is set before this so ticks keep the spinner hidden either way.
        if (resumed) {
            setBuffering(false);

            ErrorDialog dialog = new ErrorDialog(this, R.style.error);
            dialog.setCallback(new PlayerExitCallback(this));
            dialog.show();
        }
        ApiClient.getInstance().reportError(this,videoYouKuId,videoPos,reason);
    }

    @Override
    public void onPauseStart() {
        // Ticks stop before the spinner is hidden, so no tick can run in between and force it back
        // on.
        if (controllable) {
            videoInfo.status = PlaybackStatus.PAUSED;
        }

        // Stops progress ticks during a pause so onProgressTick cannot turn the spinner back on
        // while the pause dialog is up.
        stopProgressUpdates();
        setBuffering(false);

        if (resumed) {

            // Dialog choice goes in this order: the "onfire" channel, Wukong mode, the Wukong
            // dialog switch, the more-sport switch, and finally the plain pause dialog; the first
            // three share menuListener as callback.
            if ("onfire".equals(ChannelPrefs.getChannel(this))) {
                Log.i("mandy", "onfire暂停");
                pauseFragment =PauseDialogFragment.newInstance(videoYouKuId,"video_pause");
                pauseFragment.setCallback(menuListener);
                pauseFragment.show(getSupportFragmentManager(),"pause");
            }
            else if(isWukongMode) {
                pauseFragment =PauseDialogFragment.newInstance(videoYouKuId,"video_pause");
                pauseFragment.setCallback(menuListener);
                pauseFragment.show(getSupportFragmentManager(),"pause");

            } else if(AppConfig.wukongDialogSwitch.equals("on")) {
                wukongPauseDialog=WukongPauseDialog.newInstance();
                wukongPauseDialog.setCallback(menuListener);
                wukongPauseDialog.show(getSupportFragmentManager(),"wukongpause");

            } else if (AppConfig.moreSportSwitch.equals("on")) {
                moreSportPauseDialog = new MoreSportPauseDialog(this);
                moreSportPauseDialog
                        .setListener(new PlayerInstallPromptCallback(this));
                moreSportPauseDialog.show();
            }
            else {
                pauseDialog = new PauseDialog(this);
                pauseDialog.setListener(new PlayerSimpleCallback(this));
                pauseDialog.show();
            }

        }

    }

    @Override
    public void onPauseEnd() {
        // Resuming restarts ticks; the next tick re-evaluates the spinner from isPlaying.
        if (controllable) {
            videoInfo.status = PlaybackStatus.PLAYING;
        }

        startProgressUpdates();
        setBuffering(false);
    }

    @Override
    public void onPlayCompleted() {
        // Completion counts only after at least 30 s since the first start. For example, a start
        // at t and completion at t+45000 ms takes this branch, while completion at t+20000 ms just
        // finishes the activity.
        if (playStartTime2 != 0
                && System.currentTimeMillis() - playStartTime2 >=30000) {
            if (controllable) {
                videoInfo.status = PlaybackStatus.STOPPED;
            }
            //如果开关是On的状况

            if (AppConfig.adPlayerSwitch.equals("on") && !StringUtils.isEmptyOrNull(adUrl)) {
                EventTracker.reportEvent(PlayerActivity.this, "video_play_completion", videoTitle);
                Intent intent = new Intent(this, AdPlayerActivity.class);
                intent.putExtra("adVid", adVid);
                intent.putExtra("ad_url", adUrl);
                startActivity(intent);
                finish();
            } else if (playStartTime2 > 0) {
                // The punch card appears only for the first play of the day that has not been
                // punched yet and only while resumed; otherwise the activity closes at once.
                if (resumed && firstPlayToday && !prefs.getBoolean("punched", false)) {

                    long playTime = 0;
                    if (getPurePlayTime() > 0) {
                        playTime = getPurePlayTime();
                    }

                    // Play time is divided by 60 and then 1000 to give whole minutes: 185000 gives
                    // 3. A non-positive play time is shown as 0.
                    PunchCardDialog punchFinishDialog = new PunchCardDialog(this, R.style.error, playTime / 60 / 1000);
                    punchFinishDialog.setListener(new PlayerFinishCallback(this));
                    punchFinishDialog.show();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }


    }

    @Override
    public void onRewindStart() {
        // Progress ticks are suspended for the whole seek and restarted on the matching end
        // callback.
        stopProgressUpdates();
    }

    @Override
    public void onRewindEnd() {
        startProgressUpdates();
    }

    @Override
    public void onFfwdStart() {
        stopProgressUpdates();
    }

    @Override
    public void onFfwdEnd() {
        startProgressUpdates();
    }

    @Override
    public void onBufferingStart() {
        // Buffering shows the indicator and stops ticks; onBufferingEnd restarts them and hides
        // it.
        if (controllable) {
            videoInfo.status = PlaybackStatus.BUFFERING;
        }

        setBuffering(true);
        stopProgressUpdates();
    }

    @Override
    public void onBufferingEnd() {

        startProgressUpdates();
        setBuffering(false);
    }

    @Override
    public void onProgressTick() {
        Log.i("mandy","handler :");
        // Only a positive position is sent to the remote SDK, so a reset view does not overwrite
        // the last known progress.
        if (controllable && videoView != null && videoView.getCurrentPosition() > 0) {
            videoInfo.progressSeconds = videoView.getCurrentPosition();

        }

        if (videoView != null && !StringUtils.isEmptyOrNull(adVideoUrl)) {
            int totalDuration = videoView.getDuration();
            int currentTime = videoView.getCurrentPosition();

            // Once adVideoUrl holds text, the target hint slides in the first time the remaining
            // time drops to 30 or less. For example, a duration of 1800 with position 1775 leaves
            // 25 and triggers it.
            if (!targetShown && totalDuration > 0
                    && totalDuration - currentTime <= 30) {
                // Show target
                showTargetHint(currentTime);
                targetShown = true;
            }
        }

        if (videoView != null && AppConfig.adPlayerSwitch.equals("on") && !StringUtils.isEmptyOrNull(adUrl)) {
            int totalDuration = videoView.getDuration();
            int currentTime = videoView.getCurrentPosition();
            int remainingTime = totalDuration - currentTime;
            // The ad panel follows remaining time: it shows when the remaining time is 1 to 10,
            // and hides again if a seek pushes it above 10 or it reaches 0 or below. For example,
            // remaining 12 does nothing, remaining 9 shows it, and a rewind to remaining 40 hides
            // it.
            if (!adShown && totalDuration > 0) {
                if (remainingTime <= 10 && remainingTime > 0) {
                    showAdRecommend();
                    adShown = true;
                }
            } else if (adShown && totalDuration > 0 && remainingTime > 10) {
                hideAdRecommend();
                adShown = false;
            } else if (adShown && remainingTime <= 0) {
                hideAdRecommend();
                adShown = false;
            }

            if (adShown) {
                // The countdown adds one, so remaining 9 is shown as 10 and the last visible value
                // is 1.
                adTimeText.setText(
                        getString(R.string.second, remainingTime + 1));
            }
        }

        if (videoView != null) {
            int currentPos = videoView.getCurrentPosition();
            if (positionText1 != null) {
                positionText1.setText(PrefsUtils.formatDuration(currentPos));
            }
            if (positionText2 != null) {
                positionText2.setText(PrefsUtils.formatDuration(currentPos));
            }
            int duration = videoView.getDuration();
            if (duration != 0) {
                // Position is mapped to degrees of a 360 ring using integer division: position 150
                // of duration 600 gives 90. A zero duration skips this to avoid dividing by zero.
                long degree = (360 * currentPos) / duration;
                if (progressBar2 != null) {
                    progressBar2.setProgress((int) degree);
                }
                if (progressBar1 != null) {
                    progressBar1.setProgress((int) degree);
                }
            }

            // Uses the non-short-circuit "|", so both operands are evaluated; the spinner hides
            // whenever playback runs or an error was reported, otherwise every tick forces it on,
            // overriding the pause/buffering callbacks.
            if (videoView.isPlaying() | playError) {
                setBuffering(false);
            } else {
                setBuffering(true);
            }
        }

        // Because the branch above sets buffering whenever the view is not playing and no error is
        // flagged, this counts stalled ticks and not only buffering callbacks.
        if (buffering) {
            bufferTicks++;
        }

        // Offer the download dialog after buffering for a while
        if (bufferTicks == 20 &&
                videoStatus == 2 &&
                !downloaded && !downloadPromptShown &&AppConfig.downloadPromptSwitch.equals("on")) {
            downloadPromptShown = true;
            downloadPromptDialog = new DownloadVideoDialog(this, false, false, playInfo);


            downloadPromptDialog.setListener(downloadStartListener);
            downloadPromptDialog.show();
            if (handler2 != null) {
                handler2.sendEmptyMessageDelayed(295,40000);
            }

        }
    }

    public void showLogoAnimation() {
        qrCodeView.setVisibility(View.VISIBLE);
        // Scale from 10% to full size and one full turn, both about the view's center over 2000
        // ms. They run together in a set that shares one interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(2000);

        RotateAnimation rotateAniamtion = new RotateAnimation(0f, 360.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
                .5f);
        rotateAniamtion.setDuration(2000);

        AnimationSet animatinoSet = new AnimationSet(true);
        animatinoSet.addAnimation(scaleAnimation);
        animatinoSet.addAnimation(rotateAniamtion);
        animatinoSet.start();
        animatinoSet.startNow();
        qrCodeView.startAnimation(animatinoSet);
    }

    public String formatCalorie() {
        // The pattern forces at least three integer digits and one decimal, so 12.345 gives
        // "012.3" and the initial 0 gives "000.0".
        DecimalFormat format = new DecimalFormat("##000.0");
        return String.valueOf(format.format(calorieValue));
    }

    double calorieValue = 0;

    /**
     * Each of these fields wraps this activity in a helper class, so the callbacks from dialogs,
     * the SDK, the network and animations all act on this instance.
     */
    Runnable progressTask = new PlayerProgressUpdater(this);

    private VideoControl videoListener = new PlayerVideoCallback(this);

    private JsonCallback goodsListener = new PlayerAdLoadCallback(this);

    private FullscreenDialogCallbacks menuListener = new PlayerControlCallback(this);
    private DownloadStartListener downloadStartListener = new PlayerDownloadStartCallback(this);
    private Animation.AnimationListener goodsHideListener = new PlayerAnimationListener(
            this);

    private ConfirmListener quitListener = new PlayerCloseCallback(this);

    private FullscreenDialogCallbacks quitMenuListener = new PlayerDialogCallback(this);

    private void showTargetHint(int currentTime) {
        targetLayout.setVisibility(View.VISIBLE);
        // currentTime divided by 60 gives the number shown between the msg14 and msg15 strings:
        // 1250 gives 20.
        int leftMinute = currentTime / 60;
        String cal = formatCalorie();
        if(TextUtils.isEmpty(cal)) {
            cal = "0.00";
        }
        // The message is built from string resources around adVideoUrl, the minutes and the
        // calorie text, then rendered as HTML.
        String msg = getResources().getString(R.string.msg13)
                + adVideoUrl + getResources().getString(R.string.msg14) + leftMinute+getResources().getString(R.string.msg15) + cal + getResources().getString(R.string.msg16);
        targetText.setText(Html.fromHtml(msg));
        // Slides the hint in from 600 px to the left over one second, and fillAfter keeps it at
        // its end position.
        TranslateAnimation tranAnim = new TranslateAnimation(-600, 0, 0, 0);
        tranAnim.setDuration(1000);
        tranAnim.setFillAfter(true);
        targetLayout.startAnimation(tranAnim);

    }

    /**
     * Hides instead of dismissing, and accepts a dialog that was never created.
     */
    private void dismissPopup(OverlayDialog dialog) {
        if (dialog != null) {
            dialog.hide();
        }

    }

    DownloadResultCallback downloadListener = new PlayerInstallResultListener(this);

    // Show/hide buffering indicator
    private void setBuffering(boolean buffer) {
        // The animated spinner is used in the main package and the circle progress view otherwise,
        // and the buffering flag is set in both cases so the stalled-tick count stays consistent.
        if (buffer) {
            buffering = true;
            if (MediaUtils.isMainPackage(this)) {
                bufferingView.setVisibility(View.VISIBLE);
                // The background is the drawable installed in onStart; it may be missing if
                // onStart found no spinner view, hence the null check.
                AnimationDrawable ad = (AnimationDrawable) bufferingSpin.getBackground();
                if (ad != null) {
                    ad.start();
                }
            } else {
                circleProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            buffering = false;
            if (MediaUtils.isMainPackage(this)) {
                bufferingSpin.clearAnimation();
                bufferingView.setVisibility(View.GONE);
            } else {
                circleProgressBar.setVisibility(View.GONE);
            }


        }

    }

    private void showAdRecommend() {
        adRecommendView.setVisibility(View.VISIBLE);
        // Mirrors hideAdRecommend: slides the panel from 600 px to the left into place, so it can
        // be shown again after a seek hid it.
        TranslateAnimation tranAnim = new TranslateAnimation(-600, 0, 0, 0);
        tranAnim.setDuration(1000);
        tranAnim.setFillAfter(true);
        adRecommendView.startAnimation(tranAnim);
    }

    private void hideAdRecommend() {
        // Slides the panel left by its own measured width over 500 ms; fillAfter keeps it off
        // screen while its visibility stays VISIBLE.
        TranslateAnimation tranAnim = new TranslateAnimation(0,
                -adRecommendView.getMeasuredWidth(), 0, 0);
        tranAnim.setDuration(500);
        tranAnim.setFillAfter(true);
        adRecommendView.startAnimation(tranAnim);
    }

    final void hideGoodsRecommend() {
        if (goodsRecommendView != null) {
            // goodsHideListener receives the animation events, so any follow-up work on the goods
            // panel runs from that listener.
            TranslateAnimation tranAnim = new TranslateAnimation(0,
                    -goodsRecommendView.getMeasuredWidth(), 0, 0);
            tranAnim.setDuration(1000);
            tranAnim.setAnimationListener(goodsHideListener);
            tranAnim.setFillAfter(true);
            goodsRecommendView.startAnimation(tranAnim);
        }
    }

    void startProgressUpdates() {
        // Both start and stop check for null because handler2 is assigned only near the end of
        // onCreate, after playback has already been started.
        if (handler2 != null) {
            // A pending post is dropped first, so only one runnable repeats.
            handler2.removeCallbacks(progressTask);
            handler2.post(progressTask);
        }
    }

    private void stopProgressUpdates() {
        if (handler2 != null) {
            handler2.removeCallbacks(progressTask);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never reaches the base class, so leaving happens only through a dialog's callback,
        // and nothing happens while not resumed.
        if (resumed) {
            if ("onfire".equals(ChannelPrefs.getChannel(this))) {
                Log.i("mandy","退出播放 onfire");
                QuitVideoFragment quitDialog =QuitVideoFragment.newInstance(videoYouKuId,"video_quit");
                quitDialog.setCallback(quitMenuListener);
                quitDialog.show(getSupportFragmentManager(),"quit");
            }
            else if (MediaUtils.isMainPackage(this)
                    && AppPreferences.shouldShowVideoQuitDialog(prefs)
                    && (videoView != null
                    && videoView.getCurrentPosition() <= 60)) {
                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        getString(R.string.dialog_confirm_title_quit_video),
                        getString(R.string.dialog_confirm_msg),
                        getString(R.string.dialog_confirm_ok),
                        getString(R.string.dialog_confirm_quit_video));
                dialog.setListener(quitListener);
                dialog.show(getFragmentManager(), "quit_app");

                AppPreferences.setQuitVideo(prefs);
                AppPreferences.setCustomizeReminding(prefs, true);
                videoView.setOnInfoListener(null);
                videoView.pause();

            } else if (isWukongMode) {

                QuitVideoFragment  quitMenu =QuitVideoFragment.newInstance(videoYouKuId,"video_quit");
                quitMenu.setCallback(quitMenuListener);
                quitMenu.show(getSupportFragmentManager(),"quit");

            }
            else  if (AppConfig.wukongDialogSwitch.equals("on")) {
                WukongQuitVideoDialog wukongQuitVideoDialog= WukongQuitVideoDialog.newInstance();
                wukongQuitVideoDialog.setCallback(quitMenuListener);
                wukongQuitVideoDialog.show(getSupportFragmentManager(),"wukong_quit");
            }

            else if (AppConfig.moreSportSwitch.equals("on")) {
                moreSportDialog = new MoreSportDialog(this);
                moreSportDialog.setListener(new PlayerInstallCallback(this));
                moreSportDialog.show();
            }
            else {
                quitVideoDialog = new QuitVideoDialog(this);
                quitVideoDialog.setListener(new PlayerActionCallback(this));
                quitVideoDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.onCreate, which runs initPlayerView.
        calorieString = intent.getStringExtra("com.wukongtc.player.calorie");
        // A missing or non-numeric calorie extra leaves calorie at 0, which hides or relabels the
        // calorie bar in initPlayerView.
        try {
            calorie = Float.parseFloat(calorieString);
        } catch (Exception e) {
            calorie = 0f;
        }
        super.onCreate(savedInstanceState);

        controllable = intent.getBooleanExtra("controllable", false);

        String realLink;
        String videoApi;
        int position = -1;
        // In controllable mode, all details come from the playlist entry at "position" (default 0)
        // rather than from separate extras.
        if (controllable) {
            videoList = intent.getParcelableExtra("videos");
            position = intent.getIntExtra("position", 0);
            videoPos = intent.getStringExtra("videoPos");
            VideoDetails details = videoList.videos.get(position);
            videoApi = details.videoApi;
            videoYouKuId = details.videoYouKuId;
            videoTitle = details.videoTitle;
            adVid = details.adVid;
            adUrl = details.adUrl;
            realLink = details.realLink;

            //更新播放器视频列表
            String[] titleArray = new String[videoList.videos.size()];
            List<VideoDetails> videoDetailsList = new ArrayList<>();
            for (int i = 0; i < videoList.videos.size(); i++) {
                VideoDetails videoDetails = videoList.videos.get(i);
                //只提取类型为video的视频
                if ("video".equals(videoDetails.videoType)) {
                    titleArray[i] = videoDetails.videoTitle;
                    videoDetailsList.add(videoDetails);
                }
            }
            videoInfo = new VideoInfo(videoTitle, videoList.getImageUrl(position), 0, 0,
                    VideoResolution.MEDIUM, 2, videoYouKuId, PlaybackStatus.UNKNOWN,
                    0, 0, videoDetailsList.size(), position, titleArray, 2);

            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            videoInfo.volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            videoInfo.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            videoStatus = details.videoStatus;

            WukongSdk.registerListener(videoListener);
        } else {
            videoStatus = intent.getIntExtra("videoStatus", 2);
            videoApi = intent.getStringExtra("com.torvizo.player.stream_api");
            videoYouKuId = intent.getStringExtra("com.torvizo.player.videoid");
            videoTitle = intent.getStringExtra("com.torvizo.player.stream_title");
            videoPos = intent.getStringExtra("pos");
            adVid = intent.getStringExtra("adVid");
            adUrl = intent.getStringExtra("ad_url");
            realLink  = intent.getStringExtra("real_link");
        }

        // Status 0 plays from the cached file, whose name is keyed by the absolute hash of the
        // video id; onVideoDownloadStatusChange uses the same key when a download finishes.
        if (videoStatus == 0) {
            DownloadManager downloadManager = DownloadManager.getInstance();
            cachePath = downloadManager.getDownloadedPath(Math.abs(videoYouKuId.hashCode()), this);
            downloaded = true;
        }

        startPlayback(realLink, null, cachePath, videoYouKuId);

        // realLink has already been handed to startPlayback, so reassigning it here only affects
        // the download task built from the download URL.
        realLink = ApiClient.getInstance().buildDownloadUrl(PlayerActivity.this, videoYouKuId, videoApi);
        playInfo =
                new VideoDownloadTask(videoTitle, videoStatus, realLink,
                        videoYouKuId, videoPos);

        prefs = getSharedPreferences("config", MODE_PRIVATE);
        // A stored time of 0 (never played) is not today, so the first creation on each day sets
        // firstPlayToday and stores the current time.
        boolean initilized = DateUtils.isToday(prefs.getLong("todayFirstPlayVideoTime", 0));
        if (!initilized) {
            firstPlayToday = true;
            long currentTimeMillis = System.currentTimeMillis();
            prefs.edit().putLong("todayFirstPlayVideoTime",currentTimeMillis).apply();
        } else {
            firstPlayToday = false;
        }

        // Created after startPlayback; ticks requested before this point are skipped by the null
        // checks, and onResume starts them later.
        handler2 = new PlayerHandler(this);

        // When goods or Wukong dialogs are enabled, goods are requested for this video; otherwise
        // the QR logo animation runs at once.
        if (AppConfig.adInfoSwitch.equals("on") || AppConfig.wukongDialogSwitch.equals("on")) {
            ApiClient.getInstance().requestGoods(videoYouKuId, goodsListener, this);
        } else {
            showLogoAnimation();
        }

        EventTracker.reportEvent(this, "video_play", videoTitle);
        cacheManager = DownloadManager.getInstance();

        MobclickAgent.onEvent(this,"onCreate",videoYouKuId+"|"+videoPos+"|"+videoTitle);
        AppPreferences.showConfirmDialog(this,prefs);
    }

    @Subscribe
    public void onDataRefershed(Flag msg) {
        // Any Flag posted on the bus closes the player while it is registered between onResume and
        // onPause.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        // In ttjs mode the power key closes the player. In Wukong mode a menu key-down shows the
        // menu fragment and pauses playback. Every other key goes to the base class, and only
        // those return its result.
        if (MiPushHelper.isTtjsMode(this) && keyCode == KeyEvent.KEYCODE_POWER) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN && isWukongMode) {

            EventTracker.reportEvent(this, "player_menu");

            pauseFragment= PauseDialogFragment.newInstance(videoYouKuId,"video_menu");
            pauseFragment.setCallback(menuListener);
            pauseFragment.show(getSupportFragmentManager(),"menu");
            if (videoView != null && videoView.isPlaying())
                videoView.pause();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.i("mandy","onPause");
        // Stops the remote SDK, ends analytics page tracking, stops bus delivery and the download
        // service binding, and halts ticks. resumed is cleared first so callbacks arriving later
        // show no dialogs.
        if (controllable) {
            WukongSdk.stop();
        }
        MiPushHelper.onPageEnd(this);
        MobclickAgent.onEvent(this,"onPause",videoYouKuId+"|"+videoPos+"|"+videoTitle);
        resumed = false;
        MobclickAgent.onPause(this);
        InstanceHolder.getInstance().unregister(this);
        cacheManager.unbindDownloadService(this);
        stopProgressUpdates();
        setBuffering(false);

        // Only the dialogs held as OverlayDialog fields are hidden here; the fragment-based
        // dialogs are left to the fragment manager.
        dismissPopup(pauseDialog);
        dismissPopup(moreSportPauseDialog);
        dismissPopup(quitVideoDialog);
        dismissPopup(moreSportDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("mandy","onResume");
        // Reverses onPause: starts the remote SDK, resumes analytics, restarts ticks, and
        // registers for bus events and the download service.
        if (controllable) {
            WukongSdk.start();
        }
        MobclickAgent.onEvent(this,"onResume",videoYouKuId+"|"+videoPos+"|"+videoTitle);
        MiPushHelper.onPageStart(this,"播放页");
        resumed = true;
        startProgressUpdates();
        MobclickAgent.onResume(this);
        InstanceHolder.getInstance().register(this);
        cacheManager.bindDownloadService(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Installs a fresh buffer animation in the main package and shows the indicator, so it
        // stays up until the first tick or playback callback hides it.
        if (MediaUtils.isMainPackage(this)) {
            AnimationDrawable ad1 = MediaUtils.createBufferAnimation(this);
            if (bufferingSpin != null) {
                bufferingSpin.setBackgroundDrawable(ad1);
            }
        }

        setBuffering(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MobclickAgent.onEvent(this,"onStop",videoYouKuId+"|"+videoPos+"|"+videoTitle);
        // Reports play time divided by 1000, so 185000 is sent as 185.
        // removeCallbacksAndMessages(null) then drops the progress task and any queued 295 or 296
        // message.
        ApiClient.getInstance().reportPlayback(this,videoYouKuId,getPurePlayTime()/1000,videoPos);
        if (bufferingSpin != null && MediaUtils.isMainPackage(this)) {
            MediaUtils.recycleAnimationBackground(bufferingSpin);
        }
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playInfo != null) {
            playInfo = null;
        }
    }

    @Subscribe
    public void onVideoDownloadStatusChange(VideoDownloadTask info) {
        // Status 0 is finished, 1 is downloading and 3 is stopped, and each case acts only on
        // events whose id matches this video; other status values are ignored.
        if (info == null) {
            return;
        }
        switch (info.status) {
            case 0: // download finished
                String finishedId = info.videoId;
                if (TextUtils.isEmpty(finishedId)) {
                    return;
                } else if (finishedId.equals(videoYouKuId)) {
                    // Show go on playing
                    if (downloadDialog != null) {
                        downloadDialog.hide();
                    }
                    // After hiding the progress dialog, the downloaded notice is shown, message
                    // 296 is queued for 2000 ms later, and playback switches to the local file.
                    preparingDialog = new DownloadedDialog(this);
                    preparingDialog.show();
                    handler2.sendEmptyMessageDelayed(296, 2000);

                    DownloadManager downloadManager = DownloadManager.getInstance();
                    cachePath = downloadManager.getDownloadedPath(Math.abs(videoYouKuId.hashCode()), this);
                    playLocalVideo(cachePath);

                    // Setting downloaded keeps the buffering download prompt from appearing
                    // afterwards.
                    downloaded = true;

                    setBuffering(false);

                }
                break;
            case 1: // downloading
                String downloadingId = info.videoId;
                if (TextUtils.isEmpty(downloadingId)) return;
                if (downloadingId.equals(videoYouKuId)) {
                    // The first progress event only creates and shows the dialog without applying
                    // its progress; later events update it. Status 1 also blocks the buffering
                    // prompt, which needs status 2.
                    videoStatus = 1;
                    if (downloadDialog != null) {
                        downloadDialog.updateProgress(info.progress);
                    } else {
                        downloadDialog = new DownloadingDialog(this);
                        downloadDialog.show();
                    }
                }
                break;

            case 3: // download stopped
                String stoppedId = info.videoId;
                if (TextUtils.isEmpty(stoppedId))
                    return;
                if (stoppedId.equals(videoYouKuId)) {
                    // A stopped download only hides the progress dialog; videoStatus stays as it
                    // was.
                    if (downloadDialog != null) {
                        downloadDialog.hide();
                    }
                }
                break;

        }
    }
}
