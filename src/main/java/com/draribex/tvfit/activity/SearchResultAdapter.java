/*
 * Adapter for a search preview row of up to four tiles. bindView titles each tile, loads its image
 * through the shared crop listener, and tags the tile with its position. onClick reads that tag to
 * either open the more-results screen with the search keyword or play the tapped video from the
 * result playlist after setting the search API on it. recycle clears the image and hides the tile.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.BaseListAdapter;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.view.RightWukongImageView;

class SearchResultAdapter extends BaseListAdapter implements View.OnClickListener {
    final SearchActivity activity;
    private VideoPlaylist results;
    
    /**
     * One listener instance is shared by every tile this adapter binds.
     */
    private ImageLoadingListener imageListener;
    /**
     * Set only by the three-argument constructor; with the two-argument one, the more-results
     * intent carries a null keyword.
     */
    private String keyword;

    SearchResultAdapter(SearchActivity activity, VideoPlaylist results) {
        super();
        this.imageListener = new SearchImageLoadListener(this);
        this.activity = activity;
        this.results = results;
    }

    SearchResultAdapter(SearchActivity activity, VideoPlaylist results, String keyword) {
        super();
        this.imageListener = new SearchImageLoadListener(this);
        this.activity = activity;
        this.results = results;
        this.keyword = keyword;
    }

    // At most four entries are shown; the fourth becomes a "more results" tile when there are more.
    @Override
    public int getCount() {
        // For example, 7 results give 4 tiles, 3 results give 3, and a null result set gives 0.
        if (this.results != null && this.results.videos.size() > 4)
            return 4;
        if (this.results != null && this.results.videos.size() <= 4)
            return this.results.videos.size();
        return 0;
    }

    @Override
    public View getView(int t, ViewGroup viewGroup, View view) {
        // A tile is inflated only when no view is passed in; its content is filled separately in
        // bindView.
        if (view == null)
            return this.activity.inflater.inflate(R.layout.layout_item, viewGroup, false);
        return view;
    }

    @Override
    public void bindView(int position, View view) {
        RightWukongImageView tmpView = (RightWukongImageView) view;
        tmpView.setVisibility(View.VISIBLE);
        // The fourth tile (index 3) stands for the remaining results only when there are more than
        // four; with exactly four it shows the fourth video.
        if (position == 3 && this.results.videos.size() > 4) {
            tmpView.setAlbumTitle(this.activity.getString(R.string.more_search_result));
            tmpView.setImageViewResId(R.drawable.more_album);
        } else {
            tmpView.setAlbumTitle(this.results.videos.get(position).videoTitle);
            tmpView.loadImage(this.results.getImageUrl(position), activity.placeholderImage, this.imageListener);
        }
        // Every tile gets null for its fitness index and extra description.
        tmpView.setFitnessIndex(null);
        tmpView.setOtherDes(null);
        // onClick reads this position tag to choose the action.
        tmpView.setTag(Integer.valueOf(position));
        tmpView.setOnClickListener(this);
    }

    @Override
    public void refresh(int position, View view) {

    }

    @Override
    public void recycle(int position, View view) {
        // Only image tiles are cleared and hidden; other views are left untouched.
        if (view instanceof RightWukongImageView) {
            RightWukongImageView tmpView = (RightWukongImageView) view;
            tmpView.clearImage();
            tmpView.setVisibility(View.GONE);
        } 
    }

    @Override
    public void onClick(View view) {
        // The switch treats only position 3 specially; every other position takes the default
        // branch.
        int pos = (Integer) view.getTag();
        switch (pos) {
        default: {
                if (this.results != null && this.results.videos != null && this.results.videos.size() > pos) {
                    VideoDetails result = this.results.videos.get(pos);
                    // The chosen video is marked with the search API before the whole playlist,
                    // position, album position and key go to MediaUtils.playVideoList.
                    result.videoApi = AppConfig.searchApi;
                    MediaUtils.playVideoList(this.activity, this.results, pos, this.results.videos.get(pos).albumPos, this.results.videos.get(pos).calkey);
                }
                return;
            }
        case 3:
            // Tile 3 follows the same rule as bindView: more than four results opens
            // MoreResultActivity, otherwise the fourth video plays.
            if (this.results.videos.size() > 4) {
                Intent intent = new Intent(activity, MoreResultActivity.class);
                intent.putExtra("search_key", keyword);
                this.activity.startActivity(intent);
            } else if (this.results != null && this.results.videos != null && this.results.videos.size() > pos) {
                this.results.videos.get(pos).videoApi = AppConfig.searchApi;
                MediaUtils.playVideoList(this.activity, this.results, pos, this.results.videos.get(pos).albumPos, this.results.videos.get(pos).calkey);
            }
        }
    }
}
