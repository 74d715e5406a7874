package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's description of an upgrade: its version, what is new and where its file is.
 */
public class UpgradeInfo {

    public String versionName;

    public String newFeature;

    public String apkUrl;
}
