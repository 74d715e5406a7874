package com.torvizo.sdk.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The remote-control service that WukongSdk.startService starts. It keeps the device name and
 * support flags it is handed; the remote protocol itself, spoken with a controlling device, is
 * not part of this app.
 */
public class SDKService extends Service {

    String deviceName;
    int supportFlags;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service is restarted with a null intent; the name and flags from the last start
        // are then kept.
        if (intent != null) {
            deviceName = intent.getStringExtra("devicename");
            supportFlags = intent.getIntExtra("supportflags", 0);
        }
        // Asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, never bound.
        return null;
    }
}
