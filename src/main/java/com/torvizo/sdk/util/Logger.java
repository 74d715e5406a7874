/*
 * Formats messages with String.format and writes them to the Android log under one fixed tag.
 * Verbose output appears only while WukongSdk.debug is true.
 */
package com.torvizo.sdk.util;

import android.util.Log;

import com.torvizo.sdk.WukongSdk;

public class Logger {
    private static String tag = "wksdk";

    public static void verbose(String text, Object... args) {
        if (WukongSdk.debug) {
            Log.v(tag, String.format(text, args));
        }
    }

    public static void error(Throwable throwable, String text, Object... args) {
        Log.e(tag, String.format(text, args), throwable);
    }

    public static void logError(String text, Object... args) {
        Log.e(tag, String.format(text, args));
    }
}
