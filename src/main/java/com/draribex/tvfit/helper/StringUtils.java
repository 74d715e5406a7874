/*
 * Null-tolerant string parsing and checks. The numeric parses fall back to a default, and the
 * emptiness checks also treat the literal text "null" as empty.
 */
package com.draribex.tvfit.helper;

import android.text.Html;
import android.text.TextUtils;

public class StringUtils {

    public static double toDoubleOr(String s, double defaultValue) {
        double result = defaultValue;
        try {
            // Any failure returns defaultValue; both null and "abc" do.
            result = Double.parseDouble(s);
        } catch (Exception e) {
            //eat it
        }
        return result;
    }

    public static int toIntOr(String s, int defaultValue) {
        int result = defaultValue;
        try {
            // parseInt rejects surrounding spaces, so " 12" gives defaultValue.
            result = Integer.parseInt(s);
        } catch (Exception e) {
            //eat it
        }
        return result;
    }

    public static boolean isEmptyOrNull(CharSequence str) {
        return TextUtils.isEmpty(str) || str.equals("null");
    }

    public static boolean isEmptyOrNull(String str) {
        return TextUtils.isEmpty(str) || str.equals("null");
    }

    /**
     * Shows the HTML markup of a config text, as the punch card text does.
     */
    public static CharSequence formatText(String text) {
        return Html.fromHtml(text);
    }

    public static String trimString(String string) {
        // Null and empty strings come back unchanged.
        if (!TextUtils.isEmpty(string)) {
            string = string.trim();
        }
        return string;
    }
}
