/*
 * Replays a disk-cached response to an AsyncHttpResponseHandler: a start message, then success 200
 * with the cached bytes or failure 404, then a finish message. WKHttpClient submits this task to
 * the thread pool on a cache hit.
 */
package com.torvizo.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class CacheFetchTask implements Runnable {

	private AsyncHttpResponseHandler handler;
	private String key;
	private DiskCache diskCache;

	public CacheFetchTask(String url, AsyncHttpResponseHandler handler, DiskCache diskCache) {
		key = url;
		this.handler = handler;
		this.diskCache = diskCache;
	}

	@Override
	public void run() {
		Logger.logDebug("fetch cache begins :" + key);
		if (handler != null && diskCache != null) {
			handler.sendStartMessage();
			// get returns null for an unindexed key or an unreadable file.
			byte[] data = diskCache.get(key);
			if (data != null) {
				Logger.logDebug("fetch cache success :" + key);
				handler.sendSuccessMessage(200, new Header[0], data);
			} else {
				handler.sendFailureMessage(404, new Header[0],
						new byte[0],
						new Throwable("error! hit disk cache but read file fail"));
			}
			handler.sendFinishMessage();
		}
	}
}
