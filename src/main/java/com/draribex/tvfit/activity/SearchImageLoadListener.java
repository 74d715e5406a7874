/*
 * Image loading callback for search result tiles. It acts only on completion, where it replaces
 * the tile's image with a crop if the loaded bitmap is taller than 400 pixels. Start, cancel and
 * failure are ignored.
 */
package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SearchImageLoadListener implements ImageLoadingListener {
    final SearchResultAdapter owner;


    SearchImageLoadListener(SearchResultAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    // Tall images are cropped to their upper half.
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // For example, a 300×600 bitmap is shown as its top 300×300, while a bitmap exactly 400
        // pixels tall is left as loaded. The view is cast to ImageView.
        int height = loadedImage.getHeight();
        if (height > 400) {
            ((ImageView)view).setImageBitmap(Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), height / 2));
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

}
