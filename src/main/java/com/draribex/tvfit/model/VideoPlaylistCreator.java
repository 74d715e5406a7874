/*
 * Serves as the Parcelable.Creator for VideoPlaylist. The Parcel it hands over must be read in the
 * order VideoPlaylist wrote it.
 */
package com.draribex.tvfit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds VideoPlaylist through its package-private Parcel constructor.
 */
final class VideoPlaylistCreator implements Parcelable.Creator {

    @Override
    public VideoPlaylist createFromParcel(Parcel source) {
        return new VideoPlaylist(source);
    }

    @Override
    public VideoPlaylist[] newArray(int size) {
        return new VideoPlaylist[size];
    }

}
