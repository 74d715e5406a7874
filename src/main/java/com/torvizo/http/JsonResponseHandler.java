/*
 * Adapts the JSON response callbacks to a JsonCallback. Every failure becomes onFailure with code
 * -1 and a message, and an object response becomes onSuccess with code 0.
 */
package com.torvizo.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class JsonResponseHandler extends JsonHttpResponseHandler {

	JsonCallback callback;

	public JsonResponseHandler(JsonCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONArray errorResponse) {
		// An array error body is not read; a fixed text is sent instead.
		if (callback != null) {
			callback.onFailure(-1, "unknown error");
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String s,
			Throwable throwable) {
		if (callback != null) {
			callback.onFailure(-1, s);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		if (callback == null) {
			return;
		}
		if (errorResponse == null) {
			callback.onFailure(-1, "unknown error");
		} else {
			// The message is the body's error field; optString gives an empty string when that
			// field is absent.
			callback.onFailure(-1, errorResponse.optString("error"));
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		if (callback != null) {
			callback.onSuccess(0, response, true);
		}
	}
}
