/*
 * Defines a fixed table of named int constants that other code reads through static field access,
 * never through an instance. Nothing here computes a value. Each field is a literal set at compile
 * time, so the names and numbers are the class's whole contract. Fields are declared in the order
 * of their names compared character by character, and the values rise strictly as you read down,
 * so no two names share a number.
 */
package com.jalvazo.liketime;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Every field is static and is read as R$dimen.fieldName.
 */
public final class R$dimen {
    /**
     * Each field is public static final int and initialized with an int literal, which makes it a
     * compile-time constant. The Java compiler copies the number into every class that references
     * it, so changing a value here has no effect on callers that are already compiled until they
     * are recompiled too. Because they are constant expressions, these fields can also be used as
     * switch case labels and as annotation arguments.
     */
    public static final int WheelIndicatorSize = 2131165184;
    /**
     * Neighbouring names often get neighbouring values: WheelIndicatorSize is 2131165184 and
     * WheelItemSpace is 2131165185, a step of one. Further down the steps are larger, so adding
     * one to a field's value does not reliably give the next field's value.
     */
    public static final int WheelItemSpace = 2131165185;
    public static final int WheelItemTextSize = 2131165186;
    public static final int WheelMargins = 2131165187;
    /**
     * The Wheel names come before the abc_ names because ordering is by character code: uppercase
     * 'W' is 87 and lowercase 'a' is 97. So WheelMargins (2131165187) sits directly before
     * abc_action_bar_content_inset_material (2131165188). A field added out of that order would
     * break the pattern of values rising as you read down.
     */
    public static final int abc_action_bar_content_inset_material = 2131165188;
    public static final int abc_action_bar_content_inset_with_nav = 2131165189;
    public static final int abc_action_bar_default_height_material = 2131165190;
    public static final int abc_action_bar_default_padding_end_material = 2131165191;
    public static final int abc_action_bar_default_padding_start_material = 2131165192;
    public static final int abc_action_bar_elevation_material = 2131165193;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
    public static final int abc_action_bar_stacked_max_height = 2131165197;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
    public static final int abc_action_button_min_height_material = 2131165201;
    public static final int abc_action_button_min_width_material = 2131165202;
    public static final int abc_action_button_min_width_overflow_material = 2131165203;
    public static final int abc_alert_dialog_button_bar_height = 2131165204;
    public static final int abc_alert_dialog_button_dimen = 2131165205;
    public static final int abc_button_inset_horizontal_material = 2131165206;
    public static final int abc_button_inset_vertical_material = 2131165207;
    public static final int abc_button_padding_horizontal_material = 2131165208;
    public static final int abc_button_padding_vertical_material = 2131165209;
    public static final int abc_cascading_menus_min_smallest_width = 2131165210;
    public static final int abc_config_prefDialogWidth = 2131165211;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165213;
    public static final int abc_control_padding_material = 2131165214;
    public static final int abc_dialog_corner_radius_material = 2131165215;
    public static final int abc_dialog_fixed_height_major = 2131165216;
    public static final int abc_dialog_fixed_height_minor = 2131165217;
    public static final int abc_dialog_fixed_width_major = 2131165218;
    public static final int abc_dialog_fixed_width_minor = 2131165219;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
    public static final int abc_dialog_list_padding_top_no_title = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    public static final int abc_dialog_title_divider_material = 2131165226;
    /**
     * Although the name mentions alpha, the field holds only the int 2131165227. Nothing in this
     * class stores a fractional alpha; the number is an identifier and carries no opacity of its
     * own.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165227;
    public static final int abc_disabled_alpha_material_light = 2131165228;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_edit_text_inset_bottom_material = 2131165232;
    public static final int abc_edit_text_inset_horizontal_material = 2131165233;
    public static final int abc_edit_text_inset_top_material = 2131165234;
    public static final int abc_floating_window_z = 2131165235;
    public static final int abc_list_item_height_large_material = 2131165236;
    public static final int abc_list_item_height_material = 2131165237;
    public static final int abc_list_item_height_small_material = 2131165238;
    public static final int abc_list_item_padding_horizontal_material = 2131165239;
    public static final int abc_panel_menu_list_width = 2131165240;
    public static final int abc_progress_bar_height_material = 2131165241;
    public static final int abc_search_view_preferred_height = 2131165242;
    public static final int abc_search_view_preferred_width = 2131165243;
    public static final int abc_seekbar_track_background_height_material = 2131165244;
    public static final int abc_seekbar_track_progress_height_material = 2131165245;
    public static final int abc_select_dialog_padding_start_material = 2131165246;
    public static final int abc_star_big = 2131165247;
    public static final int abc_star_medium = 2131165248;
    public static final int abc_star_small = 2131165249;
    public static final int abc_switch_padding = 2131165250;
    public static final int abc_text_size_body_1_material = 2131165251;
    public static final int abc_text_size_body_2_material = 2131165252;
    public static final int abc_text_size_button_material = 2131165253;
    public static final int abc_text_size_caption_material = 2131165254;
    public static final int abc_text_size_display_1_material = 2131165255;
    public static final int abc_text_size_display_2_material = 2131165256;
    public static final int abc_text_size_display_3_material = 2131165257;
    public static final int abc_text_size_display_4_material = 2131165258;
    public static final int abc_text_size_headline_material = 2131165259;
    public static final int abc_text_size_large_material = 2131165260;
    public static final int abc_text_size_medium_material = 2131165261;
    public static final int abc_text_size_menu_header_material = 2131165262;
    public static final int abc_text_size_menu_material = 2131165263;
    public static final int abc_text_size_small_material = 2131165264;
    public static final int abc_text_size_subhead_material = 2131165265;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165266;
    public static final int abc_text_size_title_material = 2131165267;
    public static final int abc_text_size_title_material_toolbar = 2131165268;
    public static final int action_bar_size = 2131165269;
    public static final int album_item_height = 2131165270;
    public static final int appcompat_dialog_background_inset = 2131165271;
    /**
     * appcompat_dialog_background_inset is 2131165271 and cardview_compat_inset_shadow is
     * 2131165273, a step of two. The values are distinct and increasing but not gap-free, so code
     * must not assume the fields fill a continuous range.
     */
    public static final int cardview_compat_inset_shadow = 2131165273;
    public static final int cardview_default_elevation = 2131165274;
    public static final int cardview_default_radius = 2131165275;
    public static final int chevrons_top_margin = 2131165276;
    public static final int common_padding = 2131165277;
    public static final int compat_button_inset_horizontal_material = 2131165278;
    public static final int compat_button_inset_vertical_material = 2131165279;
    public static final int compat_button_padding_horizontal_material = 2131165280;
    public static final int compat_button_padding_vertical_material = 2131165281;
    public static final int compat_control_corner_material = 2131165282;
    public static final int compat_notification_large_icon_max_height = 2131165283;
    public static final int compat_notification_large_icon_max_width = 2131165284;
    public static final int cpb_width = 2131165285;
    public static final int current_month_header_height = 2131165286;
    public static final int current_month_header_padding_sides = 2131165287;
    public static final int current_month_top_margin = 2131165288;
    public static final int datetime_picker_pageDots_height = 2131165289;
    public static final int datetime_picker_pageDots_marginBottom = 2131165290;
    /**
     * The word ratio in this name says nothing about the value, which is the whole number
     * 2131165291. Any ratio has to be obtained elsewhere using this int as a key; it is not the
     * stored quantity.
     */
    public static final int day_of_month_height_ratio = 2131165291;
    public static final int decday_height = 2131165292;
    public static final int default_dimension = 2131165294;
    public static final int default_gap = 2131165295;
    public static final int design_appbar_elevation = 2131165296;
    public static final int design_bottom_navigation_active_item_max_width = 2131165297;
    public static final int design_bottom_navigation_active_item_min_width = 2131165298;
    public static final int design_bottom_navigation_active_text_size = 2131165299;
    public static final int design_bottom_navigation_elevation = 2131165300;
    public static final int design_bottom_navigation_height = 2131165301;
    public static final int design_bottom_navigation_icon_size = 2131165302;
    public static final int design_bottom_navigation_item_max_width = 2131165303;
    public static final int design_bottom_navigation_item_min_width = 2131165304;
    public static final int design_bottom_navigation_margin = 2131165305;
    public static final int design_bottom_navigation_shadow_height = 2131165306;
    public static final int design_bottom_navigation_text_size = 2131165307;
    public static final int design_bottom_sheet_elevation = 2131165308;
    public static final int design_bottom_sheet_modal_elevation = 2131165309;
    public static final int design_bottom_sheet_peek_height_min = 2131165310;
    public static final int design_fab_border_width = 2131165311;
    public static final int design_fab_elevation = 2131165312;
    public static final int design_fab_image_size = 2131165313;
    public static final int design_fab_size_mini = 2131165314;
    public static final int design_fab_size_normal = 2131165315;
    public static final int design_fab_translation_z_hovered_focused = 2131165316;
    public static final int design_fab_translation_z_pressed = 2131165317;
    public static final int design_navigation_elevation = 2131165318;
    public static final int design_navigation_icon_padding = 2131165319;
    public static final int design_navigation_icon_size = 2131165320;
    public static final int design_navigation_item_horizontal_padding = 2131165321;
    public static final int design_navigation_item_icon_padding = 2131165322;
    public static final int design_navigation_max_width = 2131165323;
    public static final int design_navigation_padding_bottom = 2131165324;
    public static final int design_navigation_separator_vertical_padding = 2131165325;
    public static final int design_snackbar_action_inline_max_width = 2131165326;
    public static final int design_snackbar_action_text_color_alpha = 2131165327;
    public static final int design_snackbar_background_corner_radius = 2131165328;
    public static final int design_snackbar_elevation = 2131165329;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165330;
    public static final int design_snackbar_max_width = 2131165331;
    public static final int design_snackbar_min_width = 2131165332;
    public static final int design_snackbar_padding_horizontal = 2131165333;
    public static final int design_snackbar_padding_vertical = 2131165334;
    public static final int design_snackbar_padding_vertical_2lines = 2131165335;
    public static final int design_snackbar_text_size = 2131165336;
    public static final int design_tab_max_width = 2131165337;
    public static final int design_tab_scrollable_min_width = 2131165338;
    public static final int design_tab_text_size = 2131165339;
    public static final int design_tab_text_size_2line = 2131165340;
    public static final int design_textinput_caption_translate_y = 2131165341;
    public static final int disabled_alpha_material_dark = 2131165343;
    public static final int disabled_alpha_material_light = 2131165344;
    public static final int divider_height = 2131165345;
    public static final int dkplayer_controller_height = 2131165346;
    public static final int dkplayer_controller_icon_padding = 2131165347;
    public static final int dkplayer_controller_seekbar_max_size = 2131165348;
    public static final int dkplayer_controller_seekbar_size_n = 2131165349;
    public static final int dkplayer_controller_seekbar_size_s = 2131165350;
    public static final int dkplayer_controller_text_size = 2131165351;
    public static final int dkplayer_controller_time_text_size = 2131165352;
    public static final int dkplayer_default_spacing = 2131165353;
    public static final int dkplayer_play_btn_size = 2131165354;
    /**
     * The number in a name such as dp_10 is only part of the name: dp_10 holds 2131165357, not 10,
     * and dp_066 keeps its leading zero exactly as written. Names are sorted as strings, so dp_24
     * (2131165362) comes before dp_5 (2131165365) even though 24 is greater than 5.
     */
    public static final int dp_0 = 2131165355;
    public static final int dp_066 = 2131165356;
    public static final int dp_10 = 2131165357;
    public static final int dp_12 = 2131165358;
    public static final int dp_14 = 2131165359;
    public static final int dp_15 = 2131165360;
    public static final int dp_16 = 2131165361;
    public static final int dp_24 = 2131165362;
    public static final int dp_5 = 2131165365;
    public static final int dp_8 = 2131165366;
    public static final int edit_padding_bottom = 2131165367;
    public static final int edit_padding_left = 2131165368;
    public static final int edit_padding_right = 2131165369;
    public static final int edit_padding_top = 2131165370;
    public static final int fastscroll_default_thickness = 2131165372;
    public static final int fastscroll_margin = 2131165373;
    public static final int fastscroll_minimum_range = 2131165374;
    public static final int grid_date_height = 2131165375;
    public static final int grid_expected_size = 2131165376;
    public static final int header_main_padding_horizontal = 2131165377;
    public static final int header_main_padding_vertical_bottom = 2131165378;
    public static final int header_main_padding_vertical_top = 2131165379;
    public static final int header_main_text_size_date = 2131165380;
    public static final int header_main_text_size_year = 2131165381;
    public static final int highlight_alpha_material_colored = 2131165382;
    public static final int highlight_alpha_material_dark = 2131165383;
    public static final int highlight_alpha_material_light = 2131165384;
    public static final int hint_alpha_material_dark = 2131165385;
    public static final int hint_alpha_material_light = 2131165386;
    public static final int hint_pressed_alpha_material_dark = 2131165387;
    public static final int hint_pressed_alpha_material_light = 2131165388;
    public static final int item_rounded = 2131165392;
    public static final int item_text_padding_top = 2131165393;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165394;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165395;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165396;
    public static final int item_upload_height = 2131165397;
    public static final int item_upload_width = 2131165398;
    public static final int line_width_day = 2131165400;
    /**
     * material_bottom_navigation_height (2131165405) and design_bottom_navigation_height
     * (2131165301) are separate fields with separate values. Similar names never share a number in
     * this class, so each name identifies exactly one value.
     */
    public static final int material_bottom_navigation_active_item_max_width = 2131165402;
    public static final int material_bottom_navigation_active_text_size = 2131165403;
    public static final int material_bottom_navigation_elevation = 2131165404;
    public static final int material_bottom_navigation_height = 2131165405;
    public static final int material_bottom_navigation_item_max_width = 2131165406;
    public static final int material_bottom_navigation_item_min_width = 2131165407;
    public static final int material_bottom_navigation_margin = 2131165408;
    public static final int material_bottom_navigation_shadow_height = 2131165409;
    public static final int material_bottom_navigation_text_size = 2131165410;
    public static final int material_emphasis_disabled = 2131165411;
    public static final int material_emphasis_high_type = 2131165412;
    public static final int material_emphasis_medium = 2131165413;
    public static final int material_text_view_test_line_height = 2131165414;
    public static final int material_text_view_test_line_height_override = 2131165415;
    /**
     * The md_ names sort before the mdtp_ names because '_' is 95 and 't' is 116. So
     * md_title_textsize (2131165448) is directly followed by mdtp_ampm_label_size (2131165449).
     */
    public static final int md_action_button_corner_radius = 2131165416;
    public static final int md_action_button_frame_padding = 2131165417;
    public static final int md_action_button_frame_padding_neutral = 2131165418;
    public static final int md_action_button_frame_spec_height = 2131165419;
    public static final int md_action_button_inset_horizontal = 2131165420;
    public static final int md_action_button_inset_vertical = 2131165421;
    public static final int md_action_button_min_width = 2131165422;
    public static final int md_action_button_padding_horizontal = 2131165423;
    public static final int md_action_button_padding_vertical = 2131165424;
    public static final int md_action_button_textsize = 2131165425;
    public static final int md_checkbox_prompt_height = 2131165426;
    public static final int md_checkbox_prompt_margin_horizontal = 2131165427;
    public static final int md_checkbox_prompt_margin_vertical = 2131165428;
    public static final int md_dialog_default_corner_radius = 2131165429;
    public static final int md_dialog_frame_margin_horizontal = 2131165430;
    public static final int md_dialog_frame_margin_vertical = 2131165431;
    public static final int md_dialog_frame_margin_vertical_less = 2131165432;
    public static final int md_dialog_horizontal_margin = 2131165433;
    public static final int md_dialog_max_width = 2131165434;
    public static final int md_dialog_title_layout_margin_bottom = 2131165435;
    public static final int md_dialog_vertical_margin = 2131165436;
    public static final int md_divider_height = 2131165437;
    public static final int md_icon_margin = 2131165438;
    public static final int md_icon_size = 2131165439;
    public static final int md_listitem_control_margin = 2131165440;
    public static final int md_listitem_height = 2131165441;
    public static final int md_listitem_margin_left = 2131165442;
    public static final int md_listitem_margin_left_choice = 2131165443;
    public static final int md_listitem_textsize = 2131165444;
    public static final int md_listitem_vertical_margin = 2131165445;
    public static final int md_listitem_vertical_margin_choice = 2131165446;
    public static final int md_message_textsize = 2131165447;
    public static final int md_title_textsize = 2131165448;
    public static final int mdtp_ampm_label_size = 2131165449;
    public static final int mdtp_ampm_left_padding = 2131165450;
    public static final int mdtp_date_picker_component_width = 2131165451;
    /**
     * A name that extends another name sorts right after it, so the shorter name gets the smaller
     * value. For example, mdtp_date_picker_component_width is 2131165451 and
     * mdtp_date_picker_component_width_v2 is 2131165452.
     */
    public static final int mdtp_date_picker_component_width_v2 = 2131165452;
    public static final int mdtp_date_picker_header_height = 2131165453;
    public static final int mdtp_date_picker_header_text_size = 2131165454;
    public static final int mdtp_date_picker_header_width = 2131165455;
    public static final int mdtp_date_picker_title_height = 2131165456;
    public static final int mdtp_date_picker_title_padding = 2131165457;
    public static final int mdtp_date_picker_view_animator_height = 2131165458;
    public static final int mdtp_date_picker_view_animator_height_v2 = 2131165459;
    public static final int mdtp_date_picker_view_animator_month_header_margin_v2 = 2131165460;
    public static final int mdtp_date_picker_view_animator_padding = 2131165461;
    public static final int mdtp_date_picker_view_animator_padding_bottom_v2 = 2131165462;
    public static final int mdtp_date_picker_view_animator_padding_v2 = 2131165463;
    public static final int mdtp_datepicker_selection_text_size = 2131165464;
    public static final int mdtp_datepicker_year_selection_text_size = 2131165465;
    public static final int mdtp_day_highlight_circle_margin = 2131165466;
    public static final int mdtp_day_highlight_circle_radius = 2131165467;
    public static final int mdtp_day_number_select_circle_radius = 2131165468;
    public static final int mdtp_day_number_select_circle_radius_v2 = 2131165469;
    public static final int mdtp_day_number_size = 2131165470;
    public static final int mdtp_dialog_height = 2131165471;
    public static final int mdtp_done_button_height = 2131165472;
    public static final int mdtp_done_label_size = 2131165473;
    public static final int mdtp_extra_time_label_margin = 2131165474;
    public static final int mdtp_footer_height = 2131165475;
    public static final int mdtp_header_height = 2131165476;
    public static final int mdtp_left_side_width = 2131165477;
    public static final int mdtp_material_button_height = 2131165478;
    public static final int mdtp_material_button_minwidth = 2131165479;
    public static final int mdtp_material_button_textpadding_horizontal = 2131165480;
    public static final int mdtp_material_button_textsize = 2131165481;
    public static final int mdtp_minimum_margin_sides = 2131165482;
    public static final int mdtp_minimum_margin_top_bottom = 2131165483;
    public static final int mdtp_month_day_label_text_size = 2131165484;
    public static final int mdtp_month_label_size = 2131165485;
    public static final int mdtp_month_list_item_header_height = 2131165486;
    public static final int mdtp_month_list_item_header_height_v2 = 2131165487;
    public static final int mdtp_month_list_item_padding = 2131165488;
    public static final int mdtp_month_list_item_size = 2131165489;
    public static final int mdtp_month_select_circle_radius = 2131165490;
    public static final int mdtp_picker_dimen = 2131165491;
    public static final int mdtp_selected_calendar_layout_height = 2131165492;
    public static final int mdtp_selected_date_day_size = 2131165493;
    public static final int mdtp_selected_date_height = 2131165494;
    public static final int mdtp_selected_date_month_size = 2131165495;
    public static final int mdtp_selected_date_year_size = 2131165496;
    public static final int mdtp_separator_padding = 2131165497;
    public static final int mdtp_time_label_right_padding = 2131165498;
    public static final int mdtp_time_label_shift = 2131165499;
    public static final int mdtp_time_label_size = 2131165500;
    public static final int mdtp_time_label_subscript_size = 2131165501;
    public static final int mdtp_time_picker_header_text_size = 2131165502;
    public static final int mdtp_time_picker_height = 2131165503;
    public static final int mdtp_year_label_height = 2131165504;
    public static final int mdtp_year_label_text_size = 2131165505;
    public static final int media_grid_size = 2131165506;
    public static final int media_grid_spacing = 2131165507;
    public static final int month_sidebar_width_percent = 2131165511;
    /**
     * design_snackbar_action_text_color_alpha (2131165327) and
     * mtrl_snackbar_action_text_color_alpha (2131165654) differ only in prefix, yet their values
     * are 327 apart. The prefix alone decides where a field falls in the ordering, and from that
     * its value.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165512;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165513;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165514;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165515;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165516;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165517;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165518;
    public static final int mtrl_badge_radius = 2131165519;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165520;
    public static final int mtrl_badge_text_size = 2131165521;
    public static final int mtrl_badge_with_text_radius = 2131165522;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165523;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165524;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165525;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165526;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165527;
    public static final int mtrl_bottomappbar_height = 2131165528;
    public static final int mtrl_btn_corner_radius = 2131165529;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165530;
    public static final int mtrl_btn_disabled_elevation = 2131165531;
    public static final int mtrl_btn_disabled_z = 2131165532;
    public static final int mtrl_btn_elevation = 2131165533;
    public static final int mtrl_btn_focused_z = 2131165534;
    public static final int mtrl_btn_hovered_z = 2131165535;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165536;
    public static final int mtrl_btn_icon_padding = 2131165537;
    public static final int mtrl_btn_inset = 2131165538;
    public static final int mtrl_btn_letter_spacing = 2131165539;
    public static final int mtrl_btn_padding_bottom = 2131165540;
    public static final int mtrl_btn_padding_left = 2131165541;
    public static final int mtrl_btn_padding_right = 2131165542;
    public static final int mtrl_btn_padding_top = 2131165543;
    public static final int mtrl_btn_pressed_z = 2131165544;
    public static final int mtrl_btn_stroke_size = 2131165545;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165546;
    public static final int mtrl_btn_text_btn_padding_left = 2131165547;
    public static final int mtrl_btn_text_btn_padding_right = 2131165548;
    public static final int mtrl_btn_text_size = 2131165549;
    public static final int mtrl_btn_z = 2131165550;
    public static final int mtrl_calendar_action_height = 2131165551;
    public static final int mtrl_calendar_action_padding = 2131165552;
    public static final int mtrl_calendar_bottom_padding = 2131165553;
    public static final int mtrl_calendar_content_padding = 2131165554;
    public static final int mtrl_calendar_day_corner = 2131165555;
    public static final int mtrl_calendar_day_height = 2131165556;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165557;
    public static final int mtrl_calendar_day_today_stroke = 2131165558;
    public static final int mtrl_calendar_day_vertical_padding = 2131165559;
    public static final int mtrl_calendar_day_width = 2131165560;
    public static final int mtrl_calendar_days_of_week_height = 2131165561;
    public static final int mtrl_calendar_dialog_background_inset = 2131165562;
    public static final int mtrl_calendar_header_content_padding = 2131165563;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165564;
    public static final int mtrl_calendar_header_divider_thickness = 2131165565;
    public static final int mtrl_calendar_header_height = 2131165566;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165567;
    public static final int mtrl_calendar_header_selection_line_height = 2131165568;
    public static final int mtrl_calendar_header_text_padding = 2131165569;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165570;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165571;
    public static final int mtrl_calendar_landscape_header_width = 2131165572;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165573;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165574;
    public static final int mtrl_calendar_month_vertical_padding = 2131165575;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165576;
    public static final int mtrl_calendar_navigation_height = 2131165577;
    public static final int mtrl_calendar_navigation_top_padding = 2131165578;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165579;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165580;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165581;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165582;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165583;
    public static final int mtrl_calendar_text_input_padding_top = 2131165584;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165585;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165586;
    public static final int mtrl_calendar_year_corner = 2131165587;
    public static final int mtrl_calendar_year_height = 2131165588;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165589;
    public static final int mtrl_calendar_year_vertical_padding = 2131165590;
    public static final int mtrl_calendar_year_width = 2131165591;
    public static final int mtrl_card_checked_icon_margin = 2131165592;
    public static final int mtrl_card_checked_icon_size = 2131165593;
    public static final int mtrl_card_corner_radius = 2131165594;
    public static final int mtrl_card_dragged_z = 2131165595;
    public static final int mtrl_card_elevation = 2131165596;
    public static final int mtrl_card_spacing = 2131165597;
    public static final int mtrl_chip_pressed_translation_z = 2131165598;
    public static final int mtrl_chip_text_size = 2131165599;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165600;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165601;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165602;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165603;
    public static final int mtrl_extended_fab_bottom_padding = 2131165604;
    public static final int mtrl_extended_fab_corner_radius = 2131165605;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165606;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165607;
    public static final int mtrl_extended_fab_elevation = 2131165608;
    public static final int mtrl_extended_fab_end_padding = 2131165609;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165610;
    public static final int mtrl_extended_fab_icon_size = 2131165611;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165612;
    public static final int mtrl_extended_fab_min_height = 2131165613;
    public static final int mtrl_extended_fab_min_width = 2131165614;
    public static final int mtrl_extended_fab_start_padding = 2131165615;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165616;
    public static final int mtrl_extended_fab_top_padding = 2131165617;
    public static final int mtrl_extended_fab_translation_z_base = 2131165618;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165619;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165620;
    public static final int mtrl_fab_elevation = 2131165621;
    public static final int mtrl_fab_min_touch_target = 2131165622;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165623;
    public static final int mtrl_fab_translation_z_pressed = 2131165624;
    public static final int mtrl_high_ripple_default_alpha = 2131165625;
    public static final int mtrl_high_ripple_focused_alpha = 2131165626;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165627;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165628;
    public static final int mtrl_large_touch_target = 2131165629;
    public static final int mtrl_low_ripple_default_alpha = 2131165630;
    public static final int mtrl_low_ripple_focused_alpha = 2131165631;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165632;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165633;
    public static final int mtrl_min_touch_target_size = 2131165634;
    public static final int mtrl_navigation_elevation = 2131165635;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165636;
    public static final int mtrl_navigation_item_icon_padding = 2131165637;
    public static final int mtrl_navigation_item_icon_size = 2131165638;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165639;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165640;
    public static final int mtrl_shape_corner_size_large_component = 2131165641;
    public static final int mtrl_shape_corner_size_medium_component = 2131165642;
    public static final int mtrl_shape_corner_size_small_component = 2131165643;
    public static final int mtrl_slider_halo_radius = 2131165644;
    public static final int mtrl_slider_label_padding = 2131165645;
    public static final int mtrl_slider_label_radius = 2131165646;
    public static final int mtrl_slider_label_square_side = 2131165647;
    public static final int mtrl_slider_thumb_elevation = 2131165648;
    public static final int mtrl_slider_thumb_radius = 2131165649;
    public static final int mtrl_slider_track_height = 2131165650;
    public static final int mtrl_slider_track_side_padding = 2131165651;
    public static final int mtrl_slider_track_top = 2131165652;
    public static final int mtrl_slider_widget_height = 2131165653;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165654;
    public static final int mtrl_snackbar_background_corner_radius = 2131165655;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165656;
    public static final int mtrl_snackbar_margin = 2131165657;
    public static final int mtrl_switch_thumb_elevation = 2131165658;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165659;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165660;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165661;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165662;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165663;
    public static final int mtrl_textinput_counter_margin_start = 2131165664;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165665;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165666;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165667;
    public static final int mtrl_toolbar_default_height = 2131165668;
    public static final int mtrl_tooltip_arrowSize = 2131165669;
    public static final int mtrl_tooltip_cornerSize = 2131165670;
    public static final int mtrl_tooltip_minHeight = 2131165671;
    public static final int mtrl_tooltip_minWidth = 2131165672;
    public static final int mtrl_tooltip_padding = 2131165673;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165674;
    public static final int notification_action_icon_size = 2131165676;
    public static final int notification_action_text_size = 2131165677;
    public static final int notification_big_circle_margin = 2131165678;
    public static final int notification_content_margin_start = 2131165679;
    public static final int notification_large_icon_height = 2131165680;
    public static final int notification_large_icon_width = 2131165681;
    public static final int notification_main_column_padding_top = 2131165682;
    public static final int notification_media_narrow_margin = 2131165683;
    public static final int notification_right_icon_size = 2131165684;
    public static final int notification_right_side_padding_top = 2131165685;
    public static final int notification_small_icon_background_padding = 2131165686;
    public static final int notification_small_icon_size_as_large = 2131165687;
    public static final int notification_subtext_size = 2131165688;
    public static final int notification_top_pad = 2131165689;
    public static final int notification_top_pad_large_text = 2131165690;
    public static final int preference_dropdown_padding_start = 2131165691;
    public static final int preference_icon_minWidth = 2131165692;
    public static final int preference_seekbar_padding_horizontal = 2131165693;
    public static final int preference_seekbar_padding_vertical = 2131165694;
    public static final int preference_seekbar_value_minWidth = 2131165695;
    /**
     * Within the sp_ names, sp_14 (2131165700) comes before sp_big1 (2131165701) because '1' is 49
     * and 'b' is 98. The whole sp_ group also comes before space_line2 (2131165703), because '_'
     * is 95 and 'a' is 97.
     */
    public static final int sp_10 = 2131165698;
    public static final int sp_12 = 2131165699;
    public static final int sp_14 = 2131165700;
    public static final int sp_big1 = 2131165701;
    public static final int sp_stander = 2131165702;
    public static final int space_line2 = 2131165703;
    public static final int space_line3 = 2131165704;
    public static final int spacing_small = 2131165705;
    public static final int status_bar_height = 2131165706;
    public static final int subtitle_corner_radius = 2131165707;
    public static final int subtitle_outline_width = 2131165708;
    public static final int subtitle_shadow_offset = 2131165709;
    public static final int subtitle_shadow_radius = 2131165710;
    public static final int test_mtrl_calendar_day_cornerSize = 2131165711;
    public static final int title_icon_space = 2131165714;
    public static final int tooltip_corner_radius = 2131165715;
    public static final int tooltip_horizontal_padding = 2131165716;
    public static final int tooltip_margin = 2131165717;
    public static final int tooltip_precise_anchor_extra_offset = 2131165718;
    public static final int tooltip_precise_anchor_threshold = 2131165719;
    public static final int tooltip_vertical_padding = 2131165720;
    public static final int tooltip_y_offset_non_touch = 2131165721;
    public static final int tooltip_y_offset_touch = 2131165722;
    /**
     * This value, 2131165860, is 138 above tooltip_y_offset_touch (2131165722). It is one of the
     * largest jumps in the table, which shows again that the position of a field in the list
     * cannot be turned into its value by counting.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131165860;
    public static final int ucrop_default_crop_grid_stoke_width = 2131165861;
    public static final int ucrop_default_crop_logo_size = 2131165862;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131165863;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131165864;
    public static final int ucrop_default_crop_rect_min_size = 2131165865;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131165866;
    public static final int ucrop_height_divider_shadow = 2131165867;
    public static final int ucrop_height_horizontal_wheel_progress_line = 2131165868;
    public static final int ucrop_height_wrapper_controls = 2131165869;
    public static final int ucrop_height_wrapper_states = 2131165870;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 2131165871;
    public static final int ucrop_margin_top_controls_text = 2131165872;
    public static final int ucrop_margin_top_widget_text = 2131165873;
    public static final int ucrop_padding_crop_frame = 2131165874;
    public static final int ucrop_progress_size = 2131165875;
    public static final int ucrop_size_dot_scale_text_view = 2131165876;
    public static final int ucrop_size_wrapper_rotate_button = 2131165877;
    public static final int ucrop_text_size_controls_text = 2131165878;
    public static final int ucrop_text_size_widget_text = 2131165879;
    public static final int ucrop_width_horizontal_wheel_progress_line = 2131165880;
    public static final int ucrop_width_middle_wheel_progress_line = 2131165881;
    /**
     * week_day_row_column_text_size is 2131165883, two above
     * ucrop_width_middle_wheel_progress_line (2131165881). As elsewhere, the value rises with the
     * name order and the exact size of the step carries no meaning that this class shows.
     */
    public static final int week_day_row_column_text_size = 2131165883;
    public static final int week_day_row_height = 2131165884;
    public static final int week_text_size = 2131165885;
    /**
     * Here the step from week_text_size (2131165885) is 440, the largest in the table. Every value
     * is positive, and the highest, 2131166328, lies 16317319 below Integer.MAX_VALUE
     * (2147483647). Comparing or sorting the values as signed ints therefore keeps declaration
     * order, with no value wrapping negative.
     */
    public static final int year_list_row_height = 2131166325;
    public static final int year_list_row_padding = 2131166326;
    public static final int year_month_list_text_size = 2131166327;
    public static final int year_month_list_text_size_selected = 2131166328;

    /**
     * The constructor is private and nothing in the class calls it, so ordinary Java code has no
     * way to create an instance. All the data lives in the static constants above.
     */
    private R$dimen() {
    }
}
