/*
 * Handles clicks on album tiles in category pages, reading the page and position from the
 * R.id.page and R.id.position tags that SportPageAdapter sets. On pages with more than 14
 * episodes, the last tile opens the more-sports screen for that source. Any other in-range
 * position opens a detail screen chosen by the episode's layout value.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.EventTracker;

/**
 *分类页条目点击事件的监听
 */
class PageItemClickListener implements View.OnClickListener {
    final MainActivity activity;

    PageItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.position);
        int page = (Integer) v.getTag(R.id.page);
        int itemSize = activity.sportData.sources.get(page).episodes.size();
        // Example: with 20 episodes, position 19 opens the more screen and passes the source's
        // title, name and type as the extras "type", "key" and "name". With 14 or fewer episodes,
        // the last tile is an ordinary episode.
        if (itemSize > 14 && position == itemSize - 1) {
            EventTracker.reportEvent(activity, "other_more_sport");
            Intent intent = new Intent(activity, MoreSportsActivity.class);
            intent.putExtra("type", activity.sportData.sources.get(page).title);
            intent.putExtra("key", activity.sportData.sources.get(page).name);
            intent.putExtra("name", activity.sportData.sources.get(page).type);
            activity.startActivity(intent);
        } else if (activity.sportData.sources.get(page).episodes.size() > position) {

            // A layout of "0" opens the album detail screen; anything else opens the subscribe
            // album detail screen.
            if (activity.sportData.sources.get(page)
                    .episodes.get(position).layout.trim().equals("0")) {
                // Both branches pass the episode's pos and name along with the source's title and
                // name; only the target screen differs.
                activity.startListActivity(activity.sportData.sources.get(page)
                                .episodes
                                .get(position).pos,
                        activity.sportData.sources.get(page).title,
                        activity.sportData.sources.get(page).episodes
                                .get(position).name,
                        activity.sportData.sources.get(page).name,
                        AlbumDetailsActivity.class);
            } else {
                activity.startListActivity(
                        activity.sportData.sources.get(page).episodes
                                .get(position).pos,
                        activity.sportData.sources.get(page).title,
                        activity.sportData.sources.get(page).episodes
                                .get(position).name,
                        activity.sportData.sources.get(page).name,
                        SubscribeAlbumDetailActivity.class);
            }

        }
    }

}
