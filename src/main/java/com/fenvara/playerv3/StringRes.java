/*
 * Holds fixed integer string resource IDs for toasts and labels; getString and Toast.makeText
 * resolve them at run time.
 */
package com.fenvara.playerv3;

public final class StringRes {

	public static final int action_settings = 2131034176;
	public static final int app_name = 2131034191;
	/**
	 * change_m3u8 is shown by PlayerHandler when it switches to the next source.
	 */
	public static final int change_m3u8 = 2131034198;
	public static final int content = 2131034125;
	public static final int hasgonecarlor = 2131034262;
	public static final int hello_world = 2131034263;
	public static final int intetnet_disconnect_text = 2131034277;
	public static final int ka = 2131034279;
	/**
	 * local_play_error is shown when a local file fails and sniffing starts instead.
	 */
	public static final int local_play_error = 2131034286;
	public static final int new_version = 2131034126;
	public static final int noquit = 2131034300;
	public static final int player_buffering_text = 2131034310;
	/**
	 * player_network is shown by PlayerReceiver before it finishes the activity on network loss.
	 */
	public static final int player_network = 2131034311;
	public static final int player_quit_toast = 2131034312;
	/**
	 * player_settings_disclaimer is written to the disclaimer view on each source-switch check.
	 */
	public static final int player_settings_disclaimer = 2131034313;
	public static final int player_settings_disclaimer_iqiyi = 2131034314;
	public static final int player_settings_disclaimer_note = 2131034315;
	public static final int player_settings_disclaimer_tengxun = 2131034316;
	public static final int playlocalvideo = 2131034317;
	public static final int size = 2131034127;
	public static final int txt_get_url_error = 2131034372;
	public static final int txt_result_is_null = 2131034373;
	public static final int update_liangdian = 2131034142;
	public static final int version = 2131034143;
}
