package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;

/**
 * Image-load callback for search tiles; only the success callback does any work.
 */
class SearchImageLoadListener implements a_2 {
    final SearchResultAdapter owner;


    SearchImageLoadListener(SearchResultAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void b(String imageUri, View view) {

    }

    // Tall images are cropped to their upper half.
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        int height = loadedImage.getHeight();
        if (height > 400) {
            ((ImageView)view).setImageBitmap(Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), height / 2));
        }
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {

    }

}
