/*
 * Serves as the Parcelable.Creator for AdItem.
 */
package com.draribex.tvfit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AdItem through its package-private Parcel constructor.
 */
final class AdItemCreator implements Parcelable.Creator {

    @Override
    public AdItem createFromParcel(Parcel source) {
        return new AdItem(source);
    }

    /**
     * Returns a typed AdItem array of the requested size, with every slot null until the framework
     * fills it.
     */
    @Override
    public AdItem[] newArray(int size) {
        return new AdItem[size];
    }

}
