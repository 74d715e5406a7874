package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's channel setting. Nothing is uploaded, so the channel is
 * not kept.
 */
public class AnalyticsConfig {

    public static void setChannel(String channel) {
    }
}
