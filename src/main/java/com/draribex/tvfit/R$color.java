package com.draribex.tvfit;

/**
 * Color IDs use package 0x7F and type byte 0x06 over a 16-bit entry index, so 2131099648 is
 * 0x7F060000, entry 0. Each value has to match the packaged resource table, or a lookup either
 * misses or loads a different color.
 */
public final class R$color {
	/**
	 * Every field is a compile-time constant inlined by javac into the classes that use it, so
	 * renumbering here only reaches classes compiled afterwards.
	 */
	public static final int activity_quit_video_btn                   = 2131099648;
	public static final int activity_quit_video_btn_pressed           = 2131099649;
	public static final int activity_quit_video_txt                   = 2131099650;
	public static final int album_activity_jianjie                    = 2131099651;
	public static final int album_index                               = 2131099652;
	public static final int album_other_des                           = 2131099653;
	public static final int album_text_bg                             = 2131099654;
	public static final int album_text_bg_darker                      = 2131099655;
	public static final int album_text_bg_focused                     = 2131099656;
	public static final int app_recmd_install_bg                      = 2131099657;
	public static final int buffering_background_color                = 2131099658;
	/**
	 * Names are matched exactly, case included, so bugly_contentTextColor (entry 0x0B) and
	 * contentTextColor (entry 0x22) are two distinct colors.
	 */
	public static final int bugly_contentTextColor                    = 2131099659;
	public static final int bugly_line                                = 2131099660;
	public static final int bugly_progress                            = 2131099661;
	public static final int bugly_progress_bg                         = 2131099662;
	public static final int bugly_secondaryProgress                   = 2131099663;
	public static final int bugly_titleColor                          = 2131099664;
	public static final int bugly_update_activity_bg                  = 2131099665;
	public static final int button                                    = 2131099666;
	public static final int button_focused                            = 2131099667;
	public static final int button_pressed                            = 2131099668;
	public static final int calendar_bg                               = 2131099669;
	public static final int calendar_border                           = 2131099670;
	public static final int calendar_currentDayBg                     = 2131099671;
	public static final int calendar_currentMonth                     = 2131099672;
	public static final int calendar_currentMonth_Punched             = 2131099673;
	public static final int calendar_date                             = 2131099674;
	public static final int calendar_lastMonth                        = 2131099675;
	public static final int calendar_week                             = 2131099676;
	public static final int calendar_week_bg                          = 2131099677;
	public static final int calorie_text_color                        = 2131099678;
	public static final int caloriebgcolor                            = 2131099679;
	public static final int change_course                             = 2131099680;
	public static final int circle_progress_bg                        = 2131099681;
	public static final int contentTextColor                          = 2131099682;
	public static final int defaultColor                              = 2131099683;
	public static final int dialog_bg                                 = 2131099684;
	public static final int dialog_confirm_btn_border_normal          = 2131099685;
	public static final int dialog_confirm_btn_border_pressed         = 2131099686;
	/**
	 * Worked example: 2131099687 − 2131099648 = 39, which is entry 0x27, giving 0x7F060027.
	 */
	public static final int dialog_confirm_btn_normal                 = 2131099687;
	public static final int dialog_confirm_btn_pressed                = 2131099688;
	public static final int dialog_confirm_btn_txt                    = 2131099689;
	public static final int dialog_confirm_btn_txt_normal             = 2131099690;
	public static final int dialog_confirm_msg                        = 2131099691;
	public static final int dialog_confirm_title_bg                   = 2131099692;
	public static final int dialog_confirm_txt_normal                 = 2131099693;
	public static final int dialog_custimization_title                = 2131099694;
	public static final int dialog_error_button                       = 2131099695;
	public static final int dialog_error_button_focused               = 2131099696;
	public static final int dialog_error_text                         = 2131099697;
	public static final int dialog_error_text_focused                 = 2131099698;
	public static final int dialog_pause_bg                           = 2131099699;
	public static final int dialog_pause_btn_bg                       = 2131099700;
	public static final int dialog_punch_button                       = 2131099701;
	public static final int dialog_punch_text                         = 2131099702;
	public static final int dialog_quitVideo_button                   = 2131099703;
	public static final int dialog_quitVideo_button_focused           = 2131099704;
	public static final int downloaded_bg                             = 2131099705;
	public static final int downloadvideo_bg                          = 2131099706;
	public static final int downloadvideo_button                      = 2131099707;
	public static final int downloadvideo_button_selected             = 2131099708;
	public static final int downloadvideo_unload                      = 2131099709;
	public static final int downloadvideo_unload_quit                 = 2131099710;
	public static final int entry                                     = 2131099711;
	public static final int goods_name                                = 2131099712;
	public static final int goods_name_pressed                        = 2131099713;
	public static final int goods_pic_border                          = 2131099714;
	public static final int goods_pic_border_pressed                  = 2131099715;
	public static final int junior                                    = 2131099716;
	public static final int keyboard_btn_bg                           = 2131099717;
	public static final int keyboard_btn_bg_border                    = 2131099718;
	public static final int keyboard_btn_bg_border_pressed            = 2131099719;
	public static final int layout_costomization_bg                   = 2131099720;
	public static final int layout_customization_day                  = 2131099721;
	public static final int layout_customization_target               = 2131099722;
	public static final int layout_customization_title                = 2131099723;
	public static final int layout_history_bg                         = 2131099724;
	public static final int layout_more                               = 2131099725;
	public static final int layout_more_bg                            = 2131099726;
	public static final int layout_more_mySport                       = 2131099727;
	public static final int layout_punchcard_bg                       = 2131099728;
	public static final int layout_qq                                 = 2131099729;
	public static final int line                                      = 2131099730;
	public static final int mediaplayer_controller                    = 2131099731;
	public static final int middle                                    = 2131099732;
	public static final int processColor                              = 2131099733;
	public static final int progress                                  = 2131099734;
	public static final int progress_bg                               = 2131099735;
	public static final int progresscolor                             = 2131099736;
	public static final int quit_app_button                           = 2131099737;
	public static final int search_bg_border                          = 2131099738;
	public static final int search_edit_txt                           = 2131099739;
	public static final int search_edit_txt_hint                      = 2131099740;
	public static final int search_progress_bar_bg                    = 2131099741;
	public static final int secondaryProgress                         = 2131099742;
	public static final int superior                                  = 2131099743;
	public static final int tab_indicator                             = 2131099744;
	public static final int tb_munion_item_force                      = 2131099745;
	public static final int tips                                      = 2131099746;
	public static final int tips_btn_bg_pressed                       = 2131099747;
	public static final int tips_source                               = 2131099748;
	public static final int titleColor                                = 2131099749;
	public static final int transparent                               = 2131099750;
	public static final int version                                   = 2131099751;
	public static final int white                                     = 2131099752;
	public static final int white15                                   = 2131099753;
	public static final int white60                                   = 2131099754;
	/**
	 * Entries 0 through 0x6B, ending here, run in ASCII name order. Inserting a color by name
	 * inside this block would shift every later ID by one.
	 */
	public static final int wukongprogressbarbg                        = 2131099755;
	/**
	 * The six entries from 0x6C to 0x71 come after the sorted block rather than in name order. No
	 * code may assume the whole class is sorted by name. The next free color entry is 0x72
	 * (2131099762), and no two colors may share an ID.
	 */
	public static final int activity_quit_video_btn_txt               = 2131099756;
	public static final int dialog_confirm_txt                               = 2131099757;
	public static final int dialog_confirm_txt2                               = 2131099758;
	public static final int dialog_wukong_btn_txt                               = 2131099759;
	public static final int keyboard_text                               = 2131099760;
	public static final int tab_text_color                               = 2131099761;

}
