/*
 * Ties a WeakHandler to PunchCardActivity without overriding handleMessage.
 */
package com.draribex.tvfit.activity;

import com.fenvara.playerv3.WeakHandler;

class PunchCardHandler extends WeakHandler {

  public PunchCardHandler(PunchCardActivity owner) {
    super(owner);
  }
}
