package com.draribex.tvfit.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * Tab of a TabGroup: a radio button without the radio circle, whose top icon and text are
 * centred in the tab.
 */
public class CenteredRadioButton extends RadioButton {

  public CenteredRadioButton(Context context) {
    super(context);
    // Null removes the radio circle, leaving the compound drawables and text.
    setButtonDrawable(null);
    setGravity(Gravity.CENTER);
  }
}
