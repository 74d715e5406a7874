/*
 * Shows a quit confirmation screen whose mask button is handled by QuitConfirmClickListener. It
 * reports "quit_application_show" on create and "quit_application_back" when back is pressed. The
 * mask drawable is set in onStart and released in onStop, so its image is held only while the
 * screen is visible.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.umeng.analytics.MobclickAgent;

public class QuitConfirmActivity extends BaseActivity {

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
        setContentView(R.layout.quit_confirm_activity);
        Button maskButton = (Button) findViewById(R.id.btn_mask);
        maskButton.setOnClickListener(new QuitConfirmClickListener(this));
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
        // Guards against a layout without iv_mask, where findViewById returns null.
        if (maskImage != null) {
            MediaUtils.setImageFromResource(maskImage, this, R.drawable.ic_mask_back);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
            if (maskImage != null) {
                MediaUtils.recycleImageViewDrawable(maskImage);
            }
    }
}
