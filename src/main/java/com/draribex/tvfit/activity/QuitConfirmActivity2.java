/*
 * Shows a quit confirmation screen whose mask image is loaded from AppConfig.QUIT_IMAGE_URL
 * through Universal Image Loader, with QuitConfirmClickListener2 handling the mask view. It
 * reports "quit_application_show" on create and "quit_application_back" on back. It also pairs
 * analytics and push page tracking across onResume and onPause.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.umeng.analytics.MobclickAgent;

public class QuitConfirmActivity2 extends BaseActivity {

    private ImageView maskImage;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The overridePendingTransition call after it
        // sets left_out as the exit animation, with no enter animation.
        super.onBackPressed();
        EventTracker.reportEvent(this, "quit_application_back");
        overridePendingTransition(0, R.anim.left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.reportEvent(this, "quit_application_show");
        setContentView(R.layout.quit_confirm_activity2);
        View maskButton = findViewById(R.id.btn_mask);
        maskButton.setOnClickListener(new QuitConfirmClickListener2(this));
        maskImage = (ImageView) findViewById(R.id.iv_mask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiPushHelper.onPageEnd(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MiPushHelper.onPageStart(this, "\u9000\u51fa\u5e94\u7528\u9875");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Display options come from MediaUtils.buildDisplayOptions with the tuichu drawable. The
        // network image is requested on every start and only when the layout provided iv_mask.
        DisplayImageOptions options = MediaUtils.buildDisplayOptions(R.drawable.tuichu);
        if (maskImage != null) {
            ImageLoader.getInstance().displayImage(AppConfig.QUIT_IMAGE_URL, maskImage, options);
        }
    }
}
