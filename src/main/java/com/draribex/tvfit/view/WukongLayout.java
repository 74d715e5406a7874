package com.draribex.tvfit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Root of the overlay dialogs: every key event that reaches it, down and up, is handed to its
 * KeyEventHandler before the usual dispatch.
 */
public class WukongLayout extends FrameLayout {
  /**
   * Null until setOnKeyDownListen is called; while null, keys are dispatched as usual.
   */
  private KeyEventHandler keyEventHandler;

  public WukongLayout(Context context) {
    super(context);
  }

  public WukongLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnKeyDownListen(KeyEventHandler handler) {
    this.keyEventHandler = handler;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (keyEventHandler != null) {
      // The handler's result is ignored, so it sees each key but cannot consume it; normal
      // dispatch always follows.
      keyEventHandler.handleKeyEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }
}
