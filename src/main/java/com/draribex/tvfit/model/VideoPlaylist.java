package com.draribex.tvfit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.draribex.tvfit.database.VideoDetails;

import java.util.ArrayList;

/**
 * A parsed video list: the videos, the image host and directory their pictures live under, and
 * the list's ad. It travels to the player as the "videos" extra.
 */
public class VideoPlaylist implements Parcelable {
    public String imageUrl;
    public String imageDir;
    public String description;
    public String apiUrl;
    public String usePic;
    public String nextPage;
    public ArrayList<VideoDetails> videos = new ArrayList<VideoDetails>();
    public AdItem ad;

    public VideoPlaylist() {
    }

    /**
     * Reads in the exact order writeToParcel writes; the two must change together.
     */
    VideoPlaylist(Parcel in) {
        imageUrl = in.readString();
        imageDir = in.readString();
        description = in.readString();
        apiUrl = in.readString();
        usePic = in.readString();
        nextPage = in.readString();
        // Fills the list the field initialiser created, which exists before this body runs.
        in.readTypedList(videos, VideoDetails.CREATOR);
        // AdItem's class loader lets the Parcel find the class; a null ad comes back as null.
        ad = in.readParcelable(AdItem.class.getClassLoader());
    }

    /**
     * usePic "1" means the picture field is already the whole address; otherwise it is a file
     * name under imageUrl/imageDir, as with Album.getPlayUrl.
     */
    public String getImageUrl(int position) {
        // Out-of-range positions, negative ones included, give null.
        if (videos != null && position >= 0 && videos.size() > position) {
            String pic = videos.get(position).videoPicName;
            return "1".equals(usePic) ? pic : imageUrl + "/" + imageDir + "/" + pic;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(imageDir);
        dest.writeString(description);
        dest.writeString(apiUrl);
        dest.writeString(usePic);
        dest.writeString(nextPage);
        dest.writeTypedList(videos);
        dest.writeParcelable(ad, flags);
    }

    public static final Parcelable.Creator CREATOR = new VideoPlaylistCreator();

}
