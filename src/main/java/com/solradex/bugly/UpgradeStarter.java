/*
 * Bugly upgrade listener that opens UpdateActivity when a check succeeds and upgrade info is
 * available.
 */
package com.solradex.bugly;

import android.content.Intent;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

final class UpgradeStarter implements UpgradeListener {

    @Override
    public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilent) {
        // Only result 0 opens the screen, and only after BuglyHelper has stored appContext.
        if (ret == 0) {
            UpgradeInfo info = Beta.getUpgradeInfo();
            if (info != null && BuglyHelper.appContext != null) {
                Intent intent = new Intent(BuglyHelper.appContext, UpdateActivity.class);
                // This flag is needed because the activity is started from an application context
                // rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BuglyHelper.appContext.startActivity(intent);
            }
        }
    }
}
