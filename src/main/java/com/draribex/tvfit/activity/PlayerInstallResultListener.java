/*
 * Acts on the install result reported for the player's app download. Each known result logs an
 * analytics event. Success also launches the installed app and closes the player, and the
 * system-dialog case only closes it.
 */
package com.draribex.tvfit.activity;

import com.draribex.tvfit.R;
import com.draribex.tvfit.DownloadResultCallback;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.helper.AppHelper;

class PlayerInstallResultListener implements DownloadResultCallback {

  final PlayerActivity activity;

  PlayerInstallResultListener(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onInstallResult(int result) {
    // Result 3 leaves the player open. Values other than 1, 2 and 3 do nothing.
    switch (result) {
      case 1://安装成功
        com.umeng.analytics.MobclickAgent.onEvent(activity, "adb_install_success");
        AppHelper.launchApp(activity, activity
                .getString(R.string.package_name),
            activity.getString(R.string.ttjs));
        activity.finish();
        break;
      case 2://安装系统弹框
        com.umeng.analytics.MobclickAgent.onEvent(activity, "install_system_ui");
        activity.finish();
        break;
      case 3://安装失败
        com.umeng.analytics.MobclickAgent.onEvent(activity, "install_failed");
        break;
    }
  }

  /**
   * Download progress events are ignored here, and only install results matter.
   */
  @Override public void onDownloadEvent(int type, AppDownloadEvent event) {

  }
}
