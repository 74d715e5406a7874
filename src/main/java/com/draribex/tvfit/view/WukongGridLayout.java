/*
 * Lays out adapter-supplied children as a grid of rowCount by columnCount equal cells for D-pad
 * navigation. Counts, gap and up/down focus targets come from BasePageLayout attributes.
 * requestChildFocus records focusedIndex, which getChildDrawingOrder uses to draw the focused
 * child last and dispatchKeyEvent uses to route up/down moves out of the grid. drawChild paints a
 * focus drawable behind that child, enlarged by the same 1.16 factor that animateFocusUp scales it
 * to. The adapter methods create missing children, optionally remove extras, then bind, refresh or
 * recycle each position.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.draribex.tvfit.R;
import com.draribex.tvfit.adapter.BaseListAdapter;

public class WukongGridLayout extends ViewGroup {
  /**
   * -1 means no child holds focus; syncChildren resets it to that.
   */
  private int focusedIndex = -1;
  private Rect drawingRect = new Rect();
  /**
   * Filled from the focus drawable's padding, so the frame extends past the enlarged child by that
   * much.
   */
  Rect focusPadding = new Rect();
  Rect tempRect = new Rect();
  BaseListAdapter adapter;
  /**
   * Set by animateFocusUp; while it is true, drawChild draws no frame.
   */
  boolean scaling = false;
  private Drawable focusDrawable;
  /**
   * True when focus rests on a view nested inside a child rather than on the child itself, which
   * also suppresses the frame.
   */
  private boolean focusInDescendant = false;
  private int rowCount = 3;
  private int columnCount = 4;
  private int nextFocusDownId;
  private int nextFocusUpId;
  /**
   * Each child is inset by halfGap on every side, so neighbours end a full gap apart.
   */
  int halfGap;
  public OnFocusChangeListener focusChangeListener = new GridFocusListener(this);

  public WukongGridLayout(Context context) {
    this(context, null);
  }

  public WukongGridLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WukongGridLayout(Context context, AttributeSet attrs, int style) {
    super(context, attrs, style);
    TypedArray a = context.obtainStyledAttributes(attrs, com.draribex.tvfit.R.styleable.BasePageLayout);
    // The dimension is halved and truncated, so a 15px gap gives a halfGap of 7.
    halfGap = (int) (a.getDimension(R.styleable.BasePageLayout_gapLength, 0) / 2);
    rowCount = a.getInteger(R.styleable.BasePageLayout_row, rowCount);
    columnCount = a.getInteger(R.styleable.BasePageLayout_column, columnCount);
    // -1 means no target, and dispatchKeyEvent then leaves the child's focus links alone.
    nextFocusDownId=a.getInt(R.styleable.BasePageLayout_focusDown,-1);
    nextFocusUpId=a.getInt(R.styleable.BasePageLayout_focusUp,-1);
    a.recycle();
    com.lovesport.lc.ViewHelper.setup(this);
    // Clipping is off so that enlarged children and the focus frame can draw outside their cells
    // and this view.
    setClipChildren(false);
    setClipToPadding(false);
    initFocusDrawable(context);
  }

  /**
   * Flows children left to right and wraps when the next one would pass the right edge. With
   * 1200px inside padding and a 20px gap, each child is 280px wide and each step is 300px, so the
   * fifth child wraps. Rows advance by the current child's height plus the gap.
   */
  private void layoutChildren(int l, int t, int r, int b) {
    int childCount = this.getChildCount();
    int left = 0;
    left += getPaddingLeft();
    int right = r - l - getPaddingRight();
    int curtop = 0;
    curtop += getPaddingTop();
    int bottom = b - t - getPaddingBottom();
    int curleft = left;
    for (int i = 0; i < childCount; i++) {
      View item = getChildAt(i);
      int w = item.getMeasuredWidth();
      int h = item.getMeasuredHeight();
      item.layout(curleft + halfGap, curtop + halfGap, curleft + w + halfGap * 2 - halfGap, curtop
          + h + halfGap * 2 - halfGap);
      curleft = curleft + w + halfGap * 2;
      if (i + 1 < childCount) {
        View nextItem = getChildAt(i + 1);
        int nextW = nextItem.getMeasuredWidth();
        int nextH = nextItem.getMeasuredHeight();
        if (curleft + nextW > right) {
          curleft = left;
          curtop = curtop + h + halfGap * 2;
        }
      }
    }
  }

  private void initFocusDrawable(Context context) {
    focusDrawable = context.getResources().getDrawable(R.drawable.item_focused);
    if (focusDrawable != null) {
      focusDrawable.getPadding(focusPadding);
    }
    // Without this, getChildDrawingOrder would not be consulted.
    setChildrenDrawingOrderEnabled(true);
  }

  /**
   * Scales the view up to the focused size.
   */
  void animateFocusUp(View view) {
    view.animate().scaleX(1.16f).scaleY(1.16f)
        .setListener(new GridAnimatorListener(this, view)).setDuration(200);
    // Set as the scale-up starts, so the frame at the unscaled size is not drawn during the
    // animation.
    scaling = true;
  }

  /**
   * Scales the view back to its normal size.
   */
  final void animateFocusDown(final View view) {
    view.animate().scaleX(1f).scaleY(1f).setDuration(100)
        .setListener(new FocusScaleDownListener(this));
  }

  /**
   * After this call the child count equals adapter.getCount(), and every position is bound. The
   * default drawing order applies until a child requests focus again.
   */
  public void syncChildren() {
    focusedIndex = -1;
    if (adapter != null) {
      if (adapter.getCount() > getChildCount()) {
        addAdapterViews();
      } else if (adapter.getCount() < getChildCount()) {
        removeExtraChildren();
      }
      for (int i = 0; i < adapter.getCount(); i++) {
        adapter.bindView(i, getChildAt(i));
      }
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // The single-argument addView used by addAdapterViews routes here, so every child gets the
    // shared focus listener.
    child.setOnFocusChangeListener(focusChangeListener);
  }

  public void updateChildViews() {
    // Unlike syncChildren, this never removes children, so children beyond the adapter count are
    // kept and left unrefreshed.
    if (adapter != null) {
      if (adapter.getCount() > getChildCount()) {
        addAdapterViews();
      }
      for (int i = 0; i < adapter.getCount(); i++) {
        adapter.refresh(i, getChildAt(i));
      }
    }
  }

  public void reloadChildViews() {
    if (adapter != null) {
      if (adapter.getCount() > getChildCount()) {
        addAdapterViews();
      }
      for (int i = 0; i < adapter.getCount(); i++) {
        adapter.recycle(i, getChildAt(i));
      }
    }
  }

  public void removeExtraChildren() {
    // This expects a non-null adapter. It removes from the end: 12 children and 9 items remove
    // indices 11, 10 and 9.
    if (adapter.getCount() < getChildCount()) {
      int excessCount = getChildCount() - adapter.getCount();
      for (int i = 1; i <= excessCount; i++) {
        if (getChildAt(getChildCount() - 1) != null) {
          removeViewAt(getChildCount() - 1);
        }
      }
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_DPAD_UP:
        // If FocusFinder finds nothing, or a view whose parent is not a WukongGridLayout, the
        // focused child's up link is pointed at nextFocusUpId. This happens before
        // super.dispatchKeyEvent, so the default handling uses the new link.
        View focus = FocusFinder.getInstance().findNextFocus(this, getChildAt(focusedIndex),
            FOCUS_UP);
        if (!(focus != null && focus.getParent() instanceof WukongGridLayout)) {
          View rootUp = getChildAt(focusedIndex);
          // The null check covers focusedIndex -1, for which getChildAt returns null.
          if (rootUp != null && nextFocusUpId != -1) {
            rootUp.setNextFocusUpId(nextFocusUpId);
          }
        }
        break;
      case KeyEvent.KEYCODE_DPAD_DOWN:
        focus = FocusFinder.getInstance().findNextFocus(this, getChildAt(focusedIndex), FOCUS_DOWN);
        if (!(focus != null && focus.getParent() instanceof WukongGridLayout)) {
          View rootDown = getChildAt(focusedIndex);
          if (rootDown != null && nextFocusDownId != -1) {
            rootDown.setNextFocusDownId(nextFocusDownId);
          }
        }
        break;

      default:
        break;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    boolean more;
    // if the child is focused draw the focused item over others
    if (child == getFocusedChild() && !focusInDescendant && !scaling) {
      child.getDrawingRect(drawingRect);
      // getDrawingRect is in the child's own coordinates; this moves it into the coordinates of
      // this grid.
      offsetDescendantRectToMyCoords(child, drawingRect);
      // A 280×200 child scales to 324×232, which shifts the frame 22px left and 16px up, minus the
      // drawable padding.
      int scaledWidth = (int) (drawingRect.width() * 1.16f);
      int scaledHeight = (int) (drawingRect.height() * 1.16f);

      int left =
          drawingRect.left - focusPadding.left - (scaledWidth - drawingRect.width()) / 2;
      int top =
          drawingRect.top - focusPadding.top - (scaledHeight - drawingRect.height()) / 2;
      int width =
          scaledWidth + (focusPadding.left + focusPadding.right);
      int height =
          scaledHeight + (focusPadding.top + focusPadding.bottom);
      canvas.save();
      canvas.translate(left, top);
      focusDrawable.setBounds(0, 0, width, height);
      focusDrawable.draw(canvas);
      canvas.restore();
      more = super.drawChild(canvas, child, drawingTime);
    } else {
      more = super.drawChild(canvas, child, drawingTime);
    }
    return more;
  }

  public void addAdapterViews() {
    if (adapter != null) {
      for (int i = 0; i < adapter.getCount(); i++) {
        // The existing child at i, or null past the end, is offered to the adapter for reuse. A
        // view is appended only when it is not already a child, so reused views are not added
        // twice.
        View view = adapter.getView(i, this, getChildAt(i));
        if (view.getParent() != this) {
          addView(view);
        }
      }
    }
  }

  @Override
  protected int getChildDrawingOrder(int childCount, int i) {
    // Moves the focused child to the last draw slot and shifts the later ones down. With 5
    // children and focus on 1, the order is 0, 2, 3, 4, 1.
    if (focusedIndex != -1 && focusedIndex < childCount) {
      if (i == childCount - 1) {
        return focusedIndex;
      }
      if (i >= focusedIndex) {
        return i + 1;
      }
      return i;
    } else {
      return super.getChildDrawingOrder(childCount, i);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    layoutChildren(l, t, r, b);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSpecSize;
    int heightSpecSize;
    int childCount = getChildCount();
    heightSpecSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    widthSpecSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int itemHeight = heightSpecSize / rowCount;
    int itemWidth = widthSpecSize / columnCount;
    // The group takes its own size from super.onMeasure; only the children get computed specs.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    for (int i = 0; i < childCount; i++) {
      View item = getChildAt(i);
      // Every child gets exactly one cell minus the full gap: 1200px across 4 columns with a 20px
      // gap gives 280px.
      int spcHeight = MeasureSpec.makeMeasureSpec(itemHeight - (halfGap * 2), MeasureSpec.EXACTLY);
      int spcWidth = MeasureSpec.makeMeasureSpec(itemWidth - (halfGap * 2), MeasureSpec.EXACTLY);
      item.measure(spcWidth, spcHeight);
    }
  }

  @Override
  public void requestChildFocus(View child, View focused) {
    super.requestChildFocus(child, focused);
    final int oldFocusedIndex = focusedIndex;
    focusedIndex = indexOfChild(child);
    // indexOfChild gives the direct child that contains focus, even when the focused view is
    // nested deeper.
    focusInDescendant = child != focused;
  }

  public void setAdapter(BaseListAdapter adapter) {
    this.adapter = adapter;
    // Only adds the views; binding happens in syncChildren.
    addAdapterViews();
  }

  public void setGapLength(int length) {
    // No relayout is requested, so the new gap applies at the next measure and layout.
    this.halfGap = length / 2;
  }

  public void setNextfocusDown(int nextFocusDownId) {
    this.nextFocusDownId = nextFocusDownId;
  }

  public void setNextfocusUp(int nextFocusUpId) {
    this.nextFocusUpId = nextFocusUpId;
  }

}
