package com.tencent.bugly.beta;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.io.File;

/**
 * Stand-in for Bugly's upgrade service (Beta). It offers an upgrade only when one is put in
 * upgradeInfo, which the app itself never does. A download fetches that upgrade's file for real,
 * into the cache folder of the context given to Bugly.init, and once it completes hands the file
 * to the system package installer.
 */
public class Beta {

    public static boolean autoInit;

    public static boolean autoCheckUpgrade;

    public static UpgradeListener upgradeListener;

    /** The upgrade the service offers; null (the default) offers none. */
    public static volatile UpgradeInfo upgradeInfo;

    private static volatile DownloadListener downloadListener;

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /**
     * Hands an offered upgrade to the upgrade listener, on the calling thread. With none offered
     * nothing is called.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        UpgradeInfo info = upgradeInfo;
        if (info != null && upgradeListener != null) {
            upgradeListener.onUpgrade(0, info, isManual, isSilence);
        }
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void unregisterDownloadListener() {
        downloadListener = null;
    }

    /**
     * Fetches the offered upgrade's file on a new thread. Progress, completion and failure reach
     * the download listener registered at that moment, on the main thread; after completion the
     * installer is started for the file. Returns null, and starts
     * nothing, without an upgrade or before Bugly.init.
     */
    public static DownloadTask startDownload() {
        UpgradeInfo info = upgradeInfo;
        if (info == null || Bugly.applicationContext == null) {
            return null;
        }
        final DownloadTask task = new DownloadTask(info.apkUrl,
                new File(Bugly.applicationContext.getCacheDir(), "upgrade.apk"));
        final DownloadListener mainThread = new MainThreadListener(new Handler(Looper.getMainLooper()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                task.download(mainThread);
            }
        }).start();
        return task;
    }

    /** Passes each report on to the registered listener through the main thread's queue. */
    private static final class MainThreadListener implements DownloadListener {

        private final Handler handler;

        MainThreadListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final DownloadTask task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DownloadListener listener = downloadListener;
                    if (listener != null) {
                        listener.onReceive(task);
                    }
                }
            });
        }

        @Override
        public void onCompleted(final DownloadTask task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DownloadListener listener = downloadListener;
                    if (listener != null) {
                        listener.onCompleted(task);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(task.getSaveFile()), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bugly.applicationContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onFailed(final DownloadTask task, final int code, final String extraMsg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DownloadListener listener = downloadListener;
                    if (listener != null) {
                        listener.onFailed(task, code, extraMsg);
                    }
                }
            });
        }
    }
}
