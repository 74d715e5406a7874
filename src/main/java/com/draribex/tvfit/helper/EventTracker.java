/*
 * Static helpers around this package's metadata and MobclickAgent. They read the version, read
 * config parameters with a fallback, and check a channel against a configured list. They also send
 * events whose ids gain a "v2_" prefix in the "dama" flavor.
 */
package com.draribex.tvfit.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.draribex.tvfit.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class EventTracker {

    /**
     * Returns null if the package lookup throws; getVersionCode below does the same lookup and
     * returns 0 instead.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static String getConfigOr(Context context, String key, String defVal) {
        String param = MobclickAgent.getConfigParams(context, key);
        // An empty or missing parameter yields defVal.
        return TextUtils.isEmpty(param) ? defVal : param;
    }

    public static void reportEvent(Context context, String eventId) {
        // In flavor "dama", the event id "open" is sent as "v2_open"; any other flavor sends it
        // unchanged. The overload below applies the same rule and adds data.
        MobclickAgent.onEvent(context, !TextUtils.isEmpty("dama") && "dama".equals(MyApplication.getFlavor(context)) ? "v2_" + eventId : eventId);
    }

    public static boolean isUpdateChannel(String result, Context context) {
        if (!StringUtils.isEmptyOrNull(result)) {
            String param = MobclickAgent.getConfigParams(context, "UPDATE_CHANNEL");
            if (!TextUtils.isEmpty(param)) {
                // UPDATE_CHANNEL holds one channel per line. result is lower-cased and trimmed,
                // but each line is compared as stored. So with lines "tv" and "box", a result of "
                // TV " matches and true is returned.
                String[] arr = param.split(System.getProperty("line.separator"));
                boolean isUpdate = false;
                for (String str : arr) {
                    if (result.toLowerCase().trim().equals(str)) {
                        isUpdate = true;
                    }
                }
                return isUpdate;
            }
        }
        return false;
    }

    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }


    public static void reportEvent(Context context, String eventId, String data) {
        MobclickAgent.onEvent(context, !TextUtils.isEmpty("dama") && "dama".equals(MyApplication.getFlavor(context)) ? "v2_" + eventId : eventId, data);
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

}
