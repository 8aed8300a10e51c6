package com.jalvazo.bbwy;

/**
 * Holds the integer IDs that identify views and related entries by name. Every field is a static
 * final int set from a literal, so Java treats each one as a compile-time constant. Code that
 * reads a field gets the number copied into its own class file. A value changed here therefore
 * takes effect in other classes only once they are rebuilt, so this class and everything that
 * references it have to be built together.
 */
public final class R$id {
    /**
     * Because these are compile-time constants, they can be used directly as case labels in a
     * switch statement. Two fields with the same value would then be rejected as duplicate case
     * labels. Every value in this class is distinct.
     */
    public static final int tv_cal = 2131364077;

    public static final int tv_current_day = 2131364101;

    public static final int tv_desc = 2131364115;

    public static final int tv_distance = 2131364121;

    public static final int tv_exchange_rate = 2131364133;

    public static final int tv_fail_reason = 2131364135;

    public static final int tv_fast_step_time = 2131364136;

    public static final int tv_gold_coin_num = 2131364146;

    public static final int tv_invitation_code = 2131364157;

    public static final int tv_login_slogan = 2131364163;

    public static final int tv_modify_withdraw_info = 2131364168;

    /**
     * tv_name is 2131364182 and tv_name_0 through tv_name_6 follow it one apart, up to 2131364189.
     * Only code that computes tv_name_0 + i for i from 0 to 6 depends on that spacing. Reading
     * each field by name does not.
     */
    public static final int tv_name_0 = 2131364183;

    public static final int tv_name_1 = 2131364184;

    public static final int tv_name_2 = 2131364185;

    public static final int tv_next_day = 2131364191;

    public static final int tv_notice_content = 2131364196;

    public static final int tv_order_amount = 2131364204;

    public static final int tv_pendant = 2131364206;

    public static final int tv_pre_day = 2131364211;

    public static final int tv_qqkj = 2131364218;

    /**
     * tv_red_packet_0 through tv_red_packet_6 run one apart, from 2131364224 to 2131364230, even
     * though their declarations are split across the file. Only code that computes an ID by
     * offsetting from tv_red_packet_0 depends on that run staying unbroken.
     */
    public static final int tv_red_packet_3 = 2131364227;

    public static final int tv_red_packet_4 = 2131364228;

    public static final int tv_red_packet_5 = 2131364229;

    public static final int tv_red_packet_6 = 2131364230;

    public static final int tv_sign_in_day_count = 2131364256;

    public static final int tv_speed = 2131364264;

    public static final int tv_state = 2131364269;

    public static final int tv_state_desc = 2131364270;

    public static final int tv_statistic_title = 2131364271;

    public static final int tv_statistictype = 2131364272;

    public static final int tv_step_time = 2131364273;

    public static final int tv_steps = 2131364274;

    public static final int tv_steps_total = 2131364275;

    public static final int tv_submit_time = 2131364276;

    public static final int tv_the_agree = 2131364301;

    public static final int tv_timer_popup_btn = 2131364304;

    public static final int tv_timer_reward_gold_num = 2131364305;

    public static final int tv_timer_reward_quit = 2131364306;

    public static final int tv_tips = 2131364311;

    public static final int tv_title = 2131364312;

    public static final int tv_total = 2131364333;

    public static final int tv_user_agreement = 2131364347;

    public static final int tv_user_name = 2131364348;

    public static final int tv_user_privacy_agreement = 2131364349;

    public static final int tv_watch_video = 2131364353;

    public static final int tv_week_day = 2131364359;

    public static final int tv_withdraw_card_num = 2131364361;

    public static final int tv_withdraw_channel = 2131364363;

    public static final int tv_withdraw_desc = 2131364364;

    public static final int tv_withdraw_num = 2131364366;

    public static final int tv_withdraw_state_ok = 2131364367;

    public static final int type = 2131364373;

    public static final int userLogo = 2131364391;

    public static final int userNameTextView = 2131364392;

    public static final int user_info_modify_items_recycler_view = 2131364397;

    public static final int video = 2131364406;

    public static final int videoPlayImageView = 2131364407;

    public static final int videoRL = 2131364408;

    public static final int videoTimes = 2131364409;

    public static final int view = 2131364416;

    public static final int viewBorder = 2131364417;

    public static final int viewCrop = 2131364418;

    /**
     * viewPager, view_pager and viewpager are three separate IDs: 2131364419, 2131364432 and
     * 2131364438. Replacing one name with another points the code at a different entry, not the
     * same one under another spelling.
     */
    public static final int viewPager = 2131364419;

    public static final int viewPagerBrowser = 2131364420;

    public static final int view_pager = 2131364432;

    public static final int walk_step_progress = 2131364450;

    public static final int walkerAnimationView = 2131364451;

    /**
     * web_view, webview and webView are three separate IDs: 2131364463, 2131364464 and 2131364461.
     * Each lookup only matches the entry with exactly that name.
     */
    public static final int web_view = 2131364463;

    public static final int webview = 2131364464;

    public static final int week = 2131364471;

    public static final int wheel_date_picker_month = 2131364474;

    public static final int wheel_date_picker_month_tv = 2131364475;

    public static final int wheel_date_picker_year = 2131364476;

    public static final int wheel_date_picker_year_tv = 2131364477;

    public static final int withdraw_type_1 = 2131364483;

    public static final int wodeyue = 2131364485;

    public static final int wp_month = 2131364491;

    public static final int wp_week = 2131364498;

    public static final int wp_year = 2131364499;

    /**
     * The fields are not declared in value order. tv_year, 2131364368, comes after wp_year,
     * 2131364499. Nothing in this class depends on the order of declaration, so adding or moving a
     * field does not change any value.
     */
    public static final int tv_year = 2131364368;

    public static final int tv_reason = 2131364223;
    public static final int tv_red_packet_0 = 2131364224;

    public static final int tv_red_packet_1 = 2131364225;

    public static final int tv_red_packet_2 = 2131364226;

    public static final int tv_reload = 2131364231;

    public static final int tv_remind = 2131364232;

    public static final int tv_remind_tip = 2131364233;

    public static final int tv_repeat = 2131364234;

    public static final int tv_rule_contact = 2131364235;

    public static final int tv_rule_tip = 2131364236;

    public static final int tv_safe_certificate = 2131364237;

    public static final int tv_save = 2131364238;

    public static final int tv_schulte_type = 2131364239;

    public static final int tv_share_title = 2131364250;

    public static final int tv_shop_name = 2131364251;

    public static final int tv_shot_target_time = 2131364252;

    public static final int tv_show_second = 2131364253;

    public static final int tv_sign = 2131364254;

    public static final int tv_sign_in_count = 2131364255;

    public static final int tv_size_all = 2131364257;

    public static final int tv_size_divide = 2131364258;

    public static final int tv_size_now = 2131364259;

    public static final int tv_skip = 2131364260;

    public static final int tv_small_break = 2131364261;

    public static final int tv_speech_voice_text = 2131364262;

    public static final int tv_speech_voice_tips = 2131364263;

    public static final int tv_start = 2131364265;

    public static final int tv_surpassing = 2131364280;

    public static final int tv_surplus_num = 2131364281;

    public static final int tv_symbol = 2131364282;

    public static final int tv_tag1 = 2131364284;

    public static final int tv_tag2 = 2131364285;

    public static final int tv_target = 2131364287;

    public static final int tv_task_money = 2131364296;

    public static final int tv_time = 2131364302;

    public static final int tv_time_scope = 2131364303;

    public static final int view_dot = 2131364426;

    public static final int view_hover = 2131364427;

    public static final int visible = 2131364440;

    public static final int view_cancel = 2131364421;

    /**
     * view_dialog_fragment_cancle, 2131364424, and tv_dialog_fragment_cancle, 2131364117, are
     * separate IDs despite the shared suffix. The name must be used exactly as written here.
     */
    public static final int view_dialog_fragment_cancle = 2131364424;

    public static final int view_overlay = 2131364431;

    public static final int unlabeled = 2131364385;

    public static final int up = 2131364386;

    public static final int tv_text = 2131364300;

    public static final int tv_tip = 2131364310;

    public static final int tv_cancel_task = 2131364079;

    public static final int tv_cancel = 2131364078;

    public static final int tv_btn_masking = 2131364074;

    public static final int tv_btn_left = 2131364073;

    public static final int tv_big_break = 2131364068;

    public static final int tv_choose_date = 2131364083;

    public static final int tv_child_process_desc = 2131364081;

    public static final int tv_child_process_index = 2131364082;

    public static final int tv_content = 2131364095;

    public static final int tv_btn_name = 2131364075;

    public static final int tv_bottom_dot = 2131364069;

    public static final int tv_be_completed = 2131364067;

    public static final int tv_btn_right = 2131364076;

    public static final int tv_btn_empty_top = 2131364072;

    public static final int tv_avg_morning = 2131364064;

    public static final int tv_audit_type = 2131364063;

    public static final int tv_cur_count = 2131364100;

    public static final int tv_coin_6 = 2131364090;

    public static final int tv_coin_5 = 2131364089;

    public static final int tv_coin_4 = 2131364088;

    public static final int tv_coin_3 = 2131364087;

    public static final int tv_coin_2 = 2131364086;

    public static final int tv_coin_1 = 2131364085;

    /**
     * tv_coin_0 through tv_coin_6 run one apart, from 2131364084 to 2131364090, but they are
     * declared in reverse. Only code that computes tv_coin_0 + i depends on that spacing. The
     * reverse declaration order has no effect on the values.
     */
    public static final int tv_coin_0 = 2131364084;

    public static final int tv_backup = 2131364066;

    public static final int tv_award = 2131364065;

    public static final int tv_app_version = 2131364061;

    public static final int tv_app_title = 2131364060;

    public static final int tv_app_privacy = 2131364059;

    public static final int tv_app_name = 2131364058;

    public static final int tv_app_developer = 2131364057;

    public static final int tv_app_detail = 2131364056;

    public static final int tv_answer_index = 2131364055;

    public static final int tv_answer_error_tip = 2131364054;

    public static final int tv_answer_error_icon = 2131364053;

    public static final int txt_undo_count = 2131364372;

    public static final int txt_redo_count = 2131364371;

    public static final int tv_tag_name = 2131364286;

    public static final int tv_top_tool_bar_title = 2131364331;

    public static final int tv_tab_title = 2131364283;

    public static final int tv_progress = 2131364216;

    public static final int tv_prompt = 2131364217;

    public static final int tv_process_label = 2131364215;

    public static final int tv_price = 2131364214;

    public static final int tv_preview = 2131364213;

    public static final int tv_pre_month = 2131364212;

    public static final int tv_plus = 2131364210;

    public static final int tv_permission_title = 2131364209;

    public static final int tv_permission_description = 2131364208;

    public static final int tv_percent = 2131364207;

    public static final int tv_pager_indicator = 2131364205;

    public static final int tv_open_battery = 2131364203;

    public static final int tv_open = 2131364202;

    public static final int tv_ok = 2131364201;

    public static final int tv_official_certificate = 2131364200;

    public static final int tv_num_item = 2131364198;

    public static final int tv_numbers = 2131364199;

    /**
     * tv_num, tv_num_item and tv_numbers are 2131364197, 2131364198 and 2131364199. They are
     * separate IDs, so a lookup with one of them never finds the entry named by another.
     */
    public static final int tv_num = 2131364197;

    public static final int tv_no_data_tips = 2131364195;

    public static final int tv_no_data = 2131364194;

    public static final int tv_no = 2131364193;

    public static final int tv_next_month = 2131364192;

    public static final int tv_select = 2131364245;

    public static final int tv_selected = 2131364246;

    public static final int tv_session_duration = 2131364247;

    public static final int tv_session_works = 2131364248;

    public static final int tv_share = 2131364249;

    public static final int view_count_tag = 2131364423;

    public static final int view_index_tag = 2131364428;

    public static final int view_line = 2131364429;

    public static final int view_offset_helper = 2131364430;

    public static final int view_color = 2131364422;

    public static final int view_done = 2131364425;

    public static final int withText = 2131364479;

    public static final int webview_moku_taskdetail = 2131364469;

    public static final int webview_moku_qqservice = 2131364468;

    public static final int webview_moku_easytask_detail = 2131364467;

    public static final int webview_moku_complaint = 2131364466;

    public static final int webview_moku_arbitration = 2131364465;

    public static final int webview_moku_unblock = 2131364470;

    public static final int visible_removing_fragment_view_tag = 2131364441;

    public static final int video_view = 2131364415;

    public static final int video_play_preview = 2131364414;

    public static final int video_play_button = 2131364413;

    public static final int video_layout = 2131364411;

    public static final int video_line = 2131364412;

    public static final int video_duration = 2131364410;

    public static final int uploading = 2131364387;

    public static final int upper = 2131364388;

    public static final int userClickRegion = 2131364390;

    public static final int useLogo = 2131364389;

    public static final int view_tree_lifecycle_owner = 2131364434;

    public static final int view_tree_saved_state_registry_owner = 2131364435;

    public static final int view_tree_view_model_store_owner = 2131364436;

    public static final int view_type_color = 2131364437;

    public static final int viewpager = 2131364438;

    public static final int viewweb = 2131364439;

    public static final int volumePro = 2131364443;

    public static final int volumeLL = 2131364442;

    public static final int xlx_voice_cd_ad_poster = 2131364520;

    public static final int xlx_voice_cb_mute = 2131364516;

    public static final int xlx_voice_cb_step1 = 2131364517;

    public static final int xlx_voice_cb_step2 = 2131364518;

    public static final int xlx_voice_cb_step3 = 2131364519;

    public static final int xlx_voice_close = 2131364526;

    public static final int xlx_voice_commitment_pic = 2131364528;

    public static final int xlx_voice_card_anim = 2131364515;

    public static final int xlx_voice_back = 2131364512;

    public static final int xlx_voice_close_subtitle = 2131364527;

    public static final int xlx_voice_cl_app_info = 2131364523;

    public static final int xlx_voice_cl_ad_info = 2131364521;

    public static final int xlx_voice_cl_center_card = 2131364524;

    public static final int xlx_voice_cl_content = 2131364525;

    public static final int xlx_voice_ad_name = 2131364510;

    public static final int xlx_vice_tv_ad_name = 2131364508;

    public static final int xlx_voice_ad_hint = 2131364509;

    public static final int xlx_voice_ad_tag = 2131364511;

    public static final int vv_reward_obtain_tag_location = 2131364449;

    public static final int vv_divider = 2131364448;

    public static final int wp_d_w_m = 2131364487;

    public static final int wp_minite = 2131364490;

    public static final int wp_number = 2131364492;

    public static final int wp_priday = 2131364493;

    public static final int wheel_date_picker_day = 2131364472;

    public static final int withdrawHuaweiButton = 2131364481;

    public static final int vertical = 2131364404;

    /**
     * type_4_3 and type_16_9 are separate IDs, 2131364375 and 2131364374. They are identifiers
     * only: neither number encodes the ratio in its name, so nothing can be worked out from the
     * value itself.
     */
    public static final int type_4_3 = 2131364375;

    public static final int type_16_9 = 2131364374;

    public static final int type_match_parent = 2131364378;

    public static final int type_center_crop = 2131364376;

    public static final int type_default = 2131364377;

    public static final int type_original = 2131364379;

    public static final int ucrop_photobox = 2131364382;

    public static final int ucrop_frame = 2131364381;

    public static final int ucrop = 2131364380;

    public static final int unchecked = 2131364383;

    public static final int tv_appeal = 2131364062;

    public static final int tv_browser = 2131364070;

    public static final int tv_btn_empty_bottom = 2131364071;

    public static final int tv_center = 2131364080;

    public static final int tv_comment = 2131364091;

    public static final int tv_comment_content = 2131364092;

    public static final int tv_comment_copy = 2131364093;

    public static final int tv_confirm = 2131364094;

    public static final int tv_continuity_days = 2131364096;

    public static final int tv_count_down_time = 2131364097;

    public static final int tv_course = 2131364098;

    public static final int tv_credit = 2131364099;

    public static final int tv_current_month = 2131364102;

    public static final int tv_current_num = 2131364103;

    public static final int tv_current_time = 2131364104;

    public static final int tv_date = 2131364105;

    public static final int tv_date2 = 2131364106;

    public static final int tv_date_tip = 2131364107;

    public static final int tv_day = 2131364108;

    /**
     * tv_day1, tv_day2 and tv_day3 run one apart after tv_day: 2131364109, 2131364110 and
     * 2131364111. Only code that offsets from tv_day depends on that spacing.
     */
    public static final int tv_day1 = 2131364109;

    public static final int tv_day2 = 2131364110;

    public static final int tv_day3 = 2131364111;

    public static final int tv_day_tip = 2131364112;

    public static final int tv_decday = 2131364113;

    public static final int tv_delete = 2131364114;

    public static final int tv_detail_text = 2131364116;

    public static final int tv_dialog_fragment_cancle = 2131364117;

    public static final int tv_dialog_fragment_content = 2131364118;

    public static final int tv_dialog_fragment_sure = 2131364119;

    public static final int tv_dialog_fragment_title = 2131364120;

    public static final int tv_download = 2131364122;

    public static final int tv_download_success = 2131364123;

    public static final int tv_duration = 2131364124;

    public static final int tv_edit = 2131364125;

    public static final int tv_empty = 2131364126;

    public static final int tv_empty_detail = 2131364127;

    public static final int tv_empty_tip = 2131364128;

    public static final int tv_empty_title = 2131364129;

    public static final int tv_end = 2131364130;

    public static final int tv_end_date = 2131364131;

    public static final int tv_end_time = 2131364132;

    public static final int tv_execute_time = 2131364134;

    public static final int tv_finished_count = 2131364137;

    public static final int tv_flow = 2131364138;

    public static final int tv_folder_name = 2131364139;

    public static final int tv_folder_size = 2131364140;

    public static final int tv_font_name = 2131364141;

    public static final int tv_font_size = 2131364142;

    public static final int tv_forget_password = 2131364143;

    public static final int tv_gif = 2131364144;

    public static final int tv_give_up = 2131364145;

    public static final int tv_gold_num = 2131364147;

    public static final int tv_gold_num2 = 2131364148;

    public static final int tv_goto_todo = 2131364149;

    public static final int tv_green = 2131364150;

    public static final int tv_group_title = 2131364151;

    public static final int tv_growth_level = 2131364152;

    public static final int tv_guide = 2131364153;

    public static final int tv_hot = 2131364154;

    public static final int tv_indicator = 2131364155;

    public static final int tv_interval = 2131364156;

    public static final int tv_isGif = 2131364158;

    public static final int tv_key = 2131364159;

    public static final int tv_load_more = 2131364160;

    public static final int tv_loading = 2131364161;

    public static final int tv_loading_desc = 2131364162;

    public static final int tv_long_chart = 2131364164;

    public static final int tv_long_target_end_date = 2131364165;

    public static final int tv_long_target_time = 2131364166;

    public static final int tv_main_appeal = 2131364167;

    /**
     * tv_money1, tv_money2 and tv_money3 follow tv_money one apart, from 2131364170 to 2131364172.
     * Only code that offsets from tv_money relies on this.
     */
    public static final int tv_money = 2131364169;

    public static final int tv_money1 = 2131364170;

    public static final int tv_money2 = 2131364171;

    public static final int tv_money3 = 2131364172;

    public static final int tv_month = 2131364173;

    public static final int tv_month_year = 2131364174;

    public static final int tv_most_morning = 2131364175;

    public static final int tv_msg = 2131364176;

    public static final int tv_msg_content = 2131364177;

    public static final int tv_msg_time = 2131364178;

    public static final int tv_musicStatus = 2131364179;

    public static final int tv_musicTime = 2131364180;

    public static final int tv_musicTotal = 2131364181;

    public static final int tv_name = 2131364182;

    public static final int tv_name_3 = 2131364186;

    public static final int tv_name_4 = 2131364187;

    public static final int tv_name_5 = 2131364188;

    public static final int tv_name_6 = 2131364189;

    public static final int tv_navigation_text = 2131364190;

    /**
     * tv_quit2 and tv_quit3, 2131364221 and 2131364222, follow tv_quit at 2131364220. They are
     * separate entries, not different states of one view.
     */
    public static final int tv_quick_setting = 2131364219;

    public static final int tv_quit = 2131364220;

    public static final int tv_quit2 = 2131364221;

    public static final int tv_quit3 = 2131364222;

    public static final int tv_scratch_item_remain_times = 2131364240;

    public static final int tv_scratch_item_title = 2131364241;

    public static final int tv_scratch_item_type = 2131364242;

    public static final int tv_scratch_ticket_again = 2131364243;

    public static final int tv_screenshot_label = 2131364244;

    public static final int tv_start_date = 2131364266;

    public static final int tv_start_end = 2131364267;

    public static final int tv_start_time = 2131364268;

    public static final int tv_supend_agree = 2131364277;

    public static final int tv_supend_msg = 2131364278;

    public static final int tv_supend_notagree = 2131364279;

    public static final int tv_task_amount = 2131364288;

    public static final int tv_task_count = 2131364289;

    public static final int tv_task_datakey = 2131364290;

    public static final int tv_task_desc = 2131364291;

    public static final int tv_task_desc_icon = 2131364292;

    public static final int tv_task_group_rv_item_index = 2131364293;

    public static final int tv_task_group_rv_item_money = 2131364294;

    public static final int tv_task_group_rv_item_title = 2131364295;

    public static final int tv_task_name = 2131364297;

    public static final int tv_task_status = 2131364298;

    public static final int tv_test = 2131364299;

    public static final int tv_timer_tips = 2131364307;

    public static final int tv_timing = 2131364308;

    public static final int tv_timing_name = 2131364309;

    public static final int tv_title_center = 2131364313;

    public static final int tv_title_earn_teach = 2131364314;

    public static final int tv_title_game_to_earn = 2131364315;

    public static final int tv_title_left = 2131364316;

    public static final int tv_title_newer = 2131364317;

    public static final int tv_title_right = 2131364318;

    public static final int tv_title_scratch_ticket_again = 2131364319;

    public static final int tv_title_task_to_earn = 2131364320;

    public static final int tv_title_text = 2131364321;

    public static final int tv_today_avg_time = 2131364322;

    public static final int tv_today_best_time = 2131364323;

    public static final int tv_today_total_times = 2131364324;

    public static final int tv_today_total_training_time = 2131364325;

    public static final int tv_todo_content = 2131364326;

    public static final int tv_top = 2131364327;

    public static final int tv_top_dot = 2131364328;

    public static final int tv_top_tool_bar_right_text = 2131364329;

    public static final int tv_top_tool_bar_right_text2 = 2131364330;

    public static final int tv_top_tool_drop_down_name = 2131364332;

    public static final int tv_total_avg_time = 2131364334;

    public static final int tv_total_best_time = 2131364335;

    public static final int tv_total_count = 2131364336;

    public static final int tv_total_days = 2131364337;

    public static final int tv_total_record_avg = 2131364338;

    public static final int tv_total_record_days = 2131364339;

    public static final int tv_total_record_size = 2131364340;

    public static final int tv_total_record_time = 2131364341;

    public static final int tv_total_times = 2131364342;

    public static final int tv_totaltime = 2131364343;

    public static final int tv_type_name = 2131364344;

    public static final int tv_unit = 2131364345;

    public static final int tv_upload = 2131364346;

    public static final int tv_value = 2131364350;

    public static final int tv_vibrate_duration = 2131364351;

    public static final int tv_voice_count_down = 2131364352;

    public static final int tv_watch_video_coin = 2131364354;

    public static final int tv_watch_video_red_packet = 2131364355;

    public static final int tv_watch_video_txt = 2131364356;

    public static final int tv_we_chat = 2131364357;

    public static final int tv_week = 2131364358;

    public static final int tv_winningCount = 2131364360;

    public static final int tv_withdraw_card_title = 2131364362;

    public static final int tv_withdraw_limit = 2131364365;

    public static final int tv_year_month = 2131364369;

    public static final int tv_yl = 2131364370;

    public static final int uniform = 2131364384;

    public static final int user_agreement = 2131364393;

    public static final int user_birthday = 2131364394;

    public static final int user_hobby = 2131364395;

    public static final int user_info_collect_list = 2131364396;

    public static final int user_name = 2131364398;

    public static final int user_sex = 2131364399;

    public static final int v_line = 2131364400;

    public static final int v_split = 2131364401;

    public static final int version_info = 2131364402;

    public static final int version_info_header = 2131364403;

    public static final int vf_container = 2131364405;

    public static final int view_tag = 2131364433;

    public static final int vp_image = 2131364444;

    public static final int vp_month = 2131364445;

    public static final int vp_music_bg = 2131364446;

    public static final int vp_week = 2131364447;

    public static final int watchVideoDesc1 = 2131364452;

    public static final int watchVideoDesc2 = 2131364453;

    public static final int watchVideoGroup = 2131364454;

    public static final int watchVideoImageView = 2131364455;

    public static final int watch_video_grid_view = 2131364456;

    public static final int webAnim = 2131364457;

    public static final int webCallRL = 2131364458;

    public static final int webParent = 2131364459;

    public static final int webRL = 2131364460;

    public static final int webView = 2131364461;

    public static final int web_layout = 2131364462;

    public static final int wheel_date_picker_day_tv = 2131364473;

    public static final int whiteBgView = 2131364478;

    public static final int withdrawButton = 2131364480;

    public static final int withdraw_choose_num_grid_view = 2131364482;

    public static final int withinBounds = 2131364484;

    public static final int worm = 2131364486;

    public static final int wp_end_date = 2131364488;

    public static final int wp_hour = 2131364489;

    public static final int wp_repeat_times = 2131364494;

    public static final int wp_start_date = 2131364495;

    public static final int wp_time_hour = 2131364496;

    public static final int wp_time_minute = 2131364497;

    public static final int wrap = 2131364500;

    public static final int wrap_content = 2131364501;

    public static final int wrapper_controls = 2131364502;

    public static final int wrapper_reset_rotate = 2131364503;

    public static final int wrapper_rotate_by_angle = 2131364504;

    public static final int wrapper_states = 2131364505;

    public static final int xix_voice_rv_guide = 2131364506;

    public static final int xlx_layout_video = 2131364507;

    /**
     * Fields sharing the xlx_voice prefix are not all one apart. For example, xlx_voice_barrier is
     * 2131364513 while xlx_voice_cl_ad_introduce is 2131364522. Code must look these up by name
     * rather than by offset from any one of them.
     */
    public static final int xlx_voice_barrier = 2131364513;

    public static final int xlx_voice_bottom_app_icon = 2131364514;

    public static final int xlx_voice_cl_ad_introduce = 2131364522;
}
