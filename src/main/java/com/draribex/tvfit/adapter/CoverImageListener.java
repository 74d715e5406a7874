/*
 * Image-load callback for VideoListAdapter covers. Only completion acts: when the loaded bitmap is
 * taller than 400 pixels, the ImageView gets a cropped copy instead. The view is cast to
 * ImageView, so it must be one.
 */
package com.draribex.tvfit.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class CoverImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {


    final VideoListAdapter adapter;


    CoverImageListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onLoadingStarted(String imageUri, View view) {


    }


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        int height = loadedImage.getHeight();

        // Tall covers are cropped to their upper half
        if (height > 400) {

            // Keeps full width and the top half of the rows, starting at 0,0: a 600-pixel-high
            // cover becomes 300 high. Covers 400 or shorter stay as loaded.
            Bitmap cvtImg = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), height / 2);

            ((ImageView) view).setImageBitmap(cvtImg);
        }

    }


    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }


    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
