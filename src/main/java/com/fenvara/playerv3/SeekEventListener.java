package com.fenvara.playerv3;

/**
 * Start and end of a rewind or fast-forward on the controller.
 */
public interface SeekEventListener {

    /**
     * The start is heard once per run of presses, and the end when that key is released.
     */
    void onRewindStart();

    void onRewindEnd();

    void onFfwdStart();

    void onFfwdEnd();
}
