package com.lovesport.lc;

import android.content.res.Resources;

/**
 * Stand-in for the maker's screen-scale helper. Sizes are design pixels of a screen 1920 pixels
 * wide; each is scaled by the display's width in pixels over 1920.
 */
public class ScreenScale {

    private static final float DESIGN_WIDTH = 1920f;

    public static float scale(float size) {
        return size * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static int scale(int size) {
        return Math.round(scale((float) size));
    }
}
