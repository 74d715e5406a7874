/*
 * Reacts to install outcomes for a downloaded app and clears the event's installing flag, so
 * AppDownloader.install accepts the app again. Code 1 sends a success analytics event, shows a
 * toast, deletes the APK path found for the package, sets status 4 and posts the event. Code 2
 * sends its own analytics event, sets status 3 and posts. Code 3 sends a failure event and shows a
 * toast but posts nothing. Other codes leave the event untouched.
 */
package com.draribex.tvfit.helper;

import android.text.TextUtils;
import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.InstallListener;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.shared.InstanceHolder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

class InstallResultHandler implements InstallListener {

    final AppDownloader manager;

    InstallResultHandler(AppDownloader appDownloader) {
        this.manager = appDownloader;
    }

    @Override
    public void onInstallTick(int tick) {

    }

    @Override
    public void onInstallResult(int result, AppDownloadEvent event) {
        switch (result) {
            case 1:
                event.installing = false;
                // The service can be unset if no binding has completed; in that case only the flag
                // change, the status and the post happen.
                if (manager.service != null) {
                    MobclickAgent.onEvent(manager.service, "recmd_adb_install_success", event.appName);
                    Toast.makeText(manager.service, manager.service.getString(R.string.app_installed, event.appName), Toast.LENGTH_SHORT).show();
                    String apk = AppHelper.getApkPath(event.packageName, manager.service);
                    if (!TextUtils.isEmpty(apk)) {
                        new File(apk).delete();
                    }
                }
                event.status = 4;
                InstanceHolder.getInstance().post(event);
                break;
            case 2:
                event.installing = false;
                MobclickAgent.onEvent(manager.service, "recmd_system_install", event.appName);
                event.status = 3;
                InstanceHolder.getInstance().post(event);
                break;
            case 3:
                event.installing = false;
                if (manager.service != null) {
                    MobclickAgent.onEvent(manager.service, "recmd_adb_install_failure", event.appName);
                    Toast.makeText(manager.service, manager.service.getString(R.string.app_install_failed, event.appName), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
