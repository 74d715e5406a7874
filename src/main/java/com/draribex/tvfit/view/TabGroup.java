/*
 * RadioGroup that lays tabs out horizontally with equal widths, reports the checked tab's index
 * instead of its view id, can recolor tab backgrounds and slides an indicator view to the checked
 * tab. It registers itself with RadioGroup as the listener and keeps the caller's listener in a
 * field, so outside code never replaces the internal one.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

public class TabGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
  OnCheckedChangeListener listener;
  View tabIndicator;
  private int checkedColor;

  int indicatorX = 0;
  private int unCheckColor = Color.WHITE;


  public TabGroup(Context context) {
    super(context);
    init();
  }

  public TabGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs);
    init();
  }

  public TabGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setOrientation(HORIZONTAL);
    // super is called because setOnCheckedChangeListener is overridden to store the caller's
    // listener instead.
    super.setOnCheckedChangeListener(this);
  }

  public void addTab(CenteredRadioButton tab) {
    // Width 0 with weight 1 splits the group's width equally among the tabs.
    LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    super.addView(tab, -1, params);
    // Removing before posting means several addTab calls in a row queue only one childWidthUpdater
    // run.
    removeCallbacks(childWidthUpdater);
    post(childWidthUpdater);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (listener != null) {
      View selectedView = findViewById(checkedId);
      listener.onCheckedChanged(group, indexOfChild(selectedView));

      // -1 is the int value of Color.WHITE, so recoloring is skipped while either color is opaque
      // white, the default unCheckColor included; it also runs only when a listener is set.
      if (unCheckColor != -1 && checkedColor != -1) {
        int i;
        for (i = 0; i < group.getChildCount(); i++) {
          group.getChildAt(i).setBackgroundColor(unCheckColor);
        }
        selectedView.setBackgroundColor(checkedColor);
      }

    }
    if (tabIndicator != null) {
      // Before layout the buttons have no position yet, so the slide is retried later through a
      // posted IndicatorSlideTask.
      if (getWidth() == 0) {
        post(new IndicatorSlideTask(this, checkedId));
        return;
      }
      // checkedId is the checked button's view id.
      View button = this.findViewById(checkedId);
      TranslateAnimation anim =
          new TranslateAnimation(indicatorX, button.getLeft(), 0, 0);
      indicatorX = button.getLeft();
      anim.setFillAfter(true);
      anim.setDuration(100);
      anim.setInterpolator(new DecelerateInterpolator());
      tabIndicator.clearAnimation();
      tabIndicator.startAnimation(anim);
    }
  }


  @Override
  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  public void setOncheckedColor(int checkedColor) {
    this.checkedColor = checkedColor;
  }


  public void setTabIndicator(View tabIndicator) {
    this.tabIndicator = tabIndicator;
  }


  public void setUnCheckColor(int unCheckColor) {
    this.unCheckColor = unCheckColor;
  }

  /**
   * Field initializers run before any constructor body, so the updater exists before addTab can
   * post it.
   */
  Runnable childWidthUpdater = new ChildWidthUpdater(this);
}
