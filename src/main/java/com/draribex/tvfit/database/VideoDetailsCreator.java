/*
 * Lets the Parcelable framework rebuild VideoDetails from a Parcel and allocate typed VideoDetails
 * arrays.
 */
package com.draribex.tvfit.database;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoDetailsCreator implements Parcelable.Creator {

    @Override
    public VideoDetails createFromParcel(Parcel source) {
        return new VideoDetails(source);
    }

    @Override
    public VideoDetails[] newArray(int size) {
        return new VideoDetails[size];
    }

}
