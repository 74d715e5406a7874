/*
 * Answers the pause dialog. Continue resumes playback and progress updates, and quit starts the
 * app install instead of closing.
 */
package com.draribex.tvfit.activity;

import android.widget.Toast;

import com.draribex.tvfit.R;
import com.draribex.tvfit.AppInstaller;
import com.draribex.tvfit.dialog.PauseDialogListener;
import com.draribex.tvfit.helper.AppHelper;

class PlayerInstallPromptCallback implements PauseDialogListener {

    final PlayerActivity activity;

    PlayerInstallPromptCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        activity.resumeVideo();
        activity.startProgressUpdates();
    }

    @Override
    public void onQuit() {
        Toast.makeText(activity, activity.getString(R.string.opening_ttjs), Toast.LENGTH_SHORT).show();
        AppInstaller.getInstance().installApp(activity, activity
                        .getString(R.string.package_name),
                activity.getString(R.string.package_path),
                activity.downloadListener);
        // The player finishes only when a silent install is possible, and otherwise remains on
        // screen while the install proceeds.
        if (AppHelper.canSilentInstall(activity)) {
            activity.finish();
        }
    }
}
