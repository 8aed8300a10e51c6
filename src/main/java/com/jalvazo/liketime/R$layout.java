/*
 * Maps layout names to fixed int identifiers that the Android resource APIs accept wherever a
 * layout resource is expected, such as inflating a view or setting an activity's content. The
 * class holds only compile-time int constants and a private constructor, so it has no state, no
 * instance and no order of calls to respect. Callers read a field and pass its value on, and the
 * value carries nothing but identity. Every value shares the upper half 0x7f0d and rises in the
 * same order as the field names sort, though the lower half skips some numbers along the way.
 */
package com.jalvazo.liketime;

/**
 * Declared final, with only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants. The '$' in the name is a legal
 * Java identifier character, so references have to spell the class exactly as R$layout in package
 * com.jalvazo.liketime.
 */
public final class R$layout {
    /**
     * Each field here is a constant variable in the Java sense: static, final, of type int and
     * initialised by a literal. The compiler therefore copies the number into every class that
     * reads it, so changing a value here does not reach callers that are already compiled until
     * they are rebuilt too. Values must stay distinct, because two names sharing one number could
     * not be told apart at run time.
     */
    public static final int _xpopup_adapter_text = 0x7f0d0000;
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
     * These two names differ only by an underscore but hold separate ids, 0x7f0d000e and
     * 0x7f0d000f, so they are distinct resources. Passing one where the other is meant refers to a
     * different resource and raises no error.
     */
    public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;
    /**
     * The sixteen _xpopup_ entries take the low halves 0x0000 through 0x000f, and the abc_ group
     * continues with no gap from 0x0010 to 0x002b, which is 28 entries. The underscore-led names
     * come first because '_' precedes every lowercase letter in character order.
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
     * abstract_simple_list follows abc_tooltip because 'abc' sorts before 'abs'. Values track this
     * name order throughout, so a name's value always lies between the values of its sorted
     * neighbours.
     */
    public static final int abstract_simple_list = 0x7f0d002c;
    public static final int activity_accumulate_share = 0x7f0d002d;
    /**
     * The low half jumps from 0x002d for activity_accumulate_share to 0x002f here, and no field
     * here uses 0x002e. Skips like this recur, so an id cannot be worked out by adding one to a
     * neighbour's value; read the named field.
     */
    public static final int activity_add_decday = 0x7f0d002f;
    public static final int activity_add_note = 0x7f0d0030;
    /**
     * activity_add_note2 sorts right after activity_add_note because a name that is a prefix of
     * another comes first. Their ids, 0x7f0d0030 and 0x7f0d0031, are two separate resources.
     */
    public static final int activity_add_note2 = 0x7f0d0031;
    public static final int activity_add_record = 0x7f0d0032;
    public static final int activity_add_todotarget = 0x7f0d0033;
    public static final int activity_backup = 0x7f0d0034;
    public static final int activity_base = 0x7f0d0035;
    public static final int activity_base_no_actionbar = 0x7f0d0036;
    /**
     * No field here uses 0x7f0d0037, which lies between activity_base_no_actionbar and
     * activity_day_report. The next skips are 0x003e and 0x003f before activity_login_beautiful,
     * and 0x004d before activity_record_list.
     */
    public static final int activity_day_report = 0x7f0d0038;
    public static final int activity_decday_list = 0x7f0d0039;
    public static final int activity_decdays_detail = 0x7f0d003a;
    public static final int activity_draw = 0x7f0d003b;
    public static final int activity_edit_record = 0x7f0d003c;
    public static final int activity_flip_clock = 0x7f0d003d;
    public static final int activity_login_beautiful = 0x7f0d0040;
    public static final int activity_matisse = 0x7f0d0041;
    public static final int activity_media_preview = 0x7f0d0042;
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
    public static final int activity_record_list = 0x7f0d004e;
    public static final int activity_record_type_detail = 0x7f0d004f;
    public static final int activity_record_type_list = 0x7f0d0050;
    public static final int activity_registor = 0x7f0d0051;
    public static final int activity_schulte_grid = 0x7f0d0052;
    public static final int activity_schulte_grid_record = 0x7f0d0053;
    public static final int activity_set_font_style = 0x7f0d0054;
    public static final int activity_set_timer = 0x7f0d0055;
    /**
     * A single value, 0x0056, is skipped between activity_set_timer at 0x0055 and
     * activity_sub_accumulate at 0x0057.
     */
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
    /**
     * The value jumps from 0x0064 for activity_week_day_record_list to 0x0069, so the four values
     * 0x0065 through 0x0068 are not used by any field here.
     */
    public static final int activity_year_month_record_list = 0x7f0d0069;
    /**
     * album_list_item sits at 0x006d, four above the previous entry at 0x0069, so 0x006a through
     * 0x006c are skipped. The next entry, appwidget_provider2x, skips four more values, 0x006e
     * through 0x0071.
     */
    public static final int album_list_item = 0x7f0d006d;
    public static final int appwidget_provider2x = 0x7f0d0072;
    public static final int banner = 0x7f0d0073;
    public static final int bmob_update_dialog = 0x7f0d0075;
    public static final int capture = 0x7f0d0078;
    public static final int custom_dialog = 0x7f0d0079;
    public static final int custom_nodata = 0x7f0d007a;
    public static final int custom_week_bar = 0x7f0d007c;
    public static final int cv_layout_calendar_view = 0x7f0d007d;
    public static final int cv_week_bar = 0x7f0d007e;
    public static final int date_picker = 0x7f0d007f;
    /**
     * design_bottom_navigation_item starts at 0x0081 after date_picker at 0x007f, skipping 0x0080.
     * The fifteen design_ entries then run without a gap through 0x008f.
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
    public static final int dialog_add_record_type = 0x7f0d0090;
    public static final int dialog_add_todo_group = 0x7f0d0091;
    public static final int dialog_choose_date = 0x7f0d0094;
    public static final int dialog_choose_memo_color = 0x7f0d0095;
    public static final int dialog_decday_choose_date = 0x7f0d0097;
    public static final int dialog_picture_download = 0x7f0d009d;
    /**
     * From dialog_picture_download at 0x009d to this entry at 0x00b0, eighteen values, 0x009e
     * through 0x00af, are not used by any field. A reference to a name that is not declared here
     * fails at compile time, not at run time.
     */
    public static final int dialog_year_month_choose = 0x7f0d00b0;
    /**
     * The eight dkplayer_layout_ entries take the consecutive values 0x00b1 to 0x00b8, in the same
     * sorted name order as every other group.
     */
    public static final int dkplayer_layout_complete_view = 0x7f0d00b1;
    public static final int dkplayer_layout_error_view = 0x7f0d00b2;
    public static final int dkplayer_layout_gesture_control_view = 0x7f0d00b3;
    public static final int dkplayer_layout_live_control_view = 0x7f0d00b4;
    public static final int dkplayer_layout_prepare_view = 0x7f0d00b5;
    public static final int dkplayer_layout_standard_controller = 0x7f0d00b6;
    public static final int dkplayer_layout_title_view = 0x7f0d00b7;
    public static final int dkplayer_layout_vod_control_view = 0x7f0d00b8;
    /**
     * expand_button jumps to 0x00c4 from 0x00b8, leaving eleven values, 0x00b9 to 0x00c3, without
     * a field. The fragment_ run that follows is not contiguous either: fragment_add_record is
     * 0x00c9, but fragment_decday_detail is 0x00cc.
     */
    public static final int expand_button = 0x7f0d00c4;
    public static final int float_window_layout = 0x7f0d00c5;
    public static final int footer_item = 0x7f0d00c6;
    public static final int fragment_abstract_list = 0x7f0d00c7;
    public static final int fragment_accumulate = 0x7f0d00c8;
    public static final int fragment_add_record = 0x7f0d00c9;
    public static final int fragment_decday_detail = 0x7f0d00cc;
    public static final int fragment_dialog_add_time_record = 0x7f0d00cd;
    public static final int fragment_dialog_custom = 0x7f0d00ce;
    public static final int fragment_dialog_set_timer = 0x7f0d00cf;
    public static final int fragment_diary_note = 0x7f0d00d0;
    public static final int fragment_home_memo = 0x7f0d00da;
    public static final int fragment_media_selection = 0x7f0d00de;
    public static final int fragment_memo_main = 0x7f0d00df;
    public static final int fragment_overview = 0x7f0d00e3;
    public static final int fragment_preview_item = 0x7f0d00e4;
    public static final int fragment_root_tomato_setting = 0x7f0d00e6;
    public static final int fragment_root_tomato_setting2 = 0x7f0d00e7;
    public static final int fragment_setting = 0x7f0d00eb;
    public static final int fragment_text_style = 0x7f0d00ee;
    public static final int fragment_time = 0x7f0d00f0;
    public static final int fragment_time_line = 0x7f0d00f1;
    public static final int fragment_todo_main = 0x7f0d00f2;
    public static final int fragment_todo_target = 0x7f0d00f3;
    /**
     * gv_filter_image at 0x00fe follows fragment_todo_target at 0x00f3, so the ten values 0x00f4
     * through 0x00fd are skipped.
     */
    public static final int gv_filter_image = 0x7f0d00fe;
    public static final int header_item = 0x7f0d0101;
    public static final int header_return_todo = 0x7f0d0102;
    public static final int image_frame = 0x7f0d0106;
    public static final int include_no_data = 0x7f0d0107;
    public static final int item_add = 0x7f0d0108;
    public static final int item_backup_provider = 0x7f0d0109;
    public static final int item_bottom_bar = 0x7f0d010b;
    public static final int item_circle_time_line_top = 0x7f0d010d;
    public static final int item_color2 = 0x7f0d010e;
    public static final int item_color3 = 0x7f0d010f;
    public static final int item_colors = 0x7f0d0110;
    public static final int item_complite_todo_group_provider = 0x7f0d0112;
    public static final int item_decday_provider = 0x7f0d0113;
    /**
     * These four variants have number ranges in their names, but like every field here they hold
     * only identifiers, 0x0114 through 0x0117. The numbers in the names play no part in the
     * values. Character order puts _100_200 before _200_300 and _300_1000 after it, which here
     * also matches numeric order.
     */
    public static final int item_decday_provider_0_100 = 0x7f0d0114;
    public static final int item_decday_provider_100_200 = 0x7f0d0115;
    public static final int item_decday_provider_200_300 = 0x7f0d0116;
    public static final int item_decday_provider_300_1000 = 0x7f0d0117;
    public static final int item_decday_todo_target_provider = 0x7f0d0118;
    public static final int item_ell_bottom = 0x7f0d0119;
    public static final int item_expand_collapse = 0x7f0d011a;
    public static final int item_loading = 0x7f0d011d;
    public static final int item_material = 0x7f0d011f;
    public static final int item_material_only_icon = 0x7f0d0120;
    public static final int item_music_bg = 0x7f0d0124;
    public static final int item_normal = 0x7f0d0125;
    public static final int item_note2_provider = 0x7f0d0126;
    public static final int item_note_provider = 0x7f0d0127;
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
    public static final int item_share_bottom = 0x7f0d0136;
    public static final int item_text = 0x7f0d013f;
    public static final int item_time_entry_muilty_check = 0x7f0d0141;
    public static final int item_time_line_record = 0x7f0d0142;
    public static final int item_todo = 0x7f0d0143;
    public static final int item_todo_day_group = 0x7f0d0144;
    public static final int item_todo_group_choose = 0x7f0d0145;
    public static final int item_todo_group_provider = 0x7f0d0146;
    public static final int item_todo_record = 0x7f0d0147;
    public static final int item_todo_target_item = 0x7f0d0148;
    public static final int item_todo_time_type_provider = 0x7f0d0149;
    public static final int layout_customm_magic_tab = 0x7f0d014e;
    public static final int layout_habit_statistic_type = 0x7f0d0150;
    public static final int layout_icon_round_corner_progress_bar = 0x7f0d0151;
    public static final int layout_load_no_data = 0x7f0d0152;
    public static final int layout_loading = 0x7f0d0153;
    public static final int layout_remind_rule = 0x7f0d015e;
    public static final int layout_repeat_rule = 0x7f0d015f;
    public static final int layout_repeat_rule_end_date = 0x7f0d0160;
    public static final int layout_repeat_rule_start_date = 0x7f0d0161;
    public static final int layout_round_corner_progress_bar = 0x7f0d0162;
    public static final int layout_target = 0x7f0d016c;
    public static final int layout_text_round_corner_progress_bar = 0x7f0d016d;
    public static final int list_item_month_day_record = 0x7f0d016e;
    public static final int list_item_setting_header = 0x7f0d016f;
    public static final int list_item_setting_header2 = 0x7f0d0170;
    public static final int list_item_setting_normal = 0x7f0d0171;
    public static final int list_item_setting_normal2 = 0x7f0d0172;
    public static final int list_item_time_line_record = 0x7f0d0173;
    public static final int list_item_week_day_record = 0x7f0d0174;
    public static final int list_item_year_month_record = 0x7f0d0175;
    /**
     * load_more at 0x018b follows list_item_year_month_record at 0x0175, leaving twenty-one
     * values, 0x0176 through 0x018a, without a field.
     */
    public static final int load_more = 0x7f0d018b;
    /**
     * The md_ entries run without a gap from 0x018c to 0x019b, sixteen values. The sixteen mdtp_
     * entries continue straight on from 0x019c to 0x01ab, so the two prefixes form one contiguous
     * block of thirty-two ids.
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
    public static final int mn_image_browser_item_show_image = 0x7f0d01b2;
    /**
     * From mn_image_browser_item_show_image at 0x01b2 to month_grid_header at 0x01e7, fifty-two
     * values, 0x01b3 through 0x01e6, are not used by any field here.
     */
    public static final int month_grid_header = 0x7f0d01e7;
    public static final int month_grid_item = 0x7f0d01e8;
    /**
     * month_grid_item at 0x01e8 is followed here by a skip of just 0x01e9. The mtrl_ entries then
     * run contiguously from 0x01ea to 0x0205, twenty-eight values.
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
     * The fifteen notification_ entries pick up at 0x0206, directly after the last mtrl_ value,
     * and fill 0x0206 through 0x0214 without a break.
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
    public static final int pager_navigator_layout = 0x7f0d0216;
    public static final int pager_navigator_layout_no_scroll = 0x7f0d0217;
    public static final int photo_capture_item = 0x7f0d0218;
    /**
     * The picture_ entries span 0x0219 to 0x0230 with no skips, twenty-four values. The next
     * entry, popupwindow, jumps to 0x0237, leaving the six values 0x0231 through 0x0236 unused.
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
    public static final int popupwindow = 0x7f0d0237;
    /**
     * The preference entries from 0x0238 to 0x0247 are contiguous. Pairs such as
     * preference_dropdown and preference_dropdown_material are two separate resources with
     * adjacent ids, and one cannot be selected through the other.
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
     * The provider_ entries continue directly from 0x0248 through 0x0251. The whole run from
     * popupwindow to select_time_dialog at 0x0257 has no skips, and space then skips only 0x0258.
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
    public static final int space = 0x7f0d0259;
    public static final int srl_classics_footer = 0x7f0d025a;
    public static final int srl_classics_header = 0x7f0d025b;
    public static final int sug_image = 0x7f0d025c;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d025e;
    /**
     * The test_ and text_view_ groups, 0x025f through 0x026c, are ordinary public constants with
     * the same modifiers as every other field. test_ sorts before text_ because 's' precedes 'x'.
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
    public static final int text_view_without_line_height = 0x7f0d026c;
    /**
     * toolbar_layout at 0x0275 follows text_view_without_line_height at 0x026c, skipping eight
     * values, 0x026d to 0x0274.
     */
    public static final int toolbar_layout = 0x7f0d0275;
    /**
     * The widest skip in the class is here: from toolbar_layout at 0x0275 to
     * ucrop_activity_photobox at 0x0315, 159 values, 0x0276 through 0x0314, have no field. The
     * seven ucrop_ entries then run contiguously to 0x031b.
     */
    public static final int ucrop_activity_photobox = 0x7f0d0315;
    public static final int ucrop_aspect_ratio = 0x7f0d0316;
    public static final int ucrop_controls = 0x7f0d0317;
    public static final int ucrop_layout_rotate_wheel = 0x7f0d0318;
    public static final int ucrop_layout_scale_wheel = 0x7f0d0319;
    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0d031a;
    public static final int ucrop_view = 0x7f0d031b;
    /**
     * view_add_todo at 0x031d skips only 0x031c. The view_ entries and vs_loading_gif then fill
     * 0x031d through 0x0324 without a break.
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
     * year_list_row holds the highest value in the class, 0x7f0d03a4, whose low half 0x03a4 is 932
     * in decimal. The 127 values from 0x0325 to 0x03a3 have no field, so the highest value says
     * nothing about how many constants are declared.
     */
    public static final int year_list_row = 0x7f0d03a4;

    /**
     * As the only constructor, and private, it stops any instance being created outside this
     * class. Every field is static, so no instance is ever needed to read one.
     */
    private R$layout() {
    }
}
