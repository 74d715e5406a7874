package com.torvizo.http;

import com.c.a.a.h;

import org.apache.http.Header;

/**
 * Replays a cached response through the handler on a background thread. The handler receives
 * start, either 200 with the cached bytes or 404, and then finish.
 */
class CacheFetchTask implements Runnable {

	private h handler;
	private String key;
	private DiskCache diskCache;

	public CacheFetchTask(String url, h handler, DiskCache diskCache) {
		key = url;
		this.handler = handler;
		this.diskCache = diskCache;
	}

	@Override
	public void run() {
		Logger.logDebug("fetch cache begins :" + key);
		if (handler != null && diskCache != null) {
			// Start and finish are called around the result on both branches so the handler sees a
			// complete request cycle.
			handler.f();
			byte[] data = diskCache.get(key);
			if (data != null) {
				Logger.logDebug("fetch cache success :" + key);
				handler.b(200, new Header[0], data);
			} else {
				handler.b(404, new Header[0],
						new byte[0],
						new Throwable("error! hit disk cache but read file fail"));
			}
			handler.g();
		}
	}
}
