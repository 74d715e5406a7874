/*
 * Fixed color resource ids. UpdateActivity reads bugly_line, bugly_titleColor and
 * bugly_contentTextColor through getResources().getColor for the divider, the title and the
 * content text.
 */
package com.solradex.bugly;

public final class ColorIds {
    public static final int bugly_contentTextColor = 0x7f06000b;

    public static final int bugly_line = 0x7f06000c;

    public static final int bugly_progress = 0x7f06000d;

    public static final int bugly_progress_bg = 0x7f06000e;

    public static final int bugly_secondaryProgress = 0x7f06000f;

    public static final int bugly_titleColor = 0x7f060010;

    public static final int bugly_update_activity_bg = 0x7f060011;

}
