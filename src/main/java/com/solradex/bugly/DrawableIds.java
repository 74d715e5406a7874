/*
 * Fixed drawable resource ids; UpdateActivity sets update_button_selector as the background of
 * both buttons.
 */
package com.solradex.bugly;

public final class DrawableIds {
    public static final int bugly_progressbar = 0x7f020018;

    public static final int progressbar = 0x7f020060;

    public static final int update_button_selector = 0x7f020089;

}
