package com.draribex.tvfit;

public final class R$dimen {
	public static final int activity_horizontal_margin = 2131165184;
	public static final int activity_vertical_margin = 2131165185;

	// 虚拟键盘的大小
    public static final int key_width                = 2131165187;
    /**
     * key_height holds entry 2 (0x7F070002), below key_width, so field order is not ID order.
     */
    public static final int key_height               = 2131165186;
}
