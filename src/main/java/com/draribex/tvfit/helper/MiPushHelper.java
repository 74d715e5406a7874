/*
 * Gate around the MiStat statistics SDK: each statistics call is forwarded to MiStatInterface only
 * when isXiaomiDevice matches the device brand against a string resource, so on other devices the
 * SDK is never called. isTtjsMode is unrelated to the SDK and checks the application flavor.
 */
package com.draribex.tvfit.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.R;
import com.torvizo.util.DeviceUtils;

public class MiPushHelper {

    public static void onPageStart(Activity activity, String pageName) {
        if (isXiaomiDevice(activity)) {
            com.xiaomi.mistatistic.sdk.MiStatInterface.recordPageStart(activity, pageName);
        }
    }

    public static void onPageEnd(Context context) {
        if (isXiaomiDevice(context)) {
            com.xiaomi.mistatistic.sdk.MiStatInterface.recordPageEnd();
        }
    }

    public static void initialize(Context context) {
        if (isXiaomiDevice(context)) {
            com.xiaomi.mistatistic.sdk.MiStatInterface.initialize(context, "YOUR_APP_ID", "YOUR_APP_KEY", DeviceUtils.getBrand(context));
        }
    }

    public static void setUploadPolicy(Context context) {
        if (isXiaomiDevice(context)) {
            com.xiaomi.mistatistic.sdk.MiStatInterface.setUploadPolicy(3, 0L);
        }
    }


    /**
     * True for the ttjs build of the app, which shows the ttjs logo and leaves the player on the
     * power key.
     */
    public static boolean isTtjsMode(Context context) {
        // Calling equals on the literal gives false, not an exception, when the flavor is null.
        return "ttjs".equals(MyApplication.getFlavor(context));
    }

    public static boolean isXiaomiDevice(Context context) {
        String currentDeviceBrand = DeviceUtils.getBrand(context);
        // The brand is trimmed and lowercased before comparing, so it can match only if the
        // resource value is itself lowercase with no surrounding spaces.
        return !TextUtils.isEmpty(currentDeviceBrand) && currentDeviceBrand.trim().toLowerCase().equals(context.getString(R.string.xiaomi));
    }

}
