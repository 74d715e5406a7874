/*
 * Feeds D-pad key events straight to PlayerMediaController. A fake player starts at 5 s of a 60 s
 * video, and every seek and seek-run callback is written to one list. The expected list shows each
 * held key wrapped in one start and one end callback, with one 10 s seek per key-down, repeats
 * included.
 */
package com.fenvara.playerv3;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Holding right or left on the controls seeks by ten seconds a press, inside the video. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMediaControllerTest {

    /**
     * Seeks and listener events share one log, so their relative order is checked as well.
     */
    private final List<String> seen = new ArrayList<String>();
    /**
     * Playback position in ms. seekTo updates it, so each seek starts from where the previous one
     * left off.
     */
    private int position = 5000;

    private final VideoPlayerControl player = new VideoPlayerControl() {
        public void start() {}
        public void seekTo(int msec) { position = msec; seen.add("seek " + msec); }
        public void pause() {}
        public boolean isPlaying() { return true; }
        public int getBufferPercentage() { return 0; }
        public int getCurrentPosition() { return position; }
        public int getDuration() { return 60000; }
    };

    private final SeekEventListener listener = new SeekEventListener() {
        public void onRewindStart() { seen.add("rew start"); }
        public void onRewindEnd() { seen.add("rew end"); }
        public void onFfwdStart() { seen.add("ffwd start"); }
        public void onFfwdEnd() { seen.add("ffwd end"); }
    };

    /**
     * Down and event times are zero. repeat is the repeat count that a held key raises.
     */
    private static KeyEvent key(int action, int code, int repeat) {
        return new KeyEvent(0, 0, action, code, repeat);
    }

    @Test
    public void aHeldKeySeeksEachRepeatAndReportsOneRun() {
        PlayerMediaController controller = new PlayerMediaController(RuntimeEnvironment.getApplication());
        controller.setMediaPlayer(player);
        controller.setRawAndFfwdCallBack(listener);

        // Right from 5000: the press seeks to 5000 + 10000 = 15000, the repeat to 25000, and the
        // key-up ends the run.
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 1));
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        // Left from 25000 gives 15000, then 5000, and then 5000 - 10000 stops at 0 rather than
        // going negative.
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0));
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 1));
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 2));
        controller.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT, 0));

        assertEquals("[ffwd start, seek 15000, seek 25000, ffwd end, rew start, seek 15000, seek 5000, seek 0, rew end]",
                seen.toString());
        // Seeking with the keys is also expected to leave the controls showing.
        assertEquals(true, controller.isShowing());
    }
}
