/*
 * Callbacks the download service reports to, from start through progress to success or failure;
 * DownloadListenerImpl implements them.
 */
package com.draribex.tvfit.helper;

import com.draribex.tvfit.model.VideoDownloadTask;

import java.io.File;

public interface DownloadVideoListener {
	public void onPrepare();

	public void onDownloadStart(VideoDownloadTask task);

	public void onProgress(int progress, int total, VideoDownloadTask task,
			boolean notEnoughSpace);

	public void onSuccess(File file, VideoDownloadTask task);

	public void onFailure(VideoDownloadTask task);
}
