/*
 * Stores one video record through SugarRecord and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same sixteen fields in the same
 * order. Reordering or adding a field on one side only shifts every later value into the wrong
 * field. CREATOR points to VideoDetailsCreator, which rebuilds objects through the protected
 * Parcel constructor.
 */
package com.draribex.tvfit.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

/**
 * 视频表
 */
public class VideoDetails extends SugarRecord implements Parcelable {
    public String videoTitle;
    public String videoPicName;
    public String videoPlayedCount;
    public String videoYouKuId;
    public String videoDefinition;
    public String videoStrength;
    /**
     * Objects built by either public constructor start with status 2; the Parcel constructor
     * overwrites it with the value that was written.
     */
    public int videoStatus = 2;
    public long date;
    public int function_history;
    public String videoApi;
    public String albumPos;
    public String calkey;
    public String videoType;
    public String adVid;
    public String realLink;
    public String adUrl;


    public VideoDetails() {
    }

    /**
     * Fields not set here keep their defaults: null strings, 0 for date and function_history, and
     * 2 for videoStatus.
     */
    public VideoDetails(String title, String picName, String videoYouKuId, String videoApi, String albumPos, String realLink) {
        this.videoTitle = title;
        this.videoPicName = picName;
        this.videoYouKuId = videoYouKuId;
        this.videoApi = videoApi;
        this.albumPos = albumPos;
        this.realLink = realLink;
    }

    protected VideoDetails(Parcel in) {
        videoTitle = in.readString();
        videoPicName = in.readString();
        videoPlayedCount = in.readString();
        videoYouKuId = in.readString();
        videoDefinition = in.readString();
        videoStrength = in.readString();
        videoStatus = in.readInt();
        date = in.readLong();
        function_history = in.readInt();
        videoApi = in.readString();
        albumPos = in.readString();
        calkey = in.readString();
        videoType = in.readString();
        adVid = in.readString();
        realLink = in.readString();
        adUrl = in.readString();
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoTitle);
        dest.writeString(videoPicName);
        dest.writeString(videoPlayedCount);
        dest.writeString(videoYouKuId);
        dest.writeString(videoDefinition);
        dest.writeString(videoStrength);
        dest.writeInt(videoStatus);
        dest.writeLong(date);
        dest.writeInt(function_history);
        dest.writeString(videoApi);
        dest.writeString(albumPos);
        dest.writeString(calkey);
        dest.writeString(videoType);
        dest.writeString(adVid);
        dest.writeString(realLink);
        dest.writeString(adUrl);
    }

    /**
     * The Parcelable framework looks up this static field by the name CREATOR, so the name must
     * stay.
     */
    public static final Parcelable.Creator CREATOR = new VideoDetailsCreator();

}
