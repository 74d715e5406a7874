/*
 * Calls showLogoAnimation again each time an animation using this listener ends, which keeps the
 * logo sequence going.
 */
package com.draribex.tvfit.activity;

import android.view.animation.Animation;

class PlayerAnimationListener implements Animation.AnimationListener {

  final PlayerActivity activity;

  PlayerAnimationListener(PlayerActivity activity) {
    this.activity = activity;
  }
  @Override public void onAnimationEnd(Animation anim) {
    activity.showLogoAnimation();
  }

  @Override public void onAnimationRepeat(Animation anim) {

  }

  @Override public void onAnimationStart(Animation anim) {

  }
}
