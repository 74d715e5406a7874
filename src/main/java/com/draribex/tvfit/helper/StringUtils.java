package com.draribex.tvfit.helper;

import android.text.TextUtils;

public class StringUtils {

    public static double toDoubleOr(String s, double defaultValue) {
        double result = defaultValue;
        try {
            result = Double.parseDouble(s);
        } catch (Exception e) {
            //eat it
        }
        return result;
    }

    public static int toIntOr(String s, int defaultValue) {
        int result = defaultValue;
        try {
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

    public static String trimString(String string) {
        if (!TextUtils.isEmpty(string)) {
            string = string.trim();
        }
        return string;
    }
}
