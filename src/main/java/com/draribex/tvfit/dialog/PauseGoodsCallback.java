/*
 * Handles the pause screen's goods response. A failure, an empty list, or the recommendation
 * switch not being "on" hides the goods row. Otherwise the parsed items go to the adapter, the
 * list is rebuilt and focused, and a show event is reported with the source tag.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import org.json.JSONObject;

import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.EventTracker;
import com.draribex.tvfit.helper.JsonParser;
import com.torvizo.http.JsonCallback;

class PauseGoodsCallback extends JsonCallback {

    final PauseDialogFragment fragment;

    PauseGoodsCallback(PauseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        fragment.goodsScroll.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response, boolean isSave) {

        fragment.goodsData = JsonParser.parseGoods(response);
        // A null items list is not treated as empty: it falls through to the switch check.
        if (fragment.goodsData.items != null && fragment.goodsData.items.size() == 0) {
            fragment.goodsScroll.setVisibility(View.GONE);
        } else {
            if (AppConfig.recommendGoodsSwitch.equals("on")) {
                fragment.goodsAdapter.setGoods(fragment.goodsData.items);
                fragment.goodsList.refreshItems();
                fragment.goodsList.requestFocus();
                EventTracker.reportEvent(fragment.getActivity(), "recmd_goods_show", fragment.from);
            } else {
                fragment.goodsScroll.setVisibility(View.GONE);
            }

        }
    }
}
