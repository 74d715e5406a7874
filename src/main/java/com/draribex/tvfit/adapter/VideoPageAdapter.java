/*
 * Shows one page (12 items) of a playlist as tiles with a downloaded mark, a play-count label and
 * a cover. bindView and refresh check the download store by id hash; a match marks the tile and
 * sets the model's videoStatus to 0. A click plays an ad, or plays the playlist from this item's
 * index across all pages; other types do nothing. The constructor's calkey and album position go
 * to every playback call.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.view.RightWukongImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoPageAdapter extends BaseListAdapter implements View.OnClickListener {

    private Context context;
    private int pageIndex;
    private List items;
    private DisplayImageOptions displayOptions;
    private VideoPlaylist playlist;
    private String calkey;
    private String albumPos;

    public VideoPageAdapter(Context context, List items,
                            VideoPlaylist playlist, String calkey, String albumPos, int pageIndex) {
        super();
        this.context = context;
        this.pageIndex = pageIndex;
        this.items = new ArrayList();
        this.playlist = playlist;
        this.items = items;
        this.calkey = calkey;
        this.albumPos = albumPos;

        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder).showImageOnLoading(R.drawable.placeholder)
                .cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, ViewGroup parent, View convertView) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item, parent, false);
        }

        return convertView;
    }

    @Override
    public void bindView(int position, View view) {
        if (view instanceof RightWukongImageView){
            RightWukongImageView item = (RightWukongImageView) view;
            item.setVisibility(View.VISIBLE);

            VideoDetails video = (VideoDetails) items.get(position);
            String count = video.videoPlayedCount;

            String expr = context.getString(R.string.video_playedCount);

            String id = video.videoYouKuId;
            // Cleared first because views are reused; an earlier mark would otherwise stay on a
            // video that is not downloaded.
            item.setVideoDownloaded(false);

            // The download store is keyed by the absolute hashCode of the YouKu id; an empty id is
            // never checked.
            if (!TextUtils.isEmpty(id) && DownloadManager.getInstance().isVideoDownloaded(Math.abs(id.hashCode()), context)) {

                item.setVideoDownloaded(true);
                // Also changes the shared VideoDetails, not only the view.
                video.videoStatus = 0;
            }

            // Label only for a non-empty count that parses above 10000; "15000" shows it, "800" or
            // unparsable text clears it.
            if (!TextUtils.isEmpty(count)
                    && StringUtils.toIntOr(video.videoPlayedCount, 0) > 10000) {

                item.setOtherDes(String.format(expr, count));
            } else {
                item.setOtherDes(null);
            }

            item.setAlbumTitle(video.videoTitle);

            item.loadImage(video.videoPicName, displayOptions);

            // Tag is the position within this page; onClick turns it into the playlist index.
            item.setTag(position);
            item.setOnClickListener(this);
        }
    }

    /**
     * Updates only the downloaded mark in place, for downloads that finish while the page is
     * shown; it only ever sets the mark, never clears it.
     */
    @Override
    public void refresh(int position, View view) {

        if (view instanceof RightWukongImageView){
            RightWukongImageView item = (RightWukongImageView) view;

            VideoDetails video =(VideoDetails) items.get(position);
            String id = video.videoYouKuId;

            if(!TextUtils.isEmpty(id) && DownloadManager.getInstance().isVideoDownloaded(Math.abs(id.hashCode()), context)){

                item.setVideoDownloaded(true);
                video.videoStatus = 0;
            }
        }
    }

    @Override
    public void recycle(int position, View view) {

        if (view instanceof RightWukongImageView) {
            RightWukongImageView item = (RightWukongImageView) view;
            item.setVisibility(View.GONE);
            item.clearImage();
        }

    }

    @Override
    public void onClick(View view) {
        int pos = (Integer)view.getTag();

        // Positions beyond this page's items are ignored.
        if (items != null && items.size() > pos) {

            // Switching on a null videoType throws NullPointerException.
            switch (((VideoDetails) items.get(pos)).videoType) {
                case "ad":
                    MediaUtils.playAd(context, ((VideoDetails) items.get(pos)).videoYouKuId, ((VideoDetails) items.get(pos)).realLink);

                    break;

                case "video":
                    // 12 items per page
                    int calPos = pos + pageIndex * 12;
                    // Page 1, position 4 starts playback at index 16 of the playlist.
                    MediaUtils.playVideoList(context,playlist,calPos,albumPos,calkey);

                    break;

                // Unknown types do nothing here, unlike VideoListAdapter, which plays them.
                default:
                    break;

            }

        }
    }
}
