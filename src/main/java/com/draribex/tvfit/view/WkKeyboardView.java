/*
 * On-screen keyboard: inflates layout_keyboard into itself, labels its TextViews depth first with
 * 26 letters, 10 digits and the clear-all, delete and search strings, and passes every TextView
 * click to an ItemClickListener. requestChildFocus records which direct child holds focus, and
 * dispatchKeyEvent uses that so an up or down press that would leave the keyboard goes to the ids
 * set through setNextfocusUp and setNextfocusDown.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draribex.tvfit.R;
import com.lovesport.lc.AutoRelativeLayout;

public class WkKeyboardView extends AutoRelativeLayout
    implements View.OnClickListener {

  private int nextFocusDownId = -1;
  private int nextFocusUpId;

  private Context context;

  public WkKeyboardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    init();
  }

  public WkKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  private void init() {

    // Order matters: fillLabels hands out entries in the depth-first order it meets TextViews, so
    // this array must follow the layout's key order.
    String[] chars =
        {context.getString(R.string.A),
            context.getString(R.string.B),
            context.getString(R.string.C),
            context.getString(R.string.D),
            context.getString(R.string.E),
            context.getString(R.string.F),
            context.getString(R.string.G),
            context.getString(R.string.H),
            context.getString(R.string.I),
            context.getString(R.string.J),
            context.getString(R.string.K),
            context.getString(R.string.L),
            context.getString(R.string.M),
            context.getString(R.string.N),
            context.getString(R.string.O),
            context.getString(R.string.P),
            context.getString(R.string.Q),
            context.getString(R.string.R),
            context.getString(R.string.S),
            context.getString(R.string.T),
            context.getString(R.string.U),
            context.getString(R.string.V),
            context.getString(R.string.W),
            context.getString(R.string.X),
            context.getString(R.string.Y),
            context.getString(R.string.Z),
            context.getString(R.string.zero),
            context.getString(R.string.one),
            context.getString(R.string.two),
            context.getString(R.string.three),
            context.getString(R.string.four),
            context.getString(R.string.five),
            context.getString(R.string.six),
            context.getString(R.string.seven),
            context.getString(R.string.eight),
            context.getString(R.string.nine),
            context.getString(R.string.clear_all),
            context.getString(R.string.delete),
            context.getString(R.string.search_btn)
        };

    // With this as root the inflated views are attached here and inflate returns this view, so
    // both walks start from the keyboard itself.
    ViewGroup root =
        (ViewGroup) LayoutInflater.from(context)
            .inflate(R.layout.layout_keyboard, this);
    // The two walks are independent; any TextView subclass, such as a Button, counts as a key in
    // both.
    setChildClickListener(root);
    fillLabels(root, 0, chars);
  }

  /**
   * 递归为TextView填入Text
   *
   * @param root
   * @param i
   * @param chars
   */
  private void fillLabels(ViewGroup root, int i, String[] chars) {
    // i is the number of labels used before this group. A TextView takes chars[i + its position]
    // and a sub-group recurses with charCount as its offset, e.g. two rows of 6 keys: row 0 fills
    // chars[0..5] and raises charCount to 6, so row 1 starts at chars[6]. Positions count
    // sub-groups too, so labels stay consecutive only when a group holds only TextViews or only
    // sub-groups, and more than 39 keys throws ArrayIndexOutOfBoundsException.
    for (int j = (i); j < root.getChildCount() + i; j++) {
      View child = root.getChildAt(j - i);
      if (child instanceof TextView) {
        charCount++;
        ((TextView) child).setText(chars[j]);
      } else if (child instanceof ViewGroup) {
        fillLabels((ViewGroup) child, charCount, chars);
      }
    }
  }

  /**
   * Number of TextViews labelled so far, shared across the recursion; it starts at 0 and only
   * grows.
   */
  int charCount = 0;

  /**
   * 给所有的TextView添加点击监听事件
   *
   * @param root
   */
  private void setChildClickListener(ViewGroup root) {
    for (int i = 0; i < root.getChildCount(); i++) {
      View child = root.getChildAt(i);
      if (child instanceof TextView) {
        child.setOnClickListener(this);
      } else if (child instanceof ViewGroup) {
        setChildClickListener((ViewGroup) child);
      }

    }

  }

  /**
   * Index of the direct child holding focus, set by requestChildFocus; it is -1 until something
   * inside gets focus, and getChildAt(-1) then returns null.
   */
  private int focusedIndex = -1;

  /**
   * 焦点将移出键盘时，转到设置的上下控件
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_DPAD_UP:
          // The search is rooted at this keyboard, so null means no view lies further up inside
          // it. When nothing is found, or the found view's parent is not a WkKeyboardView, the
          // focused child's next-up id is set before super.dispatchKeyEvent runs, so the default
          // focus search follows it.
          View upFocusFound =
              FocusFinder.getInstance().findNextFocus(WkKeyboardView.this,
                  getChildAt(focusedIndex), FOCUS_UP);
          if (upFocusFound == null
              || (upFocusFound != null && !(upFocusFound.getParent() instanceof WkKeyboardView))) {
            View focusedChild = getChildAt(focusedIndex);
            if (focusedChild != null && nextFocusUpId != -1) {
              focusedChild.setNextFocusUpId(nextFocusUpId);
            }
          }
          break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
          View downFocusFound =
              FocusFinder.getInstance().findNextFocus(WkKeyboardView.this,
                  getChildAt(focusedIndex), FOCUS_DOWN);
          // Same rule going down; nextFocusDownId starts at -1, which turns the redirect off until
          // setNextfocusDown is called.
          if (downFocusFound == null
              || (downFocusFound != null && !(downFocusFound.getParent() instanceof WkKeyboardView))) {
            View focusedChild = getChildAt(focusedIndex);
            if (focusedChild != null && nextFocusDownId != -1) {
              focusedChild.setNextFocusDownId(nextFocusDownId);
            }
          }
          break;
        default:
          break;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  ItemClickListener listener;

  @Override
  public void onClick(View v) {
    if (listener != null) {
      listener.onclick(v);
    }
  }

  @Override
  public void requestChildFocus(View child, View focused) {
    // child is the direct child of this keyboard that contains the newly focused view, not
    // necessarily the key itself.
    focusedIndex = indexOfChild(child);
    super.requestChildFocus(child, focused);
  }

  public void setNextfocusDown(int resourceId) {
    this.nextFocusDownId = resourceId;

  }

  public void setNextfocusUp(int resourceId) {
    this.nextFocusUpId = resourceId;
  }

  public void setOnKeyClickListener(ItemClickListener listener) {
    this.listener = listener;
  }
}
