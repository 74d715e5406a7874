/*
 * Holds the layout id that UpdateActivity passes to setContentView.
 */
package com.solradex.bugly;

public final class LayoutIds {
    public static final int update_activity = 0x7f03002f;
}
