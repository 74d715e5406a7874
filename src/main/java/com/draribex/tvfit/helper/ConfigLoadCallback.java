/*
 * Handles the reply to the configuration request. The JSON is parsed with JsonParser.parseConfig,
 * every field is copied onto the AppConfig given to the constructor, the startup image is
 * preloaded through ImageLoader, and that image's URL and type are saved in the private "config"
 * preferences. A failed request changes nothing, so the earlier config values stay in place.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draribex.tvfit.R;
import com.draribex.tvfit.model.ConfigInfo;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class ConfigLoadCallback extends JsonCallback {

	final AppConfig config;
	final Context context;

	ConfigLoadCallback(AppConfig config, Context context) {
		this.config = config;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, String message) {
	}

	@Override
	public void onSuccess(int statusCode, JSONObject response, boolean jsonError) {
		// Keys missing from "data" arrive as empty strings from optString, except recommendSwitch,
		// which defaults to "off".
		ConfigInfo data = JsonParser.parseConfig(response);
		config.hash = data.hash;
		config.state = data.state;
		config.qqNumber = data.qq;
		config.qrCodeUrl = data.erweima;
		config.punchKeys = data.percent;
		config.qidongBg = data.qidongBg;
		config.recommendGoodsSwitch = data.recommendSwitch;
		config.jianfeiBgUrl = data.jianfeiBg;
		config.defaultApi = data.vUrl;
		config.goodsSwitch = data.goodSwitch;
		config.QUIT_IMAGE_URL = data.closeImg;
		config.appSwitch = data.appSwitch;
		config.moreSportSwitch = data.tvjsSwitch;
		config.WKINPUT_DOWNLOAD_URL = data.wkinput;
		config.downloadPromptSwitch = data.downSwitch;
		config.adSwitch = data.adSwitch;
		config.WUKONG_IMAGE_URL = data.stopPic;
		config.wukongDialogSwitch = data.wkongtv;
		config.adPicUrl = data.adcodePic;
		config.adPlayerSwitch = data.adPlayerSwitch;
		config.adInfoSwitch = data.adInfoSwitch;
		config.sdkToggle = data.sdkToggle;
		config.quitConfirmMode = data.quitConfirmMode;
		config.WUKONG_REMOTE_URL = data.wukongRemoteUrl;
		config.promptText = data.promptText;

		SharedPreferences p = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Passing a null listener only warms the image cache; nothing is shown here.
		ImageLoader.getInstance().loadImage(AppConfig.qidongBg, MediaUtils.buildDisplayOptions(R.drawable.placeholder), null);
		// Two separate edits, each applied on its own, under the keys "qidongtu" and
		// "start_img_type".
		p.edit().putString("qidongtu", data.qidongBg).apply();
		p.edit().putString("start_img_type", data.startImgType).apply();


	}

}
