package com.draribex.tvfit.helper;

import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.dialog.DownloadVideoDialog;
import com.draribex.tvfit.model.VideoDownloadTask;
import com.draribex.tvfit.shared.InstanceHolder;

import java.io.File;

/**
 * Maps service download callbacks onto task states (0 done, 1 running, 2 after the dialog is
 * shown, 3 failed) and publishes them through InstanceHolder.
 */
class DownloadListenerImpl implements DownloadVideoListener {

	final DownloadConnection connection;
	boolean showToast;
	boolean lowSpaceDialogShown;

	DownloadListenerImpl(DownloadConnection connection) {
		this.connection = connection;
		showToast = true;
		lowSpaceDialogShown = false;
	}

	@Override
	public void onPrepare() {

	}

	@Override
	public void onProgress(int progress, int total, VideoDownloadTask task, boolean notEnoughSpace) {
			// The low-space dialog is shown once per listener, on the first progress report that
			// runs short of space. Its task.status = 2 is immediately replaced by 1 below.
			if (notEnoughSpace && !lowSpaceDialogShown) {
				try {
					new DownloadVideoDialog(connection.owner.service, true, false, task).show();
					// The dialog tells of the failure, so toasts on later failures are switched
					// off.
					showToast = false;
					lowSpaceDialogShown = true;
					task.status = 2;
				} catch (Exception ex) {
					
				}
			}
			// Work in KB so the percentage does not overflow an int
			progress /= 1024;
			total /= 1024;
			// A total under 1024 bytes (a short error page) rounds down to 0 and counts as 0 %.
			// Example: 5 MB of 20 MB gives 5120 * 100 / 20480 = 25.
			task.progress = total == 0 ? 0 : progress * 100 / total;
			task.status = 1;
			InstanceHolder.getInstance().notifyTask(task);

	}

	@Override
	public void onDownloadStart(VideoDownloadTask task) {
		EventTracker.reportEvent(connection.owner.service, "downloadVideo_startDownloadVideo", task.videoId);
	}

	@Override
	public void onSuccess(File file, VideoDownloadTask task) {
		task.status = 0;
		EventTracker.reportEvent(connection.owner.service, "downloadVideo_Success", task.videoId);
		InstanceHolder.getInstance().notifyTask(task);
		
	}

	@Override
	public void onFailure(VideoDownloadTask task) {
		// Once the dialog has been shown, a failure is marked and reported without the toast.
		if (showToast) {
			Toast.makeText(connection.owner.service, connection.owner.service.getResources().getString(R.string.downloadvideofailure), Toast.LENGTH_LONG).show();
		}
		task.status = 3;
		EventTracker.reportEvent(connection.owner.service, "downloadVideo_Failure", task.videoId);
		InstanceHolder.getInstance().notifyTask(task);
		

	}

	

}
