/*
 * Shows a goods picture together with its source name and source picture, all passed in the
 * intent, and closes when the button is pressed. Extra query parameters are added to the goods
 * picture address before ImageLoader loads it with a placeholder. Analytics resume and pause are
 * reported as the activity comes and goes.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.umeng.analytics.MobclickAgent;
import com.torvizo.prefs.ChannelPrefs;

public class GoodDetailsActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        String source = intent.getStringExtra("source");
        String sourcePic = intent.getStringExtra("source_pic");
        String goodPic = intent.getStringExtra("good_pic");
        ImageView pic = (ImageView) findViewById(R.id.activity_goods_details_pic);
        TextView sourceTv = (TextView) findViewById(R.id.activity_goods_details_source);
        ImageView sourceImageView = (ImageView) findViewById(R.id.activity_goods_details_source_pic);
        Log.i("rowan", "erweima_pic :" + goodPic);
        // The version, channel and package type are appended to the picture address.
        String iamgesUrl = goodPic +
                "&ver=" + EventTracker.getVersionCode(this) +
                "&qudao=" + ChannelPrefs.getChannel(this) +
                "&p=" + MyApplication.getPackageType(this);
        ImageLoader.getInstance().displayImage(iamgesUrl, pic, MediaUtils.buildDisplayOptions(R.drawable.placeholder));
        // The source picture is loaded with default options, so it has no placeholder.
        ImageLoader.getInstance().displayImage(sourcePic, sourceImageView);
        // The source name fills both format arguments of the string resource.
        sourceTv.setText(getString(R.string.goods_details_source, source, source));
        ((TextView) findViewById(R.id.activity_goods_details_btn)).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Only the button registers this listener, so any click that reaches here closes the page.
        finish();
    }
}
