/*
 * Shows playback controls over an anchor view and keeps them current. show starts a progress loop
 * that ticks once a second and schedules a hide, and hide cancels both and hands focus back. Each
 * seek press calls show again, so the controls stay up while an arrow is held. setMediaPlayer must
 * come first; until then seeking and progress updates do nothing.
 */
package com.fenvara.playerv3;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The player's controls: title, position, progress bar and duration. While they are up they hold
 * the focus: left and right seek back and forward by ten seconds a press, and the listener hears
 * the start of a run of presses and its end when the key is let go. Other keys go to the player.
 */
public class PlayerMediaController extends FrameLayout implements VideoController {

    private static final int SEEK_STEP = 10000;
    /**
     * Milliseconds that show() keeps the controls up before the hide task runs.
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    private VideoPlayerControl player;
    private SeekEventListener seekListener;
    private final TextView titleView;
    private final View timeline;
    private final TextView currentTime;
    private final ProgressBar progress;
    private final TextView endTime;
    private boolean showing;
    /**
     * Key code of the arrow whose run of presses is in progress, 0 when none. Key repeats arrive
     * as further ACTION_DOWN events while this is set, so the start callback fires once per run.
     */
    private int seekKey;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while showing, so the loop ends by itself after hide.
            if (showing) {
                updateProgress();
                postDelayed(this, 1000);
            }
        }
    };

    public PlayerMediaController(Context context) {
        super(context);
        inflate(context, LayoutRes.media_controllerv3, this);
        titleView = (TextView) findViewById(ViewIdRes.name);
        timeline = findViewById(ViewIdRes.timeline);
        currentTime = (TextView) findViewById(ViewIdRes.time_current);
        progress = (ProgressBar) findViewById(ViewIdRes.mediacontroller_progress);
        endTime = (TextView) findViewById(ViewIdRes.time);
        // Progress is kept in thousandths of the duration, matching the scaling in updateProgress.
        progress.setMax(1000);
        setFocusable(true);
        setVisibility(GONE);
    }

    public void setRawAndFfwdCallBack(SeekEventListener listener) {
        seekListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setMediaPlayer(VideoPlayerControl player) {
        this.player = player;
    }

    /**
     * The controls sit along the bottom of the anchor when it is a ViewGroup.
     */
    @Override
    public void setAnchorView(View view) {
        // Adds itself only while it has no parent, so a later anchor is ignored.
        if (getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        requestFocus();
        // Removing before posting keeps a single progress loop however often show is called.
        removeCallbacks(progressTask);
        post(progressTask);
        // Each call restarts the hide countdown; a timeout of 0 or less leaves the controls up.
        removeCallbacks(hideTask);
        if (timeout > 0) {
            postDelayed(hideTask, timeout);
        }
    }

    /**
     * Shows the title with the timeline.
     */
    @Override
    public void showAll() {
        titleView.setVisibility(VISIBLE);
        timeline.setVisibility(VISIBLE);
        show();
    }

    @Override
    public void hide() {
        showing = false;
        removeCallbacks(hideTask);
        removeCallbacks(progressTask);
        setVisibility(GONE);
        // Hands focus back to the player when it is a View, since show took it.
        if (player instanceof View) {
            ((View) player).requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Other keys reach the player as if it had kept the focus.
            return player instanceof View ? ((View) player).dispatchKeyEvent(event) : super.dispatchKeyEvent(event);
        }
        if (player == null) {
            return super.dispatchKeyEvent(event);
        }
        boolean forward = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the first press of a run notifies the listener; repeats just seek again.
            if (seekKey == 0) {
                seekKey = keyCode;
                if (seekListener != null) {
                    if (forward) {
                        seekListener.onFfwdStart();
                    } else {
                        seekListener.onRewindStart();
                    }
                }
            }
            // At 25 s, left gives 15 s; at 5 s it gives -5 s, clamped to 0 below. With duration
            // 100 s, right at 95 s gives 105 s, capped to 100 s. A duration of 0 or less leaves
            // the forward step uncapped.
            int position = player.getCurrentPosition() + (forward ? SEEK_STEP : -SEEK_STEP);
            int duration = player.getDuration();
            if (duration > 0 && position > duration) {
                position = duration;
            }
            player.seekTo(Math.max(position, 0));
            // Re-showing restarts the hide timeout on each press, and the bar is refreshed now
            // rather than on the next tick.
            show();
            updateProgress();
        } else if (event.getAction() == KeyEvent.ACTION_UP && seekKey == keyCode) {
            // Only releasing the key that began the run ends it; releasing the other arrow is
            // consumed silently.
            seekKey = 0;
            if (seekListener != null) {
                if (forward) {
                    seekListener.onFfwdEnd();
                } else {
                    seekListener.onRewindEnd();
                }
            }
        }
        // Arrow events are consumed once a player is set, so they never move focus out of the
        // controls.
        return true;
    }

    private void updateProgress() {
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration > 0) {
            // The long arithmetic avoids int overflow: 1,800,000 ms times 1000 exceeds int range.
            // With a 3,600,000 ms duration this gives 500, halfway.
            progress.setProgress((int) (1000L * position / duration));
        }
        // The percentage times 10 puts buffering on the same 0 to 1000 scale.
        progress.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTime.setText(formatTime(position));
        endTime.setText(formatTime(duration));
    }

    private static String formatTime(int ms) {
        // Negative times show as 0. 3,725,000 ms is 3725 s and shows as 1:02:05, while 125,000 ms
        // shows as 02:05.
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (totalSeconds / 60) % 60, totalSeconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", (totalSeconds / 60) % 60, totalSeconds % 60);
    }
}
