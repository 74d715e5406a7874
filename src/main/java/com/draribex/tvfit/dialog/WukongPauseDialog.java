/*
 * A full-screen pause dialog with a continue button and a tile recommending the install of another
 * app. The tile pulses, with a repeating scale and a looping frame animation, while it lacks focus
 * and stops while focused; its text follows AppDownloadEvent updates for the package named by
 * wkRemote_pkg. Clicking the tile asks AppDownloader to install that app, and continue dismisses
 * and then calls the inherited callback's onContinue. The downloader binding and event
 * subscription are set up in onResume and removed in onPause, and view references are dropped in
 * onDestroyView.
 */
package com.draribex.tvfit.dialog;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;
import com.draribex.tvfit.R;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.AppDownloader;
import com.draribex.tvfit.helper.MediaUtils;

public class WukongPauseDialog extends FullscreenDialogFragment implements View.OnClickListener, View.OnFocusChangeListener  {

    /**
     * View references are set in onCreateView and nulled in onDestroyView; startPulse and
     * stopPulse check two of them, so both do nothing once the view is gone.
     */
    private ImageView rootImage;
    private RelativeLayout pauseLayout;
    private TextView recmdText;
    private RelativeLayout recmdLayout;
    private AnimationDrawable pointAnimation;

    public static WukongPauseDialog newInstance() {
        return new WukongPauseDialog();
    }

    public WukongPauseDialog() {
    }

    /**
     * This builds a scale pulse. It grows from 80% to 110% around the view
     * centre, reversing every 500 ms without end, so one full cycle takes 1 s.
     */
    private ScaleAnimation buildPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(500);
        // Fill-after keeps the last scale applied rather than snapping back when the animation
        // stops running.
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    private void startPulse() {
        if (recmdLayout != null && pointAnimation != null) {
            recmdLayout.startAnimation(buildPulseAnimation());
            // Turning off one-shot makes the frame animation loop until stop is called.
            pointAnimation.setOneShot(false);
            pointAnimation.start();
        }
    }

    private void stopPulse() {
        if (recmdLayout != null && pointAnimation != null) {
            // Clearing the scale animation returns the tile to its normal size.
            recmdLayout.clearAnimation();
            pointAnimation.stop();
        }
    }

    /**
     * Called for AppDownloadEvents posted while this dialog is registered; null events and events
     * for other packages are ignored.
     */
    @Subscribe
    public void onAppDownloadStatusChange(AppDownloadEvent event) {
        if (null == event) {
            return;
        }
        if (!getString(R.string.wkRemote_pkg).equals(event.packageName)) {
            return;
        }
        // Status values other than 1, 2, 4 and 5 leave the text as it is.
        switch (event.status) {
            case 1:
                recmdText.setText(R.string.wukong_recmd_downloading);
                break;
            case 2:
                recmdText.setText(R.string.wukong_recmd_install);
                break;
            case 5:
                recmdText.setText(R.string.wukong_recmd_download_failed);
                break;
            case 4:
                recmdText.setText(getString(R.string.wukong_recmd));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_pause_btn:
                // Dismisses first, then calls onContinue if a callback is set; with none, only the
                // dismissal happens.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onContinue();
                }
                break;
            case R.id.wukong_recmd:
                // The request carries the app name, WUKONG_REMOTE_URL and the same package name
                // that onAppDownloadStatusChange filters on.
                AppDownloadEvent downloadEvent = new AppDownloadEvent(getString(R.string.wkRemote_appname), AppConfig.WUKONG_REMOTE_URL, getString(R.string.wkRemote_pkg));
                AppDownloader.getInstance().install(getActivity(), downloadEvent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_wukong_pause, container, false);
        rootImage = (ImageView) rootView.findViewById(R.id.dialog_wukong_pause_root);
        pauseLayout = (RelativeLayout) rootView.findViewById(R.id.dialog_pause);
        // Loads the remote image into the root view using display options built from the wukong
        // drawable.
        ImageLoader.getInstance().displayImage(AppConfig.WUKONG_IMAGE_URL, rootImage, MediaUtils.buildDisplayOptions(R.drawable.wukong));

        // This background is recycled in onDestroyView.
        MediaUtils.setBackgroundFromResource(getActivity(), R.drawable.wukong_recmd_bg, pauseLayout);

        recmdLayout = (RelativeLayout) rootView.findViewById(R.id.wukong_recmd);
        ImageView pointImage = (ImageView) rootView.findViewById(R.id.wukong_recmd_point);
        recmdLayout.setOnClickListener(this);
        recmdLayout.setOnFocusChangeListener(this);
        TextView continueButton = (TextView) rootView.findViewById(R.id.dialog_pause_btn);
        recmdText = (TextView) rootView.findViewById(R.id.wukong_recmd_txt);
        continueButton.setOnClickListener(this);
        // The point image's background must be an AnimationDrawable or this cast fails.
        pointAnimation = (AnimationDrawable) pointImage.getBackground();
        // The pulse runs from creation; onFocusChange stops it only while the tile holds focus.
        startPulse();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaUtils.recycleViewBackground(pauseLayout);
        rootImage = null;
        pauseLayout = null;
        recmdLayout = null;
        recmdText = null;
        pointAnimation = null;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focused: the pulse stops and the text turns white. Unfocused: the text takes
        // album_text_bg_focused and the pulse resumes.
        if (hasFocus) {
            stopPulse();
            recmdText.setTextColor(Color.WHITE);
        } else {
            recmdText.setTextColor(getResources().getColor(R.color.album_text_bg_focused));
            startPulse();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so status events are received only between resume and pause.
        AppDownloader.getInstance().unbindService(getActivity());
        InstanceHolder.getInstance().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        AppDownloader.getInstance().bindService(getActivity());
        InstanceHolder.getInstance().register(this);
    }
}
