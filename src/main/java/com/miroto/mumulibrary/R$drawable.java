/*
 * Groups drawable resource identifiers as int constants, one per named drawable, with no logic or
 * state beyond the values. Each field is a static final int set from a literal, so it is a
 * compile-time constant that the Java compiler copies into any class that reads it. Changing a
 * value here therefore does not reach callers that were already compiled until they are rebuilt.
 * Values rise strictly from top to bottom but skip numbers in several places, so an ID must be
 * taken from its named field, not worked out from a neighbour's value by offset.
 */
package com.miroto.mumulibrary;

/**
 * Read-only holder of drawable IDs: final static fields cannot be reassigned, so every reader sees
 * the literal values below.
 */
public final class R$drawable {
    /**
     * The abc_ run is contiguous from 2131230729 here to abc_vector_test at 2131230807: 79
     * constants for 79 values, so inside this block each value is the previous one plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    /**
     * The animated variant has its own ID, 2131230733, one above the static form at 2131230732, so
     * code that switches between animated and static artwork has to reference the matching field
     * by name.
     */
    public static final int abc_btn_check_material_anim = 2131230733;
    /**
     * The numeric suffixes 000 and 015 belong to the resource names and have no link to the IDs,
     * which are 2131230734 and 2131230735.
     */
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
    /**
     * Icon handles such as this one are plain ints with no type tag, so passing a drawable ID
     * where another kind of resource ID is expected compiles without complaint.
     */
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
    /**
     * Ends the contiguous abc_ run. The next value, 2131230812, is five higher, which leaves four
     * numbers between them that this class does not name.
     */
    public static final int abc_vector_test = 2131230807;
    /**
     * The hide and show password animations sit next to each other at 2131230812 and 2131230813.
     */
    public static final int avd_hide_password = 2131230812;
    public static final int avd_show_password = 2131230813;
    /**
     * Stands alone at 2131230841, 28 above 2131230813. This is another gap, so counting field
     * positions does not give the ID.
     */
    public static final int bg_marquee = 2131230841;
    public static final int black_dot = 2131230876;
    public static final int black_round_btn_selector = 2131230877;
    /**
     * The four checkbox entries run from 2131230903 to 2131230906. Each still image and each
     * transition animation gets its own handle.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230903;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230904;
    public static final int btn_checkbox_unchecked_mtrl = 2131230905;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230906;
    /**
     * The radio entries run from 2131230915 to 2131230918, 9 above the last checkbox ID, and their
     * order matches the checkbox block.
     */
    public static final int btn_radio_off_mtrl = 2131230915;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230916;
    public static final int btn_radio_on_mtrl = 2131230917;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230918;
    /**
     * The six design_ entries run without a break from 2131230951 to 2131230956.
     */
    public static final int design_bottom_navigation_item_background = 2131230951;
    public static final int design_fab_background = 2131230952;
    public static final int design_ic_visibility = 2131230953;
    public static final int design_ic_visibility_off = 2131230954;
    public static final int design_password_eye = 2131230955;
    public static final int design_snackbar_background = 2131230956;
    /**
     * The dkplayer_ block runs without a gap from 2131230961 to 2131230999, 39 constants in all.
     */
    public static final int dkplayer_battery_level = 2131230961;
    public static final int dkplayer_ic_action_arrow_back = 2131230962;
    public static final int dkplayer_ic_action_autorenew = 2131230963;
    public static final int dkplayer_ic_action_battery = 2131230964;
    /**
     * The battery_10 to battery_90 entries take 2131230965 to 2131230973, nine IDs for nine
     * levels. The ID has no arithmetic link to the level number, so a percentage must be mapped to
     * a field by name. For example, level 50 maps to 2131230969.
     */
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
    /**
     * Fullscreen and its exit state are separate consecutive IDs, 2131230978 and 2131230979, so a
     * toggle chooses between two fields.
     */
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
    /**
     * The normal and pressed thumb images, 2131230990 and 2131230991, follow the plain thumb entry
     * at 2131230989 and have their own IDs.
     */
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
     * The four fragmentation_ entries run from 2131231033 to 2131231036, after a gap of 33 above
     * 2131231000 that no field in this class uses.
     */
    public static final int fragmentation_help = 2131231033;
    public static final int fragmentation_ic_expandable = 2131231034;
    public static final int fragmentation_ic_right = 2131231035;
    public static final int fragmentation_ic_stack = 2131231036;
    /**
     * The left and right chevrons are consecutive at 2131231103 and 2131231104.
     */
    public static final int ic_chevron_left = 2131231103;
    public static final int ic_chevron_right = 2131231104;
    /**
     * The four ic_mtrl_ entries run from 2131231172 to 2131231175.
     */
    public static final int ic_mtrl_checked_circle = 2131231172;
    public static final int ic_mtrl_chip_checked_black = 2131231173;
    public static final int ic_mtrl_chip_checked_circle = 2131231174;
    public static final int ic_mtrl_chip_close_circle = 2131231175;
    /**
     * IDs here follow the alphabetical order of the names, so end (2131231222) comes before middle
     * and start (2131231224). The numeric order does not reflect where each piece sits on screen.
     */
    public static final int ic_tube_end = 2131231222;
    public static final int ic_tube_middle = 2131231223;
    public static final int ic_tube_start = 2131231224;
    /**
     * The seven material_ icons run without a break from 2131231308 to 2131231314.
     */
    public static final int material_ic_calendar_black_24dp = 2131231308;
    public static final int material_ic_clear_black_24dp = 2131231309;
    public static final int material_ic_edit_black_24dp = 2131231310;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231311;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231312;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231313;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231314;
    /**
     * The twelve md_ entries run from 2131231324 to 2131231335. Each _dark variant is a separate
     * constant next to its light form, for example selected at 2131231324 and selected_dark at
     * 2131231325.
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
    /**
     * Stands alone at 2131231347, with gaps on both sides.
     */
    public static final int microtalk_refresh_cycle = 2131231347;
    /**
     * The mtrl_ entries and navigation_empty_icon form one run from 2131231442 to 2131231451.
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
    /**
     * The notification entries and on_loading run from 2131231453 to 2131231465. The number
     * 2131231452, between this block and the previous one, has no field here.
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
     * The scan_ entries and both seekbar entries run from 2131231555 to 2131231571. Normal and
     * pressed states each take their own ID next to the combined entry.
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
    /**
     * test_custom_background at 2131231696 and thumb_unfocus at 2131231698 skip 2131231697.
     */
    public static final int test_custom_background = 2131231696;
    public static final int thumb_unfocus = 2131231698;
    /**
     * The two tooltip frames, 2131231732 and 2131231733, are the highest values in the class.
     */
    public static final int tooltip_frame_dark = 2131231732;
    public static final int tooltip_frame_light = 2131231733;

    /**
     * A private constructor that is never called inside the class, so no instance can be created
     * here. Every member is static.
     */
    private R$drawable() {
    }
}
