/*
 * Static wrappers that read and write single values in one private preferences file named
 * "wk_media_preference", opened by name on every call. Writes use apply, so the in-memory value
 * updates at once and the disk write happens in the background.
 */
package com.wk.ad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared Prefences 存取
 */
public class SharedPrefsUtils {

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("wk_media_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("wk_media_preference", Context.MODE_PRIVATE);
        // An absent key reads as null.
        return sp.getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("wk_media_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences("wk_media_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * An absent key and a stored 0 both read as 0. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("wk_media_preference", Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * An absent key reads as 0, as in getInt.
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("wk_media_preference", Context.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

}
