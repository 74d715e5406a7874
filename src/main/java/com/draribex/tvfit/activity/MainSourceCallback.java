/*
 * Handles the tips request with the raw async HTTP handler. The response bytes are parsed to JSON
 * and then to an article: its image field fills the tip source line and its title fills the tip
 * text. Success shows the tips panel and button and hides the date panel. Failure shows the date
 * panel and hides the tips panel.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.R;
import com.draribex.tvfit.helper.JsonParser;
import com.draribex.tvfit.helper.StringUtils;

import org.apache.http.Header;
import org.json.JSONObject;

class MainSourceCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final MainActivity activity;

    MainSourceCallback(MainActivity t) {
        this.activity = t;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        JSONObject response = JsonParser.parseJsonBytes(responseBody);
        activity.tipsData = JsonParser.parseArticle(response);

        // Each field is applied only when the article parsed and that field is non-empty;
        // otherwise the view keeps its earlier text.
        if (activity.tipsData != null && !StringUtils.isEmptyOrNull(activity.tipsData.image)) {
            activity.tipsSourceText.setText(activity.getString(R.string.tips_source, activity.tipsData.image));
        }

        if (activity.tipsData != null && !StringUtils.isEmptyOrNull(activity.tipsData.title)) {
            activity.tipsText.setText(activity.tipsData.title);
        }

        // The panels switch even when parsing produced no article.
        activity.tipsLayout.setVisibility(View.VISIBLE);
        activity.dateLayout.setVisibility(View.GONE);
        activity.tipsButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.dateLayout.setVisibility(View.VISIBLE);
        activity.tipsLayout.setVisibility(View.GONE);
    }
}
