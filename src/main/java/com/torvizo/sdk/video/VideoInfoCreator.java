/*
 * Parcelable creator for VideoInfo: createFromParcel passes the parcel to VideoInfo's
 * package-private constructor, which reads fields in the order writeToParcel wrote them.
 */
package com.torvizo.sdk.video;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
    @Override
    public VideoInfo createFromParcel(Parcel source) {
        return new VideoInfo(source);
    }

    @Override
    public VideoInfo[] newArray(int size) {
        return new VideoInfo[size];
    }
}
