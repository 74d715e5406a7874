/*
 * Lays out one view per adapter item in a row and draws focus feedback. enlargeView and shrinkView
 * scale a child to 1.16 over 200 ms and back over 100 ms. drawChild paints the focus frame at the
 * scaled size around the focused child, and getChildDrawingOrder draws that child last.
 * requestChildFocus records which child holds focus; no frame is drawn while isAnimating is set or
 * while focus sits deeper than a direct child.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.BaseListAdapter;
import com.lovesport.lc.ScreenScale;

/**
 * Row of adapter-supplied children. Like WukongGridLayout, the focused child is scaled up and
 * drawn last with a focus frame around it.
 */
public class WukongHorizontalLinearLayout extends LinearLayout {
  /**
   * -1 means no child has taken focus since the last refreshItems, which resets it because the
   * indexes may have changed.
   */
  private int focusedIndex = -1;
  private Rect drawingRect = new Rect();
  Rect focusPadding = new Rect();
  Rect dirtyRect = new Rect();
  BaseListAdapter adapter;
  /**
   * Set by enlargeView; while it is true, drawChild draws no frame.
   */
  boolean isAnimating = false;
  private Drawable focusDrawable;
  /**
   * True when focus is on a view inside a child rather than on the child itself; no frame is drawn
   * then.
   */
  private boolean focusInDescendant = false;
  int focusBorderWidth;
  public OnFocusChangeListener focusChangeListener = new HorizontalFocusListener(this);

  public WukongHorizontalLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    focusBorderWidth = ScreenScale.scale(2);
    // Scaled children and the focus frame draw outside their bounds.
    setClipChildren(false);
    setClipToPadding(false);
    focusDrawable = context.getResources().getDrawable(R.drawable.item_focused);
    if (focusDrawable != null) {
      // The frame drawable's padding, used to grow the frame so its border sits outside the child.
      focusDrawable.getPadding(focusPadding);
    }
    // Without this, getChildDrawingOrder is never called.
    setChildrenDrawingOrderEnabled(true);
  }

  void enlargeView(View view) {
    view.animate().scaleX(1.16f).scaleY(1.16f)
        .setListener(new HorizontalEnlargeAnimatorListener(this, view)).setDuration(200);
    isAnimating = true;
  }

  void shrinkView(View view) {
    view.animate().scaleX(1f).scaleY(1f).setDuration(100)
        .setListener(new HorizontalRecoilAnimatorListener(this, view));
  }

  public void setAdapter(BaseListAdapter adapter) {
    this.adapter = adapter;
    addAdapterViews();
  }

  /**
   * Matches the children to the adapter's count and binds them again.
   */
  public void refreshItems() {
    focusedIndex = -1;
    if (adapter != null) {
      // When there are more items than children, addAdapterViews passes the existing children to
      // getView as convert views and appends the new ones.
      if (adapter.getCount() > getChildCount()) {
        addAdapterViews();
      } else {
        // When there are fewer items, children are removed from the end. For example, 5 children
        // and 3 items removes indexes 4 and then 3.
        while (adapter.getCount() < getChildCount()) {
          removeViewAt(getChildCount() - 1);
        }
      }
      // Binds every item again, including views getView just produced, so each child shows current
      // data.
      for (int i = 0; i < adapter.getCount(); i++) {
        adapter.bindView(i, getChildAt(i));
      }
    }
  }

  public void refreshItemStates() {
    if (adapter != null) {
      // Stops at the smaller of the two counts, so no index reaches a child that is not there when
      // the adapter and the row disagree.
      for (int i = 0; i < adapter.getCount() && i < getChildCount(); i++) {
        adapter.refresh(i, getChildAt(i));
      }
    }
  }

  public void refreshItemLabels() {
    if (adapter != null) {
      for (int i = 0; i < adapter.getCount() && i < getChildCount(); i++) {
        adapter.recycle(i, getChildAt(i));
      }
    }
  }

  private void addAdapterViews() {
    for (int i = 0; i < adapter.getCount(); i++) {
      View view = adapter.getView(i, this, getChildAt(i));
      // A returned view that is already in this row stays in place; any other view is appended.
      // getView must return the convert view it was given, or the row gains an extra child.
      if (view.getParent() != this) {
        addView(view);
      }
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // Every child added, by any addView path, gets the shared focus listener.
    child.setOnFocusChangeListener(focusChangeListener);
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    if (child == getFocusedChild() && !focusInDescendant && !isAnimating) {
      child.getDrawingRect(drawingRect);
      offsetDescendantRectToMyCoords(child, drawingRect);
      // For example, a 200 by 100 child gives a 232 by 116 frame, shifted left by (232 - 200) / 2
      // = 16 px plus the frame's left padding, so the frame is centred on the child.
      int scaledWidth = (int) (drawingRect.width() * 1.16f);
      int scaledHeight = (int) (drawingRect.height() * 1.16f);
      canvas.save();
      canvas.translate(drawingRect.left - focusPadding.left - (scaledWidth - drawingRect.width()) / 2,
          drawingRect.top - focusPadding.top - (scaledHeight - drawingRect.height()) / 2);
      focusDrawable.setBounds(0, 0, scaledWidth + focusPadding.left + focusPadding.right,
          scaledHeight + focusPadding.top + focusPadding.bottom);
      focusDrawable.draw(canvas);
      canvas.restore();
    }
    return super.drawChild(canvas, child, drawingTime);
  }

  @Override
  protected int getChildDrawingOrder(int childCount, int i) {
    // The focused child takes the last draw slot so it draws on top.
    if (focusedIndex != -1 && focusedIndex < childCount) {
      if (i == childCount - 1) {
        return focusedIndex;
      }
      // For example, with 4 children and child 1 focused, slots 0 to 3 draw children 0, 2, 3, 1.
      return i >= focusedIndex ? i + 1 : i;
    }
    return super.getChildDrawingOrder(childCount, i);
  }

  @Override
  public void requestChildFocus(View child, View focused) {
    super.requestChildFocus(child, focused);
    // Stores the direct child that contains the focus, even when the focused view is deeper inside
    // it.
    focusedIndex = indexOfChild(child);
    focusInDescendant = child != focused;
  }
}
