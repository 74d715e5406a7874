package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's channel setting. The stand-in offers no update, so the
 * channel is not kept.
 */
public class c {

    public static void a(String channel) {
    }
}
