/*
 * Decides whether the player shows the goods recommendation panel after the goods request.
 * Failure, an empty result or a toggle other than "on" all hide the panel, clear isWukongMode and
 * start the logo animation instead.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.model.Group;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.JsonParser;
import com.torvizo.http.JsonCallback;

import org.json.JSONObject;

class PlayerAdLoadCallback extends JsonCallback {

  final PlayerActivity activity;

  PlayerAdLoadCallback(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int status, String errMsg) {
    activity.goodsRecommendView.setVisibility(View.GONE);
    activity.showLogoAnimation();
    activity.isWukongMode = false;
  }

  @Override
  public void onSuccess(int status, JSONObject response, boolean cache) {
    Group group = JsonParser.parseGoods(response);
    // A null item list counts as empty, so the panel is hidden.
    if (group.items == null || group.items.size() == 0) {
      activity.isWukongMode = false;
      activity.goodsRecommendView.setVisibility(View.GONE);
      activity.showLogoAnimation();
    } else {
      if(AppConfig.sdkToggle.equals("on")){
        activity.isWukongMode = true;
        activity.goodsRecommendView.setVisibility(View.VISIBLE);
        // Message 304 is posted 10000 ms after the panel appears, so the panel is only temporary.
        activity.handler2.sendEmptyMessageDelayed(304, 10000);
      }else{
        activity.isWukongMode = false;
        activity.goodsRecommendView.setVisibility(View.GONE);
        activity.showLogoAnimation();
      }
    }
  }
}
