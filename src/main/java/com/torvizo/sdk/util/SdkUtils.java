/*
 * Static helpers: resource lookup by name, an intent aimed at the helper app's remote service,
 * random tokens, and checks for whether the helper app is installed and whether this process is in
 * the foreground.
 */
package com.torvizo.sdk.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Random;

public class SdkUtils {

    /**
     * One generator shared by all randomString calls.
     */
    static Random random = new Random();

    /**
     * Returns 0 when no resource of that type and name exists in this app's package.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(
                name, type, context.getPackageName());
    }

    public static Intent buildHelperIntent(Context context, String token) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.torvizo.wkhelper", "com.torvizo.wkhelper.RemoteService"));
        intent.putExtra("from", context.getPackageName());
        intent.putExtra("token", token);
        return intent;
    }

    /**
     * Each of the count characters is drawn uniformly from 62 digits and letters; a count of 0
     * gives an empty string.
     */
    public static String randomString(int count) {
        StringBuilder sb = new StringBuilder(count);
        String token = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < count; i++) {
            sb.append(token.charAt(random.nextInt(token.length())));
        }
        return sb.toString();
    }

    public static boolean isHelperInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        try {
            // The lookup throws when the package is absent, which leaves isInstalled false.
            pm.getPackageInfo("com.torvizo.wkhelper", PackageManager.GET_META_DATA);
            isInstalled = true;
        } catch (Exception ignore) {
        }
        return isInstalled;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> lstAppInfo = am.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        // Finds this process by pid; if it is not listed, the app counts as not in the foreground.
        for (RunningAppProcessInfo appInfo : lstAppInfo) {
            if (pid == appInfo.pid) {
                return appInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
