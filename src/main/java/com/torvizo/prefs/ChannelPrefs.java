package com.torvizo.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelPrefs {

    /**
     * The channel the app is given in its manifest, as the meta-data UMENG_CHANNEL; null without
     * one.
     */
    public static String getChannel(Context context) {
        // A package that cannot find itself is treated like a manifest without the channel.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all, so it is checked first.
            return ai.metaData == null ? null : ai.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
