package com.torvizo.http;

import org.json.JSONObject;

/**
 * Receives a JSON request's result. fromCache is true when the object was read from the disk
 * cache.
 */
public abstract class JsonCallback {

	public JsonCallback() {
	}

	/**
	 * May be called twice for one request: first from the cache, then from the network.
	 */
	public abstract void onSuccess(int statusCode, JSONObject response, boolean fromCache);

	public abstract void onFailure(int statusCode, String message);
}
