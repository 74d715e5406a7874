package com.draribex.tvfit;

public final class R {

    public static final class id {
        public static final int QQ = 2131230763;
        public static final int a1 = 2131230897;
        public static final int a10 = 2131230906;
        public static final int a11 = 2131230907;
        public static final int a12 = 2131230908;
        public static final int a2 = 2131230898;
        public static final int a3 = 2131230899;
        public static final int a4 = 2131230900;
        public static final int a5 = 2131230901;
        public static final int a6 = 2131230902;
        public static final int a7 = 2131230903;
        public static final int a8 = 2131230904;
        public static final int a9 = 2131230905;
        public static final int activity = 2131230731;
        public static final int activity_customization_btn = 2131230743;
        public static final int activity_goods_details_btn = 2131230752;
        public static final int activity_goods_details_pic = 2131230748;
        public static final int activity_goods_details_source = 2131230751;
        public static final int activity_goods_details_source_pic = 2131230750;
        public static final int activity_goods_details_title = 2131230749;
        public static final int activity_main_date = 2131230757;
        public static final int activity_main_search = 2131230754;
        public static final int activity_main_tips = 2131230764;
        public static final int activity_main_tips_btn = 2131230768;
        public static final int activity_main_tips_pic = 2131230766;
        public static final int activity_main_tips_txt = 2131230767;
        public static final int activity_pause_btn = 2131230782;
        public static final int activity_pause_goods = 2131230783;
        public static final int activity_pause_goods_list = 2131230784;
        public static final int activity_quit_video_continue = 2131230809;
        public static final int activity_quit_video_goods = 2131230811;
        public static final int activity_quit_video_goods_list = 2131230812;
        public static final int activity_quit_video_quit = 2131230810;
        public static final int activity_search_downlaad = 2131230821;
        public static final int activity_search_edit_pic = 2131230818;
        public static final int activity_search_txt = 2131230819;
        public static final int activity_web_webview = 2131230829;
        public static final int ad = 2131230744;
        public static final int ad_pic = 2131230730;
        public static final int ad_recmd = 2131230801;
        public static final int ad_recmd_time = 2131230802;
        public static final int ad_time = 2131230803;
        public static final int ad_txt = 2131230745;
        public static final int album_details_jianjie = 2131230735;
        public static final int album_details_name = 2131230734;
        public static final int album_details_pic = 2131230963;
        public static final int album_index = 2131230966;
        public static final int album_index_des = 2131230967;
        public static final int album_name = 2131230964;
        public static final int album_num = 2131230965;
        public static final int alignBounds = 2131230723;
        public static final int alignMargins = 2131230724;
        public static final int app_downloading = 2131230961;
        public static final int app_downloading_progress = 2131230962;
        public static final int app_item = 2131230884;
        public static final int app_name = 2131230959;
        public static final int app_not_install = 2131230960;
        public static final int app_pic = 2131230957;
        public static final int avtivity_search_progress = 2131230826;
        public static final int avtivity_search_progressbar = 2131230827;
        public static final int b1 = 2131230909;
        public static final int b10 = 2131230918;
        public static final int b11 = 2131230919;
        public static final int b12 = 2131230920;
        public static final int b2 = 2131230910;
        public static final int b3 = 2131230911;
        public static final int b4 = 2131230912;
        public static final int b5 = 2131230913;
        public static final int b6 = 2131230914;
        public static final int b7 = 2131230915;
        public static final int b8 = 2131230916;
        public static final int b9 = 2131230917;
        public static final int bg_view = 2131230732;
        public static final int btn_mask = 2131230949;
        public static final int buffering = 2131230727;
        public static final int buffering_spin = 2131230728;
        public static final int buffering_text = 2131230729;
        public static final int c1 = 2131230921;
        public static final int c10 = 2131230930;
        public static final int c11 = 2131230931;
        public static final int c12 = 2131230932;
        public static final int c2 = 2131230922;
        public static final int c3 = 2131230923;
        public static final int c4 = 2131230924;
        public static final int c5 = 2131230925;
        public static final int c6 = 2131230926;
        public static final int c7 = 2131230927;
        public static final int c8 = 2131230928;
        public static final int c9 = 2131230929;
        public static final int calendar = 2131230806;
        public static final int calendar_day = 2131230758;
        public static final int calendar_line = 2131230759;
        public static final int calendar_month = 2131230760;
        public static final int calendar_prompt = 2131230762;
        public static final int calendar_week = 2131230761;
        public static final int calorie1 = 2131230789;
        public static final int center = 2131230725;
        public static final int change_video = 2131230746;
        public static final int change_video_pic = 2131230747;
        public static final int circle_progress_bar = 2131230804;
        public static final int clear_all = 2131230933;
        public static final int clear_history = 2131230776;
        public static final int clear_pic = 2131230777;
        public static final int close = 2131230847;
        public static final int delete = 2131230934;
        public static final int dialog_btn_more_sport = 2131230859;
        public static final int dialog_confirm_cancel = 2131230833;
        public static final int dialog_confirm_msg = 2131230831;
        public static final int dialog_confirm_ok = 2131230832;
        public static final int dialog_confirm_title = 2131230830;
        public static final int dialog_customization1_btn1 = 2131230836;
        public static final int dialog_customization1_btn2 = 2131230837;
        public static final int dialog_customization1_btn3 = 2131230838;
        public static final int dialog_customization1_btn4 = 2131230839;
        public static final int dialog_customization1_btn5 = 2131230840;
        public static final int dialog_customization1_title = 2131230834;
        public static final int dialog_customization1_title_num = 2131230835;
        public static final int dialog_customization2_tabgroup = 2131230843;
        public static final int dialog_customization2_title = 2131230841;
        public static final int dialog_customization2_title_num = 2131230842;
        public static final int dialog_customization3_tabgroup = 2131230846;
        public static final int dialog_customization3_title = 2131230844;
        public static final int dialog_customization3_title_num = 2131230845;
        public static final int dialog_pause = 2131230871;
        public static final int dialog_pause_btn = 2131230856;
        public static final int dialog_pause_image = 2131230857;
        public static final int dialog_pause_prompt = 2131230855;
        public static final int dialog_prompt = 2131230858;
        public static final int dialog_punch_girl = 2131230860;
        public static final int dialog_punch_prompt = 2131230861;
        public static final int dialog_quitVideo_continue = 2131230865;
        public static final int dialog_quitVideo_image = 2131230867;
        public static final int dialog_quitVideo_layout = 2131230863;
        public static final int dialog_quitVideo_prompt = 2131230864;
        public static final int dialog_quitVideo_quit = 2131230866;
        public static final int dialog_quitvideo_btns = 2131230878;
        public static final int dialog_quitvideo_continue = 2131230879;
        public static final int dialog_quitvideo_mengceng = 2131230877;
        public static final int dialog_quitvideo_quit = 2131230880;
        public static final int dialog_quitvideo_root = 2131230876;
        public static final int dialog_wukong_pause_btns = 2131230872;
        public static final int dialog_wukong_pause_root = 2131230870;
        public static final int disclaimer = 2131230781;
        public static final int download_input = 2131230823;
        public static final int download_input_title = 2131230822;
        public static final int download_input_title_txt = 2131230824;
        public static final int downloaded = 2131230968;
        public static final int downloadvideo = 2131230850;
        public static final int downloadvideo_button = 2131230851;
        public static final int downloadvideo_pic = 2131230849;
        public static final int downloadvideo_progress = 2131230868;
        public static final int downloadvideo_progress_bar = 2131230869;
        public static final int downloadvideo_quit = 2131230852;
        public static final int downloadvideo_tishi = 2131230854;
        public static final int empty = 2131230773;
        public static final int empty_pic = 2131230774;
        public static final int empty_search_result = 2131230816;
        public static final int empty_txt = 2131230775;
        public static final int erweima = 2131230797;
        public static final int goods_pic = 2131230882;
        public static final int goods_pic_item = 2131230881;
        public static final int goods_price = 2131230883;
        public static final int goods_recmd = 2131230799;
        public static final int goods_recmd_pic = 2131230800;
        public static final int hasgonecarlor = 2131230793;
        public static final int history = 2131230890;
        public static final int history_btn = 2131230892;
        public static final int history_pic = 2131230891;
        public static final int hot_search = 2131230813;
        public static final int icon = 2131230971;
        public static final int image = 2131230737;
        public static final int input_icon = 2131230825;
        public static final int iv_left = 2131230795;
        public static final int iv_mask = 2131230948;
        public static final int jumpToPunchCard = 2131230862;
        public static final int keyboard = 2131230820;
        public static final int layout = 2131230848;
        public static final int layoutId = 2131230778;
        public static final int layout_customization = 2131230885;
        public static final int layout_customization_day = 2131230889;
        public static final int layout_customization_pic = 2131230886;
        public static final int layout_customization_target = 2131230888;
        public static final int layout_customization_title = 2131230887;
        public static final int layout_more = 2131230939;
        public static final int layout_more_one = 2131230936;
        public static final int layout_more_three = 2131230938;
        public static final int layout_more_two = 2131230937;
        public static final int left_imageId = 2131230741;
        public static final int line = 2131230951;
        public static final int mediacontroller_progress = 2131230946;
        public static final int name = 2131230943;
        public static final int page = 2131230720;
        public static final int page_num = 2131230772;
        public static final int position = 2131230721;
        public static final int progress_bar = 2131230955;
        public static final int punch = 2131230893;
        public static final int punchCard_btn = 2131230895;
        public static final int punchCard_btn_prop = 2131230941;
        public static final int punchCard_btn_time = 2131230940;
        public static final int punchCard_date = 2131230805;
        public static final int punchCard_pic = 2131230894;
        public static final int qudao_logo = 2131230770;
        public static final int right = 2131230726;
        public static final int right_imageId = 2131230740;
        public static final int rl_target = 2131230794;
        public static final int root = 2131230738;
        public static final int root_view = 2131230779;
        public static final int search = 2131230935;
        public static final int search_edit_item = 2131230817;
        public static final int search_item = 2131230814;
        public static final int search_item_gridlayout = 2131230815;
        public static final int search_pic = 2131230755;
        public static final int shafa = 2131230828;
        public static final int star = 2131230808;
        public static final int tab_text = 2131230942;
        public static final int tabs = 2131230753;
        public static final int tag_enlarged = 2131230722;
        public static final int text = 2131230972;
        public static final int time = 2131230947;
        public static final int time_current = 2131230945;
        public static final int timeline = 2131230944;
        public static final int tips = 2131230765;
        public static final int tips_source = 2131230769;
        public static final int title = 2131230739;
        public static final int ttjslogo = 2131230798;
        public static final int tv_player_target = 2131230796;
        public static final int tv_punchCardText = 2131230807;
        public static final int umeng_update_content = 2131230952;
        public static final int umeng_update_id_cancel = 2131230954;
        public static final int umeng_update_id_ok = 2131230956;
        public static final int update_ok = 2131230953;
        public static final int update_title = 2131230950;
        public static final int version = 2131230771;
        public static final int video_definition = 2131230969;
        public static final int video_intensity = 2131230970;
        public static final int video_position1 = 2131230788;
        public static final int video_position2 = 2131230792;
        public static final int viewPager = 2131230742;
        public static final int viewpager = 2131230756;
        public static final int wkImageView_text_content = 2131230958;
        public static final int wukongImageview = 2131230896;
        public static final int wukongLayout = 2131230736;
        public static final int wukongProgressBar = 2131230733;
        public static final int wukongProgressBar1 = 2131230787;
        public static final int wukongProgressBar2 = 2131230791;
        public static final int wukongProgressBarFrame1 = 2131230786;
        public static final int wukongProgressBarFrame2 = 2131230790;
        public static final int wukongProgressBarView = 2131230785;
        public static final int wukong_recmd = 2131230874;
        public static final int wukong_recmd_point = 2131230873;
        public static final int wukong_recmd_txt = 2131230875;
        public static final int wukong_video_view = 2131230780;
        public static final int wukongerweima = 2131230853;
    }

    public static final class layout {
        public static final int activity_adplayer = 2130903040;
        public static final int activity_album_details = 2130903041;
        public static final int activity_album_details_image = 2130903042;
        public static final int activity_customization = 2130903043;
        public static final int activity_goods_details = 2130903044;
        public static final int activity_main = 2130903045;
        public static final int activity_more_detail = 2130903046;
        public static final int activity_more_page_layout = 2130903047;
        public static final int activity_newplayerv3 = 2130903048;
        public static final int activity_pause = 2130903049;
        public static final int activity_player = 2130903050;
        public static final int activity_punch_card = 2130903051;
        public static final int activity_quit_video = 2130903052;
        public static final int activity_search = 2130903053;
        public static final int activity_show = 2130903054;
        public static final int activity_web = 2130903055;
        public static final int dialog_confirm = 2130903056;
        public static final int dialog_customization1 = 2130903057;
        public static final int dialog_customization2 = 2130903058;
        public static final int dialog_customization3 = 2130903059;
        public static final int dialog_error = 2130903060;
        public static final int dialog_oom = 2130903061;
        public static final int dialog_pause = 2130903062;
        public static final int dialog_pause2 = 2130903063;
        public static final int dialog_punchcard = 2130903064;
        public static final int dialog_quit_video = 2130903065;
        public static final int dialog_quit_video2 = 2130903066;
        public static final int dialog_videoload = 2130903067;
        public static final int dialog_videoloaded = 2130903068;
        public static final int dialog_videoloading = 2130903069;
        public static final int dialog_wukong_pause = 2130903070;
        public static final int dialog_wukong_quit_video = 2130903071;
        public static final int goods_item = 2130903072;
        public static final int layout_app_item = 2130903073;
        public static final int layout_customization = 2130903074;
        public static final int layout_history_and_punchcard = 2130903075;
        public static final int layout_item = 2130903076;
        public static final int layout_keyboard = 2130903077;
        public static final int layout_more = 2130903078;
        public static final int layout_punchcard = 2130903079;
        public static final int layout_tab = 2130903080;
        public static final int media_controllerv3 = 2130903081;
        public static final int quit_confirm_activity = 2130903082;
        public static final int quit_confirm_activity2 = 2130903083;
        public static final int scroll_main_page_layout = 2130903084;
        public static final int scroll_main_page_layout2 = 2130903085;
        public static final int scroll_page_layout = 2130903086;
        public static final int update_activity = 2130903087;
        public static final int update_dialog = 2130903088;
        public static final int view_app_view = 2130903089;
        public static final int view_wukongimageview = 2130903090;
        public static final int view_wukongimageview_center = 2130903091;
        public static final int wk_toast = 2130903092;
    }

    /**
     * Anim IDs use type byte 0x04: in is 0x7F040000 and point_anim is entry 4.
     */
    public static final class anim {
        public static final int in          = 2130968576;
        public static final int left_in     = 2130968577;
        public static final int left_out    = 2130968578;
        public static final int out         = 2130968579;
        public static final int point_anim  = 2130968580;
    }

    /**
     * Attribute IDs are package byte 0x7F, type byte 0x01, then a 16-bit entry index, so
     * alignmentMode, 2130771968, is 0x7F010000.
     */
    public static final class attr {
        /**
         * These are static final int constants that javac copies into each class reading them, so a
         * class compiled against older numbers keeps them.
         */
        public static final int alignmentMode      = 2130771968;
        public static final int appTitle           = 2130771969;
        public static final int appTitleColor      = 2130771970;
        public static final int appTitleSize       = 2130771971;
        public static final int gapLength          = 2130771972;
        public static final int childwidth         = 2130771973;
        public static final int base_padding       = 2130771974;
        public static final int need_shadow        = 2130771975;
        public static final int row                = 2130771976;
        public static final int column             = 2130771977;
        public static final int focusUp            = 2130771978;
        public static final int focusDown          = 2130771979;
        public static final int titleText          = 2130771980;
        public static final int titleColor         = 2130771981;
        public static final int titleSize          = 2130771982;
        public static final int other              = 2130771983;
        public static final int otherSize          = 2130771984;
        public static final int otherColor         = 2130771985;
        public static final int index              = 2130771986;
        public static final int indexColor         = 2130771987;
        public static final int indexSize          = 2130771988;
        public static final int textContentHeight  = 2130771989;
        public static final int textContentBg      = 2130771990;
        public static final int textContentBgFocused  = 2130771991;
        public static final int textContentStyle      = 2130771992;


        /**
         * Entries follow declaration order, not name order: rowCount is entry 0x19 and distance ends
         * the range at 0x25 (2130772005).
         */
        public static final int rowCount                 = 2130771993;
        public static final int columnCount              = 2130771994;
        public static final int useDefaultMargins        = 2130771995;
        public static final int rowOrderPreserved        = 2130771996;
        public static final int columnOrderPreserved     = 2130771997;
        public static final int layout_row               = 2130771998;
        public static final int layout_rowSpan           = 2130771999;
        public static final int layout_columnSpan        = 2130772000;
        public static final int dividerWidth        = 2130772001;
        public static final int progressWidth       = 2130772002;
        public static final int Diameter             =2130772003;
        public static final int bgwidth              =2130772004;
        public static final int distance             =2130772005;
    }

    /**
     * Color IDs use package 0x7F and type byte 0x06 over a 16-bit entry index, so 2131099648 is
     * 0x7F060000, entry 0. Each value has to match the packaged resource table, or a lookup either
     * misses or loads a different color.
     */
    public static final class color {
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

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;

        // 虚拟键盘的大小
        public static final int key_width                = 2131165187;
        /**
         * key_height holds entry 2 (0x7F070002), below key_width, so field order is not ID order.
         */
        public static final int key_height               = 2131165186;
    }

    /**
     * Drawable IDs carry type byte 0x02. activity_base_bg is 0x7F020000 (2130837504) and yujia, the
     * last, is entry 0x9E (2130837662), so these 159 drawables fill one contiguous range with no gaps.
     */
    public static final class drawable {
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

    /**
     * Integer handles for string resources, one per entry in the packaged resource table. Code passes
     * these to calls such as getString or setText; each value must match the table built with the app,
     * so editing a number by hand makes lookups return another string or throw
     * Resources.NotFoundException.
     */
    public static final class string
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

    /**
     * Integer handles for style resources, used in setTheme, dialog constructors or layout attributes.
     * As with strings, each value must match the packaged table.
     */
    public static final class style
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

    /**
     * Attribute arrays for custom and reused views, plus the index of each attribute within its array.
     * A view passes the array to obtainStyledAttributes and then reads the returned TypedArray at
     * these indices. The indices are only valid for the array as it stands: reordering, inserting or
     * removing an element shifts every later attribute and makes views read the wrong value.
     */
    public static final class styleable
    {
        /**
         * AppView_appTitle, AppView_appTitleColor and AppView_appTitleSize are 0, 1 and 2, matching
         * the three elements assigned to AppView in the static block.
         */
        public static final int[] AppView;
        public static final int AppView_appTitle = 0;
        public static final int AppView_appTitleColor = 1;
        public static final int AppView_appTitleSize = 2;
        public static final int[] BasePageLayout;
        /**
         * The index numbers do not follow the order the names are listed in. base_padding is 2,
         * childwidth is 1 and gapLength is 0, so the array order, not the name order, decides which
         * slot holds which attribute.
         */
        public static final int BasePageLayout_base_padding = 2;
        public static final int BasePageLayout_childwidth = 1;
        public static final int BasePageLayout_column = 5;
        public static final int BasePageLayout_focusDown = 7;
        public static final int BasePageLayout_focusUp = 6;
        public static final int BasePageLayout_gapLength = 0;
        public static final int BasePageLayout_need_shadow = 3;
        public static final int BasePageLayout_row = 4;
        public static final int[] BaseWukongImageView;
        /**
         * BaseWukongImageView has 13 elements, so valid indices run 0 to 12. The text-related
         * attributes occupy slots 0 to 2, and titleText sits at 0.
         */
        public static final int BaseWukongImageView_index = 6;
        public static final int BaseWukongImageView_indexColor = 7;
        public static final int BaseWukongImageView_indexSize = 8;
        public static final int BaseWukongImageView_other = 3;
        public static final int BaseWukongImageView_otherColor = 5;
        public static final int BaseWukongImageView_otherSize = 4;
        public static final int BaseWukongImageView_textContentBg = 10;
        public static final int BaseWukongImageView_textContentBgFocused = 11;
        public static final int BaseWukongImageView_textContentHeight = 9;
        public static final int BaseWukongImageView_textContentStyle = 12;
        public static final int BaseWukongImageView_titleColor = 1;
        public static final int BaseWukongImageView_titleSize = 2;
        public static final int BaseWukongImageView_titleText = 0;
        public static final int[] FlowLayout;
        /**
         * FlowLayout_Layout applies to a child's layout parameters, while FlowLayout applies to the
         * container. FlowLayout_android_gravity and FlowLayout_Layout_android_layout_gravity are both
         * 0 because each indexes its own one-element array, not because they share a slot.
         */
        public static final int[] FlowLayout_Layout;
        public static final int FlowLayout_Layout_android_layout_gravity = 0;
        public static final int FlowLayout_android_gravity = 0;
        public static final int[] GridLayout;
        /**
         * GridLayout_Layout has five elements, indexed 0 to 4. Its indices must not be used with the
         * GridLayout array, which has seven elements and a different order.
         */
        public static final int[] GridLayout_Layout;
        public static final int GridLayout_Layout_android_layout_column = 1;
        public static final int GridLayout_Layout_android_layout_gravity = 0;
        public static final int GridLayout_Layout_layout_columnSpan = 4;
        public static final int GridLayout_Layout_layout_row = 2;
        public static final int GridLayout_Layout_layout_rowSpan = 3;
        public static final int GridLayout_alignmentMode = 1;
        public static final int GridLayout_android_orientation = 0;
        public static final int GridLayout_columnCount = 3;
        public static final int GridLayout_columnOrderPreserved = 6;
        public static final int GridLayout_rowCount = 2;
        public static final int GridLayout_rowOrderPreserved = 5;
        public static final int GridLayout_useDefaultMargins = 4;
        public static final int[] HorizontalListView;
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        public static final int[] ViewGroup_MarginLayout;
        public static final int ViewGroup_MarginLayout_android_layout_margin = 0;
        public static final int ViewGroup_MarginLayout_android_layout_marginBottom = 4;
        public static final int ViewGroup_MarginLayout_android_layout_marginLeft = 1;
        public static final int ViewGroup_MarginLayout_android_layout_marginRight = 3;
        public static final int ViewGroup_MarginLayout_android_layout_marginTop = 2;
        public static final int[] WukongProgressBar;
        /**
         * The WukongProgressBar indices 0 to 3 map one to one onto the four elements assigned in order
         * at the end of the static block.
         */
        public static final int WukongProgressBar_Diameter = 1;
        public static final int WukongProgressBar_bgwidth = 2;
        public static final int WukongProgressBar_distance = 3;
        public static final int WukongProgressBar_progressWidth = 0;
        
        /**
         * The arrays are filled here, not in field initializers, so they exist once the class is
         * loaded. The final fields cannot be reassigned, but array elements can still be written, and
         * any write would corrupt attribute lookups for every view that uses that array.
         */
        static
        {
            AppView = new int[] { 2130771969, 2130771970, 2130771971 };
            BasePageLayout = new int[] { 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
            BaseWukongImageView = new int[] { 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992 };
            int[] flowLayoutAttrs = new int[1];
            // Single-element arrays: both the container array and the child-parameter array carry one
            // attribute, so index 0 is the only valid read.
            flowLayoutAttrs[0] = 16842927;
            FlowLayout = flowLayoutAttrs;
            int[] flowLayoutParamsAttrs = new int[1];
            flowLayoutParamsAttrs[0] = 16842931;
            FlowLayout_Layout = flowLayoutParamsAttrs;
            int[] gridLayoutAttrs = new int[7];
            // Element positions here must match the GridLayout_ index constants above. For example,
            // GridLayout_android_orientation = 0 reads element 0, and GridLayout_columnOrderPreserved
            // = 6 reads the last one.
            gridLayoutAttrs[0] = 16842948;
            gridLayoutAttrs[1] = 2130771968;
            gridLayoutAttrs[2] = 2130771993;
            gridLayoutAttrs[3] = 2130771994;
            gridLayoutAttrs[4] = 2130771995;
            gridLayoutAttrs[5] = 2130771996;
            gridLayoutAttrs[6] = 2130771997;
            GridLayout = gridLayoutAttrs;
            int[] gridLayoutParamsAttrs = new int[5];
            // Element 0 of this array has the same value as element 0 of FlowLayout_Layout. The same
            // attribute can appear in several arrays, each with its own index constant.
            gridLayoutParamsAttrs[0] = 16842931;
            gridLayoutParamsAttrs[1] = 16843084;
            gridLayoutParamsAttrs[2] = 2130771998;
            gridLayoutParamsAttrs[3] = 2130771999;
            gridLayoutParamsAttrs[4] = 2130772000;
            GridLayout_Layout = gridLayoutParamsAttrs;
            int[] horizontalListViewAttrs = new int[4];
            // The element order matches HorizontalListView_android_fadingEdgeLength = 0,
            // android_divider = 1, android_requiresFadingEdge = 2 and dividerWidth = 3.
            horizontalListViewAttrs[0] = 16842976;
            horizontalListViewAttrs[1] = 16843049;
            horizontalListViewAttrs[2] = 16843685;
            horizontalListViewAttrs[3] = 2130772001;
            HorizontalListView = horizontalListViewAttrs;
            int[] marginLayoutAttrs = new int[5];
            // The five margin attributes follow the index constants in order: margin 0, marginLeft 1,
            // marginTop 2, marginRight 3, marginBottom 4.
            marginLayoutAttrs[0] = 16842998;
            marginLayoutAttrs[1] = 16842999;
            marginLayoutAttrs[2] = 16843000;
            marginLayoutAttrs[3] = 16843001;
            marginLayoutAttrs[4] = 16843002;
            ViewGroup_MarginLayout = marginLayoutAttrs;
            int[] progressBarAttrs = new int[4];
            progressBarAttrs[0] = 2130772002;
            progressBarAttrs[1] = 2130772003;
            progressBarAttrs[2] = 2130772004;
            progressBarAttrs[3] = 2130772005;
            WukongProgressBar = progressBarAttrs;
        }
    }
}
