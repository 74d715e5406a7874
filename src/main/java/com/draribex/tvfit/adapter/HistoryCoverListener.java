package com.draribex.tvfit.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Image-load callbacks for HistoryVideoAdapter covers; only the completion callback acts.
 */
class HistoryCoverListener implements com.d.a.b.f.a_2 {


    final HistoryVideoAdapter adapter;


    HistoryCoverListener(HistoryVideoAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void a(String imageUri, View view) {


    }


    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

        int height = loadedImage.getHeight();

        // Tall covers are cropped to their upper half
        if (height > 400) {

            // A cover 500 px tall keeps its top 250 rows; covers of 400 px or less stay unchanged.
            Bitmap cvtImg = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), height / 2);

            ((ImageView) view).setImageBitmap(cvtImg);
        }

    }


    @Override
    public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {

    }


    @Override
    public void b(String imageUri, View view) {

    }

}
