package com.umeng.a;

/**
 * Stand-in for the Umeng analytics SDK's channel setting. Nothing is uploaded, so the channel is
 * not kept.
 */
public class a_2 {

    public static void a(String channel) {
    }
}
