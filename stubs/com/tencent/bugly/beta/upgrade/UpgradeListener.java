package com.tencent.bugly.beta.upgrade;

import com.tencent.bugly.beta.UpgradeInfo;

/**
 * Stand-in for Bugly's upgrade check callback.
 */
public interface UpgradeListener {

    void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence);
}
