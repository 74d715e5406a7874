/*
 * Sets up Bugly's upgrade module and schedules upgrade checks. init turns off Bugly's automatic
 * check and installs UpgradeStarter as the listener. checkUpgradeAfter later posts an
 * UpgradeChecker, and when a check reports an upgrade, UpgradeStarter opens UpdateActivity through
 * the stored appContext.
 */
package com.solradex.bugly;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;

/**
 * Static entry point for Bugly setup and delayed upgrade checks. It keeps the application context
 * of the last context passed in so UpgradeStarter can launch UpdateActivity.
 */
public class BuglyHelper {

    /**
     * Both init and checkUpgradeAfter write this field; UpgradeStarter reads it and does not
     * launch anything while it is null.
     */
    public static Context appContext;

    public static void checkUpgradeDelayed(Context context) {
        checkUpgradeAfter(context, 0);
    }

    public static void checkUpgradeAfter(Context context, int millis) {
        if (context == null) {
            return;
        }

        appContext = context.getApplicationContext();
        // Zero means the default wait, so checkUpgradeDelayed, which passes 0, runs the check
        // after 3000 ms.
        if (millis == 0) {
            millis = 3000;
        }
        new Handler().postDelayed(new UpgradeChecker(), millis);
    }

    public static void init(Context context, String appId, String channel) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return;
        }

        appContext = context.getApplicationContext();
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = false;

        BuglyStrategy strategy = null;

        if (!TextUtils.isEmpty(channel)) {
            strategy = new BuglyStrategy();
            strategy.setAppChannel(channel);
        }

        Beta.upgradeListener = new UpgradeStarter();
        Bugly.init(context.getApplicationContext(), appId, true, strategy);
    }

}
