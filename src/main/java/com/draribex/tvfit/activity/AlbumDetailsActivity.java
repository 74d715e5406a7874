/*
 * Shows one album's videos in a horizontal layout and keeps their item states current. onCreate
 * reads the album position, type, name and key from the intent and reports the album view. It then
 * asks ApiClient for the album's videos, with a callback that receives the progress bar and the
 * name. Each onStart picks a background, first by package type and then by album type, and onStop
 * recycles the root background. The Otto handler refreshes the item states when a status-0
 * download event matches this album's position.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;
import com.draribex.tvfit.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.view.WukongHorizontalLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AlbumDetailsActivity extends BaseActivity {
    WukongHorizontalLinearLayout wukongLayout;
    String adKey;
    String position;
    VideoPlaylist model = new VideoPlaylist();
    ArrayList items = new ArrayList();
    private String type;
    private ViewGroup rootView;
    private ImageView backgroundView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_details);
        Intent intent = getIntent();
        // The "pos" extra is used both for the video request and for matching download events in
        // onVideoDownloadStatusChange.
        position = intent.getStringExtra("pos");
        type = intent.getStringExtra("type");
        String name = intent.getStringExtra("name");
        // A missing or empty type falls back to "index", which onStart later uses when choosing
        // the background.
        if (StringUtils.isEmptyOrNull(type)) {
            type = "index";
        }
        rootView = (ViewGroup) findViewById(R.id.activity);
        adKey = intent.getStringExtra("key");
        TextView nametext = (TextView) findViewById(R.id.album_details_name);
        nametext.setText(name);
        EventTracker.reportEvent(this, "album_show", name);
        wukongLayout = (WukongHorizontalLinearLayout) findViewById(R.id.wukongLayout);
        backgroundView = (ImageView) findViewById(R.id.bg_view);
        final RelativeLayout progressBar = (RelativeLayout) findViewById(R.id.wukongProgressBar);
        ApiClient.getInstance().requestVideos(this, position, new AlbumDetailsCallback(this, progressBar, name));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wukongLayout != null) {
            wukongLayout.refreshItemLabels();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MiPushHelper.onPageEnd(this);
        InstanceHolder.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (wukongLayout != null) {
            // The null check keeps the refresh from failing if the layout was not found; when it
            // exists, its item states are refreshed each time the page comes back to the
            // foreground.
            wukongLayout.refreshItemStates();
        }
        MiPushHelper.onPageStart(this, "专辑页");
        InstanceHolder.getInstance().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The checks run in order and the first match wins. The onfire and dama package types
        // always use their own bundled bitmap, whatever the album type, and only other packages
        // reach the jianfei check. Example: type "jianfei" with an empty AppConfig.jianfeiBgUrl
        // falls through to setBackgroundByCategory.
        if ("onfire".equals(MyApplication.getPackageType(this))) {
            Bitmap bitmap = MediaUtils.loadRawBitmap(this, R.drawable.activity_main_bg);
            BitmapDrawable mBitmapDrawable = new BitmapDrawable(bitmap);
            rootView.setBackgroundDrawable(mBitmapDrawable);
        } else if ("dama".equals(MyApplication.getPackageType(this))) {
            Bitmap bitmap = MediaUtils.loadRawBitmap(this, R.drawable.gcw);
            BitmapDrawable mBitmapDrawable = new BitmapDrawable(bitmap);
            rootView.setBackgroundDrawable(mBitmapDrawable);
        } else if ("jianfei".equals(type) && !StringUtils.isEmptyOrNull(AppConfig.jianfeiBgUrl)) {
            // This branch draws into backgroundView and does not change rootView's background.
            ImageLoader.getInstance().displayImage(AppConfig.jianfeiBgUrl, backgroundView, MediaUtils.buildDisplayOptions(R.drawable.jianfei));
        } else {
            MediaUtils.setBackgroundByCategory(this, rootView, type);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the root background. onStart sets a new one on each start, so this runs on
        // every stop.
        MediaUtils.recycleViewBackground(rootView);
    }

    @Subscribe
    public void onVideoDownloadStatusChange(VideoDownloadTask task) {
        if (task != null) {
            int status = task.status;
            String pos = task.pos;
            // Only status 0 is handled, and only when the event carries a non-empty pos equal to
            // this album's position, so events for other albums are ignored. Every other status
            // falls to default and does nothing.
            switch (status) {
                case 0:
                    if (!TextUtils.isEmpty(pos) && pos.equals(position)) {
                        if (wukongLayout != null) {
                            wukongLayout.refreshItemStates();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
