/*
 * Holds 936 named int IDs as public static final fields and nothing else: no methods and no
 * mutable state. The only way to use the class is to read a field through the class name. The
 * values run without gaps from 0x7f0d0000 to 0x7f0d03a7, rising by one from each field to the
 * next. The fields are listed by their names sorted in character-code order, so a name's place in
 * that order sets its number. Each field is a constant variable, so readers in other classes get
 * the number itself rather than a field access.
 */
package com.jalvazo.bbwy;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated, and
 * the fields are its whole interface. No two fields share a value, so any int equal to one of
 * these numbers matches exactly one name here, and code can tell entries apart by value as well as
 * by name.
 */
public final class R$layout {
  /**
   * Lowest value in the class. Subtracting 0x7f0d0000 from any field gives its zero-based position
   * in the list: this one is 0, and the last, 0x7f0d03a7, is 935 (3·256 + 10·16 + 7), which
   * confirms 936 entries. Printed in decimal this value is 2131558400, and any other field equals
   * 2131558400 plus its position. Names starting with an underscore come first because '_' (0x5F)
   * sorts below every lowercase letter (0x61 to 0x7A).
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * A name that is a prefix of another sorts first. So _xpopup_adapter_text takes 0x7f0d0000 and
   * this longer name takes the next value, 0x7f0d0001. The same rule places every base name
   * directly before its suffixed variants throughout the list.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0006;

  public static final int _xpopup_center_impl_list = 0x7f0d0007;

  public static final int _xpopup_center_impl_loading = 0x7f0d0008;

  public static final int _xpopup_center_popup_view = 0x7f0d0009;

  public static final int _xpopup_divider = 0x7f0d000a;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000b;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000c;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000d;

  public static final int _xpopup_part_shadow_popup_view = 0x7f0d000e;

  /**
   * _xpopup_part_shadow_popup_view (0x7f0d000e) precedes this field (0x7f0d000f) because the two
   * names agree through "part" and then '_' (0x5F) beats 's' (0x73). They are separate fields with
   * separate values, so a comparison against one never matches the other.
   */
  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  /**
   * Starts the abc_ run: 28 fields from 0x7f0d0010 to 0x7f0d002b, positions 16 to 43. Position 16
   * follows directly from the sixteen _xpopup_ entries at positions 0 to 15. In general, the first
   * value of a run equals 0x7f0d0000 plus the number of names sorted ahead of it.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0010;

  public static final int abc_action_bar_up_container = 0x7f0d0011;

  public static final int abc_action_menu_item_layout = 0x7f0d0012;

  public static final int abc_action_menu_layout = 0x7f0d0013;

  public static final int abc_action_mode_bar = 0x7f0d0014;

  public static final int abc_action_mode_close_item_material = 0x7f0d0015;

  public static final int abc_activity_chooser_view = 0x7f0d0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0017;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0018;

  public static final int abc_alert_dialog_material = 0x7f0d0019;

  public static final int abc_alert_dialog_title_material = 0x7f0d001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001b;

  public static final int abc_dialog_title_material = 0x7f0d001c;

  public static final int abc_expanded_menu_layout = 0x7f0d001d;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001e;

  public static final int abc_list_menu_item_icon = 0x7f0d001f;

  public static final int abc_list_menu_item_layout = 0x7f0d0020;

  public static final int abc_list_menu_item_radio = 0x7f0d0021;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0022;

  public static final int abc_popup_menu_item_layout = 0x7f0d0023;

  public static final int abc_screen_content_include = 0x7f0d0024;

  public static final int abc_screen_simple = 0x7f0d0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0026;

  public static final int abc_screen_toolbar = 0x7f0d0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0028;

  public static final int abc_search_view = 0x7f0d0029;

  public static final int abc_select_dialog_material = 0x7f0d002a;

  public static final int abc_tooltip = 0x7f0d002b;

  /**
   * Falls between the abc_ run and the activity_ run. "abc" sorts before "abs" because 'c' < 's'
   * in the third character, and "abs" sorts before "act" because 'b' < 'c' in the second. It takes
   * 0x7f0d002c, position 44, one past the last abc_ value.
   */
  public static final int abstract_simple_list = 0x7f0d002c;

  /**
   * Starts the activity_ run: 61 fields from 0x7f0d002d to 0x7f0d0069, positions 45 to 105 (0x2d =
   * 45, 0x69 = 6·16 + 9 = 105).
   */
  public static final int activity_accumulate_share = 0x7f0d002d;

  public static final int activity_ad_list_jalnolio = 0x7f0d002e;

  public static final int activity_add_decday = 0x7f0d002f;

  public static final int activity_add_note = 0x7f0d0030;

  /**
   * One above activity_add_note (0x7f0d0031 against 0x7f0d0030), by the prefix rule. Only the
   * trailing digit separates the two names, so the intended layout must be picked by exact name.
   */
  public static final int activity_add_note2 = 0x7f0d0031;

  public static final int activity_add_record = 0x7f0d0032;

  public static final int activity_add_todotarget = 0x7f0d0033;

  public static final int activity_backup = 0x7f0d0034;

  public static final int activity_base = 0x7f0d0035;

  public static final int activity_base_no_actionbar = 0x7f0d0036;

  public static final int activity_clip_image = 0x7f0d0037;

  public static final int activity_day_report = 0x7f0d0038;

  public static final int activity_decday_list = 0x7f0d0039;

  public static final int activity_decdays_detail = 0x7f0d003a;

  public static final int activity_draw = 0x7f0d003b;

  public static final int activity_edit_record = 0x7f0d003c;

  public static final int activity_flip_clock = 0x7f0d003d;

  public static final int activity_image_select = 0x7f0d003e;

  public static final int activity_launcher = 0x7f0d003f;

  public static final int activity_login_beautiful = 0x7f0d0040;

  public static final int activity_matisse = 0x7f0d0041;

  public static final int activity_media_preview = 0x7f0d0042;

  /**
   * Like every field here, this is a static final int set from a literal, which Java treats as a
   * constant variable. A class that reads it compiles the number 0x7f0d0043 directly into its own
   * code. If this value is edited and the reading class is not recompiled, that class keeps using
   * the old number.
   */
  public static final int activity_memo = 0x7f0d0043;

  public static final int activity_mnimage_browser = 0x7f0d0044;

  public static final int activity_month_day_record_list = 0x7f0d0045;

  public static final int activity_morning_analysis = 0x7f0d0046;

  public static final int activity_new_analysis = 0x7f0d0047;

  public static final int activity_new_sub_analysis = 0x7f0d0048;

  public static final int activity_note2_detail = 0x7f0d0049;

  public static final int activity_note_detail = 0x7f0d004a;

  public static final int activity_note_list = 0x7f0d004b;

  public static final int activity_overview_share = 0x7f0d004c;

  public static final int activity_preview = 0x7f0d004d;

  public static final int activity_record_list = 0x7f0d004e;

  public static final int activity_record_type_detail = 0x7f0d004f;

  public static final int activity_record_type_list = 0x7f0d0050;

  public static final int activity_registor = 0x7f0d0051;

  public static final int activity_schulte_grid = 0x7f0d0052;

  public static final int activity_schulte_grid_record = 0x7f0d0053;

  public static final int activity_set_font_style = 0x7f0d0054;

  public static final int activity_set_timer = 0x7f0d0055;

  public static final int activity_simulate = 0x7f0d0056;

  public static final int activity_sub_accumulate = 0x7f0d0057;

  public static final int activity_timeline_share = 0x7f0d0058;

  public static final int activity_timeline_share2 = 0x7f0d0059;

  public static final int activity_timing = 0x7f0d005a;

  public static final int activity_timing2 = 0x7f0d005b;

  public static final int activity_timing_setting = 0x7f0d005c;

  public static final int activity_today_card = 0x7f0d005d;

  public static final int activity_todo_day_list = 0x7f0d005e;

  public static final int activity_todo_detail = 0x7f0d005f;

  public static final int activity_todo_list = 0x7f0d0060;

  public static final int activity_todo_main = 0x7f0d0061;

  public static final int activity_todo_record = 0x7f0d0062;

  public static final int activity_todo_target_detail = 0x7f0d0063;

  public static final int activity_week_day_record_list = 0x7f0d0064;

  public static final int activity_withdraw_record = 0x7f0d0065;

  public static final int activity_withdraw_state = 0x7f0d0066;

  public static final int activity_xsw_web_view = 0x7f0d0067;

  public static final int activity_xw_web = 0x7f0d0068;

  /**
   * Last activity_ value: 0x7f0d0069, position 105. adapter_camera follows at 0x7f0d006a because
   * "ad" sorts after "ac", and the three adapter_ fields fill 0x6a to 0x6c.
   */
  public static final int activity_year_month_record_list = 0x7f0d0069;

  public static final int adapter_camera = 0x7f0d006a;

  public static final int adapter_folder = 0x7f0d006b;

  public static final int adapter_images_item = 0x7f0d006c;

  public static final int album_list_item = 0x7f0d006d;

  /**
   * album_list_item (0x7f0d006d) comes just before this field because "alb" sorts below "ale" ('b'
   * < 'e'). The three alert_ fields then take 0x6e, 0x6f and 0x70.
   */
  public static final int alert_get_coins_success = 0x7f0d006e;

  public static final int alert_get_fragment_succeed = 0x7f0d006f;

  public static final int alert_luck_draw_rules = 0x7f0d0070;

  /**
   * Shares its tail with activity_simulate, but the two are unrelated constants. This one is
   * 0x7f0d0071 and that one is 0x7f0d0056, 27 positions apart (113 − 86), because "ap" sorts after
   * every "ac" and "ad" name.
   */
  public static final int applog_activity_simulate = 0x7f0d0071;

  public static final int appwidget_provider2x = 0x7f0d0072;

  public static final int banner = 0x7f0d0073;

  public static final int base_container = 0x7f0d0074;

  public static final int bmob_update_dialog = 0x7f0d0075;

  public static final int brvah_quick_view_load_more = 0x7f0d0076;

  public static final int bubble_text = 0x7f0d0077;

  public static final int capture = 0x7f0d0078;

  /**
   * The values are compile-time constants, so they can serve as case labels in a switch over an
   * int. Java rejects a switch with two labels of equal value, and no two fields here are equal,
   * so any mix of these names can share one switch.
   */
  public static final int custom_dialog = 0x7f0d0079;

  public static final int custom_nodata = 0x7f0d007a;

  public static final int custom_user_hobby = 0x7f0d007b;

  public static final int custom_week_bar = 0x7f0d007c;

  public static final int cv_layout_calendar_view = 0x7f0d007d;

  public static final int cv_week_bar = 0x7f0d007e;

  public static final int date_picker = 0x7f0d007f;

  public static final int default_root = 0x7f0d0080;

  /**
   * Starts the design_ run: 15 fields from 0x7f0d0081 to 0x7f0d008f, positions 129 to 143.
   */
  public static final int design_bottom_navigation_item = 0x7f0d0081;

  public static final int design_bottom_sheet_dialog = 0x7f0d0082;

  public static final int design_layout_snackbar = 0x7f0d0083;

  public static final int design_layout_snackbar_include = 0x7f0d0084;

  public static final int design_layout_tab_icon = 0x7f0d0085;

  public static final int design_layout_tab_text = 0x7f0d0086;

  public static final int design_menu_item_action_area = 0x7f0d0087;

  public static final int design_navigation_item = 0x7f0d0088;

  public static final int design_navigation_item_header = 0x7f0d0089;

  public static final int design_navigation_item_separator = 0x7f0d008a;

  public static final int design_navigation_item_subheader = 0x7f0d008b;

  public static final int design_navigation_menu = 0x7f0d008c;

  public static final int design_navigation_menu_item = 0x7f0d008d;

  public static final int design_text_input_end_icon = 0x7f0d008e;

  public static final int design_text_input_start_icon = 0x7f0d008f;

  /**
   * Starts the dialog_ run: 33 fields from 0x7f0d0090 to 0x7f0d00b0, positions 144 to 176 (0x90 =
   * 9·16; 0xb0 = 11·16). Names that differ only by a trailing 2 sit next to each other, the base
   * name first, by the prefix rule.
   */
  public static final int dialog_add_record_type = 0x7f0d0090;

  public static final int dialog_add_todo_group = 0x7f0d0091;

  public static final int dialog_alipay_settings = 0x7f0d0092;

  public static final int dialog_alipay_settings2 = 0x7f0d0093;

  public static final int dialog_choose_date = 0x7f0d0094;

  public static final int dialog_choose_memo_color = 0x7f0d0095;

  public static final int dialog_comment = 0x7f0d0096;

  public static final int dialog_decday_choose_date = 0x7f0d0097;

  public static final int dialog_fast_earn_tip = 0x7f0d0098;

  public static final int dialog_grid = 0x7f0d0099;

  public static final int dialog_iv_tips = 0x7f0d009a;

  public static final int dialog_list = 0x7f0d009b;

  public static final int dialog_permission = 0x7f0d009c;

  public static final int dialog_picture_download = 0x7f0d009d;

  public static final int dialog_privacy_agreement = 0x7f0d009e;

  public static final int dialog_psw = 0x7f0d009f;

  public static final int dialog_qr_new = 0x7f0d00a0;

  public static final int dialog_scratch_ticket_gold_coin_reward = 0x7f0d00a1;

  public static final int dialog_scratch_ticket_reward = 0x7f0d00a2;

  public static final int dialog_scratch_ticket_rule = 0x7f0d00a3;

  public static final int dialog_scratch_ticket_withdraw_ticket_reward = 0x7f0d00a4;

  public static final int dialog_share2 = 0x7f0d00a5;

  public static final int dialog_share_new = 0x7f0d00a6;

  public static final int dialog_suggestion = 0x7f0d00a7;

  public static final int dialog_timer_reward_gold_coin = 0x7f0d00a8;

  public static final int dialog_update = 0x7f0d00a9;

  public static final int dialog_video_loading = 0x7f0d00aa;

  public static final int dialog_view = 0x7f0d00ab;

  public static final int dialog_watch_video_sign_in = 0x7f0d00ac;

  public static final int dialog_wechat_settings = 0x7f0d00ad;

  public static final int dialog_wechat_settings2 = 0x7f0d00ae;

  public static final int dialog_welcome_packet_to_login = 0x7f0d00af;

  public static final int dialog_year_month_choose = 0x7f0d00b0;

  /**
   * Starts the dkplayer_ run: eight consecutive values from 0x7f0d00b1 to 0x7f0d00b8 (177 to 184).
   * download_confirm_dialog then takes 0x7f0d00b9 because "do" sorts after "dk".
   */
  public static final int dkplayer_layout_complete_view = 0x7f0d00b1;

  public static final int dkplayer_layout_error_view = 0x7f0d00b2;

  public static final int dkplayer_layout_gesture_control_view = 0x7f0d00b3;

  public static final int dkplayer_layout_live_control_view = 0x7f0d00b4;

  public static final int dkplayer_layout_prepare_view = 0x7f0d00b5;

  public static final int dkplayer_layout_standard_controller = 0x7f0d00b6;

  public static final int dkplayer_layout_title_view = 0x7f0d00b7;

  public static final int dkplayer_layout_vod_control_view = 0x7f0d00b8;

  public static final int download_confirm_dialog = 0x7f0d00b9;

  /**
   * Starts the dy_ run: nine values from 0x7f0d00ba to 0x7f0d00c2, positions 186 to 194. It comes
   * after download_confirm_dialog because 'y' sorts above 'o' in the second character.
   */
  public static final int dy_dialog_alert_layout = 0x7f0d00ba;

  public static final int dy_dialog_exit_gridview_item = 0x7f0d00bb;

  public static final int dy_dialog_exit_recommend_layout = 0x7f0d00bc;

  public static final int dy_dialog_loading_layout = 0x7f0d00bd;

  public static final int dy_game_bottom_layout = 0x7f0d00be;

  public static final int dy_helper_float_panel_layout = 0x7f0d00bf;

  public static final int dy_notification_layout = 0x7f0d00c0;

  public static final int dy_play_game_activity = 0x7f0d00c1;

  public static final int dy_webview_activity = 0x7f0d00c2;

  public static final int dy_webview_fragment = 0x7f0d00c3;

  public static final int expand_button = 0x7f0d00c4;

  public static final int float_window_layout = 0x7f0d00c5;

  public static final int footer_item = 0x7f0d00c6;

  /**
   * Starts the fragment_ run: 55 fields from 0x7f0d00c7 to 0x7f0d00fd, positions 199 to 253.
   * fragment_abstract_list leads because "ab" sorts before the "ac" of fragment_accumulate.
   */
  public static final int fragment_abstract_list = 0x7f0d00c7;

  public static final int fragment_accumulate = 0x7f0d00c8;

  public static final int fragment_add_record = 0x7f0d00c9;

  public static final int fragment_balance_record = 0x7f0d00ca;

  public static final int fragment_btn_grid_view = 0x7f0d00cb;

  public static final int fragment_decday_detail = 0x7f0d00cc;

  public static final int fragment_dialog_add_time_record = 0x7f0d00cd;

  public static final int fragment_dialog_custom = 0x7f0d00ce;

  public static final int fragment_dialog_set_timer = 0x7f0d00cf;

  public static final int fragment_diary_note = 0x7f0d00d0;

  public static final int fragment_earn = 0x7f0d00d1;

  public static final int fragment_fast_earn = 0x7f0d00d2;

  public static final int fragment_feedback = 0x7f0d00d3;

  public static final int fragment_feedback_log_list = 0x7f0d00d4;

  public static final int fragment_fl_container = 0x7f0d00d5;

  public static final int fragment_hall = 0x7f0d00d6;

  public static final int fragment_hall_list = 0x7f0d00d7;

  public static final int fragment_hall_main = 0x7f0d00d8;

  public static final int fragment_home = 0x7f0d00d9;

  public static final int fragment_home_memo = 0x7f0d00da;

  public static final int fragment_login = 0x7f0d00db;

  public static final int fragment_luck_draw = 0x7f0d00dc;

  public static final int fragment_me = 0x7f0d00dd;

  public static final int fragment_media_selection = 0x7f0d00de;

  public static final int fragment_memo_main = 0x7f0d00df;

  public static final int fragment_message = 0x7f0d00e0;

  public static final int fragment_mine = 0x7f0d00e1;

  public static final int fragment_mystery_gift = 0x7f0d00e2;

  public static final int fragment_overview = 0x7f0d00e3;

  public static final int fragment_preview_item = 0x7f0d00e4;

  public static final int fragment_qq_contact = 0x7f0d00e5;

  public static final int fragment_root_tomato_setting = 0x7f0d00e6;

  public static final int fragment_root_tomato_setting2 = 0x7f0d00e7;

  public static final int fragment_scratch_ticket = 0x7f0d00e8;

  public static final int fragment_scratch_ticket_detail = 0x7f0d00e9;

  public static final int fragment_scratch_ticket_log = 0x7f0d00ea;

  public static final int fragment_setting = 0x7f0d00eb;

  public static final int fragment_task_daily_watch_video_rule = 0x7f0d00ec;

  public static final int fragment_tbs_webview = 0x7f0d00ed;

  public static final int fragment_text_style = 0x7f0d00ee;

  public static final int fragment_the_wall_user_task_list = 0x7f0d00ef;

  public static final int fragment_time = 0x7f0d00f0;

  public static final int fragment_time_line = 0x7f0d00f1;

  public static final int fragment_todo_main = 0x7f0d00f2;

  public static final int fragment_todo_target = 0x7f0d00f3;

  public static final int fragment_user_info_modify = 0x7f0d00f4;

  public static final int fragment_walk_statistic = 0x7f0d00f5;

  public static final int fragment_walk_to_earn = 0x7f0d00f6;

  public static final int fragment_watch_video_to_earn_ks = 0x7f0d00f7;

  public static final int fragment_wechat_contact = 0x7f0d00f8;

  /**
   * fragment_withdraw2 (0x7f0d00f9) sorts before fragment_withdraw_record (0x7f0d00fa) because the
   * digit '2' (0x32) is below '_' (0x5F). In this list digits rank under underscores, and
   * underscores rank under lowercase letters.
   */
  public static final int fragment_withdraw2 = 0x7f0d00f9;

  public static final int fragment_withdraw_record = 0x7f0d00fa;

  public static final int fragment_withdraw_state2 = 0x7f0d00fb;

  public static final int fragment_withdraw_the_wall = 0x7f0d00fc;

  public static final int fragment_xw_page = 0x7f0d00fd;

  public static final int gv_filter_image = 0x7f0d00fe;

  public static final int hall_main_line = 0x7f0d00ff;

  /**
   * hall_main_line is 0x7f0d00ff and this field is 0x7f0d0100. The low part rolls from two hex
   * digits to three, but these are plain ints, so consecutive entries simply keep counting
   * (position 255, then 256).
   */
  public static final int hall_main_tab = 0x7f0d0100;

  public static final int header_item = 0x7f0d0101;

  public static final int header_return_todo = 0x7f0d0102;

  /**
   * The three ibx_ fields take 0x7f0d0103 to 0x7f0d0105. They follow header_return_todo because
   * 'i' sorts after 'h', and image_frame follows them because "im" sorts after "ib".
   */
  public static final int ibx_activity_fragment = 0x7f0d0103;

  public static final int ibx_activity_main = 0x7f0d0104;

  public static final int ibx_activity_web = 0x7f0d0105;

  public static final int image_frame = 0x7f0d0106;

  public static final int include_no_data = 0x7f0d0107;

  /**
   * Starts the item_ run: 70 fields from 0x7f0d0108 to 0x7f0d014d, positions 264 to 333 (0x108 =
   * 256 + 8; 0x14d = 256 + 77).
   */
  public static final int item_add = 0x7f0d0108;

  public static final int item_backup_provider = 0x7f0d0109;

  public static final int item_balance_record = 0x7f0d010a;

  public static final int item_bottom_bar = 0x7f0d010b;

  public static final int item_check_in = 0x7f0d010c;

  public static final int item_circle_time_line_top = 0x7f0d010d;

  public static final int item_color2 = 0x7f0d010e;

  public static final int item_color3 = 0x7f0d010f;

  /**
   * item_color2, item_color3 and item_colors take 0x7f0d010e, 0x7f0d010f and 0x7f0d0110. After the
   * shared "item_color", the next characters order '2' (0x32) < '3' (0x33) < 's' (0x73). The carry
   * from 0x10f to 0x110 is ordinary counting.
   */
  public static final int item_colors = 0x7f0d0110;

  public static final int item_common_usage_grid = 0x7f0d0111;

  public static final int item_complite_todo_group_provider = 0x7f0d0112;

  public static final int item_decday_provider = 0x7f0d0113;

  /**
   * The numbered item_decday_provider_ variants follow the base name at 0x7f0d0114 to 0x7f0d0117.
   * They sort as text, character by character, not by numeric size. Their order matches numeric
   * order here only because _0_, _100_, _200_ and _300_ begin with different first digits.
   */
  public static final int item_decday_provider_0_100 = 0x7f0d0114;

  public static final int item_decday_provider_100_200 = 0x7f0d0115;

  public static final int item_decday_provider_200_300 = 0x7f0d0116;

  public static final int item_decday_provider_300_1000 = 0x7f0d0117;

  public static final int item_decday_todo_target_provider = 0x7f0d0118;

  public static final int item_ell_bottom = 0x7f0d0119;

  public static final int item_expand_collapse = 0x7f0d011a;

  public static final int item_hall_banner = 0x7f0d011b;

  public static final int item_help_center_grid = 0x7f0d011c;

  public static final int item_loading = 0x7f0d011d;

  public static final int item_loading_new = 0x7f0d011e;

  public static final int item_material = 0x7f0d011f;

  public static final int item_material_only_icon = 0x7f0d0120;

  public static final int item_me = 0x7f0d0121;

  public static final int item_message = 0x7f0d0122;

  public static final int item_more_task = 0x7f0d0123;

  public static final int item_music_bg = 0x7f0d0124;

  public static final int item_normal = 0x7f0d0125;

  public static final int item_note2_provider = 0x7f0d0126;

  public static final int item_note_provider = 0x7f0d0127;

  public static final int item_notice = 0x7f0d0128;

  public static final int item_read_notify = 0x7f0d0129;

  public static final int item_record = 0x7f0d012a;

  public static final int item_record_analysis = 0x7f0d012b;

  public static final int item_record_provider = 0x7f0d012c;

  public static final int item_record_subtype = 0x7f0d012d;

  public static final int item_record_type = 0x7f0d012e;

  public static final int item_record_type_single_check = 0x7f0d012f;

  public static final int item_recordtype_edit_provider = 0x7f0d0130;

  public static final int item_recordtype_normal_provider = 0x7f0d0131;

  public static final int item_schulte_type_provider = 0x7f0d0132;

  public static final int item_scratch_grid_view = 0x7f0d0133;

  public static final int item_scratch_ticket = 0x7f0d0134;

  public static final int item_scratch_ticket_log = 0x7f0d0135;

  public static final int item_share_bottom = 0x7f0d0136;

  public static final int item_sign_in = 0x7f0d0137;

  public static final int item_task = 0x7f0d0138;

  public static final int item_task2 = 0x7f0d0139;

  public static final int item_task_earn_grid = 0x7f0d013a;

  public static final int item_task_hot = 0x7f0d013b;

  public static final int item_task_new = 0x7f0d013c;

  public static final int item_task_rank = 0x7f0d013d;

  public static final int item_task_rank_detail = 0x7f0d013e;

  public static final int item_text = 0x7f0d013f;

  public static final int item_the_wall_user_task = 0x7f0d0140;

  public static final int item_time_entry_muilty_check = 0x7f0d0141;

  public static final int item_time_line_record = 0x7f0d0142;

  /**
   * No value repeats, so an int equal to 0x7f0d0143 (position 323, 256 + 67) can only mean this
   * name among the fields here.
   */
  public static final int item_todo = 0x7f0d0143;

  public static final int item_todo_day_group = 0x7f0d0144;

  public static final int item_todo_group_choose = 0x7f0d0145;

  public static final int item_todo_group_provider = 0x7f0d0146;

  public static final int item_todo_record = 0x7f0d0147;

  public static final int item_todo_target_item = 0x7f0d0148;

  public static final int item_todo_time_type_provider = 0x7f0d0149;

  public static final int item_watch_video_grid = 0x7f0d014a;

  public static final int item_withdraw_choose_num_grid2 = 0x7f0d014b;

  public static final int item_withdraw_condition2 = 0x7f0d014c;

  public static final int item_withdraw_record2 = 0x7f0d014d;

  /**
   * Starts the layout_ run: 32 fields from 0x7f0d014e to 0x7f0d016d, positions 334 to 365.
   */
  public static final int layout_customm_magic_tab = 0x7f0d014e;

  public static final int layout_earn_guide_target = 0x7f0d014f;

  public static final int layout_habit_statistic_type = 0x7f0d0150;

  public static final int layout_icon_round_corner_progress_bar = 0x7f0d0151;

  public static final int layout_load_no_data = 0x7f0d0152;

  public static final int layout_loading = 0x7f0d0153;

  /**
   * Begins two parallel sets of the same shape: the csj set at 0x7f0d0154 to 0x7f0d0158 and the
   * gdt set at 0x7f0d0159 to 0x7f0d015d. Matching entries are five values apart; for example,
   * simple_1 is 0x155 in the first set and 0x15a in the second.
   */
  public static final int layout_native_view_csj = 0x7f0d0154;

  public static final int layout_native_view_csj_simple_1 = 0x7f0d0155;

  public static final int layout_native_view_csj_simple_2 = 0x7f0d0156;

  public static final int layout_native_view_csj_simple_3 = 0x7f0d0157;

  public static final int layout_native_view_csj_simple_4 = 0x7f0d0158;

  public static final int layout_native_view_gdt = 0x7f0d0159;

  public static final int layout_native_view_gdt_simple_1 = 0x7f0d015a;

  public static final int layout_native_view_gdt_simple_2 = 0x7f0d015b;

  public static final int layout_native_view_gdt_simple_3 = 0x7f0d015c;

  public static final int layout_native_view_gdt_simple_4 = 0x7f0d015d;

  public static final int layout_remind_rule = 0x7f0d015e;

  public static final int layout_repeat_rule = 0x7f0d015f;

  public static final int layout_repeat_rule_end_date = 0x7f0d0160;

  public static final int layout_repeat_rule_start_date = 0x7f0d0161;

  public static final int layout_round_corner_progress_bar = 0x7f0d0162;

  public static final int layout_splash_skip_view_simple1 = 0x7f0d0163;

  public static final int layout_splash_skip_view_simple2 = 0x7f0d0164;

  public static final int layout_splash_skip_view_simple3 = 0x7f0d0165;

  /**
   * layout_tab takes 0x7f0d0166, then _bottom, _left, _right, _segment and _top take 0x167 to
   * 0x16b. The suffixes are in alphabetical order, so their values say nothing about any relation
   * between the layouts beyond their names.
   */
  public static final int layout_tab = 0x7f0d0166;

  public static final int layout_tab_bottom = 0x7f0d0167;

  public static final int layout_tab_left = 0x7f0d0168;

  public static final int layout_tab_right = 0x7f0d0169;

  public static final int layout_tab_segment = 0x7f0d016a;

  public static final int layout_tab_top = 0x7f0d016b;

  public static final int layout_target = 0x7f0d016c;

  public static final int layout_text_round_corner_progress_bar = 0x7f0d016d;

  /**
   * Starts the list_item_ run: eight values from 0x7f0d016e to 0x7f0d0175. It sorts after the
   * layout_ names because "li" > "la", and before lkxs_ because "li" < "lk".
   */
  public static final int list_item_month_day_record = 0x7f0d016e;

  public static final int list_item_setting_header = 0x7f0d016f;

  public static final int list_item_setting_header2 = 0x7f0d0170;

  public static final int list_item_setting_normal = 0x7f0d0171;

  public static final int list_item_setting_normal2 = 0x7f0d0172;

  public static final int list_item_time_line_record = 0x7f0d0173;

  public static final int list_item_week_day_record = 0x7f0d0174;

  public static final int list_item_year_month_record = 0x7f0d0175;

  /**
   * Starts the lkxs_ run: 21 fields from 0x7f0d0176 to 0x7f0d018a, positions 374 to 394 (256 + 118
   * and 256 + 138).
   */
  public static final int lkxs_aty_crop = 0x7f0d0176;

  public static final int lkxs_aty_main = 0x7f0d0177;

  public static final int lkxs_aty_picker = 0x7f0d0178;

  public static final int lkxs_aty_preview_pic = 0x7f0d0179;

  public static final int lkxs_aty_preview_video = 0x7f0d017a;

  public static final int lkxs_aty_web = 0x7f0d017b;

  public static final int lkxs_dialog_btn_no = 0x7f0d017c;

  public static final int lkxs_dialog_btn_one = 0x7f0d017d;

  public static final int lkxs_dialog_btn_two = 0x7f0d017e;

  public static final int lkxs_dialog_net_timeout = 0x7f0d017f;

  public static final int lkxs_view_circle_loading = 0x7f0d0180;

  public static final int lkxs_view_dir_item = 0x7f0d0181;

  public static final int lkxs_view_network_disable = 0x7f0d0182;

  public static final int lkxs_view_page_preview_pic = 0x7f0d0183;

  public static final int lkxs_view_pic_item = 0x7f0d0184;

  public static final int lkxs_view_picker_loading = 0x7f0d0185;

  public static final int lkxs_view_takephoto_item = 0x7f0d0186;

  public static final int lkxs_view_takevideo_item = 0x7f0d0187;

  public static final int lkxs_view_video_item = 0x7f0d0188;

  public static final int lkxs_view_web = 0x7f0d0189;

  public static final int lkxs_view_welcome = 0x7f0d018a;

  public static final int load_more = 0x7f0d018b;

  /**
   * Starts the md_ run: 16 fields from 0x7f0d018c to 0x7f0d019b, positions 396 to 411. load_more
   * precedes it at 0x18b because 'l' sorts below 'm'.
   */
  public static final int md_datetime_picker_date = 0x7f0d018c;

  public static final int md_datetime_picker_pager = 0x7f0d018d;

  public static final int md_datetime_picker_time = 0x7f0d018e;

  public static final int md_dialog_base = 0x7f0d018f;

  public static final int md_dialog_base_bottomsheet = 0x7f0d0190;

  public static final int md_dialog_base_no_buttons = 0x7f0d0191;

  public static final int md_dialog_stub_buttons = 0x7f0d0192;

  public static final int md_dialog_stub_input = 0x7f0d0193;

  public static final int md_dialog_stub_message = 0x7f0d0194;

  public static final int md_dialog_stub_recyclerview = 0x7f0d0195;

  public static final int md_dialog_stub_scrollview = 0x7f0d0196;

  public static final int md_dialog_stub_title = 0x7f0d0197;

  public static final int md_griditem = 0x7f0d0198;

  public static final int md_listitem = 0x7f0d0199;

  public static final int md_listitem_multichoice = 0x7f0d019a;

  public static final int md_listitem_singlechoice = 0x7f0d019b;

  /**
   * Every md_ name precedes every mdtp_ name because, after "md", '_' (0x5F) sorts below 't'
   * (0x74). The mdtp_ run spans sixteen values, 0x7f0d019c to 0x7f0d01ab, and each base name there
   * sits directly before its _v2 twin.
   */
  public static final int mdtp_date_picker_dialog = 0x7f0d019c;

  public static final int mdtp_date_picker_dialog_v2 = 0x7f0d019d;

  public static final int mdtp_date_picker_header_view = 0x7f0d019e;

  public static final int mdtp_date_picker_header_view_v2 = 0x7f0d019f;

  public static final int mdtp_date_picker_selected_date = 0x7f0d01a0;

  public static final int mdtp_date_picker_selected_date_v2 = 0x7f0d01a1;

  public static final int mdtp_date_picker_view_animator = 0x7f0d01a2;

  public static final int mdtp_date_picker_view_animator_v2 = 0x7f0d01a3;

  public static final int mdtp_daypicker_group = 0x7f0d01a4;

  public static final int mdtp_done_button = 0x7f0d01a5;

  public static final int mdtp_time_header_label = 0x7f0d01a6;

  public static final int mdtp_time_picker_dialog = 0x7f0d01a7;

  public static final int mdtp_time_picker_dialog_v2 = 0x7f0d01a8;

  public static final int mdtp_time_title_view = 0x7f0d01a9;

  public static final int mdtp_time_title_view_v2 = 0x7f0d01aa;

  public static final int mdtp_year_label_text_view = 0x7f0d01ab;

  public static final int media_grid_content = 0x7f0d01ac;

  public static final int media_grid_item = 0x7f0d01ad;

  public static final int memo_item = 0x7f0d01ae;

  public static final int microtalk_loading_empty = 0x7f0d01af;

  public static final int microtalk_loading_error = 0x7f0d01b0;

  public static final int microtalk_loading_load = 0x7f0d01b1;

  public static final int mn_image_browser_item_show_image = 0x7f0d01b2;

  public static final int mob_authorize_dialog = 0x7f0d01b3;

  /**
   * Starts the moku_ run: 51 fields from 0x7f0d01b4 to 0x7f0d01e6, positions 436 to 486 (256 + 180
   * and 256 + 230).
   */
  public static final int moku_activity_audit = 0x7f0d01b4;

  public static final int moku_activity_base = 0x7f0d01b5;

  public static final int moku_activity_main = 0x7f0d01b6;

  public static final int moku_activity_my_participate_in = 0x7f0d01b7;

  public static final int moku_activity_qqcustomer = 0x7f0d01b8;

  public static final int moku_activity_usage_tips = 0x7f0d01b9;

  public static final int moku_activity_video = 0x7f0d01ba;

  public static final int moku_answer_item = 0x7f0d01bb;

  public static final int moku_anysc_http_loading = 0x7f0d01bc;

  public static final int moku_appeal_unblock = 0x7f0d01bd;

  public static final int moku_base_pull_to_refresh_view = 0x7f0d01be;

  public static final int moku_basic_infomation = 0x7f0d01bf;

  public static final int moku_checkbox_is_not_show_submit_task_tip = 0x7f0d01c0;

  public static final int moku_child_process_content = 0x7f0d01c1;

  public static final int moku_child_process_desc = 0x7f0d01c2;

  public static final int moku_comment_copy_item = 0x7f0d01c3;

  public static final int moku_custom_dialog_layout = 0x7f0d01c4;

  public static final int moku_custom_guide_dialog_layout = 0x7f0d01c5;

  public static final int moku_dialog_guide = 0x7f0d01c6;

  public static final int moku_dialog_suspend = 0x7f0d01c7;

  public static final int moku_eastytask_collection_detai = 0x7f0d01c8;

  public static final int moku_eastytask_detai = 0x7f0d01c9;

  public static final int moku_follow_up_view = 0x7f0d01ca;

  public static final int moku_form_audit = 0x7f0d01cb;

  public static final int moku_fragment_pull_refresh_view = 0x7f0d01cc;

  public static final int moku_fragment_to_be_completed = 0x7f0d01cd;

  public static final int moku_gametask_detail = 0x7f0d01ce;

  public static final int moku_gap_filling_input_item = 0x7f0d01cf;

  public static final int moku_grid_image = 0x7f0d01d0;

  public static final int moku_grid_item_tag = 0x7f0d01d1;

  public static final int moku_image_options = 0x7f0d01d2;

  public static final int moku_input_item = 0x7f0d01d3;

  public static final int moku_item_my_part_in = 0x7f0d01d4;

  public static final int moku_item_taskdata_list = 0x7f0d01d5;

  public static final int moku_layout_refresh_footer = 0x7f0d01d6;

  public static final int moku_masking_button = 0x7f0d01d7;

  public static final int moku_process_module = 0x7f0d01d8;

  public static final int moku_progressbar = 0x7f0d01d9;

  public static final int moku_screenshot_audit = 0x7f0d01da;

  public static final int moku_screenshot_submit = 0x7f0d01db;

  public static final int moku_status_empty_view = 0x7f0d01dc;

  public static final int moku_task_arbitration = 0x7f0d01dd;

  public static final int moku_task_arbitrationinfo = 0x7f0d01de;

  public static final int moku_task_complaint = 0x7f0d01df;

  public static final int moku_task_cpa_group_rv_item = 0x7f0d01e0;

  public static final int moku_task_cpa_group_view = 0x7f0d01e1;

  public static final int moku_task_desc_module = 0x7f0d01e2;

  public static final int moku_task_detail = 0x7f0d01e3;

  public static final int moku_task_reward_detail = 0x7f0d01e4;

  public static final int moku_tcustomer_service = 0x7f0d01e5;

  public static final int moku_titleview_layout = 0x7f0d01e6;

  public static final int month_grid_header = 0x7f0d01e7;

  public static final int month_grid_item = 0x7f0d01e8;

  public static final int msg_dialog = 0x7f0d01e9;

  /**
   * Starts the mtrl_ run: 28 fields from 0x7f0d01ea to 0x7f0d0205, positions 490 to 517. It
   * follows msg_dialog because "mt" sorts after "ms".
   */
  public static final int mtrl_alert_dialog = 0x7f0d01ea;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01eb;

  public static final int mtrl_alert_dialog_title = 0x7f0d01ec;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d01ed;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01ee;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01ef;

  public static final int mtrl_calendar_day = 0x7f0d01f0;

  public static final int mtrl_calendar_day_of_week = 0x7f0d01f1;

  public static final int mtrl_calendar_days_of_week = 0x7f0d01f2;

  public static final int mtrl_calendar_horizontal = 0x7f0d01f3;

  public static final int mtrl_calendar_month = 0x7f0d01f4;

  public static final int mtrl_calendar_month_labeled = 0x7f0d01f5;

  public static final int mtrl_calendar_month_navigation = 0x7f0d01f6;

  public static final int mtrl_calendar_months = 0x7f0d01f7;

  public static final int mtrl_calendar_vertical = 0x7f0d01f8;

  public static final int mtrl_calendar_year = 0x7f0d01f9;

  public static final int mtrl_layout_snackbar = 0x7f0d01fa;

  public static final int mtrl_layout_snackbar_include = 0x7f0d01fb;

  public static final int mtrl_picker_actions = 0x7f0d01fc;

  public static final int mtrl_picker_dialog = 0x7f0d01fd;

  public static final int mtrl_picker_fullscreen = 0x7f0d01fe;

  public static final int mtrl_picker_header_dialog = 0x7f0d01ff;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d0200;

  public static final int mtrl_picker_header_selection_text = 0x7f0d0201;

  public static final int mtrl_picker_header_title_text = 0x7f0d0202;

  public static final int mtrl_picker_header_toggle = 0x7f0d0203;

  public static final int mtrl_picker_text_input_date = 0x7f0d0204;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d0205;

  /**
   * Starts the notification_ run: 15 values from 0x7f0d0206 to 0x7f0d0214, positions 518 to 532.
   * Every value in the class is positive and below Integer.MAX_VALUE (0x7fffffff), so differences
   * such as 0x7f0d0206 − 0x7f0d0000 = 518 fit in an int with no overflow.
   */
  public static final int notification_action = 0x7f0d0206;

  public static final int notification_action_tombstone = 0x7f0d0207;

  public static final int notification_media_action = 0x7f0d0208;

  public static final int notification_media_cancel_action = 0x7f0d0209;

  public static final int notification_template_big_media = 0x7f0d020a;

  public static final int notification_template_big_media_custom = 0x7f0d020b;

  public static final int notification_template_big_media_narrow = 0x7f0d020c;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d020d;

  public static final int notification_template_custom_big = 0x7f0d020e;

  public static final int notification_template_icon_group = 0x7f0d020f;

  public static final int notification_template_lines_media = 0x7f0d0210;

  public static final int notification_template_media = 0x7f0d0211;

  public static final int notification_template_media_custom = 0x7f0d0212;

  public static final int notification_template_part_chronometer = 0x7f0d0213;

  public static final int notification_template_part_time = 0x7f0d0214;

  public static final int package_main = 0x7f0d0215;

  public static final int pager_navigator_layout = 0x7f0d0216;

  public static final int pager_navigator_layout_no_scroll = 0x7f0d0217;

  public static final int photo_capture_item = 0x7f0d0218;

  /**
   * Starts the picture_ run: 24 fields from 0x7f0d0219 to 0x7f0d0230, positions 537 to 560 (512 +
   * 25 and 512 + 48).
   */
  public static final int picture_activity_external_preview = 0x7f0d0219;

  public static final int picture_activity_video_play = 0x7f0d021a;

  public static final int picture_album_folder_item = 0x7f0d021b;

  public static final int picture_alert_dialog = 0x7f0d021c;

  public static final int picture_audio_dialog = 0x7f0d021d;

  public static final int picture_camera_view = 0x7f0d021e;

  public static final int picture_dialog_camera_selected = 0x7f0d021f;

  public static final int picture_empty = 0x7f0d0220;

  public static final int picture_image_grid_item = 0x7f0d0221;

  public static final int picture_image_preview = 0x7f0d0222;

  public static final int picture_item_camera = 0x7f0d0223;

  public static final int picture_play_audio = 0x7f0d0224;

  public static final int picture_preview = 0x7f0d0225;

  public static final int picture_preview_title_bar = 0x7f0d0226;

  public static final int picture_prompt_dialog = 0x7f0d0227;

  public static final int picture_selector = 0x7f0d0228;

  public static final int picture_title_bar = 0x7f0d0229;

  public static final int picture_wechat_preview_gallery = 0x7f0d022a;

  public static final int picture_wechat_style_preview = 0x7f0d022b;

  public static final int picture_wechat_style_preview_title_bar = 0x7f0d022c;

  public static final int picture_wechat_style_selector = 0x7f0d022d;

  public static final int picture_wechat_style_title_bar = 0x7f0d022e;

  public static final int picture_wind_base_dialog = 0x7f0d022f;

  public static final int picture_window_folder = 0x7f0d0230;

  public static final int popup_notice = 0x7f0d0231;

  public static final int popup_task_hot = 0x7f0d0232;

  public static final int popup_task_rank = 0x7f0d0233;

  public static final int popup_task_rank_item_detail = 0x7f0d0234;

  public static final int popup_timer_notice = 0x7f0d0235;

  public static final int popup_withdraw_condition = 0x7f0d0236;

  /**
   * popupwindow (0x7f0d0237) comes after the six popup_ names because, after "popup", '_' (0x5F)
   * sorts below 'w' (0x77).
   */
  public static final int popupwindow = 0x7f0d0237;

  /**
   * The bare name preference takes 0x7f0d0238, and the fifteen preference_ names follow through
   * 0x7f0d0247. A name that is a prefix of others always precedes them.
   */
  public static final int preference = 0x7f0d0238;

  public static final int preference_category = 0x7f0d0239;

  public static final int preference_category_material = 0x7f0d023a;

  public static final int preference_dialog_edittext = 0x7f0d023b;

  public static final int preference_dropdown = 0x7f0d023c;

  public static final int preference_dropdown_material = 0x7f0d023d;

  public static final int preference_information = 0x7f0d023e;

  public static final int preference_information_material = 0x7f0d023f;

  public static final int preference_list_fragment = 0x7f0d0240;

  public static final int preference_material = 0x7f0d0241;

  public static final int preference_recyclerview = 0x7f0d0242;

  public static final int preference_widget_checkbox = 0x7f0d0243;

  public static final int preference_widget_seekbar = 0x7f0d0244;

  public static final int preference_widget_seekbar_material = 0x7f0d0245;

  public static final int preference_widget_switch = 0x7f0d0246;

  public static final int preference_widget_switch_compat = 0x7f0d0247;

  /**
   * Starts the provider_ run: ten values from 0x7f0d0248 to 0x7f0d0251, positions 584 to 593.
   */
  public static final int provider_empty = 0x7f0d0248;

  public static final int provider_memo_editimage = 0x7f0d0249;

  public static final int provider_note_editimage = 0x7f0d024a;

  public static final int provider_note_edittext = 0x7f0d024b;

  public static final int provider_note_empty = 0x7f0d024c;

  public static final int provider_note_footer = 0x7f0d024d;

  public static final int provider_note_header = 0x7f0d024e;

  public static final int provider_note_item_header = 0x7f0d024f;

  public static final int provider_share_top_title = 0x7f0d0250;

  public static final int provider_time_line_title = 0x7f0d0251;

  public static final int refresh_head = 0x7f0d0252;

  public static final int round_message_view = 0x7f0d0253;

  public static final int select_dialog_item_material = 0x7f0d0254;

  public static final int select_dialog_multichoice_material = 0x7f0d0255;

  public static final int select_dialog_singlechoice_material = 0x7f0d0256;

  public static final int select_time_dialog = 0x7f0d0257;

  public static final int sharesdk_agreement_dialog = 0x7f0d0258;

  public static final int space = 0x7f0d0259;

  public static final int srl_classics_footer = 0x7f0d025a;

  public static final int srl_classics_header = 0x7f0d025b;

  public static final int sug_image = 0x7f0d025c;

  public static final int suggestion_item_layout = 0x7f0d025d;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d025e;

  /**
   * Starts the test_ run: nine values from 0x7f0d025f to 0x7f0d0267. The five text_view_ names
   * follow at 0x268 to 0x26c because "tes" sorts below "tex".
   */
  public static final int test_action_chip = 0x7f0d025f;

  public static final int test_chip_zero_corner_radius = 0x7f0d0260;

  public static final int test_design_checkbox = 0x7f0d0261;

  public static final int test_design_radiobutton = 0x7f0d0262;

  public static final int test_reflow_chipgroup = 0x7f0d0263;

  public static final int test_toolbar = 0x7f0d0264;

  public static final int test_toolbar_custom_background = 0x7f0d0265;

  public static final int test_toolbar_elevation = 0x7f0d0266;

  public static final int test_toolbar_surface = 0x7f0d0267;

  public static final int text_view_with_line_height_from_appearance = 0x7f0d0268;

  public static final int text_view_with_line_height_from_layout = 0x7f0d0269;

  public static final int text_view_with_line_height_from_style = 0x7f0d026a;

  public static final int text_view_with_theme_line_height = 0x7f0d026b;

  /**
   * Follows the four text_view_with_ names. The names part at the character after "with", where
   * '_' (0x5F) ranks below 'o' (0x6F). The field takes 0x7f0d026c, position 620.
   */
  public static final int text_view_without_line_height = 0x7f0d026c;

  public static final int timer_layout = 0x7f0d026d;

  /**
   * Starts the tj_ run: six values from 0x7f0d026e to 0x7f0d0273. timer_layout precedes it because
   * "ti" sorts below "tj".
   */
  public static final int tj_dialog_normal = 0x7f0d026e;

  public static final int tj_dialog_normal_notitle = 0x7f0d026f;

  public static final int tj_dialog_notitle_onebtn = 0x7f0d0270;

  public static final int tj_floating_view = 0x7f0d0271;

  public static final int tj_fragment = 0x7f0d0272;

  public static final int tj_view_toast = 0x7f0d0273;

  public static final int toast_back_pressed = 0x7f0d0274;

  public static final int toolbar_layout = 0x7f0d0275;

  /**
   * tt_appdownloader_notification_layout precedes the ttdownloader_ names because, at the third
   * character, '_' sorts below 'd'. The ttdownloader_ run (0x277 to 0x27b) in turn precedes ttdp_
   * because 'o' < 'p'.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0d0276;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0d0277;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0d0278;

  public static final int ttdownloader_dialog_appinfo = 0x7f0d0279;

  public static final int ttdownloader_dialog_select_operation = 0x7f0d027a;

  public static final int ttdownloader_item_permission = 0x7f0d027b;

  /**
   * Starts the ttdp_ run, the longest in the list: 153 fields from 0x7f0d027c to 0x7f0d0314,
   * positions 636 to 788 (512 + 124 and 768 + 20).
   */
  public static final int ttdp_act_author = 0x7f0d027c;

  public static final int ttdp_act_author2 = 0x7f0d027d;

  public static final int ttdp_act_browser = 0x7f0d027e;

  public static final int ttdp_act_draw_play = 0x7f0d027f;

  public static final int ttdp_act_fragment_container = 0x7f0d0280;

  public static final int ttdp_act_news_detail = 0x7f0d0281;

  public static final int ttdp_act_search = 0x7f0d0282;

  public static final int ttdp_activity_privacy_setting = 0x7f0d0283;

  public static final int ttdp_activity_report = 0x7f0d0284;

  public static final int ttdp_author_block_dialog_layout = 0x7f0d0285;

  public static final int ttdp_author_mix_item_view = 0x7f0d0286;

  public static final int ttdp_banner = 0x7f0d0287;

  public static final int ttdp_banner_view = 0x7f0d0288;

  public static final int ttdp_bubble_view = 0x7f0d0289;

  public static final int ttdp_comment_input_view = 0x7f0d028a;

  public static final int ttdp_comment_view = 0x7f0d028b;

  public static final int ttdp_cps_frag_one_tab = 0x7f0d028c;

  public static final int ttdp_cps_frag_tabs = 0x7f0d028d;

  public static final int ttdp_delete_commemt_confirm_layout = 0x7f0d028e;

  public static final int ttdp_delete_commemt_confirm_layout2 = 0x7f0d028f;

  public static final int ttdp_dialog_privacy = 0x7f0d0290;

  public static final int ttdp_dislike_dialog_index_layout = 0x7f0d0291;

  public static final int ttdp_dislike_dialog_index_layout_xl_font = 0x7f0d0292;

  public static final int ttdp_dislike_dialog_layout = 0x7f0d0293;

  public static final int ttdp_dislike_label = 0x7f0d0294;

  public static final int ttdp_dlg_author_follow_layout = 0x7f0d0295;

  public static final int ttdp_draw_follow_succ_layout = 0x7f0d0296;

  public static final int ttdp_draw_mix_dialog_footer_item_view = 0x7f0d0297;

  public static final int ttdp_draw_mix_dialog_item_view = 0x7f0d0298;

  public static final int ttdp_draw_mix_dialog_layout = 0x7f0d0299;

  public static final int ttdp_draw_share_layout = 0x7f0d029a;

  public static final int ttdp_fav_invalid_layout = 0x7f0d029b;

  public static final int ttdp_feed_survey_option_view = 0x7f0d029c;

  public static final int ttdp_feed_survey_view = 0x7f0d029d;

  public static final int ttdp_frag_author2 = 0x7f0d029e;

  public static final int ttdp_frag_basic_recycler_view = 0x7f0d029f;

  public static final int ttdp_frag_detail_text = 0x7f0d02a0;

  public static final int ttdp_frag_detail_video = 0x7f0d02a1;

  public static final int ttdp_frag_draw = 0x7f0d02a2;

  public static final int ttdp_frag_draw_box = 0x7f0d02a3;

  public static final int ttdp_frag_draw_comment = 0x7f0d02a4;

  public static final int ttdp_frag_draw_comment2 = 0x7f0d02a5;

  public static final int ttdp_frag_grid = 0x7f0d02a6;

  public static final int ttdp_frag_home_page = 0x7f0d02a7;

  public static final int ttdp_frag_live_card = 0x7f0d02a8;

  public static final int ttdp_frag_report = 0x7f0d02a9;

  public static final int ttdp_fragment_guide = 0x7f0d02aa;

  public static final int ttdp_guide_view_for_follow_step1 = 0x7f0d02ab;

  public static final int ttdp_guide_view_for_follow_step2 = 0x7f0d02ac;

  public static final int ttdp_guide_view_for_follow_step3 = 0x7f0d02ad;

  public static final int ttdp_icd_author2_header = 0x7f0d02ae;

  public static final int ttdp_icd_draw_item_ringtone_title = 0x7f0d02af;

  public static final int ttdp_icd_draw_item_video_ad_big_card = 0x7f0d02b0;

  public static final int ttdp_icd_draw_item_video_ad_big_card1 = 0x7f0d02b1;

  public static final int ttdp_icd_draw_item_video_ad_coupon = 0x7f0d02b2;

  public static final int ttdp_icd_draw_item_video_ad_small_card = 0x7f0d02b3;

  public static final int ttdp_icd_draw_item_video_ad_small_card1 = 0x7f0d02b4;

  public static final int ttdp_icd_draw_item_video_ad_small_card2 = 0x7f0d02b5;

  public static final int ttdp_item_author2_video = 0x7f0d02b6;

  public static final int ttdp_item_author_block_view = 0x7f0d02b7;

  public static final int ttdp_item_draw_video = 0x7f0d02b8;

  public static final int ttdp_item_draw_video_ad = 0x7f0d02b9;

  public static final int ttdp_item_draw_video_ad_native = 0x7f0d02ba;

  public static final int ttdp_item_draw_video_ad_over_layout = 0x7f0d02bb;

  public static final int ttdp_item_draw_video_live = 0x7f0d02bc;

  public static final int ttdp_item_empty_content = 0x7f0d02bd;

  public static final int ttdp_item_favaorite_video = 0x7f0d02be;

  public static final int ttdp_item_focus = 0x7f0d02bf;

  public static final int ttdp_item_grid_ad = 0x7f0d02c0;

  public static final int ttdp_item_grid_ad_card = 0x7f0d02c1;

  public static final int ttdp_item_grid_product_card = 0x7f0d02c2;

  public static final int ttdp_item_grid_video = 0x7f0d02c3;

  public static final int ttdp_item_grid_video_card = 0x7f0d02c4;

  public static final int ttdp_item_live_card = 0x7f0d02c5;

  public static final int ttdp_item_live_card_ad = 0x7f0d02c6;

  public static final int ttdp_item_live_follow_list = 0x7f0d02c7;

  public static final int ttdp_item_news_ad = 0x7f0d02c8;

  public static final int ttdp_item_news_ad_mix = 0x7f0d02c9;

  public static final int ttdp_item_news_big_image = 0x7f0d02ca;

  /**
   * Each ttdp_item_news_ name that has an _xl_font twin is followed directly by it. For example,
   * big_image is 0x7f0d02ca and big_image_xl_font is 0x7f0d02cb, because the base name is a prefix
   * of the twin's name.
   */
  public static final int ttdp_item_news_big_image_xl_font = 0x7f0d02cb;

  public static final int ttdp_item_news_no_image = 0x7f0d02cc;

  public static final int ttdp_item_news_no_image_xl_font = 0x7f0d02cd;

  public static final int ttdp_item_news_related_ad = 0x7f0d02ce;

  public static final int ttdp_item_news_related_image = 0x7f0d02cf;

  public static final int ttdp_item_news_related_image_xl_font = 0x7f0d02d0;

  public static final int ttdp_item_news_related_video = 0x7f0d02d1;

  public static final int ttdp_item_news_related_video_xl_font = 0x7f0d02d2;

  public static final int ttdp_item_news_small_image = 0x7f0d02d3;

  public static final int ttdp_item_news_small_image_xl_font = 0x7f0d02d4;

  public static final int ttdp_item_news_small_video = 0x7f0d02d5;

  public static final int ttdp_item_news_small_video_xl_font = 0x7f0d02d6;

  public static final int ttdp_item_news_three_image = 0x7f0d02d7;

  public static final int ttdp_item_news_three_image_xl_font = 0x7f0d02d8;

  public static final int ttdp_item_news_video = 0x7f0d02d9;

  public static final int ttdp_item_news_video_xl_font = 0x7f0d02da;

  public static final int ttdp_item_report_list = 0x7f0d02db;

  public static final int ttdp_item_search_word = 0x7f0d02dc;

  public static final int ttdp_item_share_dialog = 0x7f0d02dd;

  public static final int ttdp_item_video_card_ad = 0x7f0d02de;

  public static final int ttdp_layer_bottom = 0x7f0d02df;

  public static final int ttdp_layer_bottom_progress = 0x7f0d02e0;

  public static final int ttdp_layer_error = 0x7f0d02e1;

  public static final int ttdp_layer_fullscreen_title = 0x7f0d02e2;

  public static final int ttdp_layout_default_footer = 0x7f0d02e3;

  public static final int ttdp_layout_dislike_label_dialog = 0x7f0d02e4;

  public static final int ttdp_layout_dmt_loading = 0x7f0d02e5;

  public static final int ttdp_layout_grid_loading = 0x7f0d02e6;

  public static final int ttdp_layout_grid_loading_card = 0x7f0d02e7;

  public static final int ttdp_layout_like_guide_view = 0x7f0d02e8;

  public static final int ttdp_news_banner_item = 0x7f0d02e9;

  public static final int ttdp_news_comment_icon_view = 0x7f0d02ea;

  public static final int ttdp_news_detail_like_layout = 0x7f0d02eb;

  public static final int ttdp_news_error_view = 0x7f0d02ec;

  public static final int ttdp_news_frag_one_tab = 0x7f0d02ed;

  public static final int ttdp_news_frag_tabs = 0x7f0d02ee;

  public static final int ttdp_news_item_banner = 0x7f0d02ef;

  public static final int ttdp_news_item_stick_view = 0x7f0d02f0;

  public static final int ttdp_news_item_video_card = 0x7f0d02f1;

  public static final int ttdp_news_loadmore_view = 0x7f0d02f2;

  public static final int ttdp_news_refresh_view2 = 0x7f0d02f3;

  public static final int ttdp_news_status_view = 0x7f0d02f4;

  public static final int ttdp_push_view = 0x7f0d02f5;

  public static final int ttdp_report_dialog_link_guide = 0x7f0d02f6;

  public static final int ttdp_text_chain_item = 0x7f0d02f7;

  public static final int ttdp_text_chain_view = 0x7f0d02f8;

  public static final int ttdp_video_card_empty_item = 0x7f0d02f9;

  public static final int ttdp_video_card_item = 0x7f0d02fa;

  public static final int ttdp_video_card_item_footer = 0x7f0d02fb;

  public static final int ttdp_video_card_item_header = 0x7f0d02fc;

  public static final int ttdp_video_card_view = 0x7f0d02fd;

  public static final int ttdp_video_card_view_xl_font = 0x7f0d02fe;

  public static final int ttdp_video_single_card_news_view = 0x7f0d02ff;

  public static final int ttdp_video_single_card_view = 0x7f0d0300;

  public static final int ttdp_view_author_follow = 0x7f0d0301;

  public static final int ttdp_view_author_hover = 0x7f0d0302;

  public static final int ttdp_view_dmt_load = 0x7f0d0303;

  public static final int ttdp_view_dmt_refresh = 0x7f0d0304;

  public static final int ttdp_view_draw_ad_comm_layout = 0x7f0d0305;

  public static final int ttdp_view_draw_follow_no_data = 0x7f0d0306;

  public static final int ttdp_view_draw_follow_tip1 = 0x7f0d0307;

  public static final int ttdp_view_draw_guide = 0x7f0d0308;

  public static final int ttdp_view_draw_line_bar = 0x7f0d0309;

  public static final int ttdp_view_draw_seek = 0x7f0d030a;

  public static final int ttdp_view_draw_title_bar = 0x7f0d030b;

  public static final int ttdp_view_draw_title_refresh = 0x7f0d030c;

  public static final int ttdp_view_error = 0x7f0d030d;

  public static final int ttdp_view_like_layout = 0x7f0d030e;

  public static final int ttdp_view_loadmore = 0x7f0d030f;

  public static final int ttdp_view_music_layout = 0x7f0d0310;

  public static final int ttdp_view_refresh = 0x7f0d0311;

  public static final int ttdp_view_refresh_empty = 0x7f0d0312;

  public static final int ttdp_view_toast = 0x7f0d0313;

  public static final int ttdp_view_toast_draw = 0x7f0d0314;

  /**
   * Starts the ucrop_ run: seven values from 0x7f0d0315 to 0x7f0d031b. user_agreement_dialog
   * follows at 0x31c because "us" sorts after "uc".
   */
  public static final int ucrop_activity_photobox = 0x7f0d0315;

  public static final int ucrop_aspect_ratio = 0x7f0d0316;

  public static final int ucrop_controls = 0x7f0d0317;

  public static final int ucrop_layout_rotate_wheel = 0x7f0d0318;

  public static final int ucrop_layout_scale_wheel = 0x7f0d0319;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0d031a;

  public static final int ucrop_view = 0x7f0d031b;

  public static final int user_agreement_dialog = 0x7f0d031c;

  /**
   * Starts the view_ run: seven values from 0x7f0d031d to 0x7f0d0323, positions 797 to 803.
   */
  public static final int view_add_todo = 0x7f0d031d;

  public static final int view_common_title = 0x7f0d031e;

  public static final int view_grid_view_header = 0x7f0d031f;

  public static final int view_grid_view_header2 = 0x7f0d0320;

  public static final int view_no_data = 0x7f0d0321;

  public static final int view_top_tool_bar = 0x7f0d0322;

  public static final int view_wheel_date_picker = 0x7f0d0323;

  public static final int vs_loading_gif = 0x7f0d0324;

  /**
   * Starts the xlx_voice_ run: 126 fields from 0x7f0d0325 to 0x7f0d03a2, positions 805 to 930 (768
   * + 37 and 768 + 162).
   */
  public static final int xlx_voice_activity_app_info_style2 = 0x7f0d0325;

  public static final int xlx_voice_activity_app_info_style3 = 0x7f0d0326;

  public static final int xlx_voice_activity_app_permission = 0x7f0d0327;

  public static final int xlx_voice_activity_app_permission_item = 0x7f0d0328;

  public static final int xlx_voice_activity_clock_landing = 0x7f0d0329;

  public static final int xlx_voice_activity_duplicates_exclude_question_landing = 0x7f0d032a;

  public static final int xlx_voice_activity_enter_slogan = 0x7f0d032b;

  public static final int xlx_voice_activity_fuzzy_landing = 0x7f0d032c;

  public static final int xlx_voice_activity_interact_strategy_video = 0x7f0d032d;

  /**
   * The enter styles 1 to 4 take 0x7f0d032e to 0x7f0d0331 in digit order. A style10 would sort
   * between style1 and style2, because the comparison is by character, not by number.
   */
  public static final int xlx_voice_activity_interact_video_enter_style1 = 0x7f0d032e;

  public static final int xlx_voice_activity_interact_video_enter_style2 = 0x7f0d032f;

  public static final int xlx_voice_activity_interact_video_enter_style3 = 0x7f0d0330;

  public static final int xlx_voice_activity_interact_video_enter_style4 = 0x7f0d0331;

  public static final int xlx_voice_activity_interact_video_landing_app = 0x7f0d0332;

  public static final int xlx_voice_activity_interact_video_landing_clock = 0x7f0d0333;

  public static final int xlx_voice_activity_interact_video_landing_h5 = 0x7f0d0334;

  public static final int xlx_voice_activity_introduce_web_view = 0x7f0d0335;

  public static final int xlx_voice_activity_landing_multiple_reward = 0x7f0d0336;

  public static final int xlx_voice_activity_landing_multiple_reward_single = 0x7f0d0337;

  public static final int xlx_voice_activity_live_ad = 0x7f0d0338;

  public static final int xlx_voice_activity_live_mall_list = 0x7f0d0339;

  public static final int xlx_voice_activity_live_video_h5 = 0x7f0d033a;

  public static final int xlx_voice_activity_live_video_style1_v2 = 0x7f0d033b;

  public static final int xlx_voice_activity_live_video_v1 = 0x7f0d033c;

  public static final int xlx_voice_activity_live_video_v2 = 0x7f0d033d;

  public static final int xlx_voice_activity_live_video_v3 = 0x7f0d033e;

  public static final int xlx_voice_activity_multiple_reward_experience_guide = 0x7f0d033f;

  public static final int xlx_voice_activity_multiple_reward_inflation_enter = 0x7f0d0340;

  public static final int xlx_voice_activity_multiple_reward_mission_continue = 0x7f0d0341;

  public static final int xlx_voice_activity_multiple_reward_retention = 0x7f0d0342;

  public static final int xlx_voice_activity_open = 0x7f0d0343;

  public static final int xlx_voice_activity_picture_full = 0x7f0d0344;

  public static final int xlx_voice_activity_popup_landing = 0x7f0d0345;

  public static final int xlx_voice_activity_popup_window_landing = 0x7f0d0346;

  public static final int xlx_voice_activity_read_paper_guide = 0x7f0d0347;

  public static final int xlx_voice_activity_read_paper_landing = 0x7f0d0348;

  public static final int xlx_voice_activity_reward_web_view = 0x7f0d0349;

  public static final int xlx_voice_activity_slogan_introduce = 0x7f0d034a;

  public static final int xlx_voice_activity_slogan_read = 0x7f0d034b;

  public static final int xlx_voice_activity_sound_full = 0x7f0d034c;

  public static final int xlx_voice_activity_tiktok_mall_bottom_popup_landing = 0x7f0d034d;

  public static final int xlx_voice_activity_tiktok_mall_landing = 0x7f0d034e;

  public static final int xlx_voice_activity_tiktok_mall_popup_landing = 0x7f0d034f;

  public static final int xlx_voice_activity_upload_picture = 0x7f0d0350;

  public static final int xlx_voice_activity_video_full = 0x7f0d0351;

  public static final int xlx_voice_activity_video_half = 0x7f0d0352;

  public static final int xlx_voice_activity_video_interact = 0x7f0d0353;

  public static final int xlx_voice_activity_video_mall = 0x7f0d0354;

  public static final int xlx_voice_activity_view_pager = 0x7f0d0355;

  public static final int xlx_voice_activity_web_location = 0x7f0d0356;

  public static final int xlx_voice_activity_web_view = 0x7f0d0357;

  public static final int xlx_voice_clock_landing_keyword_item = 0x7f0d0358;

  public static final int xlx_voice_clock_landing_progress_item = 0x7f0d0359;

  public static final int xlx_voice_countdown_close_view = 0x7f0d035a;

  public static final int xlx_voice_dialog_advert_type_choice = 0x7f0d035b;

  public static final int xlx_voice_dialog_alert = 0x7f0d035c;

  public static final int xlx_voice_dialog_download_hint = 0x7f0d035d;

  public static final int xlx_voice_dialog_duplicates_exclude_dark_question = 0x7f0d035e;

  public static final int xlx_voice_dialog_duplicates_exclude_question = 0x7f0d035f;

  public static final int xlx_voice_dialog_interact_video_question = 0x7f0d0360;

  public static final int xlx_voice_dialog_interact_video_quit = 0x7f0d0361;

  public static final int xlx_voice_dialog_live_ad_success = 0x7f0d0362;

  public static final int xlx_voice_dialog_live_video_reward = 0x7f0d0363;

  public static final int xlx_voice_dialog_loading = 0x7f0d0364;

  /**
   * The three names spelled "multipe" (0x365 to 0x367) sort before the "multiple" names that
   * follow. The spellings first differ at the character after "multip", where 'e' ranks below 'l'.
   * Code must use each spelling exactly as declared.
   */
  public static final int xlx_voice_dialog_multipe_reward_reduce_duration = 0x7f0d0365;

  public static final int xlx_voice_dialog_multipe_reward_screenshot_failure = 0x7f0d0366;

  public static final int xlx_voice_dialog_multipe_reward_screenshot_submit = 0x7f0d0367;

  public static final int xlx_voice_dialog_multiple_reward_experience_guide = 0x7f0d0368;

  public static final int xlx_voice_dialog_multiple_reward_mission_continue_quite_tip = 0x7f0d0369;

  public static final int xlx_voice_dialog_multiple_reward_reserved_complete = 0x7f0d036a;

  public static final int xlx_voice_dialog_multiple_reward_single_quite_tip = 0x7f0d036b;

  public static final int xlx_voice_dialog_multiple_reward_task_complete_normal = 0x7f0d036c;

  public static final int xlx_voice_dialog_multiple_reward_task_complete_uninstall_tips = 0x7f0d036d;

  public static final int xlx_voice_dialog_novice_exits_retain = 0x7f0d036e;

  public static final int xlx_voice_dialog_open_red_package_exit_tip = 0x7f0d036f;

  public static final int xlx_voice_dialog_speech_retry_install = 0x7f0d0370;

  public static final int xlx_voice_dialog_start_install_hint = 0x7f0d0371;

  public static final int xlx_voice_dialog_upload_picture_amplification = 0x7f0d0372;

  public static final int xlx_voice_dialog_voice_reward = 0x7f0d0373;

  public static final int xlx_voice_dialog_web_reward_quite_tip = 0x7f0d0374;

  public static final int xlx_voice_fragment_h5_download = 0x7f0d0375;

  public static final int xlx_voice_fragment_interact_app_vertical = 0x7f0d0376;

  public static final int xlx_voice_fragment_interact_clock = 0x7f0d0377;

  public static final int xlx_voice_fragment_interact_h5 = 0x7f0d0378;

  public static final int xlx_voice_item_emoji = 0x7f0d0379;

  public static final int xlx_voice_item_interact_clock_video_red_envelope = 0x7f0d037a;

  public static final int xlx_voice_item_interact_clock_video_red_envelope_landing = 0x7f0d037b;

  public static final int xlx_voice_item_interact_video_enter_coupon = 0x7f0d037c;

  public static final int xlx_voice_item_interact_video_enter_red_envelope = 0x7f0d037d;

  public static final int xlx_voice_item_landing_multiple_reward_tag = 0x7f0d037e;

  public static final int xlx_voice_item_read_first_keyword = 0x7f0d037f;

  public static final int xlx_voice_item_read_paper_guide = 0x7f0d0380;

  public static final int xlx_voice_layout_count_down_video = 0x7f0d0381;

  public static final int xlx_voice_layout_download_button = 0x7f0d0382;

  public static final int xlx_voice_layout_download_notification = 0x7f0d0383;

  public static final int xlx_voice_layout_duplicates_exclude_question = 0x7f0d0384;

  public static final int xlx_voice_layout_experience_guide = 0x7f0d0385;

  public static final int xlx_voice_layout_gesture_guide = 0x7f0d0386;

  public static final int xlx_voice_layout_imitate_toast = 0x7f0d0387;

  public static final int xlx_voice_layout_indicator_view = 0x7f0d0388;

  public static final int xlx_voice_layout_interact_tag = 0x7f0d0389;

  public static final int xlx_voice_layout_interact_video_question = 0x7f0d038a;

  public static final int xlx_voice_layout_landing_multiple_reward_expand_count_down = 0x7f0d038b;

  public static final int xlx_voice_layout_landing_multiple_reward_step = 0x7f0d038c;

  public static final int xlx_voice_layout_live_mall_item = 0x7f0d038d;

  public static final int xlx_voice_layout_live_tag = 0x7f0d038e;

  public static final int xlx_voice_layout_live_video_comment = 0x7f0d038f;

  public static final int xlx_voice_layout_live_video_common_words = 0x7f0d0390;

  public static final int xlx_voice_layout_live_video_goods_item_style1 = 0x7f0d0391;

  public static final int xlx_voice_layout_live_video_goods_item_style2 = 0x7f0d0392;

  public static final int xlx_voice_layout_live_video_goods_item_style3 = 0x7f0d0393;

  public static final int xlx_voice_layout_live_video_send_msg = 0x7f0d0394;

  public static final int xlx_voice_layout_live_video_tag = 0x7f0d0395;

  public static final int xlx_voice_layout_multiple_reward_expand = 0x7f0d0396;

  public static final int xlx_voice_layout_read_paper_require = 0x7f0d0397;

  public static final int xlx_voice_layout_read_paper_require_title = 0x7f0d0398;

  public static final int xlx_voice_layout_retry_install = 0x7f0d0399;

  public static final int xlx_voice_layout_title_bar = 0x7f0d039a;

  public static final int xlx_voice_picture_full_poster_item = 0x7f0d039b;

  public static final int xlx_voice_popup_emoji = 0x7f0d039c;

  public static final int xlx_voice_popup_live_video_common_words = 0x7f0d039d;

  public static final int xlx_voice_poster_item = 0x7f0d039e;

  public static final int xlx_voice_redpacket_landing_keyword_item = 0x7f0d039f;

  public static final int xlx_voice_redpacket_landing_progress_item = 0x7f0d03a0;

  public static final int xlx_voice_tiktok_poster_item = 0x7f0d03a1;

  public static final int xlx_voice_weight_voice_btn_layout = 0x7f0d03a2;

  public static final int xsw_title_bar_layout = 0x7f0d03a3;

  public static final int year_list_row = 0x7f0d03a4;

  public static final int zql_web_layout = 0x7f0d03a5;

  /**
   * zxing_barcode_scanner takes 0x7f0d03a6 and zxing_capture takes 0x7f0d03a7, because 'b' sorts
   * below 'c'. 'z' closes the list as the highest starting letter present.
   */
  public static final int zxing_barcode_scanner = 0x7f0d03a6;

  /**
   * Highest value, 0x7f0d03a7: position 935, or 2131559335 in decimal (2131558400 + 935).
   */
  public static final int zxing_capture = 0x7f0d03a7;

  /**
   * Private and empty, so no other class can create an instance. Fields are reached only as static
   * members through the class name.
   */
  private R$layout() {}
}
