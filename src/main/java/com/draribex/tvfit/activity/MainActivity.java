/*
 * Builds the home screen: onCreate links the tab strip to a ViewPager fed by MainPagerAdapter,
 * starts the category and tips requests whose callbacks hold this activity, and sets up the date,
 * version and logo views. Page content lives in shared fields such as sportData, videoList and the
 * punch-card and customization views, which onResume and event handlers refresh when they are
 * non-null. onResume and onPause bind and unbind the app downloader and register and unregister
 * with InstanceHolder. onStart and onStop load and recycle the root background. A child activity
 * that returns result code 1 closes this screen.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.lovesport.update.UpdateManager;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.adapter.AppListAdapter;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.dialog.ConfirmDialog;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.model.Advert;
import com.draribex.tvfit.model.Album;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.model.Flag;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.AppDownloader;
import com.draribex.tvfit.helper.AppPreferences;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.FileStorage;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.MiPushHelper;
import com.draribex.tvfit.helper.PrefsUtils;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.helper.VideoHistory;
import com.draribex.tvfit.helper.ViewAnimations;
import com.draribex.tvfit.view.BaseWukongImageView;
import com.draribex.tvfit.widget.PagerTabStrip;
import com.solradex.bugly.BuglyHelper;
import com.torvizo.prefs.ChannelPrefs;
import com.torvizo.sdk.WukongSdk;
import com.torvizo.webview.JsWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

	ViewPager viewPager;
	PagerTabStrip tabStrip;
	MainPagerAdapter pagerAdapter;
	/**
	 * Created as an empty Album in onCreate; fillAlbum reads
	 * sources[sportIndex].episodes[videoIndex] from it and skips any index past either list's
	 * size.
	 */
	Album sportData;
	private LinearLayout rootLayout;
	
	/**
	 * History entries for the first page; their order gives the index that fillVideoList tags on
	 * each row.
	 */
	List<VideoDetails> videoList;
	DisplayImageOptions imageOptions;
	TextView punchCardTimeText;
	TextView punchCardPropText;
	LinearLayout videoListLayout;
	RelativeLayout progressBarLayout;
	
	boolean dataFetched;
	boolean tipsShown;
	
	RelativeLayout dateLayout;
	
	AppListAdapter downloadStatusHandler;
	public TextView versionText;
	RelativeLayout tipsLayout;
	TextView tipsText;
	TextView tipsButton;
	
	TextView tipsSourceText;
	Advert tipsData;
	
	/**
	 * Both are set true by setLoadingFlags at the very start of onCreate, before any request is
	 * sent.
	 */
	boolean loadingVideos = false;
	boolean loadingDetails = false;
	/**
	 * Page named by the launch intent's destPage extra; 0 when the extra or the intent is absent.
	 */
	int destPageIndex = 0;
	
	RelativeLayout customizationLayout;
	
	/**
	 * Does nothing until customizationLayout is assigned, so onResume and the Flag event can call
	 * it before that page exists. The target line shows the stored answer_one only when
	 * AppPreferences reports the user as customized. The day line goes through Html.fromHtml so
	 * the string resource can carry markup.
	 */
	public void refreshCustomization() {
		if (customizationLayout != null) {
			TextView targetText = (TextView) customizationLayout.findViewById(R.id.layout_customization_target);
	    	if (AppPreferences.isCustomized(prefs)) {
	    		targetText.setText(getString(R.string.layout_customization_target, prefs.getString("answer_one", "")));
	    	} else {
	    		targetText.setText(getString(R.string.layout_customization_uncustomized));
	    	}
	    	
	    	TextView dayText = (TextView) customizationLayout.findViewById(R.id.layout_customization_day);
	    	long dayCount = PrefsUtils.getCustomizedDays(prefs);
			dayText.setText(Html.fromHtml(getString(R.string.layout_customization_day, dayCount)));
		}
    }
	
	/**
	 * Each is created once per activity instance, so every view that receives one shares the same
	 * object.
	 */
	View.OnClickListener firstPageClickListener = new SportItemClickListener(this);
	View.OnClickListener sportPageClickListener = new PageItemClickListener(this);
    
	/**
	 * Expects the rows at children 1 to 3 of holder, skipping child 0, each with its title
	 * TextView at child 0. Row i is filled and tagged with Integer i, its index in videoList, only
	 * when the list has more than i entries: with two videos the third row keeps its previous text
	 * and listener. The more button always gets a listener.
	 */
	final void fillVideoList(LinearLayout holder) {
		for (int i = 0; i < 3; i++) {
			RelativeLayout videoLayout = (RelativeLayout) holder.getChildAt(i + 1);
			TextView title = (TextView) videoLayout.getChildAt(0);
			
			if (videoList.size() > i) {
				title.setText(videoList.get(i).videoTitle);
				videoLayout.setTag(Integer.valueOf(i));
				videoLayout.setOnClickListener(new MainSportClickListener(this));
			}
			
		}
		holder.findViewById(R.id.layout_more).setOnClickListener(new MainSportClickListener(this));
	}
	
	/**
	 * Both indexes are checked against list sizes, so a missing source or episode leaves the album
	 * view unchanged, image included.
	 */
	final void fillAlbum(BaseWukongImageView album, int sportIndex, int videoIndex, String url) {
		if (sportData.sources.size() > sportIndex) {
			if (sportData.sources.get(sportIndex).episodes.size() > videoIndex) {
				album.setAlbumTitle(sportData.sources.get(sportIndex).episodes.get(videoIndex).pos);
            	String playedCount = sportData.sources.get(sportIndex).episodes.get(videoIndex).playCount;
            	// Counts above 10000 are wrapped in the video_playedCount resource and others are
            	// shown as given: "25000" is formatted, "800" is shown raw, and a non-numeric
            	// value parses to 0 and is also shown raw.
            	album.setOtherDes(!TextUtils.isEmpty(playedCount) && StringUtils.toIntOr(playedCount, 0) > 10000
        				? getString(R.string.video_playedCount, playedCount) : playedCount);//播放次数
            	// Set only when the index parses to a positive number; an empty or unparsable
            	// value falls back to 0.0 and leaves the view's current index.
            	if (StringUtils.toDoubleOr(sportData.sources.get(sportIndex).episodes.get(videoIndex).fitnessIndex, 0.0) > 0) {
            		album.setFitnessIndex(sportData.sources.get(sportIndex).episodes.get(videoIndex).fitnessIndex);
            	}
            	album.loadImage(url, imageOptions);
			}
		}
	}
	
	/**
	 * Maps a day count to a key phrase using one-based days: with five keys, day 3 shows entry 2,
	 * day 7 is past the list and shows punch_card_key_max, and day 0, an unparsable string or an
	 * empty key list shows punch_card_key_zero. A null textView makes the call a no-op.
	 */
	final void setPunchCardProp(String punchCardDays, TextView textView) {
		if (textView != null) {
			String detailDesc = "";
			int currentDay = StringUtils.toIntOr(punchCardDays, 0);
			
			if (currentDay == 0 || AppConfig.punchKeys.size() == 0) {
				detailDesc = getString(R.string.punch_card_key_zero);
			} else {
				if (AppConfig.punchKeys.size() < currentDay) {
					detailDesc = getString(R.string.punch_card_key_max);
				} else {
					detailDesc = AppConfig.punchKeys.get(currentDay - 1);
				}
			}
			
			textView.setText(Html.fromHtml(getString(R.string.punch_card_btn_prop, detailDesc)));
		}
	}
	
	/**
	 * The target screen comes from clazz; the four values travel as string extras under their own
	 * names.
	 */
	final void startListActivity(String pos, String type, String name, String key, Class clazz) {
		Intent intent = new Intent(MainActivity.this, clazz);
		intent.putExtra("pos", pos);
		intent.putExtra("type", type);
		intent.putExtra("name", name);
		intent.putExtra("key", key);
		MainActivity.this.startActivity(intent);
	}
	
	private void initDateViews() { 
		TextView month = (TextView) findViewById(R.id.calendar_month);
		TextView date = (TextView) findViewById(R.id.calendar_day);
        TextView day = (TextView) findViewById(R.id.calendar_week);
        
        // Calendar.MONTH counts from zero, so 1 is added: January is 0 and displays as 1.
        String dateStr = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        String dayStr = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        
        month.setText(getString(R.string.month, dateStr));
        date.setText(dayStr);
        // When MediaUtils has no name for the weekday, the label keeps its layout text.
        if (!StringUtils.isEmptyOrNull(MediaUtils.getWeekdayName(weekDay))) {
        	day.setText(MediaUtils.getWeekdayName(weekDay));
        }

        TextView textView = (TextView) findViewById(R.id.calendar_prompt);
        // Setting the text below does not reveal the prompt; it stays invisible in this method.
        textView.setVisibility(View.INVISIBLE);
        
        if (!StringUtils.isEmptyOrNull(AppConfig.promptText)) {
			textView.setText(StringUtils.formatText(AppConfig.promptText));
        }
        
        TextView qqText = (TextView) findViewById(R.id.QQ);
        if (!StringUtils.isEmptyOrNull(AppConfig.qqNumber)) {
        	qqText.setText(getString(R.string.qq, AppConfig.qqNumber));
        } else {
        	qqText.setText(getString(R.string.qq, "123456789"));
        }
	}
	
	/**
	 * clear() empties the current list object itself before the field is pointed at a new history
	 * page, so any other reference to the old list sees it empty.
	 */
	private void reloadVideos() {
		if (videoList.size() > 0) {
			videoList.clear();
		}
		
		videoList = VideoHistory.getHistoryPage(0, 3);
	}
	
	/**
	 * Records under fileSpace the available space DownloadManager reports for the parent directory
	 * of the resolved download location.
	 */
	private void saveDownloadSpace() {
		File dir = FileStorage.resolveFile("downloadedVideo", "tvfit", this);
		prefs.edit().putLong("fileSpace", DownloadManager.getInstance().getAvailableSpace(dir.getParentFile())).apply();
	}
	
	private void setLoadingFlags() {
		loadingVideos = true;
		loadingDetails = true;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Raise the loading flags before any request below can finish.
        setLoadingFlags();
        
        // Must be non-null before reloadVideos runs, since it calls size() on the list.
        videoList = new ArrayList();
        reloadVideos();
        
        Intent intent = getIntent();
        if (intent != null) {
        	destPageIndex = intent.getIntExtra("destPage", 0);
        }
        
        // The channel extra decides whether the update check runs.
        String channel = getIntent().getStringExtra("channel");
        WukongSdk.startService(this, getString(R.string.wukong), true);
        boolean shouldCheckUpdate = EventTracker.isUpdateChannel(channel, this);
    	if (shouldCheckUpdate) {
    		UpdateManager.checkUpdate(true, false, this);
    	}
    	
    	BuglyHelper.checkUpgradeDelayed(this);
        
        initDateViews();
        
        // Images are cached on disk only, and the placeholder shows while loading, on failure and
        // for an empty URI.
        imageOptions = new DisplayImageOptions.Builder()
        		.showImageForEmptyUri(R.drawable.placeholder)
        		.showImageOnFail(R.drawable.placeholder)
        		.showImageOnLoading(R.drawable.placeholder)
        		.cacheInMemory(false)
        		.cacheOnDisk(true)
        		.bitmapConfig(Bitmap.Config.ARGB_8888)
        		.build();
        
    	rootLayout = (LinearLayout) findViewById(R.id.root);
    	progressBarLayout = (RelativeLayout) findViewById(R.id.wukongProgressBar);
    	// The progress bar is visible before any data request starts.
    	progressBarLayout.setVisibility(View.VISIBLE);
    	
        versionText = (TextView) findViewById(R.id.version);
        versionText.setText(getString(R.string.versionname, EventTracker.getVersionName(this)));
        
        // The logo is shown only in the two cases below; otherwise it keeps its layout visibility.
        ImageView qudaoLogo = (ImageView) findViewById(R.id.qudao_logo);
        if (MiPushHelper.isXiaomiDevice(this)) {
        	qudaoLogo.setVisibility(View.VISIBLE);
        	qudaoLogo.setImageResource(R.drawable.xiaomi);
        } else if (getString(R.string.tianwei).equals(ChannelPrefs.getChannel(this))) {
        	qudaoLogo.setVisibility(View.VISIBLE);
        	qudaoLogo.setImageResource(R.drawable.tianwei);
        }
        
        saveDownloadSpace();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        
        tabStrip = (PagerTabStrip) findViewById(R.id.tabs);
        // Two brands get a colour indicator of height 2; the rest use the tabstrip bitmap, with
        // the indicator 5 shorter than the bitmap.
        if ("onfire".equals(MyApplication.getBrand(this)) || "tvfit".equals(MyApplication.getBrand(this))) {
        	tabStrip.setIndicatorColorResource(R.color.tab_indicator);
        	tabStrip.setIndicatorHeight(2);
        } else {
        	Bitmap indicator = MediaUtils.loadRawBitmap(this, R.drawable.tabstrip);
            tabStrip.setIndicatorBitmap(indicator);
            tabStrip.setIndicatorHeight(indicator.getHeight() - 5);
        }
        
        tabStrip.setOnPageChangeListener(new MainPageListener(this));
        
		dateLayout = (RelativeLayout) findViewById(R.id.activity_main_date);
        dateLayout.setVisibility(View.GONE);
        
        tipsLayout = (RelativeLayout) findViewById(R.id.activity_main_tips);
        tipsLayout.setVisibility(View.INVISIBLE);
        
        tipsText = (TextView) findViewById(R.id.activity_main_tips_txt);
        tipsButton = (TextView) findViewById(R.id.activity_main_tips_btn);
        tipsButton.setVisibility(View.INVISIBLE);
        
        tipsSourceText = (TextView) findViewById(R.id.tips_source);
        
        tipsButton.setOnClickListener(this);
        tipsButton.setOnFocusChangeListener(this);
        
        // Search and tips exist only in the main package; other packages show the date block
        // instead and never request tips.
        View searchButton = findViewById(R.id.activity_main_search);
        if (MediaUtils.isMainPackage(this)) {
        	searchButton.setVisibility(View.VISIBLE);
        	searchButton.setOnClickListener(this);
        	searchButton.setOnFocusChangeListener(this);
        } else {
        	searchButton.setVisibility(View.INVISIBLE);
        }
        
        if (!MediaUtils.isMainPackage(this)) {
        	dateLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
        } else {
        	// The tips request is keyed by the stored answer_one, empty when it was never
        	// answered.
        	String answer = prefs.getString("answer_one", "");
        	ApiClient.getInstance().requestTipsSummary(answer, new MainSourceCallback(this));
        }
        
        // sportData exists before any data arrives, so fillAlbum finds empty sources and returns
        // early until they are filled.
        pagerAdapter = new MainPagerAdapter(this, this);
        sportData = new Album();
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new MainGlobalLayoutListener(this));
        ApiClient.getInstance().requestCategories(this, new MainConfigCallback(this));
        
        new JsWebView(this).sniff("http://v.youku.com/v_show/id_XMzE0MzA3NDA4.html?x", "https://img.fitness-app.example/jspt/js/index.js", new MainLoadListener(this));
    }
	
	/**
	 * A Flag event with enabled set re-reads the customization views; a disabled one is ignored.
	 */
	@com.squareup.otto.Subscribe
	public void onDataRefershed(Flag event) {
		if (event.enabled) {
			refreshCustomization();
		}
	}
	
	/**
	 * Both quit-confirm screens are started with request code 1, but only the result code is
	 * checked, so a result of 1 from any child activity ends this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			finish();
		}
	}
	
	/**
	 * Statuses 1 to 4 all forward the event to the download adapter when it exists; any other
	 * status is dropped.
	 */
	@com.squareup.otto.Subscribe
	public void onAppDownloadStatusChange(AppDownloadEvent event) {
		switch(event.status) {
		case 1:
			if (downloadStatusHandler != null) {
				downloadStatusHandler.refreshApp(event);
			}
			break;
		case 2:
			if (downloadStatusHandler != null) {
				downloadStatusHandler.refreshApp(event);
			}
			break;
		case 3:
			if (downloadStatusHandler != null) {
				downloadStatusHandler.refreshApp(event);
			}
			break;
		case 4:
			if (downloadStatusHandler != null) {
				downloadStatusHandler.refreshApp(event);
			}
			break;
		}
    }
	
	/**
	 * The current version code is saved on every back press, before a quit path is chosen.
	 */
	@Override
	public void onBackPressed() {
		if (prefs != null) {
			prefs.edit().putInt("versioncode", EventTracker.getVersionCode(this)).apply();
		}
		
		// The dialog needs all three conditions: the preference allows it, this is the main
		// package, and the activity is resumed. Showing it also records the quit through
		// setQuitApp.
		if (AppPreferences.shouldShowAppQuitDialog(prefs)
				&& MediaUtils.isMainPackage(MainActivity.this)
				&& resumed) {
			ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.dialog_confirm_title_quit_app),
					getString(R.string.dialog_confirm_msg), getString(R.string.dialog_confirm_ok),
					getString(R.string.dialog_confirm_cancel_quit_app));
			dialog.setListener(new MainActionListener(this));
			dialog.show(getFragmentManager(), "quit_app");
			AppPreferences.setQuitApp(prefs);
		} else if (AppConfig.quitConfirmMode.equals("on")
				&& !StringUtils.isEmptyOrNull(AppConfig.QUIT_IMAGE_URL)) {
			// Reached when the dialog is skipped, quitConfirmMode is on and QUIT_IMAGE_URL is
			// non-empty; result 1 from it finishes this activity through onActivityResult.
			startActivityForResult(new Intent(this, QuitConfirmActivity2.class), 1);
			overridePendingTransition(R.anim.left_in, 0);
		} else {
			// Fallback confirm screen for every other case.
			startActivityForResult(new Intent(this, QuitConfirmActivity.class), 1);
			overridePendingTransition(R.anim.left_in, 0);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_main_search:
			EventTracker.reportEvent(this, "btn_search");//"开始搜索"
			Intent intent = new Intent(this, SearchActivity.class);
			MainActivity.this.startActivity(intent);
			break;
		case R.id.activity_main_tips_btn:
			EventTracker.reportEvent(this, "tips_learn_more");
			Intent tipsIntent = new Intent(this, WebActivity.class);
			// The web screen opens even without tips data; the URL extra is added only when a
			// non-empty one was loaded.
			if (tipsData != null && !StringUtils.isEmptyOrNull(tipsData.url)) {
				tipsIntent.putExtra("tips_url", tipsData.url);
			}
			MainActivity.this.startActivity(tipsIntent);
			break;
		}
	}
	
	/**
	 * Only the search and tips buttons animate; focus changes on other views are ignored.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		switch (view.getId()) {
		case R.id.activity_main_search:
		case R.id.activity_main_tips_btn:
			if (hasFocus) {
				ViewAnimations.scaleUp(view);
			} else {
				ViewAnimations.scaleDown(view);
			}
			break;
		}
	}
	
	/**
	 * Mirrors onResume: analytics page end, downloader unbind and InstanceHolder unregister.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MiPushHelper.onPageEnd(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
		AppDownloader.getInstance().unbindService(this);
		InstanceHolder.getInstance().unregister(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The stored int becomes a string because setPunchCardProp parses it back: 5 becomes "5".
		String dayCount = String.valueOf(prefs.getInt("dayCount", 0));
		// This view stays null until the page that holds it is built, hence the check.
		if (punchCardTimeText != null) {
			punchCardTimeText.setText(Html.fromHtml(getString(R.string.punch_card_btn_time, dayCount)));
		}
		
		setPunchCardProp(dayCount, punchCardPropText);
		
		refreshCustomization();
		
		// Only non-main packages show the history rows, so only they re-read history on each
		// resume.
		if (videoListLayout != null && !MediaUtils.isMainPackage(this)) {
			reloadVideos();
			fillVideoList(videoListLayout);
		}
		
		MiPushHelper.onPageStart(this, "\u4e3b\u754c\u9762");
		com.umeng.analytics.MobclickAgent.onResume(this);
		AppDownloader.getInstance().bindService(this);
		InstanceHolder.getInstance().register(this);
		// After the downloader is bound again, the adapter refreshes the current app's state.
		if (downloadStatusHandler != null) {
			downloadStatusHandler.refreshCurrentApp();
		}
	}
	
	/**
	 * onStop passes rootLayout to recycleViewBackground, so the background bitmap is rebuilt here
	 * on every start.
	 */
	@Override
	protected void onStart(){
	     super.onStart();    
	     Bitmap map = MediaUtils.loadRawBitmap(this, R.drawable.activity_main_bg);    
	     rootLayout.setBackgroundDrawable(new BitmapDrawable(map));    
	}
	
	@Override
	protected void onStop(){
	     super.onStop();  
	     MediaUtils.recycleViewBackground(rootLayout);
	}
	
}
