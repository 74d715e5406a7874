/*
 * Finishes the player activity when the screen turns off, or when connectivity changes and no
 * network remains during online playback.
 */
package com.fenvara.playerv3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

public class PlayerReceiver extends BroadcastReceiver {

    final AbstractPlayerActivity activity;

    public PlayerReceiver(AbstractPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Log.i("playerv3", "ACTION_SCREEN_OFF");
            activity.videoView.pause();
            activity.finish();
        } else if (!activity.localPlayback && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (!NetworkUtil.isNetworkAvailable(context)) {
                Toast.makeText(activity.getApplicationContext(), StringRes.player_network, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }
}
