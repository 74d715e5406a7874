package com.draribex.tvfit;

/**
 * Anim IDs use type byte 0x04: in is 0x7F040000 and point_anim is entry 4.
 */
public final class R$anim {
    public static final int in          = 2130968576;
    public static final int left_in     = 2130968577;
    public static final int left_out    = 2130968578;
    public static final int out         = 2130968579;
    public static final int point_anim  = 2130968580;
}
