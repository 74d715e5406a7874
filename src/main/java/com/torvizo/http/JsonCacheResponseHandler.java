package com.torvizo.http;

import org.apache.http.Header;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Network handler for a cacheable JSON request: an object with status 0 is stored in the disk
 * cache under its URL, and every object goes to the callback with fromCache false.
 */
class JsonCacheResponseHandler extends JsonResponseHandler {

	private final String url;
	private final DiskCache diskCache;

	public JsonCacheResponseHandler(String url, JsonCallback callback, DiskCache diskCache) {
		super(callback);
		this.url = url;
		this.diskCache = diskCache;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// A missing status reads as -1, so such objects are passed on but not cached. The cache
		// key is the URL alone.
		if (response.optInt("status", -1) == 0 && diskCache != null) {
			diskCache.put(url, response.toString().getBytes(StandardCharsets.UTF_8));
		}
		// The callback may be null, in which case the object is only cached.
		if (callback != null) {
			callback.onSuccess(statusCode, response, false);
		}
	}
}
