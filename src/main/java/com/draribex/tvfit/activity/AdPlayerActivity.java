/*
 * Plays an ad video through AbstractPlayerActivity and lays a static ad picture with a buffering
 * spinner over it. onCreate reads the ad id and address from the intent and passes them to
 * startPlayback. The superclass then calls the overridden hooks, and the buffering, progress and
 * pause hooks show or hide the spinner through setBufferingVisible. A load failure shows an error
 * dialog only while the activity is resumed, a finished video closes the activity, and the first
 * back press is held back to show a hint. For the main package only, the spinner's animation
 * drawable is attached in onStart and recycled in onStop.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.dialog.ErrorDialog;
import com.draribex.tvfit.dialog.FullscreenDialogCallbacks;
import com.draribex.tvfit.dialog.PauseDialogFragment;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.umeng.analytics.MobclickAgent;
import com.fenvara.playerv3.AbstractPlayerActivity;

public class AdPlayerActivity extends AbstractPlayerActivity {
    private VideoDownloadTask video;
    private long lastBackPressTime;
    /**
     * Starts true so the first back press can show the hint. Nothing sets it back to true, so once
     * it is cleared every later press leaves the ad.
     */
    private boolean quitHintPending = true;
    private View bufferingView;
    private ImageView bufferingSpin;
    private String adVid;
    /**
     * True from onResume until onPause. onLoadFailed checks it so the error dialog is not shown
     * while the activity is in the background.
     */
    private boolean resumed;
    private FullscreenDialogCallbacks pauseListener = new AdPlayerCallback(this);

    @Override
    public void onFirstStart() {
        MobclickAgent.onEvent(this, "play_ad");
    }

    /**
     * Both views are set in initPlayerView, so this needs that overlay to exist. The animation
     * starts only when the spinner has a background, which onStart sets for the main package; with
     * no background the view becomes visible but stays still.
     */
    private void setBufferingVisible(boolean visible) {
        if (visible) {
            bufferingView.setVisibility(View.VISIBLE);
            AnimationDrawable drawable = (AnimationDrawable) bufferingSpin.getBackground();
            if (drawable != null) {
                drawable.start();
            }
        } else {
            bufferingSpin.clearAnimation();
            bufferingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPlayerView(ViewGroup videoViewContainer) {
        // Inflated with no parent and then added below with full-size layout params, so the
        // overlay covers the whole video container. The ad picture loads from AppConfig.adPicUrl
        // with the hqad drawable passed to the display options.
        View view = View.inflate(this, R.layout.activity_adplayer, null);
        bufferingView = view.findViewById(R.id.buffering);
        bufferingSpin = (ImageView) view.findViewById(R.id.buffering_spin);
        ImageView adPic = (ImageView) view.findViewById(R.id.ad_pic);
        ImageLoader.getInstance().displayImage(AppConfig.adPicUrl, adPic,
                MediaUtils.buildDisplayOptions(R.drawable.hqad));
        videoViewContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));

    }

    @Override
    public void onLoadFailed(String msg) {
        // Only a resumed activity shows the dialog. When the activity is paused, the failure is
        // dropped and the spinner keeps whatever state it had.
        if (resumed) {
            setBufferingVisible(false);
            ErrorDialog mErrorDialog = new ErrorDialog(this, R.style.error);
            mErrorDialog.setCallback(new AdPlayerFinishListener(this));
            mErrorDialog.show();
        }
    }

    @Override
    public void onPauseStart() {
        // A pause hides the spinner and opens a pause dialog tagged with this ad's id instead.
        setBufferingVisible(false);
        PauseDialogFragment pauseDialog = PauseDialogFragment.newInstance(adVid, "ad_pause");
        pauseDialog.setCallback(pauseListener);
        pauseDialog.show(getSupportFragmentManager(), "pause");
    }

    @Override
    public void onPauseEnd() {

    }

    @Override
    public void onPlayCompleted() {
        finish();
    }

    @Override
    public void onRewindStart() {

    }

    @Override
    public void onRewindEnd() {

    }

    @Override
    public void onFfwdStart() {

    }

    @Override
    public void onFfwdEnd() {

    }

    @Override
    public void onBufferingStart() {
        setBufferingVisible(true);
    }

    @Override
    public void onBufferingEnd() {
        setBufferingVisible(false);
    }

    @Override
    public void onProgressTick() {
        // Runs on each progress tick and keeps the spinner in step with the player: visible
        // whenever the video is not playing, hidden while it plays.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                setBufferingVisible(false);
            } else {
                setBufferingVisible(true);
            }
        }
    }

    // The first back press only shows a hint; a later one leaves the ad.
    @Override
    public void onBackPressed() {
        // Example: lastBackPressTime starts at 0, so on the first press the elapsed time is the
        // whole current epoch time, far above 5000 ms, and the hint shows. The flag is then
        // cleared, so the 5000 ms window never decides a later press.
        boolean showQuitHint = (quitHintPending && (System.currentTimeMillis() - lastBackPressTime) > 5000);
        if (showQuitHint) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.quit_ad, Toast.LENGTH_SHORT).show();
            quitHintPending = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        // adVid is kept so the pause dialog can use it, while the ad_url extra goes straight to
        // startPlayback.
        adVid = data.getStringExtra("adVid");
        startPlayback(data.getStringExtra("ad_url"), "", null, adVid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiPushHelper.onPageEnd(this);
        // From here until the next onResume, onLoadFailed ignores failures.
        resumed = false;
        MobclickAgent.onPause(this);
        InstanceHolder.getInstance().unregister(this);
        // Hides the spinner so it does not keep animating while the activity is out of the
        // foreground.
        setBufferingVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiPushHelper.onPageStart(this, "播放页");
        resumed = true;
        MobclickAgent.onResume(this);
        InstanceHolder.getInstance().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The buffer animation is attached only in the main package and only when the spinner
        // exists. onStop recycles it under the same two conditions.
        if (MediaUtils.isMainPackage(this)) {
            AnimationDrawable animation = MediaUtils.createBufferAnimation(this);
            if (null != bufferingSpin) {
                bufferingSpin.setBackgroundDrawable(animation);
            }
        }
        // Shown on every start, so the spinner stays visible until a buffering-end or a progress
        // tick reports that the video is playing.
        setBufferingVisible(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (video != null) {
            video = null;
        }
        if (null != bufferingSpin && MediaUtils.isMainPackage(this)) {
            MediaUtils.recycleAnimationBackground(bufferingSpin);
        }
    }
}
