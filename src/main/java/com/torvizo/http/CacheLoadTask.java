/*
 * Loads a cached JSON response on a background thread. Back on the main thread, it hands any
 * usable cached object to the callback and always sends a network request that carries the cached
 * hash. The read goes straight to the file named for the URL, not through the DiskCache index, and
 * the network reply goes to JsonCacheResponseHandler.
 */
package com.torvizo.http;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class CacheLoadTask extends AsyncTask<Void, Void, JSONObject> {
	private final JsonCallback resultCallback;
	private final String url;
	private final RequestParams params;
	final WKHttpClient client;

	public CacheLoadTask(WKHttpClient client, String url, RequestParams params,
			JsonCallback resultCallback) {
		this.client = client;
		this.resultCallback = resultCallback;
		this.url = url;
		// A null params is replaced so that onCacheLoaded can always add the hash parameter.
		this.params = params == null ? new RequestParams() : params;
	}

	/**
	 * Returns a JSONObject only for text that starts with a brace after trimming and BOM removal.
	 * "[1]" parses to an array and yields null, as does empty or non-JSON data.
	 */
	protected JSONObject parseJson(byte[] data) throws JSONException {
		JSONObject json = null;
		if (data != null) {
			String jsonString = TextHttpResponseHandler.getResponseString(data, "UTF-8");
			if (jsonString != null) {
				jsonString = jsonString.trim();
				// strip a leading byte order mark
				if (jsonString.startsWith("\ufeff")) {
					jsonString = jsonString.substring(1);
				}
				if (jsonString.startsWith("{") || jsonString.startsWith("[")) {
					Object jsonToken = new JSONTokener(jsonString).nextValue();
					if (jsonToken instanceof JSONObject) {
						json = (JSONObject) jsonToken;
					}
				}
			}
		}
		return json;
	}

	protected JSONObject loadFromCache(Void... params) {
		String key = url;
		JSONObject cacheJson;
		if (!TextUtils.isEmpty(key) && client.diskCache != null
				&& client.diskCache.hasFile(key)) {
			byte[] data = client.diskCache.readFile(key);
			try {
				// Malformed JSON is treated as no cache.
				cacheJson = parseJson(data);
			} catch (Exception e) {
				cacheJson = null;
			}
			return cacheJson;
		} else {
			return null;
		}
	}

	public void executeOnThreadPool() {
		// executeOnExecutor is only available from API 11
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			execute();
		}
	}

	protected void onCacheLoaded(final JSONObject cache) {
		String hash = "0";
		// status defaults to -1, so a cached object without status 0 is neither delivered nor used
		// for its hash. {"status":0,"hash":"abc"} is delivered and sends hash=abc.
		if (cache != null && cache.optInt("status", -1) == 0) {
			Logger.logDebug("local cache exists, onSuccess : %s", url);
			resultCallback.onSuccess(0, cache, true);
			hash = cache.optString("hash", "0");
		}

		params.put("hash", hash);
		Logger.logDebug("request network : %s", url + params.toString());
		client.asyncClient.get(url, params,
				new JsonCacheResponseHandler(url, resultCallback, client.diskCache));
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		return loadFromCache(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		onCacheLoaded(result);
	}

}
