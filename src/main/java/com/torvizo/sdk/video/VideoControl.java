package com.torvizo.sdk.video;

/**
 * Allowed video control methods.
 */
@SuppressWarnings("unused")
public interface VideoControl {
    /**
     * Start/resume a paused video.
     */
    void play();
    /**
     * Pause video/playback.
     */
    void pause();
    /**
     * Jump to specific progress of the video.
     * @param newProgressSeconds New progress,in seconds.
     */
    void seekTo(int newProgressSeconds);
    /**
     * Requesting to change to a new resolution if current playing resolution is not suitable.
     * @param newResolution New resolution to be set.
     */
    void setResolution(VideoResolution newResolution);

    /**
     * May be called from any thread the caller chooses; nothing here fixes a threading rule.
     */
    VideoInfo getVideoInfo();

    /**
     * Expected range is 0 to VideoInfo.volumeMax.
     */
    void setVolume(int volume);

    void selectEpisode(int num);
}
