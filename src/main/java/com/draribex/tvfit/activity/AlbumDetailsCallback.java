/*
 * Handles the album-details JSON response. On success it hides the loading layout and parses the
 * video list into the activity's model and items. It then installs a grid adapter built from them,
 * fills or hides the description text, and focuses the first grid cell. On failure it only hides
 * the loading layout and never sets an adapter.
 */
package com.draribex.tvfit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.JsonParser;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.view.AlbumDetailsAdapter;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class AlbumDetailsCallback extends JsonCallback {
    final AlbumDetailsActivity activity;
    final RelativeLayout layout;
    final String category;

    AlbumDetailsCallback(AlbumDetailsActivity activity, RelativeLayout layout, String category) {
        super();
        this.activity = activity;
        this.layout = layout;
        this.category = category;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, boolean fromCache) {
        layout.setVisibility(View.GONE);
        activity.model = JsonParser.parseVideoList(response, activity);
        activity.items = activity.model.videos;
        // The adapter reads the items, model, ad key and position from the activity, so the model
        // and items must be assigned before this line.
        activity.wukongLayout.setAdapter(new AlbumDetailsAdapter(activity, activity.items, activity.model, activity.adKey, activity.position, category));
        TextView descTv = (TextView)activity.findViewById(R.id.album_details_jianjie);
        if (!StringUtils.isEmptyOrNull(activity.model.description)) {
            descTv.setText(activity.model.description);
        } else {
            descTv.setVisibility(View.GONE);
        }
        // Focus is requested only when the grid already holds a first child view after the adapter
        // is set.
        if(activity.wukongLayout.getChildAt(0)!=null)
            activity.wukongLayout.getChildAt(0).requestFocus();
    }

    @Override
    public void onFailure(int statusCode, String description) {
        layout.setVisibility(View.GONE);
    }
}
