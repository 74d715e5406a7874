/*
 * Builds GET request URLs for the video service and sends them through the WKHttpClient singleton.
 * Each request method joins a fixed path from getBaseUrl or getConfigUrl with query parameters,
 * most of them adding the product id from MyApplication, the version code from EventTracker and
 * the channel from ChannelPrefs. Methods that return data take a JsonCallback or
 * AsyncHttpResponseHandler from the caller. reportPlayback and reportError instead use the shared
 * ApiResponseHandler, whose callbacks are empty, so their responses are dropped.
 */
package com.draribex.tvfit.api;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.StringUtils;
import com.torvizo.http.WKHttpClient;
import com.torvizo.http.JsonCallback;
import com.torvizo.prefs.ChannelPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Singleton that builds request URLs from product id, app version and channel and sends them
 * through WKHttpClient.
 */
public class ApiClient {
	/**
	 * Created lazily in getInstance and kept for the life of the process.
	 */
	private static ApiClient instance;
	/**
	 * One handler per client, shared by the two report methods.
	 */
	private ApiResponseHandler responseHandler = new ApiResponseHandler(this);

	public static String getBaseUrl() {
		return "http://api.fitness-video.example/jspt";
	}

	public static String getConfigUrl() {
		return "http://api.fitness-video.example/common/config/get?p=";
	}

	/**
	 * The outer null check skips the lock once the instance exists; the inner check, made under
	 * the class lock, stops a second thread that was waiting on the lock from building another
	 * instance.
	 */
	public static ApiClient getInstance() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}

	private ApiClient() {
	}

	/**
	 * Only builds the URL and sends nothing. For example, videoApi "X" and vid "42" give
	 * "X?p=<product>&vid=42&type=xiazai&qudao=<channel>&ver=<version>". vid is appended unencoded.
	 */
	public String buildDownloadUrl(Context context, String vid, String videoApi) {
		return videoApi + "?p=" + MyApplication.getProductId(context) + "&vid="
				+ vid + "&type=xiazai" + "&qudao="
				+ ChannelPrefs.getChannel(context) + "&ver="
				+ EventTracker.getVersionCode(context);

	}

	/**
	 * getConfigUrl already ends in "?p=", so the product id appended here becomes the first query
	 * value.
	 */
	public void requestConfig(Context context, JsonCallback jsonHandler) {
		String url = getConfigUrl() + MyApplication.getProductId(context) + "&ver="
				+ EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context);
		Log.i("robin","requestAll :" + url);
		WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
	}
	/**
	 * playedCount is sent as time and end_state as pos. The response goes to the shared handler
	 * and is ignored.
	 */
	public void reportPlayback(Context context, String vid, long playedCount,
			String end_state) {
		String url = getBaseUrl() + "/shipin/sprp?vid=" + vid + "&time="
				+ playedCount + "&p=" + MyApplication.getProductId(context) + "&pos=" + end_state
				+ "&ver=" + EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context);
		WKHttpClient.getInstance().get(url, null, responseHandler, false);
	}

	/**
	 * Only keyword is percent-encoded, as UTF-8. Every Java platform must support UTF-8, so the
	 * catch does not run in practice.
	 */
	public void searchVideos(Context context, String keyword,
			AsyncHttpResponseHandler responseHandler) {
		String query_url = ApiClient.getBaseUrl() + "/shipin/ufsearch?k=";
		try {
			query_url += URLEncoder.encode(keyword, "utf-8");
			query_url += "&ver=" + EventTracker.getVersionCode(context)
					+ "&qudao=" + ChannelPrefs.getChannel(context) +"&p="+ MyApplication.getProductId(context);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		WKHttpClient.getInstance().get(query_url, null, responseHandler, false);
	}

	/**
	 * album_type is appended unencoded, and this request carries no product id.
	 */
	public void requestAlbumPage(Context context, String album_type,
			JsonCallback jsonHandler) {
		String url = getBaseUrl() + "/album/more?type=" + album_type +
                "&ver=" + EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context);
		WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
	}

	/**
	 * Like reportPlayback, this reports through the shared handler, so the caller learns nothing
	 * of the outcome.
	 */
	public void reportError(Context context, String video_youKu_id,
			String end_state, String reason) {

		String url = getBaseUrl() + "/shipin/errpv2?vid="
				+ video_youKu_id + "&p=" + MyApplication.getProductId(context)
				+ "&pos=" + end_state + "&ver=" + EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context) + "&reason=" + URLEncoder.encode(reason);
		// Only the reason is encoded, with the one-argument URLEncoder.encode, which uses the
		// platform default charset.
		WKHttpClient.getInstance().get(url, null, responseHandler, false);
	}

	/**
	 * Sends the caller's URL exactly as given, with no product, version or channel parameters
	 * added.
	 */
	public void requestUrl(String url, AsyncHttpResponseHandler responseHandler) {
		WKHttpClient.getInstance().get(url, null, responseHandler, false);
	}


	/**
	 * AppConfig.goodsSwitch is read each time the method is called. This request carries no
	 * product id.
	 */
	public void requestGoods(String vid, JsonCallback jsonHandler, Context context) {
		String url = getBaseUrl() + "/shipin/goods?vid=" + vid + "&goods_switch=" + AppConfig.goodsSwitch + "&ver=" + EventTracker.getVersionCode(context)
				+ "&qudao=" + ChannelPrefs.getChannel(context);
		WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
	}

	/**
	 * Sends nothing at all unless all three tags pass the StringUtils.isEmptyOrNull check. The
	 * tags go out UTF-8 encoded as interest, sex and figure; page is appended unencoded.
	 */
	public void requestRecommendations(String tag1, String tag2, String tag3, String page,  JsonCallback jsonHandler, Context mContext ) {
		String url = null;
		if (!StringUtils.isEmptyOrNull(tag1) && !StringUtils.isEmptyOrNull(tag2) && !StringUtils.isEmptyOrNull(tag3)) {
			try {
				String encode_tag1 = URLEncoder.encode(tag1, "utf-8");
				String encode_tag2 = URLEncoder.encode(tag2, "utf-8");
				String encode_tag3 = URLEncoder.encode(tag3, "utf-8");
				url = getBaseUrl() + "/shipin/byask?interest=" + encode_tag1 + "&sex=" +  encode_tag2 + "&figure=" +encode_tag3+ "&page=" + page + "&ver="
						+ EventTracker.getVersionCode(mContext) + "&qudao=" +
						ChannelPrefs.getChannel(mContext);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
		}
	}

	public void requestCategories(Context context, JsonCallback jsonHandler) {
		String url = getBaseUrl() + "/fenlei/getfenlei?p=" + MyApplication.getProductId(context)
				+ "&ver=" + EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context);
		WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
	}

	public void requestVideos(Context context, String pos,
			JsonCallback jsonHandler) {
		String url = getBaseUrl() + "/shipin/getshipin?p=" + MyApplication.getProductId(context)
				+ "&pos=" + pos + "&ver=" + EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context);
		Log.i("robin","requestVideos :" + url);
		WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
	}

	/**
	 * tags is the only parameter, encoded as answer. No product, version or channel values are
	 * added.
	 */
	public void requestTipsSummary(String tags, AsyncHttpResponseHandler jsonHandler) {
		String url = ApiClient.getBaseUrl() + "/tips/summary?";
		try {
			url += "answer="+ URLEncoder.encode(tags, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		WKHttpClient.getInstance().get(url, null, jsonHandler, false);
	}

	public void requestHotSearch(Context context, JsonCallback jsonHandler){
		String url = getBaseUrl() + "/shipin/hotsearch?p=" + MyApplication.getProductId(context)
				+ "&ver=" + EventTracker.getVersionCode(context) + "&qudao="
				+ ChannelPrefs.getChannel(context);
		WKHttpClient.getInstance().getWithJsonCallback(url, null, jsonHandler, true);
	}
}
