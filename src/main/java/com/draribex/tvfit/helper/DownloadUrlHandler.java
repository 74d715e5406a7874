/*
 * Handles the reply to the download-URL request. The first entry of the reply's "data" array
 * becomes the task's URL, and the task goes to the bound service. A body that is not a JSON
 * object, an empty URL or an HTTP failure all end in manager.onDownloadFailed.
 */
package com.draribex.tvfit.helper;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.draribex.tvfit.model.VideoDownloadTask;

import org.apache.http.Header;
import org.json.JSONObject;

class DownloadUrlHandler extends AsyncHttpResponseHandler {

	final VideoDownloadTask task;
	final DownloadManager manager;

	DownloadUrlHandler(DownloadManager manager, VideoDownloadTask task) {
		this.manager = manager;
		this.task = task;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		JSONObject json = JsonParser.parseJsonBytes(responseBody);
		if (json != null) {
			task.url = JsonParser.parseUrl(json);
			// With a URL but no bound service, neither branch runs and the task stays at status 1.
			if (manager.service != null && !StringUtils.isEmptyOrNull(task.url)) {
				manager.service.startDownload(task);
			} else if (TextUtils.isEmpty(task.url)) {
				manager.onDownloadFailed(task);

			}
		} else {
			manager.onDownloadFailed(task);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		manager.onDownloadFailed(task);
	}

}
