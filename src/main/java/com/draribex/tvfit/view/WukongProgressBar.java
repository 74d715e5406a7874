/*
 * Draws a background ring and a progress arc. Their sizes come from four dimension attributes,
 * each 0 when missing. onMeasure sizes the view to the Diameter attribute within the parent's
 * limits. onDraw centres both shapes on the shorter side, and setProgress stores the sweep and
 * redraws.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draribex.tvfit.R;

/**
 * Circular progress: a background ring and, inside it at the given distance, an arc that sweeps
 * clockwise from 12 o'clock by the progress in degrees (0 to 360).
 */
public class WukongProgressBar extends View {
  private Paint bgPaint = new Paint();
  private Paint progressPaint = new Paint();
  private RectF bounds = new RectF();
  private float progressWidth;
  private float diameter;
  private float bgWidth;
  private float distance;
  /**
   * Sweep angle in degrees, passed unchanged to drawArc; 360 draws a full circle, and the value is
   * not clamped.
   */
  private int progress;

  public WukongProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WukongProgressBar);
    progressWidth = a.getDimension(R.styleable.WukongProgressBar_progressWidth, 0);
    diameter = a.getDimension(R.styleable.WukongProgressBar_Diameter, 0);
    bgWidth = a.getDimension(R.styleable.WukongProgressBar_bgwidth, 0);
    distance = a.getDimension(R.styleable.WukongProgressBar_distance, 0);
    a.recycle();
    bgPaint.setAntiAlias(true);
    bgPaint.setStyle(Paint.Style.STROKE);
    bgPaint.setStrokeWidth(bgWidth);
    bgPaint.setColor(context.getResources().getColor(R.color.wukongprogressbarbg));
    progressPaint.setAntiAlias(true);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(progressWidth);
    progressPaint.setColor(context.getResources().getColor(R.color.progresscolor));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Without a Diameter the size comes from the layout.
    if (diameter > 0) {
      // Rounded up, so a diameter of 80.4 px gives 81 rather than being cut to 80.
      int size = (int) Math.ceil(diameter);
      // resolveSize uses the parent's size when the parent sets an exact size, and caps this size
      // when the parent sets a maximum.
      setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    float radius = Math.min(cx, cy);
    // A stroke is centred on its path, so the radius loses half the stroke and the ring's outer
    // edge touches the view's edge.
    float bgRadius = radius - bgWidth / 2;
    canvas.drawCircle(cx, cy, bgRadius, bgPaint);
    // For example, radius 50, bgWidth 4, distance 2 and progressWidth 6 give 50 - 4 - 2 - 3 = 41,
    // leaving a 2 px gap inside the ring.
    float arcRadius = radius - bgWidth - distance - progressWidth / 2;
    bounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
    // useCenter false draws only the arc, not a pie wedge to the centre.
    canvas.drawArc(bounds, -90, progress, false, progressPaint);
  }

  public void setProgress(int progress) {
    this.progress = progress;
    invalidate();
  }
}
