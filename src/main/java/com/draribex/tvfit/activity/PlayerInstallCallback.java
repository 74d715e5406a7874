/*
 * Answers the more-sports dialog. Continue resumes playback only if a video view exists. Quit
 * closes the player, and the more-sport choice starts installing the app named in resources.
 */
package com.draribex.tvfit.activity;

import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.AppInstaller;
import com.draribex.tvfit.dialog.MoreSportListener;
import com.draribex.tvfit.helper.AppHelper;

class PlayerInstallCallback implements MoreSportListener {

    final PlayerActivity activity;

    PlayerInstallCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        if (activity.videoView != null) {
            activity.resumeVideo();
            activity.startProgressUpdates();
        }
    }

    @Override
    public void onQuit() {
        activity.finish();
    }

    @Override
    public void onMoreSport() {
        Toast.makeText(activity, activity.getString(R.string.opening_ttjs), Toast.LENGTH_SHORT).show();
        AppInstaller.getInstance().installApp(activity, activity
                .getString(R.string.package_name),
                activity.getString(R.string.package_path),
                activity.downloadListener);
        if (AppHelper.canSilentInstall(activity)) {
            activity.finish();
        }
    }
}
