/*
 * Holds fixed integer view IDs; the player activity finds root_view, disclaimer and
 * wukong_video_view with them.
 */
package com.fenvara.playerv3;

public final class ViewIdRes {

	public static final int disclaimer = 2131230781;
	public static final int mediacontroller_progress = 2131230946;
	public static final int name = 2131230943;
	public static final int root_view = 2131230779;
	public static final int time = 2131230947;
	public static final int time_current = 2131230945;
	public static final int timeline = 2131230944;
	public static final int wukong_video_view = 2131230780;

}
