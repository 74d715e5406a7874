package com.fenvara.playerv3;

import java.lang.ref.WeakReference;

/**
 * Holds the player screen that is open, weakly, from its onCreate to its onDestroy.
 */
public class PlayerManager {

    /**
     * Held weakly so this static field does not keep a destroyed screen in memory.
     */
    private static WeakReference<AbstractPlayerActivity> current;

    public static void attach(AbstractPlayerActivity activity) {
        current = new WeakReference<AbstractPlayerActivity>(activity);
    }

    public static void detach() {
        current = null;
    }
}
