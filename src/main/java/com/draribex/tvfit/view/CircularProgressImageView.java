/*
 * Image view that reveals its drawable as a pie wedge whose sweep grows with progress.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lovesport.lc.AutoImageView;

public class CircularProgressImageView extends AutoImageView {
	private RectF bounds = new RectF();
	private Path path = new Path();
	private int progress;

	public CircularProgressImageView(Context context, AttributeSet attr) {
		super(context, attr);
		// Every constructor switches to a software layer so the path clip in onDraw is rendered in
		// software.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public CircularProgressImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public CircularProgressImageView(Context context) {
		super(context);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// With no drawable there is nothing to clip, so the view draws normally.
		if (getDrawable() == null)
			super.onDraw(canvas);
		else {
			int width = getWidth();
			int height = getHeight();
			path.rewind();
			bounds.set(0, 0, width, height);
			// The wedge starts at the center, runs to the top of the oval at -90 degrees and
			// sweeps clockwise by progress degrees: 90 shows the top-right quarter, 360 the whole
			// image, 0 an empty clip that draws nothing.
			path.moveTo(width / 2, height / 2);
			path.arcTo(bounds, -90, progress);
			canvas.clipPath(path);
			super.onDraw(canvas);
		}
		canvas.restore();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}
}
