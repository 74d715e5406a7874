package com.lovesport.lc;

import android.content.Context;

/**
 * Stand-in for the maker's library start-up call. ScreenScale reads the display itself, so there
 * is nothing to set up.
 */
public class LcAgent {

    public static void init(Context context) {
    }
}
