/*
 * Runs the launch screen. It clears the HTTP cache, sets up the channel for analytics, crash
 * reporting and app config, and then shows a start image. That image comes from a URL saved in
 * "config" preferences, or a bundled drawable when none is saved. It then requests a splash ad
 * into the root layout and schedules message 320 after 5000 ms. Clicking the ad cancels that
 * message, and dismissing the ad cancels it and opens MainActivity. Helpers for the first-launch
 * flag and three seeded history entries are also kept here.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.helper.VideoHistory;
import com.wk.ad.sdk.splash.SplashAD;
import com.wk.ad.sdk.splash.SplashADListener;
import com.solradex.bugly.BuglyHelper;
import com.torvizo.prefs.ChannelPrefs;
import com.torvizo.http.WKHttpClient;
import com.torvizo.http.Logger;

public class ShowActivity extends Activity implements  SplashADListener {
	SharedPreferences preferences;
	private Handler handler;
	private String channel;

	private SplashAD splashAd;
	RelativeLayout rootLayout;

	/**
	 * Only onBackPressed reads it.
	 */
	private boolean adShowing = false;

	/**
	 * Only constructs the SplashAD and keeps it. Ad events come back through the listener passed
	 * in, which is this activity.
	 */
	private void loadSplashAd(Activity activity, ViewGroup container,
							  String posId, SplashADListener listener, int fetchDelay) {
		splashAd = new SplashAD(activity, container, posId, listener, fetchDelay);

	}

	/**
	 * apply() writes asynchronously, so a read soon after still sees false in memory.
	 */
	final void markFirstLaunch(SharedPreferences sharedPreferences) {
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putBoolean(PREFS_IS_FIRST_LAUNCE, false);
		edit.apply();
	}

	private static final String PREFS_IS_FIRST_LAUNCE = "isfirstlaunce";

	/**
	 * Runs on every create, so no cached HTTP responses survive a relaunch.
	 */
	private void initSdk() {

		WKHttpClient.getInstance().clearCache();
	}

	/**
	 * Defaults to true when the key is absent, so it reports a first launch until markFirstLaunch
	 * has run.
	 */
	final boolean isFirstLaunch(SharedPreferences sharedPreferences) {
		return sharedPreferences.getBoolean(PREFS_IS_FIRST_LAUNCE, true);
	}

	private void scheduleTimeout() {
		if (handler != null) {
			// The 5000 ms delay matches the fetch delay given to the splash ad.
			handler.sendEmptyMessageDelayed(320, 5000);
		}
	}

	private void cancelTimeout() {
		if (handler != null) {
			handler.removeMessages(320);
		}
	}

	final void saveDefaultHistory() {
		// Falls back to the resource URL when basePlayUrl is empty or null, so the entries always
		// get a play URL.
		if (StringUtils.isEmptyOrNull(AppConfig.basePlayUrl)) {
			AppConfig.basePlayUrl = getString(R.string.base_play_url);
		}
		// Three entries are built from resource strings, each with a fixed page URL, then saved in
		// order 1, 2, 3.
		VideoDetails video1 = new VideoDetails(getString(R.string.history_name1), getString(R.string.history_pic1), getString(R.string.history_vid1),
				AppConfig.basePlayUrl, getString(R.string.history_pos1), "http://v.youku.com/v_show/id_XNzMzMjA2NTEy.html?x");
		VideoDetails video2 = new VideoDetails(getString(R.string.history_name2), getString(R.string.history_pic2), getString(R.string.history_vid2),
				AppConfig.basePlayUrl, getString(R.string.history_pos2), "http://v.youku.com/v_show/id_XODY1MDAzMjY0.html?x");
		VideoDetails video3 = new VideoDetails(getString(R.string.history_name3), getString(R.string.history_pic3), getString(R.string.history_vid3),
				AppConfig.basePlayUrl, getString(R.string.history_pos3), "http://v.youku.com/v_show/id_XNzI0NjIzNDQ0.html?x");
		VideoHistory.saveHistory(video1);
		VideoHistory.saveHistory(video2);
		VideoHistory.saveHistory(video3);
	}

	public void jumpToMain() {
		Intent intent = new Intent(ShowActivity.this, MainActivity.class);
		// SINGLE_TOP reuses MainActivity if it is already on top. Finishing removes the splash
		// from the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("channel",channel);
		startActivity(intent);
		ShowActivity.this.finish();
	}


	@Override
	public void onADClicked() {
		// Cancels the timeout but does not navigate, so leaving the screen waits for dismissal.
		cancelTimeout();
		Log.i("mandy","onADClicked");


	}

	@Override
	public void onADDismissed() {
		Log.i("mandy","onADDismissed");
		// Cancelled first so message 320 is not delivered after the screen has moved on.
		cancelTimeout();
		jumpToMain();
	}

	@Override
	public void onADPresent() {
		Log.i("mandy","onADPresent");

	}

	/**
	 * Does nothing here, so message 320 is the only thing still scheduled.
	 */
	@Override
	public void onNoAD(int i) {
	}

	/*** 填写广告位id ***/
	public static final String POSTID = "YOUR_SPLASH_AD_POS_ID";

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes this screen.
		if (adShowing) {
			com.a.a.a_2.a();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters. The channel is read before analytics and crash reporting receive it.
		// The handler is created before scheduleTimeout, whose null check would otherwise skip the
		// timeout.
		initSdk();
		preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		preferences.getString("start_img_type", "img");
		setContentView(R.layout.activity_show);
		channel = ChannelPrefs.getChannel(this);

		com.umeng.analytics.AnalyticsConfig.setChannel(channel);

		com.umeng.update.c.a(channel);

		BuglyHelper.init(this, MediaUtils.getMetaDataString(this, "BUGLY_APPID"), channel);
		com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
		AppConfig.getInstance().init(this);
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		Logger.setEnabled(true);

		ImageView bgView = (ImageView) findViewById(R.id.bg_view);
		String startImageUrl = getSharedPreferences("config",Context.MODE_PRIVATE).getString("qidongtu",null);

		// An empty or missing URL falls back to the bundled background. Otherwise the same
		// drawable is passed as the image-loading display option.
		if(StringUtils.isEmptyOrNull(startImageUrl)){
			rootLayout.setBackgroundResource(R.drawable.guide_background1);
		}else{
			ImageLoader.getInstance().displayImage(startImageUrl,bgView,MediaUtils.buildDisplayOptions(R.drawable.guide_background1));
		}


		handler = new ShowActivityHandler(this);
		scheduleTimeout();
		loadSplashAd(this, rootLayout, POSTID, this, 5000);

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Page-end and page-start tracking are paired with onResume.
		MiPushHelper.onPageEnd(ShowActivity.this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		MiPushHelper.onPageStart(ShowActivity.this, "启动页");

	}



}
