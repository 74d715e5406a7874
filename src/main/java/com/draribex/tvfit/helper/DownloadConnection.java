/*
 * Connection that DownloadManager binds with. On connect it stores the service and sets bound on
 * the manager, then gives the service a new DownloadListenerImpl. On disconnect it only clears
 * bound.
 */
package com.draribex.tvfit.helper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.draribex.tvfit.service.DownloadVideoBinder;

class DownloadConnection implements ServiceConnection {

	final DownloadManager owner;

	DownloadConnection(DownloadManager service) {
		this.owner = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		final DownloadVideoBinder binder = (DownloadVideoBinder) service;
		owner.service = binder.getService();
		owner.bound = true;
		owner.service.setListener(new DownloadListenerImpl(this));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		owner.bound = false;
	}

}
