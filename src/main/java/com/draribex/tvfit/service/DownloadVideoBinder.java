/*
 * Binder that gives a bound client the DownloadVideoService instance it was built with, so the
 * client calls the service's methods directly.
 */
package com.draribex.tvfit.service;

import android.os.Binder;

public class DownloadVideoBinder extends Binder {

    final DownloadVideoService service;

    public DownloadVideoBinder(DownloadVideoService service) {
        this.service = service;
    }

    public DownloadVideoService getService() {
        return service;
    }
}
