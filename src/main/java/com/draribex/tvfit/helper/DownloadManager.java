/*
 * Single shared manager for video downloads. bindDownloadService starts and binds
 * DownloadVideoService, and DownloadConnection then fills in service and bound. startDownload asks
 * ApiClient for the real URL, and DownloadUrlHandler hands the task to that bound service.
 * Failures set the task's status to 3 and notify InstanceHolder. Separate helpers check for a
 * finished "downloadedVideo/<id>.mp4" and measure free space.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.StatFs;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.service.DownloadVideoService;
import com.draribex.tvfit.shared.InstanceHolder;

import java.io.File;

public class DownloadManager {

	DownloadVideoService service;
	boolean bound;
	private static DownloadManager instance;
	private ServiceConnection connection = new DownloadConnection(this);

	private DownloadManager() {
	}

	/**
	 * Creates the instance on first call; every later call returns that same object.
	 */
	public static DownloadManager getInstance() {
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The toast needs a bound service as its context, but the status change and notification
	 * happen either way.
	 */
	void onDownloadFailed(VideoDownloadTask task) {
		if (service != null) {
			Toast.makeText(service, service.getString(R.string.failed_to_get_downloadUrl), Toast.LENGTH_SHORT).show();
		}
		task.status = 3;
		InstanceHolder.getInstance().notifyTask(task);
	}

	/**
	 * The int block size and count are widened to long before multiplying. Example: 1000 free
	 * blocks of 4096 bytes give 4,096,000.
	 */
	public long getAvailableSpace(File dir) {
		StatFs stat = new StatFs(dir.getAbsolutePath());
		long blockSize = stat.getBlockSize();
		@SuppressWarnings("deprecation")
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	public void bindDownloadService(Context context) {
		Intent intent = new Intent(context, DownloadVideoService.class);

		// The service is started as well as bound, so unbinding alone does not stop it.
		context.startService(intent);
		if (!bound) {
			try {
				context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			} catch (Exception ex) {

			}
		}
	}

	public void startDownload(VideoDownloadTask task) {
		// A null task maps to -1 and is ignored. Only status 2 starts work.
		int state = task != null ? task.status : -1;
		switch (state) {
			case 2:
				// Setting status 1 before the request means a second call for the same task does
				// nothing.
				task.status = 1;
				// Resolve the real download URL before handing the task to the service
				ApiClient.getInstance().requestUrl(task.url, new DownloadUrlHandler(this, task));
				break;
		}

	}

	/**
	 * A zero-length file counts as not downloaded, while getDownloadedPath still returns its path.
	 */
	public boolean isVideoDownloaded(int id, Context context) {
		File file = FileStorage.resolveFile("downloadedVideo", id + ".mp4", context);
		return (file != null && file.exists() && file.length() != 0);
	}

	public String getDownloadedPath(int id, Context context) {
		File file = FileStorage.resolveFile("downloadedVideo", id + ".mp4", context);
		return (file != null && file.exists()) ? file.getAbsolutePath() : null;
	}

	public void unbindDownloadService(Context context) {
		// bound is cleared only after a successful unbind; exceptions are swallowed.
		if (bound && context != null) {
			try {
				context.unbindService(connection);
				bound = false;
			} catch (Exception ex) {

			}
		}
	}

}
