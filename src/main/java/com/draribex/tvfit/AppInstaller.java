/*
 * Installs an app that ships in the assets and reports a result code to a DownloadResultCallback
 * on the main thread. A package that is already present reports 1 with no copy. Otherwise the
 * asset is copied to a file named after the package, and ApkInstaller takes over with the same
 * Handler. Any failure before that hand-off reports 3.
 */
package com.draribex.tvfit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.draribex.tvfit.helper.AppHelper;
import com.draribex.tvfit.helper.FileStorage;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Installs the app bundled in the assets: copies it out, then installs it as ApkInstaller does. An
 * app already installed reports 1 at once.
 */
public class AppInstaller {

    private static AppInstaller instance;

    private AppInstaller() {
    }

    public static AppInstaller getInstance() {
        if (instance == null) {
            synchronized (AppInstaller.class) {
                if (instance == null) {
                    instance = new AppInstaller();
                }
            }
        }
        return instance;
    }

    public void installApp(Context context, String packageName, String apkAssetPath, final DownloadResultCallback listener) {
        // The Handler is built before any check, so the early 1, the failure 3 and ApkInstaller's
        // codes all reach the callback the same way.
        Handler result = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (listener != null) {
                    listener.onInstallResult(msg.what);
                }
            }
        };
        if (AppHelper.isPackageInstalled(context, packageName)) {
            result.sendEmptyMessage(1);
            return;
        }
        // For example, package com.example.app becomes com.example.app.apk under recmdapk. A null
        // file falls through to 3.
        File apk = FileStorage.resolveFile("recmdapk", packageName + ".apk", context);
        try {
            // If the copy returns false, no exception is thrown and the code falls through to the
            // 3 below.
            if (apk != null && AppHelper.copyAsset(context, apkAssetPath, new FileOutputStream(apk), true)) {
                // Returns here so the failure code below is not sent; ApkInstaller reports the
                // result from now on.
                ApkInstaller.getInstance().install(context, apk.getAbsolutePath(), result);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.sendEmptyMessage(3);
    }
}
