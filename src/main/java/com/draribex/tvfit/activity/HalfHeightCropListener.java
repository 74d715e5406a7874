/*
 * Once an image finishes loading, replaces the target ImageView's content with the top half of the
 * bitmap when the bitmap is taller than 400 pixels. Start, failure and cancellation callbacks do
 * nothing.
 */
package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class HalfHeightCropListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final MoreResultActivity activity;

	HalfHeightCropListener(MoreResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int sourceHeight = loadedImage.getHeight();
		// Example: a 720-pixel-tall image is cut to rows 0 to 359. Images 400 pixels or shorter
		// keep whatever the loader already displayed, and the view must be an ImageView for the
		// cast to succeed.
		if (sourceHeight > 400) {
			((ImageView) view).setImageBitmap(Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), sourceHeight / 2));
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
