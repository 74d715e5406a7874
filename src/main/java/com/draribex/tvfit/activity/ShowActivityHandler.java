/*
 * Handler for the launch screen that holds the activity only weakly, so a message arriving after
 * the activity is gone is dropped. On the launch message it handles first-launch state, saving
 * default history first for one channel. It then opens the main screen and finishes the launch
 * screen.
 */
package com.draribex.tvfit.activity;

import android.os.Message;

import com.torvizo.prefs.ChannelPrefs;
import com.fenvara.playerv3.WeakHandler;

class ShowActivityHandler extends WeakHandler {


    public ShowActivityHandler(ShowActivity activity) {
        super(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ShowActivity activity = (ShowActivity) this.reference.get();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            // launch message
            case 320:
                // The first-launch branch ends with markFirstLaunch on the same preferences object
                // that isFirstLaunch reads.
                if (activity.isFirstLaunch(activity.preferences))   {
                    // Default history is saved only when the channel equals this literal.
                    if ("dama".equals(ChannelPrefs.getChannel(activity))) {
                        activity.saveDefaultHistory();
                    }
                    activity.markFirstLaunch(activity.preferences);
                }
                // The main screen opens on every launch message, whether or not it is the first
                // launch.
                activity.jumpToMain();
                activity.finish();
                break;
            default:
                break;
        }
    }
}
