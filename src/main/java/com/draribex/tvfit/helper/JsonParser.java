/*
 * Turns server JSON into the app's models: the home album, a video playlist, a category, the
 * configuration, a download URL, an article advert and a goods group. Every parser except parseUrl
 * returns null only for a null argument. Otherwise it returns a fresh model, and any fields whose
 * "data" object is missing keep their defaults. optString turns missing keys into empty strings,
 * and most values then pass through StringUtils.trimString. parseJsonBytes turns a raw HTTP body
 * into the JSONObject the others take. parseVideoList also checks downloaded files through
 * DownloadManager and reads AppConfig.adSwitch.
 */
package com.draribex.tvfit.helper;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.model.AdItem;
import com.draribex.tvfit.model.Advert;
import com.draribex.tvfit.model.Album;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.model.BaseVideo;
import com.draribex.tvfit.model.ConfigInfo;
import com.draribex.tvfit.model.Episode;
import com.draribex.tvfit.model.Group;
import com.draribex.tvfit.model.PlaySource;
import com.draribex.tvfit.model.VideoPlaylist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParser {

	/**
	 * "type_items" fills album.sources, with each entry's "items" as its episodes, and
	 * "app_recommend" fills album.items. The image base URL and picture mode come from "img_url"
	 * and "use_pic".
	 */
	public static Album parseHomeData(JSONObject json) {
		Album album = null;
		if (json != null) {
			album = new Album();
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				album.baseUrl = StringUtils.trimString(data.optString("img_url"));
				album.mode = StringUtils.trimString(data.optString("use_pic"));

				JSONArray playSourceArray = data.optJSONArray("type_items");
				if (playSourceArray != null) {
					for (int i = 0; i < playSourceArray.length(); i++) {
						PlaySource playSource = new PlaySource();
						JSONObject ps = playSourceArray.optJSONObject(i);
						if (ps != null) {
							playSource.title = StringUtils.trimString(ps.optString("type"));
							playSource.type = StringUtils.trimString(ps.optString("title"));
							playSource.dir = StringUtils.trimString(ps.optString("img_dic"));
							playSource.name = StringUtils.trimString(ps.optString("key"));

							JSONArray epArray = ps.optJSONArray("items");
							if (epArray != null) {
								for (int j = 0; j < epArray.length(); j++) {
									Episode episode = new Episode();
									JSONObject ep = epArray.optJSONObject(j);
									if (ep != null) {
										// parseCategory fills its episodes from the same keys.
										episode.name = StringUtils.trimString(ep.optString("name"));
										episode.pos = StringUtils.trimString(ep.optString("pos"));
										episode.layout = StringUtils.trimString(ep.optString("layout"));
										episode.fitnessIndex = StringUtils.trimString(ep.optString("zhishu"));
										episode.fileId = StringUtils.trimString(ep.optString("pic"));
										episode.playCount = StringUtils.trimString(ep.optString("plays"));

										// Non-object entries in "items" are skipped.
										playSource.episodes.add(episode);
									}
								}
							}

						}
						// Added even when the array entry was not an object, so sources keeps one
						// element per array slot, empty or not.
						album.sources.add(playSource);
					}
				}

				JSONArray appRecommendArray = data.optJSONArray("app_recommend");

				if (appRecommendArray != null) {
					for (int i = 0; i < appRecommendArray.length(); i++) {
						AppDownloadEvent event = new AppDownloadEvent();
						JSONObject jsonObject = appRecommendArray.optJSONObject(i);
						if (jsonObject != null) {
							event.appName = StringUtils.trimString(jsonObject.optString("app_name"));
							event.packageName = StringUtils.trimString(jsonObject.optString("package"));
							event.url = StringUtils.trimString(jsonObject.optString("down_url"));
							event.pic = StringUtils.trimString(jsonObject.optString("pic"));
							event.iconUrl = StringUtils.trimString(jsonObject.optString("icon"));
							// Every recommended app starts with status 0 when parsed.
							event.status = 0;
						}
						// Like the sources above, a non-object entry still adds a blank event.
						album.items.add(event);
					}
				}
			}
		}
		return album;
	}

	/**
	 * Each object in "shipin_items" becomes a VideoDetails that shares the playlist's "api_player"
	 * URL. The optional "ad_item" object becomes playlist.ad.
	 */
	public static VideoPlaylist parseVideoList(JSONObject json, Context context) {
		VideoPlaylist playlist = null;
		if (json != null) {
			playlist = new VideoPlaylist();
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				playlist.imageUrl = StringUtils.trimString(data.optString("img_url"));
				playlist.imageDir = StringUtils.trimString(data.optString("img_dic"));
				playlist.description = StringUtils.trimString(data.optString("shipin_jianjie"));
				playlist.apiUrl = StringUtils.trimString(data.optString("api_player"));
				playlist.usePic = StringUtils.trimString(data.optString("use_pic"));
				// Kept exactly as sent, without trimming.
				playlist.nextPage = data.optString("nextPage");
				JSONArray sIA = data.optJSONArray("shipin_items");
				if (sIA != null) {
					for (int i = 0; i < sIA.length(); i++) {
						JSONObject video = sIA.optJSONObject(i);
						if (video != null) {
							VideoDetails details = new VideoDetails();
							details.videoTitle = StringUtils.trimString(video.optString("name"));
							details.videoPicName = StringUtils.trimString(video.optString("pic"));
							details.videoPlayedCount = StringUtils.trimString(video.optString("plays"));
							details.videoYouKuId = StringUtils.trimString(video.optString("vid"));
							details.videoDefinition = StringUtils.trimString(video.optString("definition"));
							details.videoStrength = StringUtils.trimString(video.optString("strength"));
							details.videoType = StringUtils.trimString(video.optString("type"));
							details.adVid = StringUtils.trimString(video.optString("ad_vid"));
							details.realLink = StringUtils.trimString(video.optString("real_link"));
							details.adUrl = StringUtils.trimString(video.optString("ad_url"));
							details.videoApi = playlist.apiUrl;
							// Same id scheme as the files in "downloadedVideo". Example: a vid
							// whose hashCode is -42 is looked up as "42.mp4".
							int id = Math.abs(details.videoYouKuId.hashCode());
							if (DownloadManager.getInstance().isVideoDownloaded(id, context)) {
								// Marked 0 only when that file exists and is non-empty. Otherwise
								// videoStatus keeps the VideoDetails default.
								details.videoStatus = 0;
							}
							// With ads switched off, stop at the first ad entry
							if ("ad".equals(details.videoType) && AppConfig.adSwitch.equals("off")) {
								// Leaving the loop also drops every entry after the ad, whatever
								// its type. "ad_item" below is still read.
								break;
							}
							playlist.videos.add(details);
						}
					}
				}

				JSONObject adItem = data.optJSONObject("ad_item");
				if (adItem != null) {
					AdItem item = new AdItem();
					// The ad_item strings are stored without trimming.
					item.title = adItem.optString("name");
					item.vid = adItem.optString("vid");
					item.adMark = adItem.optString("ad_mark");
					item.definition = adItem.optString("definition");
					item.pic = adItem.optString("pic");
					item.url = adItem.optString("ad_url");
					playlist.ad = item;
				}
			}

		}

		return playlist;
	}

	/**
	 * Decodes the body as UTF-8, trims it and drops a BOM. It parses only text that starts with
	 * "{" or "[". A top-level array parses but is not kept, so the body "[1,2]" gives null, as do
	 * invalid JSON and a null body.
	 */
	public static JSONObject parseJsonBytes(byte[] bytes) {
		JSONObject json = null;
		if (bytes != null) {
			String data = TextHttpResponseHandler.getResponseString(bytes, "UTF-8");
			if (data != null) {
				data = data.trim();
				// Drop a leading byte order mark
				if (data.startsWith("\uFEFF")) {
					data = data.substring(1);
				}

				if (data.startsWith("{") || data.startsWith("[")) {
					try {
						// nextValue reads only the first value, so text after the closing brace is
						// not checked.
						Object result = new JSONTokener(data).nextValue();
						if (result instanceof JSONObject) {
							json = (JSONObject) result;
						}
					} catch (JSONException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		return json;
	}

	/**
	 * Category page: "img_url" becomes host, "album_type" becomes title, and "album_items" gives
	 * the episodes. Unlike parseHomeData, nothing is added for non-object entries.
	 */
	public static PlaySource parseCategory(JSONObject json) {
		PlaySource playSource = null;
		if (json != null) {
			playSource = new PlaySource();
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				playSource.host = StringUtils.trimString(data.optString("img_url"));
				playSource.dir = StringUtils.trimString(data.optString("img_dic"));
				playSource.title = StringUtils.trimString(data.optString("album_type"));
				JSONArray epArray = data.optJSONArray("album_items");
				if (epArray != null) {
					for (int i = 0; i < epArray.length(); i++) {
						Episode episode = new Episode();
						JSONObject ep = epArray.optJSONObject(i);
						if (ep != null) {
							episode.name = StringUtils.trimString(ep.optString("name"));
							episode.pos = StringUtils.trimString(ep.optString("pos"));
							episode.layout = StringUtils.trimString(ep.optString("layout"));
							episode.fitnessIndex = StringUtils.trimString(ep.optString("zhishu"));
							episode.fileId = StringUtils.trimString(ep.optString("pic"));
							episode.playCount = StringUtils.trimString(ep.optString("plays"));

							playSource.episodes.add(episode);
						}
					}
				}

			}
		}
		return playSource;
	}

	public static ConfigInfo parseConfig(JSONObject json) {
		ConfigInfo info = null;
		if (json != null) {
			info = new ConfigInfo();
			// "hash" is read from the top level and everything else from "data". When "data" is
			// missing, hash is still set.
			info.hash = StringUtils.trimString(json.optString("hash"));
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				info.state = StringUtils.trimString(data.optString("state"));
				info.qq = StringUtils.trimString(data.optString("qq"));
				info.qidongBg = StringUtils.trimString(data.optString("qidong_bg"));
				info.jianfeiBg = StringUtils.trimString(data.optString("jianfei_bg"));
				info.erweima = StringUtils.trimString(data.optString("erweima"));
				info.recommendSwitch = StringUtils.trimString(data.optString("recommend_switch", "off"));
				// From here on the values are stored as sent, without trimming.
				info.vUrl = data.optString("v_url");
				info.goodSwitch = data.optString("good_switch");
				info.closeImg = data.optString("close_img");
				info.startImgType = data.optString("start_img_type");
				info.appSwitch = data.optString("app_switch");
				info.tvjsSwitch = data.optString("tvjs_switch");
				info.wkinput = data.optString("wkinput");
				info.downSwitch = data.optString("down_switch");
				info.stopPic = data.optString("stop_pic");
				info.adSwitch = data.optString("ad_switch");
				info.wkongtv = data.optString("wkongtv");
				info.adcodePic = data.optString("adcode_pic");
				info.adPlayerSwitch = data.optString("ad_player_switch");
				info.adInfoSwitch = data.optString("ad_info_switch");
				info.sdkToggle = data.optString("sdk_toggle");
				info.quitConfirmMode = data.optString("quit_confirm_mode");
				info.wukongRemoteUrl = data.optString("wukong_remote_url");
				info.promptText = data.optString("prompt_text");
				
				// Each "percent" entry is trimmed and appended in order. A missing array adds
				// nothing.
				JSONArray array = data.optJSONArray("percent");
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						info.percent.add(StringUtils.trimString(array.optString(i)));
					}
				}

			}
		}
		return info;
	}

	/**
	 * Takes only the first element of the "data" array. An empty array gives whatever
	 * StringUtils.trimString returns for an empty string.
	 */
	public static String parseUrl(JSONObject json) {
		JSONArray array = json.optJSONArray("data");
		// A missing or non-array "data" gives null. DownloadUrlHandler treats that like an empty
		// URL and fails the task.
		return array != null ? StringUtils.trimString(array.optString(0)) : null;
	}

	/**
	 * Fills image, url and title from "source", "source_url" and "summary". A missing "data"
	 * leaves all three unset.
	 */
	public static Advert parseArticle(JSONObject json) {
		Advert advert = null;
		if (json != null) {
			advert = new Advert();
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				advert.image = StringUtils.trimString(data.optString("source"));
				advert.url = StringUtils.trimString(data.optString("source_url"));
				advert.title = StringUtils.trimString(data.optString("summary"));
			}
		}
		return advert;
	}

	public static Group parseGoods(JSONObject json) {
		Group group = null;
		if (json != null) {
			group = new Group();
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				JSONArray array = data.optJSONArray("goods_list");
				// A missing "goods_list" gives a group without items.
				for (int i = 0; array != null && i < array.length(); i++) {
					JSONObject obj = array.optJSONObject(i);
					if (obj != null) {
						BaseVideo video = new BaseVideo();
						video.title = obj.optString("goods_name");
						video.picName = obj.optString("price");
						video.youkuId = obj.optString("pic");
						video.apiUrl = obj.optString("buy_url");
						video.albumPos = obj.optString("goods_source");
						video.realLink = obj.optString("source_pic");
						group.items.add(video);
					}
				}
				// Read after the items, and set whether or not "goods_list" was present.
				group.name = data.optString("app_img");
			}

		}
		return group;
	}

}
