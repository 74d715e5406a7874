/*
 * Small conversions for time values and for the stored "customized_time" day. saveCustomizedTime
 * writes today's date, and getCustomizedDays counts days since that date.
 */
package com.draribex.tvfit.helper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class PrefsUtils {

    public static double msToMinutes(long ms){
        // For example, 90000 ms gives 1.5.
        return ms / 60000.0;
    }

    /**
     * The stored day parses to local midnight, so any time later that same day gives 0 whole days
     * plus 1, which is 1; thirty hours after that midnight gives 2. A missing, "null", unparsable
     * or future date returns 0.
     */
    public static long getCustomizedDays(SharedPreferences prefs) {
        long result = 0;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = new Date().getTime();
        String customizedTime = prefs.getString("customized_time","");
        long diff = 0;
        if(!StringUtils.isEmptyOrNull(customizedTime)) {
            try {
                diff = currentTime - sdf.parse(customizedTime).getTime();
                if(diff > 0) {
                    result = diff / 1000 / 60 / 60 / 24 + 1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String formatDuration(int durationMs) {
        StringBuilder sFormatBuilder = new StringBuilder();
        Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
        Object[] sTimeArgs = new Object[5];
        int totalSeconds = durationMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours do not wrap at 24. For example, 3725000 ms gives 1 h 2 min 5 s, shown as
        // "1:02:05"; 65000 ms has no hours and gives "01:05".
        int hours = totalSeconds / 3600;

        sFormatBuilder.setLength(0);
        final Object[] timeArgs = sTimeArgs;
        timeArgs[0] = hours;
        timeArgs[1] = minutes;
        timeArgs[2] = seconds;
        if (hours > 0) {
            return sFormatter.format("%d:%02d:%02d", timeArgs).toString();
        } else {
            return sFormatter.format("%02d:%02d", timeArgs[1], timeArgs[2]).toString();
        }
    }

    public static void saveCustomizedTime(SharedPreferences prefs) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (prefs != null) {
            // A null prefs saves nothing.
            prefs.edit().putString("customized_time", sdf.format(new Date())).apply();
        }
    }

}
