/*
 * Fixed view ids that UpdateActivity looks up with findViewById for the title, the content, the
 * divider, both buttons and the progress bar.
 */
package com.solradex.bugly;

public final class ViewIds {
    public static final int line = 0x7f0800e7;

    public static final int progress_bar = 0x7f0800eb;

    public static final int umeng_update_content = 0x7f0800e8;

    public static final int umeng_update_id_cancel = 0x7f0800ea;

    public static final int update_ok = 0x7f0800e9;

    public static final int update_title = 0x7f0800e6;

}
