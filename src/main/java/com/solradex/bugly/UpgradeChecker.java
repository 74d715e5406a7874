/*
 * BuglyHelper.checkUpgradeAfter posts this Runnable; running it asks Bugly to check for an
 * upgrade.
 */
package com.solradex.bugly;

import com.tencent.bugly.beta.Beta;

final class UpgradeChecker implements Runnable {

    @Override
    public void run() {
        Beta.checkUpgrade(false, true);
    }
}
