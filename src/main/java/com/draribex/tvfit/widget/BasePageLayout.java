/*
 * Lays out adapter-supplied child views in columns, filling each column top to bottom before
 * moving right, and decorates the focused child. A subclass gives each cell's span in rows and
 * columns. onMeasure turns the spans into exact sizes based on a third of the height, and onLayout
 * packs them into columns. requestChildFocus records the current and previous focused indexes.
 * getChildDrawingOrder uses them to draw those children last, and drawChild uses them to paint a
 * focus frame behind the focused one. Every added child gets a FocusEnlargeListener, which calls
 * enlargeView and shrinkView to scale it.
 */
package com.draribex.tvfit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.draribex.tvfit.R;
import com.lovesport.lc.ScreenScale;

public abstract class BasePageLayout extends ViewGroup {
	/**
	 * Set by setAdapter. While it is null, the sync and bind methods do nothing and onMeasure
	 * falls back to the default measure.
	 */
	PageAdapter adapter;
	private Drawable focusDrawable;
	/**
	 * Index of the direct child that holds focus, or -1 for none; syncChildren resets it.
	 */
	private int focusIndex = -1;
	/**
	 * The focus index before the latest requestChildFocus call, so drawingOrder can keep the child
	 * losing focus above its neighbours.
	 */
	private int previousFocusIndex = -1;
	/**
	 * True when focus sits on a view nested inside a child rather than on the child itself;
	 * drawChild then draws no frame.
	 */
	private boolean focusDescendant = false;
	boolean enlarging = false;
	private Rect focusedRect = new Rect();
	/**
	 * Padding of the focus drawable, filled in loadFocusDrawable; the frame grows by it on each
	 * side.
	 */
	Rect focusPadding = new Rect();
	/**
	 * Half of the configured gap. Each child is inset by this on every side, so two neighbours end
	 * up a full gap apart.
	 */
	int gapLength;
	private int nextFocusUpId;
	/**
	 * -1 means the child's next-focus target is left unchanged.
	 */
	private int nextFocusDownId = -1;
	/**
	 * Scratch rectangle reused by FocusEnlargeListener, so a focus change allocates nothing.
	 */
	Rect tempRect = new Rect();
	public OnFocusChangeListener focusListener = new FocusEnlargeListener(this);


	public BasePageLayout(Context context) {
		this(context, null);
	}

	public BasePageLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BasePageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.obtainStyledAttributes(attrs,
				com.draribex.tvfit.R.styleable.BasePageLayout);
		// The attribute holds the whole gap; it is scaled for the screen and halved, the same way
		// setGapLength halves its argument.
		gapLength = (int) (ScreenScale.scale(array.getDimension(R.styleable.BasePageLayout_gapLength, 0)) / 2);
		nextFocusUpId = array.getInt(R.styleable.BasePageLayout_focusUp, -1);
		nextFocusDownId = array.getInt(R.styleable.BasePageLayout_focusDown, -1);

		// Children scaled to 1.16 and the focus frame reach past their cell and this layout's
		// padding, so clipping is turned off.
		setClipChildren(false);
		setClipToPadding(false);
		loadFocusDrawable(context);
		array.recycle();
	}

	/**
	 * Maps drawing position i to a child index so the focused child is drawn last and the
	 * previously focused one just before it, with the others shifted to fill the gaps. Example:
	 * five children, focus 3 and previous 1 give the order 0, 2, 4, 1, 3. With only a focus at 1
	 * among four children the order is 0, 2, 3, 1.
	 */
	private int drawingOrder(int childCount, int i) {
		if (focusIndex != -1 && focusIndex < childCount) {
			if (previousFocusIndex != -1 && previousFocusIndex != focusIndex) {
				int small = Math.min(focusIndex, previousFocusIndex);
				int large = Math.max(focusIndex, previousFocusIndex);
				if (i == childCount - 1) {
					i = focusIndex;
				} else if (i == childCount - 2) {
					i = previousFocusIndex;
				} else if (i >= large - 1) {
					i += 2;
				} else if (i >= small) {
					i += 1;
				}
			} else {
				if (i == childCount - 1) {
					i = focusIndex;
				} else if (i >= focusIndex) {
					i += 1;
				}
			}
		} else {
			// No focus, or an index beyond the current child count: the default order is kept.
			i = super.getChildDrawingOrder(childCount, i);
		}
		return i;
	}

	/**
	 * Each child takes its measured size plus gapLength on every side. It goes below the previous
	 * child when it fits above the bottom padding. Otherwise it goes to the right if it stays
	 * within the widest right edge so far. Otherwise it starts a new column at the top. Each new
	 * slot starts one pixel past the previous edge.
	 */
	private void layoutChildren(int left, int top, int right, int bottom) {
		int count = getChildCount();

		int paddingLeft = getPaddingLeft();
		int paddingRight = right - left - getPaddingRight();
		int paddingStartV = getPaddingTop();
		int paddingEndV = bottom - top - getPaddingBottom();
		int childLeft = paddingLeft;
		int childTop = paddingStartV;
		int maxRight = paddingLeft;
		int gapDouble = gapLength * 2;

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();

			int childRight = childLeft + width + gapDouble;
			int childBottom = childTop + height + gapDouble;
			child.layout(childLeft + gapLength,
					childTop + gapLength,
					childRight - gapLength,
					childBottom - gapLength);
			if (childRight > maxRight) {
				maxRight = childRight;
			}

			if (i + 1 < count) {
				child = getChildAt(i + 1);
				int nextWidth = child.getMeasuredWidth();
				int nextHeight = child.getMeasuredHeight();

				if (childBottom + nextHeight <= paddingEndV) {
					childTop = childBottom + 1;
				} else if (childRight + nextWidth <= maxRight) {
					childLeft = childRight + 1;
				} else {
					childLeft = maxRight + 1;
					childTop = paddingStartV;
				}
			}
		}
	}

	private void loadFocusDrawable(Context context) {
		Resources res = context.getResources();
		focusDrawable = res.getDrawable(R.drawable.item_focused);
		if (focusDrawable != null) {
			focusDrawable.getPadding(focusPadding);
		}
		// Without this, getChildDrawingOrder is ignored and the focused child could be drawn under
		// a neighbour.
		setChildrenDrawingOrderEnabled(true);
	}

	void enlargeView(View targetView) {
		// Uses the same 1.16 factor that drawChild uses to size the frame, over 120 ms.
		targetView.animate().scaleX(1.16f).scaleY(1.16f).setDuration(120).setListener(new AnimatorListenerAdapter() {
			public void onAnimationStart(Animator animator) {
				// getChildDrawingOrder draws the focused child on top; the child list keeps its
				// order, which layoutChildren's slots follow.
				invalidate();
			}

			public void onAnimationEnd(Animator animator) {
				enlarging = false;
				invalidate();
			}
		});
		// The flag suppresses the focus frame in drawChild while the scale animation runs; it is
		// cleared when this animation ends or when shrinkView's animation starts.
		enlarging = true;
	}

	/**
	 * 缩小动画
	 *
	 * @param targetView
	 *            动画view
	 */
	void shrinkView(View targetView) {
		targetView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120).setListener(new AnimatorListenerAdapter() {
			public void onAnimationStart(Animator animator) {
				enlarging = false;
			}
		});
	}

	public abstract int getSpanWidth(int index);

	public abstract int getSpanHeight(int index);

	/**
	 * Resets focus tracking, grows or trims the children to the adapter's count, and rebinds each
	 * one with bindView.
	 */
	public void syncChildren() {
		focusIndex = -1;
		previousFocusIndex = -1;

		if (adapter != null) {
			if (adapter.getCount() > getChildCount()) {
				addChildViews();
			} else if (adapter.getCount() < getChildCount()){
				removeExtraViews();
			}
			for (int i = 0; i < adapter.getCount(); i++) {
				adapter.bindView(i, getChildAt(i));
			}
		}
	}

	/**
	 * Children already present stay and are offered back to getView as views to reuse.
	 */
	public void setAdapter(PageAdapter adapter) {
		this.adapter = adapter;
		addChildViews();
	}

	@Override
	public void addView(View child, int index, LayoutParams params) {
		super.addView(child, index, params);
		// Every addView overload ends here, so each child gets the focus listener.
		child.setOnFocusChangeListener(focusListener);
	}

	/**
	 * Like syncChildren, but it never removes children, keeps the focus indexes and calls
	 * updateView instead of bindView.
	 */
	public void bindChildren() {
		if (adapter != null) {
			if (adapter.getCount() > getChildCount()) {
				addChildViews();
			}
			for (int i = 0; i < adapter.getCount(); i++) {
				adapter.updateView(i, getChildAt(i));
			}
		}
	}

	public void addChildViews() {
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// The existing child at i, or null past the end, is passed for reuse; a returned
				// view that already belongs here is not added again.
				View child = adapter.getView(i, this, getChildAt(i));
				if (child.getParent() != this) {
					addView(child);
				}
			}
		}
	}
	
	public void removeExtraViews() {
		// Removes children from the end until the count matches the adapter; adapter must be
		// non-null here.
		if(adapter.getCount() < getChildCount()) {
			int reduceViewsNum = getChildCount() - adapter.getCount();
			for(int i = 1; i <= reduceViewsNum; i++) {
				if(getChildAt(getChildCount() - 1) != null) {
					removeViewAt(getChildCount() - 1);
				}
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			View nextFocus = null;
			FocusFinder finder = FocusFinder.getInstance();
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_UP:
				nextFocus = finder.findNextFocus(this, getChildAt(focusIndex),
						View.FOCUS_UP);
				if (nextFocus == null
						|| !(nextFocus.getParent() instanceof BasePageLayout)) {
					nextFocus = getChildAt(focusIndex);
					if (nextFocus != null && nextFocusUpId != -1) {
						nextFocus.setNextFocusUpId(nextFocusUpId);
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				nextFocus = finder.findNextFocus(this, getChildAt(focusIndex),
						View.FOCUS_DOWN);
				if (nextFocus == null
						|| !(nextFocus.getParent() instanceof BasePageLayout)) {
					nextFocus = getChildAt(focusIndex);
					if (nextFocus != null && nextFocusDownId != -1) {
						nextFocus.setNextFocusDownId(nextFocusDownId);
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
		boolean result = false;
		// The frame is painted only when the child itself holds focus and no enlarge animation is
		// running. Example: a 200x100 child scales to 232x116, so the frame starts 16 px left of
		// it and 8 px above it, further out by the drawable padding, and measures 232x116 plus
		// that padding.
		if (child == getFocusedChild() && !focusDescendant && !enlarging ) {
			child.getDrawingRect(focusedRect);
			offsetDescendantRectToMyCoords(child, focusedRect);

			int scaledWidth = (int) (focusedRect.width() * 1.16f);
			int scaledHeight = (int) (focusedRect.height() * 1.16f);

			int left = focusedRect.left - focusPadding.left
					- (scaledWidth - focusedRect.width()) / 2;
			int top = focusedRect.top - focusPadding.top
					- (scaledHeight - focusedRect.height()) / 2;
			int paddingHorizontal = focusPadding.left + focusPadding.right;
			int paddingVertical = focusPadding.top + focusPadding.bottom;

			int focusedWidth = scaledWidth + paddingHorizontal;
			int focusedHeight = scaledHeight + paddingVertical;
			canvas.save();
			canvas.translate(left, top);
			focusDrawable
					.setBounds(0, 0, focusedWidth, focusedHeight);
			focusDrawable.draw(canvas);

			canvas.restore();
			// The canvas is restored first, so the child is drawn at its own position on top of
			// the frame.
			result = super.drawChild(canvas, child, drawingTime);
		} else {
			result = super.drawChild(canvas, child, drawingTime);
		}
		return result;
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		return drawingOrder(childCount, i);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren(l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With seven or more items, every size comes from the height. A row unit is a third of it,
		// a column unit is 5/3 of a row, each side's padding is half a column, and the width is
		// ((count - 7) / 2 + 5) columns. Example: height 600 gives a 200 px row, a 333 px column
		// and 166 px padding, and 13 children give 8 columns, 2664 px.
		if (adapter != null && adapter.getCount() >= 7) {
			int count = getChildCount();
			int height = MeasureSpec.getSize(heightMeasureSpec);
			int singleVerticalLength = height / 3;
			int singleHorizontalLength = singleVerticalLength * 5 / 3;
			int horizontalPadding = singleHorizontalLength / 2;
			int horizontalLength = ((count - 7) / 2 + 5)
					* singleHorizontalLength;

			setPadding(horizontalPadding, 0, horizontalPadding, 0);
			super.onMeasure(MeasureSpec.makeMeasureSpec(horizontalLength,
					MeasureSpec.EXACTLY), heightMeasureSpec);

			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				// The gap is taken off here and added back by layoutChildren, so each slot is
				// exactly span times the unit.
				int childHeight = singleVerticalLength * getSpanHeight(i)
						- gapLength * 2;
				int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight,
						MeasureSpec.EXACTLY);
				int childWidth = singleHorizontalLength * getSpanWidth(i)
						- gapLength * 2;
				int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth,
						MeasureSpec.EXACTLY);
				child.measure(childWidthSpec, childHeightSpec);
			}

			ViewParent parent = getParent();
			if (parent instanceof HorizontalOverScrollView) {
				((HorizontalOverScrollView) parent)
						.setOverScrollDistance(horizontalPadding
								+ ScreenScale.scale(10));
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		super.requestChildFocus(child, focused);

		previousFocusIndex = focusIndex;
		focusIndex = indexOfChild(child);
		// child is the direct child that contains focused; the two differ when a deeper view is
		// focused.
		focusDescendant = child != focused;
	}
	
	public void setGapLength(int length) {
		// Takes the full gap and stores half of it, unscaled.
		gapLength = length / 2;
	}
	
	public void setNextfocusDown(final int nextFocusDownId) {
		this.nextFocusDownId = nextFocusDownId;
	}

	public void setNextfocusUp(final int nextFocusUpId) {
		this.nextFocusUpId = nextFocusUpId;
	}
}
