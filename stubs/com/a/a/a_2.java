package com.a.a;

/**
 * Stand-in for an outside library's call made from the launch screen's back key while an ad
 * shows. Nothing is known of it beyond the call; it does nothing.
 */
public class a_2 {

    public static void a() {
    }
}
