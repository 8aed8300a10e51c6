/*
 * Holds one named int constant per drawable, giving calling code a fixed integer handle for each;
 * the class has no behaviour, no mutable state and no required call order. Every value has 0x7f08
 * in its upper 16 bits and differs only in the lower 16. The values rise strictly in the order the
 * fields are declared, so no two fields share a value. Because each field is a compile-time
 * constant, javac copies its value into every class that reads it rather than looking it up here
 * at run time, so a changed value only reaches callers once they are recompiled.
 */
package com.miroto.stepcounter;

/**
 * Being final with only a private constructor, the class can neither be subclassed nor
 * instantiated from outside, so every use is a static field access such as
 * R$drawable.ic_chevron_left. Each field is a constant variable, so it can also serve as a case
 * label in a switch, and the distinct values keep such a switch free of duplicate-label errors.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, 0x7f080009. Every value lies between it and 0x7f0803f5,
   * both below 0x80000000, so all are positive ints and signed comparison orders them the same way
   * as their hex form.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
  
  public static final int abc_action_bar_item_background_material = 0x7f08000a;
  
  public static final int abc_btn_borderless_material = 0x7f08000b;
  
  public static final int abc_btn_check_material = 0x7f08000c;
  
  /**
   * Fields whose names differ only by a suffix still hold separate values. For example,
   * abc_btn_check_material is 0x7f08000c and abc_btn_check_material_anim is 0x7f08000d, so code
   * must pick the exact field it needs rather than assume one stands for both.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000d;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
  
  public static final int abc_btn_colored_material = 0x7f080010;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080011;
  
  public static final int abc_btn_radio_material = 0x7f080012;
  
  public static final int abc_btn_radio_material_anim = 0x7f080013;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
  
  /**
   * These two fields sit on consecutive values, 0x7f080016 and 0x7f080017, even though the numbers
   * in their names are 00001 and 00012; digits inside a name bear no relation to the value it
   * holds.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
  
  public static final int abc_cab_background_internal_bg = 0x7f080018;
  
  public static final int abc_cab_background_top_material = 0x7f080019;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
  
  public static final int abc_control_background_material = 0x7f08001b;
  
  public static final int abc_dialog_material_background = 0x7f08001c;
  
  public static final int abc_edit_text_material = 0x7f08001d;
  
  public static final int abc_ic_ab_back_material = 0x7f08001e;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
  
  public static final int abc_ic_clear_material = 0x7f080020;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
  
  public static final int abc_ic_go_search_api_material = 0x7f080022;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080025;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
  
  public static final int abc_ic_search_api_material = 0x7f080029;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002a;
  
  public static final int abc_item_background_holo_dark = 0x7f08002b;
  
  public static final int abc_item_background_holo_light = 0x7f08002c;
  
  public static final int abc_list_divider_material = 0x7f08002d;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
  
  public static final int abc_list_focused_holo = 0x7f08002f;
  
  public static final int abc_list_longpressed_holo = 0x7f080030;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080031;
  
  public static final int abc_list_pressed_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_holo_light = 0x7f080038;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003b;
  
  public static final int abc_ratingbar_material = 0x7f08003c;
  
  public static final int abc_ratingbar_small_material = 0x7f08003d;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
  
  public static final int abc_seekbar_thumb_material = 0x7f080043;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080044;
  
  public static final int abc_seekbar_track_material = 0x7f080045;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080047;
  
  public static final int abc_star_black_48dp = 0x7f080048;
  
  public static final int abc_star_half_black_48dp = 0x7f080049;
  
  public static final int abc_switch_thumb_material = 0x7f08004a;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_tab_indicator_material = 0x7f08004c;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_text_cursor_material = 0x7f08004e;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f080051;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;
  
  public static final int abc_textfield_search_material = 0x7f080056;
  
  /**
   * After this field the values jump from 0x7f080057 to 0x7f08005c, and such gaps recur through
   * the class, for example 0x7f08005d to 0x7f080079 just below. An id therefore cannot be found by
   * adding an offset to a neighbour; it can only be found by naming its field.
   */
  public static final int abc_vector_test = 0x7f080057;
  
  public static final int avd_hide_password = 0x7f08005c;
  
  public static final int avd_show_password = 0x7f08005d;
  
  public static final int bg_marquee = 0x7f080079;
  
  public static final int black_dot = 0x7f08009c;
  
  public static final int black_round_btn_selector = 0x7f08009d;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f0800b7;
  
  /**
   * The four btn_checkbox fields hold 0x7f0800b7 through 0x7f0800ba in declaration order. Since
   * every field is a plain int, using one of these names in place of another compiles without
   * complaint and silently selects a different drawable.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b8;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b9;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ba;
  
  public static final int btn_radio_off_mtrl = 0x7f0800c3;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c4;
  
  public static final int btn_radio_on_mtrl = 0x7f0800c5;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c6;
  
  public static final int design_bottom_navigation_item_background = 0x7f0800e7;
  
  public static final int design_fab_background = 0x7f0800e8;
  
  public static final int design_ic_visibility = 0x7f0800e9;
  
  public static final int design_ic_visibility_off = 0x7f0800ea;
  
  public static final int design_password_eye = 0x7f0800eb;
  
  public static final int design_snackbar_background = 0x7f0800ec;
  
  /**
   * The dkplayer_ fields take every value from 0x7f0800f1 to 0x7f080117, thirty-nine values for
   * thirty-nine fields, so within this group each field is exactly one higher than the one before
   * it.
   */
  public static final int dkplayer_battery_level = 0x7f0800f1;
  
  public static final int dkplayer_ic_action_arrow_back = 0x7f0800f2;
  
  public static final int dkplayer_ic_action_autorenew = 0x7f0800f3;
  
  public static final int dkplayer_ic_action_battery = 0x7f0800f4;
  
  /**
   * The nine battery fields for levels 10 to 90 hold consecutive values, 0x7f0800f5 to 0x7f0800fd,
   * so battery_10 + 8 equals battery_90 as shown. Code that maps a level to one of them should
   * still name each field, since that arithmetic holds only while the values stay consecutive.
   */
  public static final int dkplayer_ic_action_battery_10 = 0x7f0800f5;
  
  public static final int dkplayer_ic_action_battery_20 = 0x7f0800f6;
  
  public static final int dkplayer_ic_action_battery_30 = 0x7f0800f7;
  
  public static final int dkplayer_ic_action_battery_40 = 0x7f0800f8;
  
  public static final int dkplayer_ic_action_battery_50 = 0x7f0800f9;
  
  public static final int dkplayer_ic_action_battery_60 = 0x7f0800fa;
  
  public static final int dkplayer_ic_action_battery_70 = 0x7f0800fb;
  
  public static final int dkplayer_ic_action_battery_80 = 0x7f0800fc;
  
  public static final int dkplayer_ic_action_battery_90 = 0x7f0800fd;
  
  public static final int dkplayer_ic_action_brightness = 0x7f0800fe;
  
  public static final int dkplayer_ic_action_close = 0x7f0800ff;
  
  public static final int dkplayer_ic_action_fast_forward = 0x7f080100;
  
  public static final int dkplayer_ic_action_fast_rewind = 0x7f080101;
  
  public static final int dkplayer_ic_action_fullscreen = 0x7f080102;
  
  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f080103;
  
  public static final int dkplayer_ic_action_lock_close = 0x7f080104;
  
  public static final int dkplayer_ic_action_lock_open = 0x7f080105;
  
  public static final int dkplayer_ic_action_pause = 0x7f080106;
  
  public static final int dkplayer_ic_action_play_arrow = 0x7f080107;
  
  public static final int dkplayer_ic_action_replay = 0x7f080108;
  
  public static final int dkplayer_ic_action_volume_off = 0x7f080109;
  
  public static final int dkplayer_ic_action_volume_up = 0x7f08010a;
  
  public static final int dkplayer_layer_progress_bar = 0x7f08010b;
  
  public static final int dkplayer_progress_loading = 0x7f08010c;
  
  public static final int dkplayer_seekbar_thumb = 0x7f08010d;
  
  public static final int dkplayer_seekbar_thumb_normal = 0x7f08010e;
  
  public static final int dkplayer_seekbar_thumb_pressed = 0x7f08010f;
  
  public static final int dkplayer_selector_full_screen_button = 0x7f080110;
  
  public static final int dkplayer_selector_lock_button = 0x7f080111;
  
  public static final int dkplayer_selector_play_button = 0x7f080112;
  
  public static final int dkplayer_shape_back_bg = 0x7f080113;
  
  public static final int dkplayer_shape_play_bg = 0x7f080114;
  
  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f080115;
  
  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f080116;
  
  public static final int dkplayer_shape_status_view_btn = 0x7f080117;
  
  /**
   * The fragmentation_ values start at 0x7f080139, well past the dkplayer_ group's last value of
   * 0x7f080117, and the four of them are consecutive.
   */
  public static final int fragmentation_help = 0x7f080139;
  
  public static final int fragmentation_ic_expandable = 0x7f08013a;
  
  public static final int fragmentation_ic_right = 0x7f08013b;
  
  public static final int fragmentation_ic_stack = 0x7f08013c;
  
  public static final int ic_chevron_left = 0x7f08017f;
  
  public static final int ic_chevron_right = 0x7f080180;
  
  public static final int ic_mtrl_checked_circle = 0x7f0801c4;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801c5;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801c6;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801c7;
  
  /**
   * ic_tube_end, ic_tube_middle and ic_tube_start hold 0x7f0801f6, 0x7f0801f7 and 0x7f0801f8,
   * following the name order end, middle, start. Sorting these drawables by value therefore yields
   * that alphabetical order, not any left-to-right order the names might suggest.
   */
  public static final int ic_tube_end = 0x7f0801f6;
  
  public static final int ic_tube_middle = 0x7f0801f7;
  
  public static final int ic_tube_start = 0x7f0801f8;
  
  public static final int material_ic_calendar_black_24dp = 0x7f08024c;
  
  public static final int material_ic_clear_black_24dp = 0x7f08024d;
  
  public static final int material_ic_edit_black_24dp = 0x7f08024e;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08024f;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080250;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080251;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080252;
  
  /**
   * Each md_ selected or selector field has a separate _dark partner with its own value. For
   * example, md_btn_selected is 0x7f08025c and md_btn_selected_dark is 0x7f08025d, so choosing the
   * dark variant means the caller picks the other int.
   */
  public static final int md_btn_selected = 0x7f08025c;
  
  public static final int md_btn_selected_dark = 0x7f08025d;
  
  public static final int md_btn_selector = 0x7f08025e;
  
  public static final int md_btn_selector_dark = 0x7f08025f;
  
  public static final int md_btn_shape = 0x7f080260;
  
  public static final int md_item_selected = 0x7f080261;
  
  public static final int md_item_selected_dark = 0x7f080262;
  
  public static final int md_item_selector = 0x7f080263;
  
  public static final int md_item_selector_dark = 0x7f080264;
  
  public static final int md_item_shape = 0x7f080265;
  
  public static final int md_nav_back = 0x7f080266;
  
  public static final int md_transparent = 0x7f080267;
  
  /**
   * This value stands alone, with gaps on both sides: the md_ group ends at 0x7f080267 and the
   * mtrl_ group begins at 0x7f0802d2.
   */
  public static final int microtalk_refresh_cycle = 0x7f080273;
  
  public static final int mtrl_dialog_background = 0x7f0802d2;
  
  public static final int mtrl_dropdown_arrow = 0x7f0802d3;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0802d4;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0802d5;
  
  public static final int mtrl_ic_cancel = 0x7f0802d6;
  
  public static final int mtrl_ic_error = 0x7f0802d7;
  
  public static final int mtrl_popupmenu_background = 0x7f0802d8;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0802d9;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0802da;
  
  public static final int navigation_empty_icon = 0x7f0802db;
  
  /**
   * The eleven notification_ fields run from 0x7f0802dd to 0x7f0802e7 without gaps.
   * notify_panel_notification_icon_bg follows at 0x7f0802e8 and on_loading at 0x7f0802e9, so the
   * consecutive run continues across the change of name prefix.
   */
  public static final int notification_action_background = 0x7f0802dd;
  
  public static final int notification_bg = 0x7f0802de;
  
  public static final int notification_bg_low = 0x7f0802df;
  
  public static final int notification_bg_low_normal = 0x7f0802e0;
  
  public static final int notification_bg_low_pressed = 0x7f0802e1;
  
  public static final int notification_bg_normal = 0x7f0802e2;
  
  public static final int notification_bg_normal_pressed = 0x7f0802e3;
  
  public static final int notification_icon_background = 0x7f0802e4;
  
  public static final int notification_template_icon_bg = 0x7f0802e5;
  
  public static final int notification_template_icon_low_bg = 0x7f0802e6;
  
  public static final int notification_tile_bg = 0x7f0802e7;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0802e8;
  
  public static final int on_loading = 0x7f0802e9;
  
  /**
   * The scan_ fields fill 0x7f080343 to 0x7f080351 without gaps, fifteen values for fifteen names.
   * The normal and pressed variants each get a value of their own next to the plain name.
   */
  public static final int scan_corner_bottom_left = 0x7f080343;
  
  public static final int scan_corner_bottom_right = 0x7f080344;
  
  public static final int scan_corner_top_left = 0x7f080345;
  
  public static final int scan_corner_top_right = 0x7f080346;
  
  public static final int scan_fail = 0x7f080347;
  
  public static final int scan_flashlight = 0x7f080348;
  
  public static final int scan_flashlight_normal = 0x7f080349;
  
  public static final int scan_flashlight_pressed = 0x7f08034a;
  
  public static final int scan_history = 0x7f08034b;
  
  public static final int scan_history_normal = 0x7f08034c;
  
  public static final int scan_history_pressed = 0x7f08034d;
  
  public static final int scan_laser = 0x7f08034e;
  
  public static final int scan_photo = 0x7f08034f;
  
  public static final int scan_photo_normal = 0x7f080350;
  
  public static final int scan_photo_pressed = 0x7f080351;
  
  public static final int seekbar_bg = 0x7f080352;
  
  public static final int seekbar_style = 0x7f080353;
  
  /**
   * From here the values spread out: 0x7f0803d0, then 0x7f0803d2, then 0x7f0803f4 and 0x7f0803f5
   * for the two tooltip_frame fields, which are the highest values in the class.
   */
  public static final int test_custom_background = 0x7f0803d0;
  
  public static final int thumb_unfocus = 0x7f0803d2;
  
  public static final int tooltip_frame_dark = 0x7f0803f4;
  
  public static final int tooltip_frame_light = 0x7f0803f5;
  
  /**
   * This constructor is private and empty so that no code outside the class can create an
   * instance; nothing here needs one, since every member is static.
   */
  private R$drawable() {}
}
