package com.draribex.tvfit.helper;

import android.content.Context;

import com.draribex.tvfit.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The app configuration. init requests it; ConfigLoadCallback copies the answer into these fields.
 * Until then the switches read "off" and the addresses are empty.
 */
public class AppConfig {

	private static AppConfig instance;

	public static String hash = "";
	public static String state = "";
	public static String qqNumber = "";
	/**
	 * Null until the config arrives, so readers fall back to the bundled QR code.
	 */
	public static String qrCodeUrl;
	/**
	 * Starts empty, not null, so it can be iterated before the config arrives.
	 */
	public static List<String> punchKeys = new ArrayList<String>();
	public static String qidongBg = "";
	/**
	 * Switches start at "off", so their features stay hidden until the config sets them.
	 */
	public static String recommendGoodsSwitch = "off";
	public static String jianfeiBgUrl = "";
	public static String defaultApi = "";
	public static String goodsSwitch = "off";
	/**
	 * Upper-case names here are still plain mutable fields that the config overwrites.
	 */
	public static String QUIT_IMAGE_URL = "";
	public static String appSwitch = "off";
	public static String moreSportSwitch = "off";
	public static String WKINPUT_DOWNLOAD_URL = "";
	public static String downloadPromptSwitch = "off";
	public static String adSwitch = "off";
	public static String WUKONG_IMAGE_URL = "";
	public static String wukongDialogSwitch = "off";
	public static String adPicUrl = "";

	public static String basePlayUrl = "";
	public static String searchApi = "";
	public static String adInfoSwitch = "off";
	public static String adPlayerSwitch = "off";
	public static String sdkToggle = "off";
	public static String promptText = "";
	public static String quitConfirmMode = "off";
	public static String quitConfirmUrl = "";
	public static String WUKONG_REMOTE_URL = "";

	private AppConfig() {
	}

	/**
	 * Returns the same object on every call after the first.
	 */
	public static AppConfig getInstance() {
		if (instance == null) {
			synchronized (AppConfig.class) {
				if (instance == null) {
					instance = new AppConfig();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		// Asynchronous: returns before any field is filled, and each call sends a new request.
		ApiClient.getInstance().requestConfig(context, new ConfigLoadCallback(this, context));
	}

}
