package com.draribex.tvfit.activity;

import android.os.Message;

import com.fenvara.playerv3.WeakHandler;

/**
 * Holds the activity weakly. Messages that arrive after it has been collected are dropped.
 */
class PlayerHandler extends WeakHandler {

  public PlayerHandler(PlayerActivity owner) {
    super(owner);
  }

  @Override
  public void handleMessage(Message msg) {
    PlayerActivity activity = (PlayerActivity) reference.get();
    if (activity != null) {
      switch (msg.what) {
        // 304 hides the recommendation panel and 295 hides the download prompt. 296 hides the
        // preparing dialog and clears it so it is not hidden twice.
        case 304:
          activity.hideGoodsRecommend();
          break;
        case 295:
          if (activity.downloadPromptDialog != null) {
            activity.downloadPromptDialog.hide();
          }
          break;
        case 296:
          if (activity.preparingDialog != null) {
            activity.preparingDialog.hide();
            activity.preparingDialog = null;
          }
          break;
      }
    }
  }
}
