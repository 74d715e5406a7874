package com.fenvara.playerv3;

/**
 * The player as a VideoController drives it.
 */
public interface VideoPlayerControl {

    void start();

    /**
     * Times are in milliseconds, as the controller's ten-second step assumes.
     */
    void seekTo(int msec);

    void pause();

    boolean isPlaying();

    /**
     * A percentage from 0 to 100. The controller multiplies it by 10.
     */
    int getBufferPercentage();

    int getCurrentPosition();

    int getDuration();
}
