package com.draribex.tvfit;

/**
 * Integer handles for string resources, one per entry in the packaged resource table. Code passes
 * these to calls such as getString or setText; each value must match the table built with the app,
 * so editing a number by hand makes lookups return another string or throw
 * Resources.NotFoundException.
 */
public final class R$string
{
	/**
	 * The single-letter constants A through Z are plain string handles like the rest. Their text
	 * lives only in the resource files, so nothing here says what they hold.
	 */
	public static final int A = 2131034144;
	public static final int B = 2131034145;
	public static final int C = 2131034146;
	public static final int D = 2131034147;
	public static final int E = 2131034148;
	public static final int F = 2131034149;
	public static final int G = 2131034150;
	public static final int H = 2131034151;
	public static final int I = 2131034152;
	public static final int J = 2131034153;
	public static final int K = 2131034154;
	public static final int L = 2131034155;
	public static final int M = 2131034156;
	public static final int N = 2131034157;
	/**
	 * NotNow and UMNotNow are separate handles with separate values, and the same goes for
	 * UpdateNow and UMUpdateNow. Changing the text of one does not change the other.
	 */
	public static final int NotNow = 2131034158;
	public static final int O = 2131034159;
	public static final int P = 2131034160;
	public static final int Q = 2131034161;
	public static final int R = 2131034162;
	public static final int S = 2131034163;
	public static final int T = 2131034164;
	/**
	 * Names differing only in case, such as TEXT_IN_FIVE_DAYS and text_in_five_days, are distinct
	 * resources with distinct values. Java keeps them apart because identifiers are
	 * case-sensitive, so a swap compiles silently and shows the wrong text.
	 */
	public static final int TEXT_IN_FIVE_DAYS = 2131034165;
	public static final int TEXT_LOGIN = 2131034166;
	public static final int TEXT_OUT_FIVE_DAYS = 2131034167;
	public static final int U = 2131034168;
	/**
	 * The entries from here to UMUpdateTitle have lower values than the alphabetical run around
	 * them, as do content, new_version, size, update_liangdian, version and most umeng_common_
	 * entries. Values are handed out by the resource build, not by name order, so a new entry
	 * cannot be given a value by guessing its place in the list.
	 */
	public static final int UMAppUpdate = 2131034112;
	public static final int UMBreak_Network = 2131034113;
	public static final int UMDialog_InstallAPK = 2131034114;
	public static final int UMGprsCondition = 2131034115;
	public static final int UMIgnore = 2131034116;
	public static final int UMNewVersion = 2131034117;
	public static final int UMNotNow = 2131034118;
	public static final int UMTargetSize = 2131034119;
	public static final int UMToast_IsUpdating = 2131034120;
	/**
	 * UMUpdateCheck falls inside the later run even though other UM names sit in the lower block.
	 * Which block a name lands in depends on the resource build, not on its prefix.
	 */
	public static final int UMUpdateCheck = 2131034169;
	public static final int UMUpdateContent = 2131034121;
	public static final int UMUpdateNow = 2131034122;
	public static final int UMUpdateSize = 2131034123;
	public static final int UMUpdateTitle = 2131034124;
	public static final int UpdateNow = 2131034170;
	public static final int V = 2131034171;
	public static final int W = 2131034172;
	public static final int X = 2131034173;
	public static final int Y = 2131034174;
	public static final int Z = 2131034175;
	public static final int action_settings = 2131034176;
	public static final int activity_goods_details_btn = 2131034177;
	public static final int activity_goods_details_title = 2131034178;
	public static final int activity_main_status = 2131034179;
	public static final int activity_pause_btn = 2131034180;
	public static final int activity_quit_video_continue = 2131034181;
	public static final int activity_quit_video_quit = 2131034182;
	public static final int ad_prompt = 2131034183;
	public static final int ad_time_prompt = 2131034184;
	public static final int app_download_failed = 2131034185;
	public static final int app_download_succeed = 2131034186;
	public static final int app_install = 2131034187;
	public static final int app_install_failed = 2131034188;
	public static final int app_installed = 2131034189;
	public static final int app_installing = 2131034190;
	public static final int app_name = 2131034191;
	public static final int app_recmd = 2131034192;
	public static final int app_url_empty = 2131034193;
	/**
	 * Entries such as assets_pic_url, base_play_url, package_name and package_path are still
	 * string handles. Code that reads them gets whatever text the resource files hold, so any
	 * change to that configuration belongs in the resources, not here.
	 */
	public static final int assets_pic_url = 2131034194;
	public static final int back_confirm = 2131034195;
	public static final int base_play_url = 2131034196;
	public static final int change_course = 2131034197;
	public static final int change_m3u8 = 2131034198;
	public static final int change_video = 2131034199;
	public static final int clear_all = 2131034200;
	public static final int clear_history = 2131034201;
	public static final int click_open = 2131034202;
	public static final int content = 2131034125;
	public static final int customization_success = 2131034203;
	public static final int delete = 2131034204;
	public static final int delete_empty = 2131034205;
	public static final int dialog_btn_more_sport = 2131034206;
	public static final int dialog_confirm_cancel = 2131034207;
	public static final int dialog_confirm_cancel_quit_app = 2131034208;
	public static final int dialog_confirm_msg = 2131034209;
	public static final int dialog_confirm_ok = 2131034210;
	public static final int dialog_confirm_quit_video = 2131034211;
	public static final int dialog_confirm_title = 2131034212;
	public static final int dialog_confirm_title_quit_app = 2131034213;
	public static final int dialog_confirm_title_quit_video = 2131034214;
	public static final int dialog_customization1_btn1 = 2131034215;
	public static final int dialog_customization1_btn2 = 2131034216;
	public static final int dialog_customization1_btn3 = 2131034217;
	public static final int dialog_customization1_btn4 = 2131034218;
	public static final int dialog_customization1_btn5 = 2131034219;
	public static final int dialog_customization1_title = 2131034220;
	public static final int dialog_customization1_title_num = 2131034221;
	public static final int dialog_customization2_title = 2131034222;
	public static final int dialog_customization2_title_num = 2131034223;
	public static final int dialog_customization3_title = 2131034224;
	public static final int dialog_customization3_title_num = 2131034225;
	public static final int dialog_more_sport = 2131034226;
	public static final int dialog_pause_continue = 2131034227;
	public static final int dialog_pause_prompt = 2131034228;
	public static final int dialog_punch_back = 2131034229;
	public static final int dialog_punch_btn = 2131034230;
	public static final int dialog_punch_prompt = 2131034231;
	public static final int dialog_quitVideo_continue = 2131034232;
	public static final int dialog_quitVideo_prompt = 2131034233;
	public static final int dialog_quitVideo_quit = 2131034234;
	public static final int download = 2131034235;
	public static final int downloaded = 2131034236;
	public static final int downloading = 2131034237;
	public static final int downloadvideo_loaded = 2131034238;
	public static final int downloadvideo_loaded_button = 2131034239;
	public static final int downloadvideo_loading = 2131034240;
	public static final int downloadvideo_loading2 = 2131034241;
	public static final int downloadvideo_loading_progress = 2131034242;
	public static final int downloadvideo_oom = 2131034243;
	public static final int downloadvideo_oom_button = 2131034244;
	public static final int downloadvideo_oom_quit = 2131034245;
	public static final int downloadvideo_unload = 2131034246;
	public static final int downloadvideo_unload_button = 2131034247;
	public static final int downloadvideo_unload_quit = 2131034248;
	public static final int downloadvideofailure = 2131034249;
	public static final int edit_hint = 2131034250;
	public static final int eight = 2131034251;
	public static final int empty_history_prompt = 2131034252;
	public static final int empty_search_result = 2131034253;
	public static final int erweima = 2131034254;
	public static final int exit_confirm = 2131034255;
	public static final int failed_to_get_downloadUrl = 2131034256;
	public static final int five = 2131034257;
	public static final int four = 2131034258;
	public static final int friday = 2131034259;
	public static final int goods_details_source = 2131034260;
	public static final int goods_recmd_btn = 2131034261;
	public static final int hasgonecarlor = 2131034262;
	public static final int hello_world = 2131034263;
	/**
	 * The history_ and tab_ families are numbered 1 to 3 with consecutive values. Code that picks
	 * one by index has to stay within that range; there is no 0 or 4 variant.
	 */
	public static final int history_name1 = 2131034264;
	public static final int history_name2 = 2131034265;
	public static final int history_name3 = 2131034266;
	public static final int history_pic1 = 2131034267;
	public static final int history_pic2 = 2131034268;
	public static final int history_pic3 = 2131034269;
	public static final int history_pos1 = 2131034270;
	public static final int history_pos2 = 2131034271;
	public static final int history_pos3 = 2131034272;
	public static final int history_vid1 = 2131034273;
	public static final int history_vid2 = 2131034274;
	public static final int history_vid3 = 2131034275;
	public static final int hot_search = 2131034276;
	public static final int intetnet_disconnect_text = 2131034277;
	public static final int jianfei_zhishu = 2131034278;
	public static final int ka = 2131034279;
	public static final int layout_customization_day = 2131034280;
	public static final int layout_customization_target = 2131034281;
	public static final int layout_customization_title = 2131034282;
	public static final int layout_customization_uncustomized = 2131034283;
	public static final int layout_histoty = 2131034284;
	public static final int letter_or_num = 2131034285;
	public static final int local_play_error = 2131034286;
	public static final int monday = 2131034287;
	public static final int month = 2131034288;
	public static final int more_search_result = 2131034289;
	public static final int more_sport = 2131034290;
	public static final int more_title = 2131034291;
	/**
	 * Only msg13 to msg16 exist. A lookup for another msg number has no handle here and will not
	 * compile.
	 */
	public static final int msg13 = 2131034292;
	public static final int msg14 = 2131034293;
	public static final int msg15 = 2131034294;
	public static final int msg16 = 2131034295;
	public static final int my_course = 2131034296;
	public static final int my_sport = 2131034297;
	public static final int new_api = 2131034298;
	public static final int new_version = 2131034126;
	public static final int nine = 2131034299;
	public static final int noquit = 2131034300;
	public static final int not_find_app = 2131034301;
	public static final int one = 2131034302;
	public static final int opening_ttjs = 2131034303;
	public static final int opening_ttjs2 = 2131034304;
	public static final int package_name = 2131034305;
	public static final int package_path = 2131034306;
	public static final int page = 2131034307;
	public static final int pkg_wkinput = 2131034308;
	public static final int play_local_video = 2131034309;
	public static final int player_buffering_text = 2131034310;
	public static final int player_network = 2131034311;
	public static final int player_quit_toast = 2131034312;
	public static final int player_settings_disclaimer = 2131034313;
	public static final int player_settings_disclaimer_iqiyi = 2131034314;
	public static final int player_settings_disclaimer_note = 2131034315;
	public static final int player_settings_disclaimer_tengxun = 2131034316;
	public static final int playlocalvideo = 2131034317;
	public static final int punchCard_month = 2131034318;
	public static final int punchCard_year = 2131034319;
	public static final int punch_card_btn_prop = 2131034320;
	public static final int punch_card_btn_time = 2131034321;
	public static final int punch_card_key_max = 2131034322;
	public static final int punch_card_key_zero = 2131034323;
	public static final int punch_card_title = 2131034324;
	public static final int qq = 2131034325;
	public static final int question2_answer1 = 2131034326;
	public static final int question2_answer2 = 2131034327;
	public static final int question3_answer1 = 2131034328;
	public static final int question3_answer2 = 2131034329;
	public static final int question3_answer3 = 2131034330;
	public static final int quit = 2131034331;
	public static final int quit_ad = 2131034332;
	public static final int saturday = 2131034333;
	public static final int search = 2131034334;
	public static final int search_btn = 2131034335;
	public static final int search_download_wk_input = 2131034336;
	public static final int search_empty = 2131034337;
	public static final int search_result = 2131034338;
	public static final int second = 2131034339;
	public static final int seven = 2131034340;
	public static final int six = 2131034341;
	public static final int size = 2131034127;
	public static final int sunday = 2131034342;
	public static final int tab_layout1 = 2131034343;
	public static final int tab_layout2 = 2131034344;
	public static final int tab_layout3 = 2131034345;
	public static final int tab_name1 = 2131034346;
	public static final int tab_name2 = 2131034347;
	public static final int tab_name3 = 2131034348;
	public static final int tab_pic1 = 2131034349;
	public static final int tab_pic2 = 2131034350;
	public static final int tab_pic3 = 2131034351;
	public static final int tab_pos1 = 2131034352;
	public static final int tab_pos2 = 2131034353;
	public static final int tab_pos3 = 2131034354;
	public static final int tab_type1 = 2131034355;
	public static final int tab_type2 = 2131034356;
	public static final int tab_type3 = 2131034357;
	public static final int tb_munion_tip_download_prefix = 2131034358;
	public static final int text_in_five_days = 2131034359;
	public static final int text_login = 2131034360;
	public static final int text_out_five_days = 2131034361;
	public static final int three = 2131034362;
	public static final int thursday = 2131034363;
	public static final int tianwei = 2131034364;
	public static final int tips_btn = 2131034365;
	public static final int tips_source = 2131034366;
	public static final int tips_title = 2131034367;
	public static final int ttjs = 2131034368;
	public static final int tuesday = 2131034369;
	public static final int twelve = 2131034370;
	public static final int two = 2131034371;
	public static final int txt_get_url_error = 2131034372;
	public static final int txt_result_is_null = 2131034373;
	public static final int umeng_common_action_cancel = 2131034128;
	public static final int umeng_common_action_continue = 2131034129;
	public static final int umeng_common_action_info_exist = 2131034130;
	public static final int umeng_common_action_pause = 2131034131;
	public static final int umeng_common_download_failed = 2131034132;
	public static final int umeng_common_download_finish = 2131034133;
	public static final int umeng_common_download_notification_prefix = 2131034134;
	public static final int umeng_common_icon = 2131034374;
	public static final int umeng_common_info_interrupt = 2131034135;
	public static final int umeng_common_network_break_alert = 2131034136;
	public static final int umeng_common_patch_finish = 2131034137;
	public static final int umeng_common_pause_notification_prefix = 2131034138;
	public static final int umeng_common_silent_download_finish = 2131034139;
	public static final int umeng_common_start_download_notification = 2131034140;
	public static final int umeng_common_start_patch_notification = 2131034141;
	public static final int update_liangdian = 2131034142;
	public static final int version = 2131034143;
	public static final int versionname = 2131034375;
	public static final int video_play_error = 2131034376;
	public static final int video_playedCount = 2131034377;
	public static final int wednesday = 2131034378;
	public static final int wkRemote_appname = 2131034379;
	public static final int wkRemote_pkg = 2131034380;
	public static final int wkinput_appname = 2131034381;
	public static final int wukong = 2131034382;
	public static final int wukong_recmd = 2131034383;
	public static final int wukong_recmd_download_failed = 2131034384;
	public static final int wukong_recmd_downloading = 2131034385;
	public static final int wukong_recmd_install = 2131034386;
	public static final int wukong_recmd_pause_prompt = 2131034387;
	public static final int wukong_recmd_quit_video_continue = 2131034388;
	public static final int wukong_recmd_quit_video_prompt = 2131034389;
	public static final int wukong_recmd_quit_video_quit = 2131034390;
	public static final int xiaomi = 2131034391;
	public static final int zero = 2131034392;

}
