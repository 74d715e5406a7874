/*
 * Picks between a silent shell install and the system installer, and reports the outcome as a
 * result code through a Handler bound to the main looper. The public install wraps an
 * InstallListener in such a Handler, so the listener runs on the UI thread with the event it was
 * given. AppInstaller calls the package-private overload and passes its own Handler.
 */
package com.draribex.tvfit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.draribex.tvfit.helper.AppHelper;
import com.draribex.tvfit.helper.ShellExecutor;
import com.draribex.tvfit.helper.ShellResult;
import com.draribex.tvfit.model.AppDownloadEvent;

import java.io.File;

/**
 * Installs an APK file: silently with "pm install" where the app may install packages, otherwise
 * through the system installer. Results: 1 installed silently, 2 handed to the system installer,
 * 3 failed.
 */
public class ApkInstaller {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ApkInstaller instance;

    private ApkInstaller() {
    }

    public static ApkInstaller getInstance() {
        if (instance == null) {
            synchronized (ApkInstaller.class) {
                if (instance == null) {
                    instance = new ApkInstaller();
                }
            }
        }
        return instance;
    }

    public void install(String apkPath, final AppDownloadEvent event, Context context, final InstallListener listener) {
        // Each call gets a new Handler on the main looper, so the listener runs on the UI thread
        // even when the silent install reports from its worker thread.
        install(context, apkPath, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (listener != null) {
                    listener.onInstallResult(msg.what, event);
                }
            }
        });
    }

    /**
     * Sends the result code to the handler: from a worker thread after a silent install, at once
     * otherwise.
     */
    void install(Context context, final String apkPath, final Handler result) {
        if (AppHelper.canSilentInstall(context)) {
            new Thread() {
                @Override
                public void run() {
                    // The shell call blocks until pm returns, so it runs on its own thread; -r
                    // lets pm replace a package that is already installed.
                    ShellResult shell = ShellExecutor.runCommand("pm install -r " + apkPath, false, true);
                    // Both checks must pass. For example, exit code 0 with no output (successMsg
                    // null) still reports 3.
                    boolean ok = shell.result == 0 && shell.successMsg != null && shell.successMsg.contains("Success");
                    result.sendEmptyMessage(ok ? 1 : 3);
                }
            }.start();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // The context may not be an Activity, and starting an activity from any other context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // 2 only means the installer screen was opened; the user can still cancel the install
            // there.
            result.sendEmptyMessage(2);
        } catch (Exception e) {
            // Any exception from startActivity, such as no activity handling the intent, becomes
            // 3.
            result.sendEmptyMessage(3);
        }
    }
}
