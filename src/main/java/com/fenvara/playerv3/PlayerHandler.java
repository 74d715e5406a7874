/*
 * Runs the player's two repeating checks on the activity's thread. Message 2081 samples the
 * position every second and notes forward progress. Message 293 is posted 15 s after a source is
 * requested or playback resumes, and switches to the next sniffed source when the position is
 * still below 500 ms. The activity is held weakly, so messages that arrive after it is collected
 * do nothing.
 */
package com.fenvara.playerv3;

import android.os.Message;
import android.widget.Toast;

import com.torvizo.webview.SniffItem;

class PlayerHandler extends WeakHandler {

    public PlayerHandler(AbstractPlayerActivity playerView) {
        super(playerView);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AbstractPlayerActivity activity= (AbstractPlayerActivity) reference.get();
        if (activity==null)
            return;
        if (msg.what == 2081) {
            // 播放位置前进过就记下来
            if (activity.videoView.isPlaying() && !activity.videoView.isBuffering()) {
                // For example, a tick at 12000 after one at 11000 sets progressed.
                if (activity.videoView.getCurrentPosition() > activity.lastPosition && !activity.progressed)
                    activity.progressed = true;
            }

            activity.lastPosition = activity.videoView.getCurrentPosition();
            activity.onProgressTick();
            sendEmptyMessageDelayed(2081, 1000);
        } else if (msg.what == 293) {
            // 如果播放位置一直没有超过500毫秒，就换源
            if (activity.videoView.getCurrentPosition() < 500) {
                // 遍历源，如果所有源都遍历完了就提示失败
                activity.sourceIndex++;
                // sourceIndex was just incremented, so with 3 sources a failed check at index 2
                // moves to 3 and reports failure.
                if (activity.sourceIndex < activity.sources.size()) {
                    activity.downloadM3u8(((SniffItem) activity.sources.get(activity.sourceIndex)).url, ((SniffItem) activity.sources.get(activity.sourceIndex)).header);
                    sendEmptyMessageDelayed(293, 15 * 1000);
                    Toast.makeText(activity, activity.getResources().getString(StringRes.change_m3u8), Toast.LENGTH_SHORT).show();
                } else {
                    activity.onLoadFailed("没有源了");
                }
            }
                activity.disclaimerView.setText(activity.getResources().getString(StringRes.player_settings_disclaimer));


        }
    }
}
