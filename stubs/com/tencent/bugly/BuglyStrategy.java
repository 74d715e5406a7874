package com.tencent.bugly;

/**
 * Stand-in for Bugly's init settings. No report is sent, so the channel is not kept.
 */
public class BuglyStrategy {

    public void setAppChannel(String appChannel) {
    }
}
