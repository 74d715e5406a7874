/*
 * A full-screen dialog shown when leaving a video, with quit and continue buttons and a tile
 * recommending the install of another app. Quit and continue each dismiss first and then call the
 * inherited callback's onQuit or onContinue when one is set. The tile pulses with a repeating
 * scale and a looping frame animation while unfocused, stops while focused, and its text tracks
 * AppDownloadEvent updates for the wkRemote_pkg package. The downloader binding and event
 * subscription last from onResume to onPause, and view fields are released in onDestroyView.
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

public class WukongQuitVideoDialog extends FullscreenDialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView and nulled in onDestroyView; the pulse helpers check recmdButton
     * and pointAnimation, so they do nothing after the view is destroyed.
     */
    private ImageView rootImage;
    private RelativeLayout maskLayout;
    private RelativeLayout recmdButton;
    private TextView recmdText;
    private AnimationDrawable pointAnimation;

    public static WukongQuitVideoDialog newInstance() {
        return new WukongQuitVideoDialog();
    }

   /**
    * Scales from 80% to 110% around the centre and reverses every 500 ms indefinitely.
    */
   private ScaleAnimation buildPulseAnimation() {
       ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
       scaleAnimation.setRepeatMode(Animation.REVERSE);
       scaleAnimation.setRepeatCount(Animation.INFINITE);
       scaleAnimation.setDuration(500);
       scaleAnimation.setFillAfter(true);
       // Fill-after holds the final scale instead of returning to the original size when the
       // animation stops.
       return scaleAnimation;
   }

   private void startPulse() {
      if (recmdButton != null && pointAnimation != null) {
          recmdButton.startAnimation(buildPulseAnimation());
          // Without one-shot the frame animation loops until stopPulse stops it.
          pointAnimation.setOneShot(false);
          pointAnimation.start();
      }
    }

   private void stopPulse() {
       if (recmdButton != null && pointAnimation != null) {
           // Clearing the animation puts the tile back at its normal size.
           recmdButton.clearAnimation();
           pointAnimation.stop();
       }
    }

    public WukongQuitVideoDialog() {
    }

    /**
     * Receives AppDownloadEvents while registered; null events and other packages' events return
     * early.
     */
    @Subscribe
    public void onAppDownloadStatusChange(AppDownloadEvent event) {
        if (null == event) {
            return;
        }
        if (!getString(R.string.wkRemote_pkg).equals(event.packageName)) {
            return;
        }
        // Only statuses 1, 2, 4 and 5 change the text; any other value leaves it unchanged.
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
            case R.id.dialog_quitvideo_quit:
                // The dialog is dismissed before onQuit runs; a null callback means the click only
                // dismisses.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onQuit();
                }
                break;
            case R.id.dialog_quitvideo_continue:
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onContinue();
                }
                break;
            case R.id.wukong_recmd:
                // Uses the same package name that onAppDownloadStatusChange filters on, so later
                // status events update this tile's text.
                AppDownloadEvent downloadEvent = new AppDownloadEvent(getString(R.string.wkRemote_appname), AppConfig.WUKONG_REMOTE_URL, getString(R.string.wkRemote_pkg));
                AppDownloader.getInstance().install(getActivity(), downloadEvent);
                // Other ids match no case and do nothing.
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_wukong_quit_video, container, false);
        rootImage = (ImageView) rootView.findViewById(R.id.dialog_quitvideo_root);
        maskLayout = (RelativeLayout)rootView.findViewById(R.id.dialog_quitvideo_mengceng);
        recmdText = (TextView) rootView.findViewById(R.id.wukong_recmd_txt);
        // Loads the remote image into the root view with display options built from the wukong
        // drawable.
        ImageLoader.getInstance().displayImage(AppConfig.WUKONG_IMAGE_URL, rootImage, MediaUtils.buildDisplayOptions(R.drawable.wukong));

        // The background set here is recycled in onDestroyView.
        MediaUtils.setBackgroundFromResource(getActivity(), R.drawable.wukong_recmd_bg, maskLayout);

        recmdButton = (RelativeLayout)rootView.findViewById(R.id.wukong_recmd);
        recmdButton.setOnFocusChangeListener(this);
        recmdButton.setOnClickListener(this);
        ImageView pointImage = (ImageView) rootView.findViewById(R.id.wukong_recmd_point);
        // The point image's background has to be an AnimationDrawable for this cast to succeed.
        pointAnimation = (AnimationDrawable)pointImage.getBackground();

        // The pulse starts as soon as the view is built; focus on the tile stops it.
        startPulse();
        TextView continueButton = (TextView) rootView.findViewById(R.id.dialog_quitvideo_continue);

        TextView quit = (TextView) rootView.findViewById(R.id.dialog_quitvideo_quit);
        quit.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaUtils.recycleViewBackground(maskLayout);
        rootImage = null;
        maskLayout = null;
        recmdButton = null;
        recmdText = null;
        pointAnimation = null;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus stops the pulse and makes the text white; losing it restores the
        // album_text_bg_focused colour and restarts the pulse.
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
        // Undoes the bind and register done in onResume, so download events stop arriving once the
        // dialog pauses.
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
