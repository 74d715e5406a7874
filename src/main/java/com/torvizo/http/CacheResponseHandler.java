package com.torvizo.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Network handler for a cacheable request: a successful body is stored in the disk cache under its
 * URL, and every callback is handed on to the wrapped handler.
 */
class CacheResponseHandler extends AsyncHttpResponseHandler {

	private final String url;
	private final AsyncHttpResponseHandler handler;
	private final DiskCache diskCache;

	public CacheResponseHandler(String url, AsyncHttpResponseHandler handler, DiskCache diskCache) {
		this.url = url;
		this.handler = handler;
		this.diskCache = diskCache;
	}

	@Override
	public void onStart() {
		handler.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body is passed on but not cached.
		if (responseBody != null) {
			diskCache.put(url, responseBody);
		}
		// Only successes are cached. Failure bodies are passed on without being stored.
		handler.onSuccess(statusCode, headers, responseBody);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		handler.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public void onFinish() {
		handler.onFinish();
	}
}
