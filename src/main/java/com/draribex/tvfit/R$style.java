package com.draribex.tvfit;

/**
 * Integer handles for style resources, used in setTheme, dialog constructors or layout attributes.
 * As with strings, each value must match the packaged table.
 */
public final class R$style
{
	public static final int AppTheme = 2131296256;
	public static final int FullscreenTheme = 2131296257;
	public static final int activity_more_detail_image = 2131296258;
	public static final int activity_more_detail_text = 2131296259;
	public static final int anim_view = 2131296260;
	public static final int btn = 2131296261;
	public static final int dialog_quit_video_text = 2131296262;
	public static final int error = 2131296263;
	public static final int keyboard = 2131296264;
	public static final int keyboard_btn = 2131296265;
	/**
	 * The forsw650 styles are ordinary style handles. Whether they are chosen per screen width is
	 * decided by the resource files and the code that references them.
	 */
	public static final int layout_more_layout_forsw650 = 2131296266;
	public static final int layout_more_text_forsw650 = 2131296267;
	public static final int layout_punchcard_text = 2131296268;
	public static final int pause = 2131296269;
	public static final int scroll_HorizontalOverScrollView = 2131296270;
	public static final int view_wukongimageview_text = 2131296271;
}
