/*
 * Binder that gives a bound client the DownloadAppService instance it was built with, so the
 * client calls the service's methods directly.
 */
package com.draribex.tvfit.service;

import android.os.Binder;

public class DownloadAppBinder extends Binder {

    final DownloadAppService service;

    public DownloadAppBinder(DownloadAppService service) {
        this.service = service;
    }

    public DownloadAppService getService() {
        return service;
    }

}
