/*
 * Shared click listener for AppListAdapter tiles: when the clicked view is tagged with an
 * AppDownloadEvent, it logs a "recmd_click" analytics event with the app name and asks
 * AppDownloader to install that app, using the owner adapter's context; other views are ignored.
 */
package com.draribex.tvfit.adapter;

import android.view.View;

import com.draribex.tvfit.helper.AppDownloader;
import com.draribex.tvfit.model.AppDownloadEvent;

class AppClickHandler implements View.OnClickListener {

    final AppListAdapter owner;


    AppClickHandler(AppListAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {

        if (v.getTag() instanceof AppDownloadEvent) {
            AppDownloadEvent app = (AppDownloadEvent) v.getTag();
            com.umeng.analytics.MobclickAgent.onEvent(owner.context, "recmd_click", app.appName);
            AppDownloader.getInstance().install(owner.context, app);
        }
    }

}
