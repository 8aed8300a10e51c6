/*
 * Holds one named int constant per drawable resource, and nothing else: the class has no methods
 * and no state beyond these fields. Code elsewhere reads a value only through a static reference
 * such as R$drawable.close. Fields are declared in ascending order of name, compared character by
 * character, and their values rise strictly in that same order. So the smallest value comes first
 * and the largest last, and no two fields share a value. The numbers are not contiguous, so a
 * value can only be found by naming its field, never by counting or adding an offset to a
 * neighbour.
 */
package com.jalvazo.liketime;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. Each field is a static final int set from a literal, which makes it a compile-time
 * constant expression. Java copies such a value into every class that reads it, so a value changed
 * here reaches a caller only when that caller is also recompiled. The same rule lets these names
 * serve as switch case labels. Because every value is distinct, such a switch never hits a
 * duplicate-label error.
 */
public final class R$drawable {
    /**
     * This name starts with an underscore, code 95, which sorts below every lowercase letter (a is
     * 97). That is why it heads the name-ordered list and holds the smallest value, 2131230728.
     */
    public static final int _xpopup_shadow = 2131230728;

    /**
     * The 79 fields from abc_ab_share_pack_mtrl_alpha through abc_vector_test take the unbroken
     * run 2131230729 to 2131230807, since 2131230807 − 2131230729 + 1 = 79. The run ends where the
     * prefix does.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

    public static final int abc_action_bar_item_background_material = 2131230730;

    public static final int abc_btn_borderless_material = 2131230731;

    public static final int abc_btn_check_material = 2131230732;

    public static final int abc_btn_check_material_anim = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

    public static final int abc_btn_colored_material = 2131230736;

    public static final int abc_btn_default_mtrl_shape = 2131230737;

    public static final int abc_btn_radio_material = 2131230738;

    public static final int abc_btn_radio_material_anim = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

    public static final int abc_cab_background_internal_bg = 2131230744;

    public static final int abc_cab_background_top_material = 2131230745;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

    public static final int abc_control_background_material = 2131230747;

    public static final int abc_dialog_material_background = 2131230748;

    public static final int abc_edit_text_material = 2131230749;

    public static final int abc_ic_ab_back_material = 2131230750;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

    public static final int abc_ic_clear_material = 2131230752;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

    public static final int abc_ic_go_search_api_material = 2131230754;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

    public static final int abc_ic_menu_overflow_material = 2131230757;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

    public static final int abc_ic_search_api_material = 2131230761;

    public static final int abc_ic_voice_search_api_material = 2131230762;

    public static final int abc_item_background_holo_dark = 2131230763;

    public static final int abc_item_background_holo_light = 2131230764;

    public static final int abc_list_divider_material = 2131230765;

    public static final int abc_list_divider_mtrl_alpha = 2131230766;

    public static final int abc_list_focused_holo = 2131230767;

    public static final int abc_list_longpressed_holo = 2131230768;

    public static final int abc_list_pressed_holo_dark = 2131230769;

    public static final int abc_list_pressed_holo_light = 2131230770;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

    public static final int abc_list_selector_background_transition_holo_light = 2131230772;

    public static final int abc_list_selector_disabled_holo_dark = 2131230773;

    public static final int abc_list_selector_disabled_holo_light = 2131230774;

    public static final int abc_list_selector_holo_dark = 2131230775;

    public static final int abc_list_selector_holo_light = 2131230776;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

    public static final int abc_popup_background_mtrl_mult = 2131230778;

    public static final int abc_ratingbar_indicator_material = 2131230779;

    public static final int abc_ratingbar_material = 2131230780;

    public static final int abc_ratingbar_small_material = 2131230781;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

    public static final int abc_seekbar_thumb_material = 2131230787;

    public static final int abc_seekbar_tick_mark_material = 2131230788;

    public static final int abc_seekbar_track_material = 2131230789;

    public static final int abc_spinner_mtrl_am_alpha = 2131230790;

    public static final int abc_spinner_textfield_background_material = 2131230791;

    public static final int abc_star_black_48dp = 2131230792;

    public static final int abc_star_half_black_48dp = 2131230793;

    public static final int abc_switch_thumb_material = 2131230794;

    public static final int abc_switch_track_mtrl_alpha = 2131230795;

    public static final int abc_tab_indicator_material = 2131230796;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

    public static final int abc_text_cursor_material = 2131230798;

    public static final int abc_text_select_handle_left_mtrl = 2131230799;

    public static final int abc_text_select_handle_middle_mtrl = 2131230800;

    public static final int abc_text_select_handle_right_mtrl = 2131230801;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

    public static final int abc_textfield_search_material = 2131230806;

    public static final int abc_vector_test = 2131230807;

    /**
     * This value continues straight on from abc_vector_test: 2131230807 + 1 = 2131230808. So a
     * change of prefix does not by itself mean a jump in value.
     */
    public static final int action_analysis = 2131230808;

    public static final int action_white_clock = 2131230809;

    public static final int arrow = 2131230810;

    public static final int audio_placeholder = 2131230811;

    public static final int avd_hide_password = 2131230812;

    public static final int avd_show_password = 2131230813;

    /**
     * From avd_show_password (2131230813) to here (2131230826) the value jumps by 13 with no field
     * in between. This is the first place where the numbering is visibly not contiguous.
     */
    public static final int bg_corner_white = 2131230826;

    public static final int bg_default_image = 2131230829;

    public static final int bg_fun_color_blue_round = 2131230832;

    public static final int bg_mark_round = 2131230840;

    public static final int bg_marquee = 2131230841;

    public static final int bg_note_header_time = 2131230846;

    public static final int bg_swipe_item_left = 2131230850;

    public static final int bg_swipe_item_neutral = 2131230851;

    public static final int bg_swipe_item_right = 2131230852;

    public static final int bg_vip_gradient = 2131230865;

    public static final int black_background = 2131230875;

    public static final int black_dot = 2131230876;

    public static final int black_round_btn_selector = 2131230877;

    public static final int blue_round = 2131230878;

    /**
     * The 20 fields sharing the bmob_update_ prefix fill the unbroken run 2131230879 to
     * 2131230898.
     */
    public static final int bmob_update_btn_check_off_focused_holo_light = 2131230879;

    public static final int bmob_update_btn_check_off_holo_light = 2131230880;

    public static final int bmob_update_btn_check_off_pressed_holo_light = 2131230881;

    public static final int bmob_update_btn_check_on_focused_holo_light = 2131230882;

    public static final int bmob_update_btn_check_on_holo_light = 2131230883;

    public static final int bmob_update_btn_check_on_pressed_holo_light = 2131230884;

    public static final int bmob_update_button_cancel_bg_focused = 2131230885;

    public static final int bmob_update_button_cancel_bg_normal = 2131230886;

    public static final int bmob_update_button_cancel_bg_selector = 2131230887;

    public static final int bmob_update_button_cancel_bg_tap = 2131230888;

    public static final int bmob_update_button_check_selector = 2131230889;

    public static final int bmob_update_button_close_bg_selector = 2131230890;

    public static final int bmob_update_button_ok_bg_focused = 2131230891;

    public static final int bmob_update_button_ok_bg_normal = 2131230892;

    public static final int bmob_update_button_ok_bg_selector = 2131230893;

    public static final int bmob_update_button_ok_bg_tap = 2131230894;

    public static final int bmob_update_close_bg_normal = 2131230895;

    public static final int bmob_update_close_bg_tap = 2131230896;

    public static final int bmob_update_dialog_bg = 2131230897;

    public static final int bmob_update_wifi_disable = 2131230898;

    public static final int brown_round = 2131230899;

    public static final int btn_checkbox_checked_mtrl = 2131230903;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230904;

    public static final int btn_checkbox_unchecked_mtrl = 2131230905;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230906;

    public static final int btn_delete = 2131230907;

    /**
     * btn_delete holds 2131230907 and this field holds 2131230915, a step of 8. Alphabetically
     * adjacent names can therefore sit several values apart.
     */
    public static final int btn_radio_off_mtrl = 2131230915;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230916;

    public static final int btn_radio_on_mtrl = 2131230917;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230918;

    public static final int btn_white_material = 2131230924;

    public static final int btn_white_round_rectangle = 2131230925;

    /**
     * This field follows btn_white_round_rectangle because the second characters differ, and t
     * sorts before u. The name order is plain character order, with no regard to word breaks.
     */
    public static final int buttonshapewhitebg = 2131230928;

    public static final int card = 2131230929;

    public static final int checkbox_style = 2131230931;

    public static final int close = 2131230932;

    public static final int color_picker_swatch = 2131230933;

    /**
     * The 12 fields sharing the common_ prefix take the unbroken run 2131230934 to 2131230945.
     */
    public static final int common_ic_circle_add = 2131230934;

    public static final int common_item_selector = 2131230935;

    public static final int common_left_radio_selector = 2131230936;

    public static final int common_list_selector = 2131230937;

    public static final int common_material_radio_selector = 2131230938;

    public static final int common_radio_blue_selector = 2131230939;

    public static final int common_radio_green_selector = 2131230940;

    public static final int common_radio_red_selector = 2131230941;

    public static final int common_radio_selector = 2131230942;

    public static final int common_right_radio_selector = 2131230943;

    public static final int common_square_selector = 2131230944;

    public static final int common_white_corner_selector = 2131230945;

    public static final int cv_bg_material = 2131230948;

    public static final int deep_purple_round = 2131230949;

    public static final int delete_selector = 2131230950;

    public static final int design_bottom_navigation_item_background = 2131230951;

    public static final int design_fab_background = 2131230952;

    public static final int design_ic_visibility = 2131230953;

    public static final int design_ic_visibility_off = 2131230954;

    public static final int design_password_eye = 2131230955;

    public static final int design_snackbar_background = 2131230956;

    public static final int dialog_editext = 2131230957;

    public static final int dialog_fragment_center_radious = 2131230958;

    public static final int divider = 2131230960;

    /**
     * The 39 fields sharing the dkplayer_ prefix take the unbroken run 2131230961 to 2131230999.
     * Inside the run, the battery fields with suffixes 10 through 90 go up by 10 in name but by
     * only 1 in value: 2131230965, 2131230966, and so on up to 2131230973. The suffix number
     * cannot be turned into a value by arithmetic.
     */
    public static final int dkplayer_battery_level = 2131230961;

    public static final int dkplayer_ic_action_arrow_back = 2131230962;

    public static final int dkplayer_ic_action_autorenew = 2131230963;

    public static final int dkplayer_ic_action_battery = 2131230964;

    public static final int dkplayer_ic_action_battery_10 = 2131230965;

    public static final int dkplayer_ic_action_battery_20 = 2131230966;

    public static final int dkplayer_ic_action_battery_30 = 2131230967;

    public static final int dkplayer_ic_action_battery_40 = 2131230968;

    public static final int dkplayer_ic_action_battery_50 = 2131230969;

    public static final int dkplayer_ic_action_battery_60 = 2131230970;

    public static final int dkplayer_ic_action_battery_70 = 2131230971;

    public static final int dkplayer_ic_action_battery_80 = 2131230972;

    public static final int dkplayer_ic_action_battery_90 = 2131230973;

    public static final int dkplayer_ic_action_brightness = 2131230974;

    public static final int dkplayer_ic_action_close = 2131230975;

    public static final int dkplayer_ic_action_fast_forward = 2131230976;

    public static final int dkplayer_ic_action_fast_rewind = 2131230977;

    public static final int dkplayer_ic_action_fullscreen = 2131230978;

    public static final int dkplayer_ic_action_fullscreen_exit = 2131230979;

    public static final int dkplayer_ic_action_lock_close = 2131230980;

    public static final int dkplayer_ic_action_lock_open = 2131230981;

    public static final int dkplayer_ic_action_pause = 2131230982;

    public static final int dkplayer_ic_action_play_arrow = 2131230983;

    public static final int dkplayer_ic_action_replay = 2131230984;

    public static final int dkplayer_ic_action_volume_off = 2131230985;

    public static final int dkplayer_ic_action_volume_up = 2131230986;

    public static final int dkplayer_layer_progress_bar = 2131230987;

    public static final int dkplayer_progress_loading = 2131230988;

    public static final int dkplayer_seekbar_thumb = 2131230989;

    public static final int dkplayer_seekbar_thumb_normal = 2131230990;

    public static final int dkplayer_seekbar_thumb_pressed = 2131230991;

    public static final int dkplayer_selector_full_screen_button = 2131230992;

    public static final int dkplayer_selector_lock_button = 2131230993;

    public static final int dkplayer_selector_play_button = 2131230994;

    public static final int dkplayer_shape_back_bg = 2131230995;

    public static final int dkplayer_shape_play_bg = 2131230996;

    public static final int dkplayer_shape_standard_controller_top_bg = 2131230997;

    public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131230998;

    public static final int dkplayer_shape_status_view_btn = 2131230999;

    /**
     * The step from dkplayer_shape_status_view_btn (2131230999) to here (2131231029) is 30.
     */
    public static final int empty_box = 2131231029;

    /**
     * The four fields sharing the fragmentation_ prefix take 2131231033 to 2131231036 in a row.
     */
    public static final int fragmentation_help = 2131231033;

    public static final int fragmentation_ic_expandable = 2131231034;

    public static final int fragmentation_ic_right = 2131231035;

    public static final int fragmentation_ic_stack = 2131231036;

    public static final int gray_radius = 2131231067;

    public static final int gray_round = 2131231068;

    public static final int green_round = 2131231069;

    public static final int hover_background = 2131231073;

    public static final int hover_border_normal = 2131231074;

    public static final int hover_border_pressed = 2131231075;

    public static final int hover_multi_background_normal = 2131231076;

    public static final int ic_action_color = 2131231079;

    public static final int ic_action_dairy = 2131231080;

    public static final int ic_action_draw = 2131231081;

    public static final int ic_action_photo = 2131231082;

    public static final int ic_action_voice = 2131231083;

    public static final int ic_add_habit = 2131231084;

    public static final int ic_add_image = 2131231085;

    public static final int ic_add_item = 2131231086;

    public static final int ic_add_white_24dp = 2131231087;

    public static final int ic_annular = 2131231089;

    public static final int ic_arrow = 2131231090;

    public static final int ic_arrow_down_24dp = 2131231091;

    public static final int ic_arrow_drop_down_white_24dp = 2131231092;

    public static final int ic_black_back = 2131231095;

    public static final int ic_check_white_18dp = 2131231099;

    public static final int ic_chevron_left = 2131231103;

    public static final int ic_chevron_right = 2131231104;

    public static final int ic_circle_off = 2131231105;

    public static final int ic_circle_on = 2131231106;

    public static final int ic_clock_black = 2131231107;

    public static final int ic_day_report_black = 2131231110;

    public static final int ic_dec_edit = 2131231111;

    public static final int ic_default_bg = 2131231112;

    public static final int ic_delete = 2131231113;

    public static final int ic_delete_menu = 2131231114;

    public static final int ic_done_white = 2131231116;

    /**
     * ic_dot, ic_dot1 and ic_dot2 hold 2131231117, 2131231118 and 2131231119. A name that is a
     * leading part of a longer name sorts ahead of it, so the bare ic_dot comes first.
     */
    public static final int ic_dot = 2131231117;

    public static final int ic_dot1 = 2131231118;

    public static final int ic_dot2 = 2131231119;

    public static final int ic_draw_clear_black = 2131231124;

    public static final int ic_draw_complete_black = 2131231125;

    public static final int ic_draw_eraser_black = 2131231126;

    public static final int ic_draw_eraser_color = 2131231127;

    public static final int ic_empty_dracula = 2131231128;

    public static final int ic_empty_zhihu = 2131231129;

    public static final int ic_expend = 2131231130;

    /**
     * ic_expend_more_white follows ic_expend for the same reason: ic_expend is a leading part of
     * the longer name.
     */
    public static final int ic_expend_more_white = 2131231131;

    public static final int ic_format_align_center = 2131231136;

    public static final int ic_format_align_left = 2131231137;

    public static final int ic_format_align_right = 2131231138;

    public static final int ic_format_bold = 2131231139;

    public static final int ic_format_indent_decrease = 2131231140;

    public static final int ic_format_indent_increase = 2131231141;

    public static final int ic_format_italic = 2131231142;

    public static final int ic_format_strikethrough = 2131231143;

    public static final int ic_format_textsize_big = 2131231144;

    public static final int ic_format_textsize_small = 2131231145;

    public static final int ic_format_underlined = 2131231146;

    public static final int ic_gif = 2131231149;

    public static final int ic_head_cute = 2131231150;

    public static final int ic_head_vip = 2131231151;

    public static final int ic_image_holder = 2131231157;

    public static final int ic_indicatior = 2131231158;

    public static final int ic_insert_photo = 2131231159;

    public static final int ic_item_swipe_delete = 2131231160;

    public static final int ic_item_swipe_pinned = 2131231161;

    public static final int ic_marking_pen = 2131231169;

    public static final int ic_morning = 2131231171;

    public static final int ic_mtrl_checked_circle = 2131231172;

    public static final int ic_mtrl_chip_checked_black = 2131231173;

    public static final int ic_mtrl_chip_checked_circle = 2131231174;

    public static final int ic_mtrl_chip_close_circle = 2131231175;

    public static final int ic_my_card = 2131231177;

    public static final int ic_next_gray_24dp = 2131231179;

    public static final int ic_number = 2131231187;

    public static final int ic_ocr = 2131231188;

    public static final int ic_pan = 2131231191;

    public static final int ic_password = 2131231192;

    public static final int ic_photo_camera_white_24dp = 2131231194;

    public static final int ic_play_circle_outline_white_48dp = 2131231195;

    public static final int ic_preview_radio_off = 2131231196;

    public static final int ic_preview_radio_on = 2131231197;

    public static final int ic_qq = 2131231198;

    public static final int ic_quotation_left = 2131231199;

    public static final int ic_quotation_right = 2131231200;

    public static final int ic_redo = 2131231201;

    public static final int ic_seekbar_thum = 2131231203;

    public static final int ic_share = 2131231205;

    public static final int ic_switch_black = 2131231211;

    public static final int ic_text_style = 2131231212;

    public static final int ic_time = 2131231213;

    public static final int ic_time_cancel = 2131231214;

    public static final int ic_tomato = 2131231217;

    public static final int ic_tube_end = 2131231222;

    public static final int ic_tube_middle = 2131231223;

    public static final int ic_tube_start = 2131231224;

    public static final int ic_undo = 2131231225;

    public static final int ic_user = 2131231226;

    public static final int ic_white_backup = 2131231230;

    /**
     * This field comes after ic_white_backup even though both begin with ic. At the third
     * character the underscore (95) sorts below o (111), so every ic_ name precedes every icon_
     * name.
     */
    public static final int icon_add_black = 2131231232;

    public static final int icon_audio = 2131231233;

    public static final int icon_back = 2131231234;

    public static final int icon_back_to_top = 2131231235;

    public static final int icon_close = 2131231236;

    public static final int icon_drop_down = 2131231237;

    public static final int icon_music_off = 2131231243;

    public static final int icon_music_on = 2131231244;

    public static final int icon_no_net_data = 2131231245;

    public static final int icon_ok = 2131231246;

    public static final int icon_pause = 2131231247;

    public static final int icon_pin = 2131231248;

    public static final int icon_play = 2131231249;

    public static final int icon_time_more = 2131231251;

    public static final int iv_close = 2131231255;

    public static final int iv_setting_white = 2131231256;

    public static final int light_pink_round = 2131231258;

    public static final int list_divider_h = 2131231259;

    public static final int loading = 2131231301;

    /**
     * The 19 fields sharing the material_ prefix take the unbroken run 2131231305 to 2131231323.
     */
    public static final int material_button = 2131231305;

    public static final int material_card_normal = 2131231306;

    public static final int material_card_nos_pressed = 2131231307;

    public static final int material_ic_calendar_black_24dp = 2131231308;

    public static final int material_ic_clear_black_24dp = 2131231309;

    public static final int material_ic_edit_black_24dp = 2131231310;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231311;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231312;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231313;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231314;

    public static final int material_item_background = 2131231315;

    public static final int material_primary_button = 2131231316;

    public static final int material_primary_nos = 2131231317;

    public static final int material_primary_nos_pressed = 2131231318;

    public static final int material_primary_not_enable = 2131231319;

    public static final int material_shadow_z1 = 2131231320;

    public static final int material_shadow_z1_xxhdpi = 2131231321;

    public static final int material_shadow_z3 = 2131231322;

    public static final int material_shadow_z3_xxhdpi = 2131231323;

    /**
     * The 12 md_ fields run from 2131231324 to 2131231335. The seven mdtp_ fields that follow take
     * 2131231336 to 2131231342. All md_ names sort first because the underscore sorts below t at
     * the third character.
     */
    public static final int md_btn_selected = 2131231324;

    public static final int md_btn_selected_dark = 2131231325;

    public static final int md_btn_selector = 2131231326;

    public static final int md_btn_selector_dark = 2131231327;

    public static final int md_btn_shape = 2131231328;

    public static final int md_item_selected = 2131231329;

    public static final int md_item_selected_dark = 2131231330;

    public static final int md_item_selector = 2131231331;

    public static final int md_item_selector_dark = 2131231332;

    public static final int md_item_shape = 2131231333;

    public static final int md_nav_back = 2131231334;

    public static final int md_transparent = 2131231335;

    public static final int mdtp_done_background_color = 2131231336;

    public static final int mdtp_done_background_color_dark = 2131231337;

    public static final int mdtp_ic_chevron_left_black_24dp = 2131231338;

    public static final int mdtp_ic_chevron_right_black_24dp = 2131231339;

    public static final int mdtp_material_button_background = 2131231340;

    public static final int mdtp_material_button_selected = 2131231341;

    public static final int mdtp_month_arrow_background = 2131231342;

    public static final int microtalk_refresh_cycle = 2131231347;

    public static final int mn_browser_white_radius = 2131231349;

    /**
     * The value jumps from 2131231349 on mn_browser_white_radius to 2131231442 here, a step of 93.
     * The nine fields sharing the mtrl_ prefix then run unbroken to 2131231450.
     */
    public static final int mtrl_dialog_background = 2131231442;

    public static final int mtrl_dropdown_arrow = 2131231443;

    public static final int mtrl_ic_arrow_drop_down = 2131231444;

    public static final int mtrl_ic_arrow_drop_up = 2131231445;

    public static final int mtrl_ic_cancel = 2131231446;

    public static final int mtrl_ic_error = 2131231447;

    public static final int mtrl_popupmenu_background = 2131231448;

    public static final int mtrl_popupmenu_background_dark = 2131231449;

    public static final int mtrl_tabs_default_indicator = 2131231450;

    public static final int navigation_empty_icon = 2131231451;

    public static final int no_banner = 2131231452;

    /**
     * The 11 fields sharing the notification_ prefix take 2131231453 to 2131231463.
     * notify_panel_notification_icon_bg continues at 2131231464, because notif sorts before notify
     * (f is below y).
     */
    public static final int notification_action_background = 2131231453;

    public static final int notification_bg = 2131231454;

    public static final int notification_bg_low = 2131231455;

    public static final int notification_bg_low_normal = 2131231456;

    public static final int notification_bg_low_pressed = 2131231457;

    public static final int notification_bg_normal = 2131231458;

    public static final int notification_bg_normal_pressed = 2131231459;

    public static final int notification_icon_background = 2131231460;

    public static final int notification_template_icon_bg = 2131231461;

    public static final int notification_template_icon_low_bg = 2131231462;

    public static final int notification_tile_bg = 2131231463;

    public static final int notify_panel_notification_icon_bg = 2131231464;

    public static final int on_loading = 2131231465;

    /**
     * The 74 fields sharing the picture_ prefix fill the unbroken run 2131231468 to 2131231541,
     * since 2131231541 − 2131231468 + 1 = 74.
     */
    public static final int picture_album_bg = 2131231468;

    public static final int picture_anim_progress = 2131231469;

    public static final int picture_audio_placeholder = 2131231470;

    public static final int picture_btn_bottom_selector = 2131231471;

    public static final int picture_btn_left_bottom_selector = 2131231472;

    public static final int picture_btn_left_false = 2131231473;

    public static final int picture_btn_left_true = 2131231474;

    public static final int picture_btn_music_shape = 2131231475;

    public static final int picture_btn_right_bottom_selector = 2131231476;

    public static final int picture_btn_right_false = 2131231477;

    public static final int picture_btn_right_true = 2131231478;

    public static final int picture_check_green = 2131231479;

    public static final int picture_checkbox_selector = 2131231480;

    public static final int picture_dialog_custom_bg = 2131231481;

    public static final int picture_dialog_shadow = 2131231482;

    public static final int picture_gif_tag = 2131231483;

    public static final int picture_ic_camera = 2131231484;

    public static final int picture_ic_flash_auto = 2131231485;

    public static final int picture_ic_flash_off = 2131231486;

    public static final int picture_ic_flash_on = 2131231487;

    public static final int picture_icon_arrow_down = 2131231488;

    public static final int picture_icon_arrow_up = 2131231489;

    public static final int picture_icon_audio = 2131231490;

    public static final int picture_icon_audio_bg = 2131231491;

    public static final int picture_icon_back = 2131231492;

    public static final int picture_icon_black_delete = 2131231493;

    public static final int picture_icon_blue_org_normal = 2131231494;

    public static final int picture_icon_camera = 2131231495;

    public static final int picture_icon_check = 2131231496;

    public static final int picture_icon_checked = 2131231497;

    public static final int picture_icon_close = 2131231498;

    public static final int picture_icon_data_error = 2131231499;

    public static final int picture_icon_def = 2131231500;

    public static final int picture_icon_def_qq = 2131231501;

    public static final int picture_icon_delete = 2131231502;

    public static final int picture_icon_delete_photo = 2131231503;

    public static final int picture_icon_grey_org_normal = 2131231504;

    public static final int picture_icon_more = 2131231505;

    public static final int picture_icon_no_data = 2131231506;

    public static final int picture_icon_org_normal = 2131231507;

    public static final int picture_icon_org_selected = 2131231508;

    public static final int picture_icon_placeholder = 2131231509;

    public static final int picture_icon_progress = 2131231510;

    public static final int picture_icon_sel = 2131231511;

    public static final int picture_icon_sel_qq = 2131231512;

    public static final int picture_icon_shadow_bg = 2131231513;

    public static final int picture_icon_video = 2131231514;

    public static final int picture_icon_video_play = 2131231515;

    public static final int picture_icon_warning = 2131231516;

    public static final int picture_icon_wechat_check = 2131231517;

    public static final int picture_icon_wechat_down = 2131231518;

    public static final int picture_icon_wechat_up = 2131231519;

    public static final int picture_image_placeholder = 2131231520;

    public static final int picture_item_select_bg = 2131231521;

    public static final int picture_layer_progress = 2131231522;

    public static final int picture_num_oval = 2131231523;

    public static final int picture_orange_oval = 2131231524;

    public static final int picture_original_blue_checkbox = 2131231525;

    public static final int picture_original_checkbox = 2131231526;

    public static final int picture_original_wechat_checkbox = 2131231527;

    public static final int picture_original_wechat_normal = 2131231528;

    public static final int picture_original_wechat_selected = 2131231529;

    public static final int picture_preview_gallery_border_bg = 2131231530;

    public static final int picture_sb_thumb = 2131231531;

    public static final int picture_seek_bar_thumb_normal = 2131231532;

    public static final int picture_seek_bar_thumb_pressed = 2131231533;

    public static final int picture_send_button_bg = 2131231534;

    public static final int picture_send_button_default_bg = 2131231535;

    public static final int picture_view_normal = 2131231536;

    public static final int picture_view_press = 2131231537;

    public static final int picture_wechat_num_oval_normal = 2131231538;

    public static final int picture_wechat_num_oval_selected = 2131231539;

    public static final int picture_wechat_num_selector = 2131231540;

    public static final int picture_wechat_select_cb = 2131231541;

    public static final int pink_round = 2131231542;

    public static final int preference_list_divider_material = 2131231543;

    public static final int progressbar = 2131231544;

    public static final int round = 2131231550;

    public static final int round_rectangle_white = 2131231552;

    /**
     * The 15 fields sharing the scan_ prefix take the unbroken run 2131231555 to 2131231569.
     */
    public static final int scan_corner_bottom_left = 2131231555;

    public static final int scan_corner_bottom_right = 2131231556;

    public static final int scan_corner_top_left = 2131231557;

    public static final int scan_corner_top_right = 2131231558;

    public static final int scan_fail = 2131231559;

    public static final int scan_flashlight = 2131231560;

    public static final int scan_flashlight_normal = 2131231561;

    public static final int scan_flashlight_pressed = 2131231562;

    public static final int scan_history = 2131231563;

    public static final int scan_history_normal = 2131231564;

    public static final int scan_history_pressed = 2131231565;

    public static final int scan_laser = 2131231566;

    public static final int scan_photo = 2131231567;

    public static final int scan_photo_normal = 2131231568;

    public static final int scan_photo_pressed = 2131231569;

    public static final int seekbar_bg = 2131231570;

    public static final int seekbar_style = 2131231571;

    public static final int selector_circle = 2131231572;

    public static final int selector_toggle_drawable = 2131231573;

    public static final int shape_btn = 2131231580;

    public static final int shape_btn_load = 2131231581;

    public static final int shape_btn_net = 2131231582;

    /**
     * shape_common_bg0, bg1 and bg2 hold 2131231585, 2131231586 and 2131231587. Here a trailing
     * digit happens to track the value one for one, unlike the dkplayer battery suffixes.
     */
    public static final int shape_common_bg0 = 2131231585;

    public static final int shape_common_bg1 = 2131231586;

    public static final int shape_common_bg2 = 2131231587;

    public static final int shape_gray_line = 2131231591;

    /**
     * This field sorts after shape_gray_line because the fifth characters differ, and e sorts
     * below l. Its value, 2131231606, sits 15 above 2131231591.
     */
    public static final int shaple_edit_mood = 2131231606;

    /**
     * The 67 fields sharing the ssdk_oks_classic_ prefix fill the unbroken run 2131231623 to
     * 2131231689. ssdk_oks_ptr_ptr then takes 2131231690, because c sorts below p at the tenth
     * character.
     */
    public static final int ssdk_oks_classic_accountkit = 2131231623;

    public static final int ssdk_oks_classic_alipay = 2131231624;

    public static final int ssdk_oks_classic_alipaymoments = 2131231625;

    public static final int ssdk_oks_classic_bluetooth = 2131231626;

    public static final int ssdk_oks_classic_check_checked = 2131231627;

    public static final int ssdk_oks_classic_check_default = 2131231628;

    public static final int ssdk_oks_classic_cmcc = 2131231629;

    public static final int ssdk_oks_classic_dingding = 2131231630;

    public static final int ssdk_oks_classic_douban = 2131231631;

    public static final int ssdk_oks_classic_douyin = 2131231632;

    public static final int ssdk_oks_classic_dropbox = 2131231633;

    public static final int ssdk_oks_classic_email = 2131231634;

    public static final int ssdk_oks_classic_evernote = 2131231635;

    public static final int ssdk_oks_classic_facebook = 2131231636;

    public static final int ssdk_oks_classic_facebookmessenger = 2131231637;

    public static final int ssdk_oks_classic_flickr = 2131231638;

    public static final int ssdk_oks_classic_foursquare = 2131231639;

    public static final int ssdk_oks_classic_googleplus = 2131231640;

    public static final int ssdk_oks_classic_honoraccount = 2131231641;

    public static final int ssdk_oks_classic_hwaccount = 2131231642;

    public static final int ssdk_oks_classic_instagram = 2131231643;

    public static final int ssdk_oks_classic_instapaper = 2131231644;

    public static final int ssdk_oks_classic_kaixin = 2131231645;

    public static final int ssdk_oks_classic_kakaostory = 2131231646;

    public static final int ssdk_oks_classic_kakaotalk = 2131231647;

    public static final int ssdk_oks_classic_kuaishou = 2131231648;

    public static final int ssdk_oks_classic_laiwang = 2131231649;

    public static final int ssdk_oks_classic_laiwangmoments = 2131231650;

    public static final int ssdk_oks_classic_line = 2131231651;

    public static final int ssdk_oks_classic_linkedin = 2131231652;

    public static final int ssdk_oks_classic_littleredbook = 2131231653;

    public static final int ssdk_oks_classic_meipai = 2131231654;

    public static final int ssdk_oks_classic_mingdao = 2131231655;

    public static final int ssdk_oks_classic_oasis = 2131231656;

    public static final int ssdk_oks_classic_pinterest = 2131231657;

    /**
     * Three names here differ only in the letters after platf. platform_cell_back comes first
     * because o sorts below r at that point, and the two platfrom names follow in that order.
     */
    public static final int ssdk_oks_classic_platform_cell_back = 2131231658;

    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131231659;

    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131231660;

    public static final int ssdk_oks_classic_pocket = 2131231661;

    public static final int ssdk_oks_classic_progressbar = 2131231662;

    public static final int ssdk_oks_classic_qq = 2131231663;

    public static final int ssdk_oks_classic_qzone = 2131231664;

    public static final int ssdk_oks_classic_reddit = 2131231665;

    public static final int ssdk_oks_classic_renren = 2131231666;

    public static final int ssdk_oks_classic_shortmessage = 2131231667;

    public static final int ssdk_oks_classic_sinaweibo = 2131231668;

    public static final int ssdk_oks_classic_snapchat = 2131231669;

    public static final int ssdk_oks_classic_taptap = 2131231670;

    public static final int ssdk_oks_classic_telecom = 2131231671;

    public static final int ssdk_oks_classic_telegram = 2131231672;

    public static final int ssdk_oks_classic_tencentweibo = 2131231673;

    public static final int ssdk_oks_classic_tiktok = 2131231674;

    public static final int ssdk_oks_classic_tumblr = 2131231675;

    public static final int ssdk_oks_classic_twitter = 2131231676;

    public static final int ssdk_oks_classic_vkontakte = 2131231677;

    public static final int ssdk_oks_classic_watermelonvideo = 2131231678;

    public static final int ssdk_oks_classic_wechat = 2131231679;

    public static final int ssdk_oks_classic_wechatfavorite = 2131231680;

    public static final int ssdk_oks_classic_wechatmoments = 2131231681;

    public static final int ssdk_oks_classic_wework = 2131231682;

    public static final int ssdk_oks_classic_whatsapp = 2131231683;

    public static final int ssdk_oks_classic_xmaccount = 2131231684;

    public static final int ssdk_oks_classic_yinxiang = 2131231685;

    public static final int ssdk_oks_classic_yixin = 2131231686;

    public static final int ssdk_oks_classic_yixinmoments = 2131231687;

    public static final int ssdk_oks_classic_youdao = 2131231688;

    public static final int ssdk_oks_classic_youtube = 2131231689;

    public static final int ssdk_oks_ptr_ptr = 2131231690;

    public static final int test_custom_background = 2131231696;

    public static final int thumb_unfocus = 2131231698;

    /**
     * Each time_ field precedes each timing_ field because e sorts below i at the fourth
     * character. Together the seven fields run from 2131231699 to 2131231704 after thumb_unfocus
     * at 2131231698.
     */
    public static final int time_bg = 2131231699;

    public static final int time_line_list_selector = 2131231700;

    public static final int time_second_bg = 2131231701;

    public static final int timing_bg_beach = 2131231702;

    public static final int timing_bg_clock = 2131231703;

    public static final int timing_bg_night = 2131231704;

    public static final int todo_add_group = 2131231718;

    public static final int todo_complete_btn = 2131231719;

    public static final int todo_complete_btn_done = 2131231720;

    public static final int todo_ic_rainbow = 2131231721;

    public static final int todo_ic_repeat_nor = 2131231722;

    public static final int todo_ic_repeat_sel = 2131231723;

    public static final int todo_ic_someday = 2131231724;

    public static final int todo_ic_sort = 2131231725;

    public static final int todo_ic_sun = 2131231726;

    public static final int todo_ic_upcoming = 2131231727;

    public static final int todo_send_nor = 2131231728;

    public static final int todo_send_sel = 2131231729;

    public static final int toggle_off = 2131231730;

    public static final int toggle_on = 2131231731;

    public static final int tooltip_frame_dark = 2131231732;

    public static final int tooltip_frame_light = 2131231733;

    public static final int top_tool_bar_btn_background_selector = 2131231734;

    /**
     * The value skips from 2131231734 to 2131231736 between these two alphabetically adjacent
     * names, leaving 2131231735 unused within this class.
     */
    public static final int top_tool_bar_btn_background_selector_white = 2131231736;

    /**
     * The jump from 2131231736 to 2131231955 is 219, the largest step before the final field. The
     * 22 fields sharing the ucrop_ prefix then take the unbroken run 2131231955 to 2131231976.
     */
    public static final int ucrop_crop = 2131231955;

    public static final int ucrop_gif_bg = 2131231956;

    public static final int ucrop_ic_angle = 2131231957;

    public static final int ucrop_ic_crop = 2131231958;

    public static final int ucrop_ic_crop_unselected = 2131231959;

    public static final int ucrop_ic_cross = 2131231960;

    public static final int ucrop_ic_default_video = 2131231961;

    public static final int ucrop_ic_done = 2131231962;

    public static final int ucrop_ic_next = 2131231963;

    public static final int ucrop_ic_reset = 2131231964;

    public static final int ucrop_ic_rotate = 2131231965;

    public static final int ucrop_ic_rotate_unselected = 2131231966;

    public static final int ucrop_ic_scale = 2131231967;

    public static final int ucrop_ic_scale_unselected = 2131231968;

    public static final int ucrop_oval_true = 2131231969;

    public static final int ucrop_rotate = 2131231970;

    public static final int ucrop_scale = 2131231971;

    public static final int ucrop_shadow_upside = 2131231972;

    public static final int ucrop_vector_ic_crop = 2131231973;

    public static final int ucrop_vector_loader = 2131231974;

    public static final int ucrop_vector_loader_animated = 2131231975;

    public static final int ucrop_wrapper_controls_shape = 2131231976;

    /**
     * wheel_bg and wheel_val hold 2131231981 and 2131231982, five above the last ucrop_ value.
     */
    public static final int wheel_bg = 2131231981;

    public static final int wheel_val = 2131231982;

    public static final int white_radius = 2131231983;

    /**
     * This is the last name in order and the largest value, 2131232312, which is 329 above
     * white_radius at 2131231983.
     */
    public static final int yellow_round = 2131232312;

    /**
     * This is the only constructor and it is private, so code outside the class cannot create an
     * instance. Every member is static, so an instance would have nothing of its own to hold.
     */
    private R$drawable() {}
}
