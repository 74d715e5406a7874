package com.draribex.tvfit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Despite its name, this creator produces AdItem objects.
 */
final class SeriesCreator implements Parcelable.Creator {

    @Override
    public AdItem createFromParcel(Parcel source) {
        return new AdItem(source);
    }

    @Override
    public AdItem[] newArray(int size) {
        return new AdItem[size];
    }

}
