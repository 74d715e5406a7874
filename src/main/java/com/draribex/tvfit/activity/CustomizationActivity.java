/*
 * Shows a customized course list built from three stored answers and lets the user change the
 * answers, load other recommendations or open an ad. loadCourses reads the answers and the current
 * page from prefs and asks ApiClient for recommendations. CustomizationCallback receives this
 * activity, whose public fields include courses, pageCount, the view pager and the progress bar.
 * The change-video button stores the next page and reloads, a Flag event with enabled set shows
 * the progress bar and reloads, and the course button opens the first question dialog. onStart
 * sets the base background bitmap and onStop recycles it.
 */
package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.VideoListAdapter;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.dialog.Customization1Dialog;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.Flag;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.helper.ViewAnimations;
import com.draribex.tvfit.view.WukongGridLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomizationActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    public ViewPager viewPager;
    public ImageView leftImage, rightImage;
    public TextView title;
    public int currentPage = 1;
    /**
     * Set only by computePageCount, from the size of courses.
     */
    public int pageCount;
    public TextView courseButton;
    public List courses;
    /**
     * Nothing in this class assigns it. onClick and showGrid read whatever value it holds.
     */
    VideoPlaylist videoModel;
    RelativeLayout adLayout;
    TextView adText;
    private View rootView;
    public FrameLayout progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization);
        progressBar = (FrameLayout) findViewById(R.id.wukongProgressBar);
        // The progress bar is shown before the first load starts.
        progressBar.setVisibility(View.VISIBLE);
        rightImage = (ImageView) findViewById(R.id.right_imageId);
        leftImage = (ImageView) findViewById(R.id.left_imageId);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        title = (TextView) findViewById(R.id.title);
        courseButton = (TextView) findViewById(R.id.activity_customization_btn);
        courseButton.setOnClickListener(this);
        courseButton.setOnFocusChangeListener(this);
        View changeVideoBtn = findViewById(R.id.change_video);
        changeVideoBtn.setOnClickListener(this);
        changeVideoBtn.setOnFocusChangeListener(this);
        courses = new ArrayList();
        rootView = findViewById(R.id.root);
        adLayout = (RelativeLayout) findViewById(R.id.ad);
        // The ad area only gets a click listener, while the two buttons also get the focus
        // listener that scales them.
        adLayout.setOnClickListener(this);
        adText = (TextView) findViewById(R.id.ad_txt);
        loadCourses();
    }

    public void loadCourses() {
        // The title shows the stored first answer, or the dialog's first button text when no
        // answer is stored yet.
        title.setText(getString(R.string.my_course, prefs.getString("answer_one", getString(R.string.dialog_customization1_btn1))));
        // Missing answers are sent as empty strings, and page "1" is sent when no page is stored.
        // The page stays in prefs, so later loads ask for the same page until change_video stores
        // another.
        ApiClient.getInstance().requestRecommendations(prefs.getString("answer_one", ""), prefs.getString("answer_two", ""), prefs.getString("answer_three", ""), prefs.getString("CUSTOMIZED_PAGE", "1"),
                new CustomizationCallback(this), this);
    }

    public void showGrid(WukongGridLayout gridView, ArrayList data, int currentPage) {
        // A new adapter is built on each call from the given data and the current videoModel.
        gridView.setAdapter(new VideoListAdapter(this, data, videoModel));
    }

    // Twelve courses fit on one page.
    public void computePageCount() {
        // Rounds up: 24 courses give 2 pages, 25 give 25 / 12 = 2 plus 1 = 3, and an empty list
        // gives 0.
        if (courses.size() % 12 == 0) {
            pageCount = courses.size() / 12;
        } else {
            pageCount = (courses.size() / 12) + 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_customization_btn:
                EventTracker.reportEvent(this, "change_customized_course");
                // The dialog opens only when the resumed flag is set.
                if (resumed) {
                    Customization1Dialog dialog1 = new Customization1Dialog();
                    dialog1.show(getFragmentManager(), "question1");
                }
                break;
            case R.id.ad:
                if (videoModel.ad != null) {
                    MediaUtils.playAd(this, videoModel.ad.vid, videoModel.ad.url);
                }
                break;
            case R.id.change_video:
                if (videoModel != null) {
                    EventTracker.reportEvent(this, "change_video");
                    // Stores the next page before reloading, so loadCourses reads it back from
                    // prefs and requests that page.
                    prefs.edit().putString("CUSTOMIZED_PAGE", videoModel.nextPage).apply();
                    loadCourses();
                }
                break;
        }
    }

    @Subscribe
    public void onDataRefershed(Flag flag) {
        // A flag that is not enabled is ignored.
        if (flag.enabled) {
            progressBar.setVisibility(View.VISIBLE);
            loadCourses();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new bitmap is loaded on each start and released in onStop through
        // recycleViewBackground.
        Bitmap bitmap = MediaUtils.loadRawBitmap(this, R.drawable.activity_base_bg);
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(bitmap);
        rootView.setBackgroundDrawable(mBitmapDrawable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MiPushHelper.onPageStart(this, "定制课程");
        InstanceHolder.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiPushHelper.onPageEnd(this);
        MobclickAgent.onPause(this);
        InstanceHolder.getInstance().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaUtils.recycleViewBackground(rootView);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The views scale up when they gain focus and scale back down when they lose it; this
        // covers the course and change-video buttons.
        if (hasFocus) {
            ViewAnimations.scaleUp(v);
        } else {
            ViewAnimations.scaleDown(v);
        }
    }

}
