package com.torvizo.sdk.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Provide the information of video currently playing on AndroidTV.
 */
@SuppressWarnings("unused")
public class VideoInfo implements Parcelable {
    public static final int VIDEO_TYPE_ZHIBO = 1;
    public static final int VIDEO_TYPE_DIANBO = 2;

    /**
     * Raw Creator type; the Android framework looks up this static field by name when
     * unparcelling.
     */
    public static final Creator CREATOR = new VideoInfoCreator();

    public String title;
    public String posterImageUrl;
    public int durationSeconds;
    public int progressSeconds;
    public VideoResolution resolution;
    public int supportResolutionFlag;
    public String privateId;
    public PlaybackStatus status;
    /**
     * Zero when no episode count is known.
     */
    public int episodeNum = 0;
    public String[] episodeNames;
    public int currentEpisode;
    public int volumeMax;
    public int volume;
    public String shareUrl;
    public String shareTxt;
    public int videoType;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    VideoInfo(Parcel source) {
        this.title = source.readString();
        this.posterImageUrl = source.readString();
        this.durationSeconds = source.readInt();
        this.progressSeconds = source.readInt();
        this.resolution = VideoResolution.fromCode(source.readInt());
        this.supportResolutionFlag = source.readInt();
        this.privateId = source.readString();
        this.status = PlaybackStatus.fromCode(source.readInt());
        this.episodeNum = source.readInt();
        // The writer sends -1 for a null or empty array, so episodeNames stays null here and an
        // empty array never survives a round trip.
        int len = source.readInt();
        if (len > 0) {
            this.episodeNames = new String[len];
            // readStringArray fills the array in place, so the array must already have the written
            // length.
            source.readStringArray(this.episodeNames);
        }
        this.currentEpisode = source.readInt();
        this.volumeMax = source.readInt();
        this.volume = source.readInt();
        this.shareUrl = source.readString();
        this.shareTxt = source.readString();
        this.videoType = source.readInt();
    }

    /**
     * @param title Video title, null if not known.
     * @param posterImageUrl Poster image url of the video, null if not known.
     * @param durationSeconds Video duration, in seconds.
     * @param progressSeconds Playback progress, in seconds.
     * @param videoResolution Current playing resolution.
     * @param supportResolutionFlag Supported resolution, designed to be bitwise OR of {@link VideoResolution}.
     * @param privateId Null if not sure.
     * @param status Playback status.
     * @param volumeMax Maximum volume that could be set through {@link VideoControl#setVolume(int)}.
     * @param volume Current playback volume.
     * @param episodeNum Total number of episodes on the TV show.
     * @param episodeCurrent Current playing episode number.
     * @param episodeNames Name of each episode, null if unknown.
     */
    public VideoInfo(String title, String posterImageUrl, int durationSeconds,
                     int progressSeconds, VideoResolution videoResolution, int supportResolutionFlag,
                     String privateId, PlaybackStatus status, int volumeMax, int volume, int episodeNum, int
                             episodeCurrent, String[] episodeNames, int videoType) {
        this.title = title;
        this.posterImageUrl = posterImageUrl;
        this.durationSeconds = durationSeconds;
        this.progressSeconds = progressSeconds;
        this.resolution = videoResolution;
        this.supportResolutionFlag = supportResolutionFlag;
        this.privateId = privateId;
        this.status = status;
        this.volumeMax = volumeMax;
        this.volume = volume;
        this.episodeNum = episodeNum;
        this.currentEpisode = episodeCurrent;
        this.episodeNames = episodeNames;
        this.videoType = videoType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Note that the argument order is text first, then url, which is the reverse of the field
     * order.
     */
    public void setShareInfo(String shareTxt, String shareUrl) {
        this.shareUrl = shareUrl;
        this.shareTxt = shareTxt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(posterImageUrl);
        dest.writeInt(durationSeconds);
        dest.writeInt(progressSeconds);
        // Throws NullPointerException if resolution is null, and status below does the same; both
        // must be set before parcelling.
        dest.writeInt(resolution.code);
        dest.writeInt(supportResolutionFlag);
        dest.writeString(privateId);
        dest.writeInt(status.code);
        dest.writeInt(episodeNum);
        // Null and empty are both written as the -1 marker that the reading constructor checks
        // for.
        if (null == episodeNames || episodeNames.length == 0) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(episodeNames.length);
            dest.writeStringArray(episodeNames);
        }
        dest.writeInt(currentEpisode);
        dest.writeInt(volumeMax);
        dest.writeInt(volume);
        dest.writeString(shareUrl);
        dest.writeString(shareTxt);
        dest.writeInt(videoType);
    }
}
