package com.draribex.tvfit.helper;

import com.draribex.tvfit.model.DownloadTask2;

import java.io.File;

/**
 * Callbacks from the download service about a single task's lifecycle.
 */
public interface DownloadVideoListener {
	public void onPrepare();

	public void onDownloadStart(DownloadTask2 task);

	/**
	 * progress and total are byte counts, and notEnoughSpace tells whether storage ran short.
	 */
	public void onProgress(int progress, int total, DownloadTask2 task,
			boolean notEnoughSpace);

	public void onSuccess(File file, DownloadTask2 task);

	public void onFailure(DownloadTask2 task);
}
