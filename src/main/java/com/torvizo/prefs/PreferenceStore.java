/*
 * Writes one string into the app-private SharedPreferences file named "preference". apply() queues
 * the disk write and returns without waiting.
 */
package com.torvizo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
