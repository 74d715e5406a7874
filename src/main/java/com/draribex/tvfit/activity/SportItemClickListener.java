/*
 * Handles clicks on episode tiles of the first source. The view's Integer tag is the episode
 * index. An in-range index opens the album detail screen or the subscribe album detail screen for
 * that episode, passing the episode's pos and name with the source's title and name.
 */
package com.draribex.tvfit.activity;

import android.view.View;

/**
 *首页第一个分类条目的点击事件
 */
class SportItemClickListener implements View.OnClickListener {
    final MainActivity activity;

    SportItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Indices at or beyond the episode count are ignored. There is no more-sports tile here,
        // so every in-range index opens a detail screen.
        if (activity.sportData.sources.get(0).episodes.size() > position) {
            // A layout of "0" (after trimming) opens the album detail screen; any other value opens
            // the subscribe album detail screen.
            if (activity.sportData.sources.get(0).episodes.get(position)
                    .layout.trim().equals("0")) {
                activity.startListActivity(
                        activity.sportData.sources.get(0).episodes
                                .get(position).pos,
                        activity.sportData.sources.get(0).title,
                        activity.sportData.sources.get(0).episodes
                                .get(position).name,
                        activity.sportData.sources.get(0).name,
                        AlbumDetailsActivity.class);
            } else {
                activity.startListActivity(
                        activity.sportData.sources.get(0).episodes
                                .get(position).pos,
                        activity.sportData.sources.get(0).title,
                        activity.sportData.sources.get(0).episodes
                                .get(position).name,
                        activity.sportData.sources.get(0).name,
                        SubscribeAlbumDetailActivity.class);
            }
        }
    }

}
