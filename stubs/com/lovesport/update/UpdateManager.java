package com.lovesport.update;

import android.content.Context;

/**
 * Stand-in for the maker's update service. It has no newer version to offer, so a check finds
 * none and shows nothing.
 */
public class UpdateManager {

    public static void checkUpdate(boolean autoCheck, boolean showToast, Context context) {
    }
}
