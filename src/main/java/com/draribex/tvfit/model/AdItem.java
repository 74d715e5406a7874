/*
 * Holds one ad entry as plain strings so it can travel between components as a Parcelable.
 */
package com.draribex.tvfit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad entry of a video list ("ad_item"); url is the ad's page link.
 */
public class AdItem implements Parcelable {
    public String title;
    public String vid;
    public String adMark;
    public String definition;
    public String pic;
    public String url;

    public AdItem() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other shifts every later field.
     */
    AdItem(Parcel in) {
        title = in.readString();
        vid = in.readString();
        adMark = in.readString();
        definition = in.readString();
        pic = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(vid);
        dest.writeString(adMark);
        dest.writeString(definition);
        dest.writeString(pic);
        dest.writeString(url);
    }

    /**
     * Android finds this static field by name when it unparcels an AdItem; VideoPlaylist reads its
     * ad this way.
     */
    public static final Parcelable.Creator CREATOR = new AdItemCreator();

}
