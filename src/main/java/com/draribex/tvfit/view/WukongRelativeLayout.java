package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lovesport.lc.ScreenScale;

/**
 * RelativeLayout that, while focused, draws a border over its children in the colour set.
 */
public class WukongRelativeLayout extends RelativeLayout {
  private Paint paint = new Paint();

  public WukongRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Style.STROKE);
    paint.setStrokeWidth(ScreenScale.scale(2));
  }

  /**
   * Until this is called, the border uses the Paint default colour, opaque black.
   */
  public void setBorderCorlor(int color) {
    paint.setColor(color);
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Children are drawn first so the border lies on top of them.
    super.dispatchDraw(canvas);
    if (isFocused()) {
      // The stroke is centred on the rectangle, so it is inset by half its width to stay inside.
      float half = paint.getStrokeWidth() / 2;
      canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
  }
}
