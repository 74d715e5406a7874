package com.draribex.tvfit;

/**
 * Drawable IDs carry type byte 0x02. activity_base_bg is 0x7F020000 (2130837504) and yujia, the
 * last, is entry 0x9E (2130837662), so these 159 drawables fill one contiguous range with no gaps.
 */
public final class R$drawable {
	/**
	 * The whole list is in ASCII name order, where '_' sorts before lowercase letters. That is why
	 * download_input comes before downloaded and punchcard_btn_bg comes before punchcardbg. Adding
	 * or removing a drawable therefore shifts the entry of every later name, and any class
	 * compiled against the old constants keeps the old number and loads the wrong drawable.
	 */
	public static final int activity_base_bg = 2130837504;
	public static final int activity_change_course = 2130837505;
    public static final int activity_goods_btn_bg = 2130837506;
	public static final int activity_main_bg = 2130837507;
	public static final int ad_circle = 2130837508;
	public static final int ad_circle_bg = 2130837509;
	public static final int ad_circle_bg_pressed = 2130837510;
	public static final int ad_circle_yellow = 2130837511;
	public static final int ad_pic = 2130837512;
	public static final int ad_pic_pressed = 2130837513;
	public static final int ad_point = 2130837514;
	public static final int ad_point_pressed = 2130837515;
    public static final int arrow_left = 2130837516;
    public static final int arrow_right = 2130837517;
    public static final int boy = 2130837518;
    public static final int boy_pressed = 2130837519;

	/**
	 * The seven frames hold consecutive entries 0x10 to 0x16 (2130837520 to 2130837526). Frame n
	 * equals buffer_animation1 + n − 1 only as long as no name sorts in between them.
	 */
	public static final int buffer_animation1 = 2130837520;
    public static final int buffer_animation2 = 2130837521;
    public static final int buffer_animation3 = 2130837522;
    public static final int buffer_animation4 = 2130837523;
    public static final int buffer_animation5 = 2130837524;
    public static final int buffer_animation6 = 2130837525;
    public static final int buffer_animation7 = 2130837526;

	/**
	 * This follows buffer_animation7 because "buffer_" sorts before "buffere".
	 */
	public static final int buffering_background = 2130837527;
	public static final int bugly_progressbar = 2130837528;
	public static final int calorie_bg = 2130837529;
	public static final int change_video = 2130837530;
	public static final int chuxue = 2130837531;
	public static final int circle = 2130837532;
	public static final int circle_progress = 2130837533;
	public static final int clear = 2130837534;
	public static final int close = 2130837535;
	public static final int customization_bg = 2130837536;
	public static final int customized = 2130837537;
	public static final int default_zj = 2130837538;
	public static final int dialog_btn_pic = 2130837539;
	public static final int dialog_confirm_bg = 2130837540;
	public static final int dialog_confirm_btn = 2130837541;
	public static final int dialog_confirm_title = 2130837542;
	public static final int dialog_error_bg = 2130837543;
	public static final int dialog_pause_btn = 2130837544;
	public static final int dialog_pause_girl = 2130837545;
	public static final int dialog_punch_bg = 2130837546;
	public static final int dialog_punch_girl = 2130837547;
    public static final int dialog_quit_video_boy = 2130837548;
	public static final int download_input = 2130837549;
	public static final int download_video_progress_bar = 2130837550;
	public static final int downloaded = 2130837551;
    public static final int downloadedbg = 2130837552;
	public static final int empty_history = 2130837553;
	public static final int ertong = 2130837554;
	public static final int erwei = 2130837555;
	public static final int fat = 2130837556;
	public static final int fat_boy = 2130837557;
	public static final int fat_boy_pressed = 2130837558;
	public static final int fat_pressed = 2130837559;
	public static final int gcw = 2130837560;
	public static final int girl = 2130837561;
	public static final int girl_pressed = 2130837562;
	public static final int goods_pic_bg = 2130837563;
	public static final int goods_pic_bg_pressed = 2130837564;
    public static final int goods_placeholder = 2130837565;
	public static final int goods_price = 2130837566;
	public static final int goods_recmd_btn_bg = 2130837567;
    public static final int guide_background1 = 2130837568;
	public static final int hd = 2130837569;
	public static final int hd2 = 2130837570;
	public static final int history = 2130837571;
	public static final int hqad = 2130837572;
    /**
     * ic_launcher (entry 0x45) comes before icon (entry 0x48) because '_' sorts before 'o'.
     */
    public static final int ic_launcher = 2130837573;
	public static final int ic_mask_back = 2130837574;
	public static final int ic_oval_button_bg = 2130837575;
	public static final int icon = 2130837576;
	public static final int input_icon = 2130837577;
	public static final int install_toast_pic_bg = 2130837578;
	public static final int item_focused = 2130837579;
	public static final int jianfei = 2130837580;
	public static final int jianmei = 2130837581;
	public static final int keyboard_btn = 2130837582;
	public static final int list = 2130837583;
	public static final int littlestar = 2130837584;
    public static final int loaded = 2130837585;
	public static final int loading_icon = 2130837586;
	public static final int loading_two_icon = 2130837587;
    public static final int logo = 2130837588;
	public static final int meizhuang = 2130837589;
	public static final int more_album = 2130837590;
	public static final int more_pic = 2130837591;
	public static final int normal = 2130837592;
    /**
     * Each variant is its own entry: normal through normal_pressed take 0x58 to 0x5B, with the
     * _boy names falling between.
     */
    public static final int normal_boy = 2130837593;
	public static final int normal_boy_pressed = 2130837594;
	public static final int normal_pressed = 2130837595;
    public static final int pause = 2130837596;
	public static final int pause_pressed = 2130837597;

	public static final int placeholder = 2130837598;
	public static final int progress_drawable = 2130837599;
	public static final int progressbar = 2130837600;
	public static final int punch_calendar = 2130837601;
	public static final int punchcard = 2130837602;
	public static final int punchcard_btn_bg = 2130837603;
    public static final int punchcardbg = 2130837604;
    public static final int qicai = 2130837605;

    public static final int rec_downloading = 2130837606;
    public static final int rec_downloading_bg = 2130837607;
	public static final int recmd_install = 2130837608;
	public static final int search = 2130837609;
    public static final int search_gray = 2130837610;
    public static final int seekbar = 2130837611;
    public static final int selecter_edit_bg = 2130837612;
    public static final int selecter_edit_bg2 = 2130837613;
    public static final int selector_activity_quit_video_btn = 2130837614;
    public static final int selector_ad_btn = 2130837615;
    public static final int selector_ad_circle = 2130837616;
    public static final int selector_ad_pic = 2130837617;
    public static final int selector_dialog_error_button = 2130837618;
    public static final int selector_dialog_error_text = 2130837619;
    public static final int selector_dialog_quit_video_button = 2130837620;
    public static final int selector_dialog_wukong_pause_btn = 2130837621;
    public static final int selector_layout_more = 2130837622;
    public static final int selector_search_btn_bg = 2130837623;
    public static final int selector_tips_btn = 2130837624;
    public static final int selector_videodownload_button = 2130837625;
    public static final int shafa = 2130837626;
	public static final int star = 2130837627;
	public static final int suxing = 2130837628;
	public static final int tabstrip = 2130837629;
	public static final int taobao = 2130837630;
	public static final int targeticon = 2130837631;
	public static final int targetshape = 2130837632;
	public static final int thin = 2130837633;
	public static final int thin_boy = 2130837634;
	public static final int thin_boy_pressed = 2130837635;
	public static final int thin_pressed = 2130837636;
	public static final int tianwei = 2130837637;
	public static final int tips = 2130837638;
	public static final int tuichu = 2130837639;
	public static final int unload = 2130837640;
	public static final int update_button_selector = 2130837641;
	public static final int video_definition = 2130837642;
	public static final int wukong = 2130837643;
	public static final int wukong_recmd_bg = 2130837644;
	public static final int wukongerweima = 2130837645;
	public static final int xiaomi = 2130837646;
	public static final int xiaomilogo = 2130837647;
	/**
	 * The xml_ names run from 0x90 (2130837648) to 0x9C. They are separate entries from the same
	 * names without the prefix, for example xml_fat versus fat.
	 */
	public static final int xml_boy = 2130837648;
    public static final int xml_entry = 2130837649;
	public static final int xml_fat = 2130837650;
	public static final int xml_fat_boy = 2130837651;
	public static final int xml_girl = 2130837652;
    public static final int xml_junior = 2130837653;
	public static final int xml_middle = 2130837654;
	public static final int xml_normal = 2130837655;
	public static final int xml_normal_boy = 2130837656;
	public static final int xml_pause_btn = 2130837657;
	public static final int xml_superior = 2130837658;
	public static final int xml_thin = 2130837659;
	public static final int xml_thin_boy = 2130837660;

	public static final int yangsheng = 2130837661;
	public static final int yujia = 2130837662;
}
