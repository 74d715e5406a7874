/*
 * Shows the videos of a VideoPlaylist as tiles with title, intensity and cover, cropping tall
 * covers through CoverImageListener. Tiles carry their position as tag. onClick looks that
 * position up in playlist.videos, not in items, so items must line up with the playlist's order.
 * Ads open through playAd. Every other type is reported and played as part of the whole playlist
 * from that position.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.view.RightWukongImageView;

import java.util.List;

public class VideoListAdapter extends BaseListAdapter implements View.OnClickListener {

    private Context context;
    private List items;
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;
    /**
     * Shared by all tiles; crops covers taller than 400 pixels to their upper half.
     */
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new CoverImageListener(this);
    private VideoPlaylist playlist;

    public VideoListAdapter(Context context, List items, VideoPlaylist playlist) {

        this.context = context;
        this.items = items;
        this.playlist = playlist;

        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .showImageOnLoading(R.drawable.placeholder)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public View getView(int position, ViewGroup parent, View convertView) {

        if (convertView == null) {
            convertView = this.inflater.inflate(
                    R.layout.layout_item, parent, false);
        }

        return convertView;
    }


    @Override
    public void bindView(int position, View convertView) {

        RightWukongImageView item = (RightWukongImageView) convertView;

        item.setVisibility(View.VISIBLE);

        VideoDetails video = (VideoDetails) items.get(position);

        item.setAlbumTitle(video.videoTitle);

        item.loadImage(video.videoPicName, displayOptions, imageListener);
        // Shows the video's strength value on the tile.
        item.setVideoIntensity(video.videoStrength);

        // The position indexes both items and playlist.videos.
        item.setTag(position);
        item.setOnClickListener(this);
    }


    @Override
    public void refresh(int position, View convertView) {
    }


    @Override
    public void recycle(int position, View convertView) {

        if(convertView instanceof  RightWukongImageView){
            RightWukongImageView item = (RightWukongImageView) convertView;
            item.clearImage();
            item.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {

        int position = (Integer)view.getTag();

        // Clicks are ignored when there is no playlist or the position lies past its end, e.g.
        // position 5 of a 5-video playlist.
        if(playlist != null && playlist.videos != null && playlist.videos.size() > position){
            // Switching on a null videoType throws NullPointerException.
            switch (playlist.videos.get(position).videoType) {
                case "ad":
                    // Ads are opened from the video's YouKu id and realLink.
                    MediaUtils.playAd(context, playlist.videos.get(position).videoYouKuId, playlist.videos.get(position).realLink);

                    break;

                case "video":
                // "video" and any unknown type both go here, so the playlist plays from the
                // clicked entry.
                default:

                    EventTracker.reportEvent(context, "play_customized_course", playlist.videos.get(position).videoTitle);
                    MediaUtils.playVideoList(context, playlist, position,playlist.videos.get(position).albumPos,playlist.videos.get(position).calkey);
                    break;
            }
        }
    }
}
