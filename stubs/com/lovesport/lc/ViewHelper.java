package com.lovesport.lc;

import android.view.ViewGroup;

/**
 * Stand-in for the maker's view set-up helper. Nothing is known of what it does to a layout, so it
 * leaves the layout as it is.
 */
public class ViewHelper {

    public static void setup(ViewGroup viewGroup) {
    }
}
