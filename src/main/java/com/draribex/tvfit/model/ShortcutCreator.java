package com.draribex.tvfit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Despite its name, this creator produces VideoPlaylist objects.
 */
final class ShortcutCreator implements Parcelable.Creator {

    @Override
    public VideoPlaylist createFromParcel(Parcel source) {
        return new VideoPlaylist(source);
    }

    @Override
    public VideoPlaylist[] newArray(int size) {
        return new VideoPlaylist[size];
    }

}
