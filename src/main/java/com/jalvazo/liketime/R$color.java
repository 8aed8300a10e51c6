/*
 * Maps color-themed names to fixed int identifiers in one holder that cannot be instantiated, so
 * other code can refer to an identifier by name instead of writing its number. Every member is a
 * public static final int, nothing is mutable, and no method reads or combines the values. Most
 * fields get their number inline, but twenty are blank finals that the static initializer at the
 * end fills in. The numbers still follow one ascending sequence, but callers see the two kinds
 * differently: reading one of the twenty forces class initialization first, while reading an
 * inline one does not.
 */
package com.jalvazo.liketime;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated; callers reach members through the class name, e.g. R$color.blue yields 2131099720.
 */
public final class R$color {
    /**
     * A field whose initializer is an int literal is a constant variable in Java: a class that
     * reads _xpopup_content_color gets 2131099666 copied in when that class is compiled, so
     * changing the number here does not reach that class until it is recompiled too.
     */
    public static final int _xpopup_content_color = 2131099666;
    /**
     * Neighbors here differ by one (2131099666, 2131099667, 2131099668), but the sequence jumps in
     * places, so no identifier can be derived from another by adding an offset.
     */
    public static final int _xpopup_dark_color = 2131099667;
    public static final int _xpopup_light_color = 2131099668;
    public static final int _xpopup_list_dark_divider = 2131099669;
    public static final int _xpopup_list_divider = 2131099670;
    public static final int _xpopup_title_color = 2131099671;
    public static final int _xpopup_white_color = 2131099672;
    /**
     * Values rise as the names go down in string order, so a shared prefix forms a block; the abc_
     * entries run without a break from 2131099673 to 2131099697, twenty-five fields for
     * twenty-five numbers.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099673;
    public static final int abc_background_cache_hint_selector_material_light = 2131099674;
    public static final int abc_btn_colored_borderless_text_material = 2131099675;
    public static final int abc_btn_colored_text_material = 2131099676;
    public static final int abc_color_highlight_material = 2131099677;
    public static final int abc_decor_view_status_guard = 2131099678;
    public static final int abc_decor_view_status_guard_light = 2131099679;
    public static final int abc_hint_foreground_material_dark = 2131099680;
    public static final int abc_hint_foreground_material_light = 2131099681;
    public static final int abc_primary_text_disable_only_material_dark = 2131099682;
    public static final int abc_primary_text_disable_only_material_light = 2131099683;
    public static final int abc_primary_text_material_dark = 2131099684;
    public static final int abc_primary_text_material_light = 2131099685;
    public static final int abc_search_url_text = 2131099686;
    public static final int abc_search_url_text_normal = 2131099687;
    public static final int abc_search_url_text_pressed = 2131099688;
    public static final int abc_search_url_text_selected = 2131099689;
    public static final int abc_secondary_text_material_dark = 2131099690;
    public static final int abc_secondary_text_material_light = 2131099691;
    public static final int abc_tint_btn_checkable = 2131099692;
    public static final int abc_tint_default = 2131099693;
    public static final int abc_tint_edittext = 2131099694;
    public static final int abc_tint_seek_thumb = 2131099695;
    public static final int abc_tint_spinner = 2131099696;
    public static final int abc_tint_switch_track = 2131099697;
    public static final int accent_material_dark = 2131099698;
    public static final int accent_material_light = 2131099699;
    /**
     * The sequence skips from 2131099699 to 2131099703 here, so iterating over the numeric range
     * between two fields would produce numbers that no field in this class holds.
     */
    public static final int androidx_core_ripple_material_light = 2131099703;
    public static final int androidx_core_secondary_text_default_material_light = 2131099704;
    /**
     * Suffixes such as f6 are only part of the name; the field's value is the identifier
     * 2131099705, and nothing in this class derives a value from the suffix text.
     */
    public static final int app_color_f6 = 2131099705;
    public static final int app_color_white = 2131099706;
    public static final int background_floating_material_dark = 2131099709;
    public static final int background_floating_material_light = 2131099710;
    public static final int background_material_dark = 2131099712;
    public static final int background_material_light = 2131099713;
    public static final int bg_swipe_item_neutral = 2131099714;
    public static final int bg_swipe_item_pinned = 2131099715;
    /**
     * Declared without an initializer, black is a blank final that only the static block assigns
     * (2131099716); because it is not a constant variable, every read goes through the field at
     * run time and first triggers class initialization if that has not yet happened.
     */
    public static final int black;
    /**
     * blue keeps an inline literal, so it is a constant expression that can serve as a switch case
     * label or annotation value, while black just above cannot; this split runs through the whole
     * class.
     */
    public static final int blue = 2131099720;
    public static final int bright_foreground_disabled_material_dark = 2131099728;
    public static final int bright_foreground_disabled_material_light = 2131099729;
    public static final int bright_foreground_inverse_material_dark = 2131099730;
    public static final int bright_foreground_inverse_material_light = 2131099731;
    public static final int bright_foreground_material_dark = 2131099732;
    public static final int bright_foreground_material_light = 2131099733;
    public static final int brown = 2131099734;
    public static final int button_material_dark = 2131099737;
    public static final int button_material_light = 2131099738;
    public static final int capture_text_cover_bg = 2131099739;
    public static final int card_background = 2131099740;
    public static final int cardview_dark_background = 2131099741;
    public static final int cardview_light_background = 2131099742;
    public static final int cardview_shadow_end_color = 2131099743;
    public static final int cardview_shadow_start_color = 2131099744;
    public static final int checkbox_themeable_attribute_color = 2131099745;
    /**
     * clock_hour is assigned 2131099746 in the static block, one below clock_second's inline
     * 2131099747, so the pair still follows name order even though the two are set in different
     * places.
     */
    public static final int clock_hour;
    public static final int clock_second = 2131099747;
    /**
     * colorPrimary sorts ahead of common_line_color because 'l' precedes 'm', giving 2131099750
     * before 2131099757.
     */
    public static final int colorPrimary = 2131099750;
    public static final int common_line_color = 2131099757;
    /**
     * This is a blank final, set to 2131099758 in the static block; using it as a case label or an
     * annotation element will not compile, since both require constant expressions.
     */
    public static final int common_text_color;
    public static final int content_text_color = 2131099760;
    /**
     * This field gets 2131099761 in the static block, between content_text_color (2131099760) and
     * contents_text (2131099762), so ascending order holds across the inline and static
     * assignments.
     */
    public static final int content_text_color_dis;
    public static final int contents_text = 2131099762;
    public static final int dark_blue = 2131099765;
    public static final int dark_brown = 2131099766;
    public static final int dark_deep_purple = 2131099767;
    /**
     * dark_gray (2131099768) and dark_grey (2131099770) are separate fields, and dark_grey_color
     * (2131099771) is a third, so switching spellings in a caller picks a different identifier;
     * light_gray and light_grey differ in the same way.
     */
    public static final int dark_gray;
    public static final int dark_green = 2131099769;
    public static final int dark_grey;
    public static final int dark_grey_color = 2131099771;
    public static final int dark_light_pink = 2131099772;
    public static final int dark_pink = 2131099773;
    public static final int dark_red = 2131099774;
    public static final int dark_yellow = 2131099775;
    public static final int deep_purple = 2131099778;
    public static final int default_shadow_color = 2131099785;
    public static final int default_shadowback_color = 2131099786;
    public static final int default_textColor = 2131099787;
    public static final int design_bottom_navigation_shadow_color = 2131099788;
    public static final int design_box_stroke_color = 2131099789;
    /**
     * The design_dark_default_color_ run and the design_default_color_ run below share the same
     * thirteen suffixes in the same order, so each dark entry sits exactly 13 below its partner,
     * e.g. primary at 2131099797 versus 2131099810.
     */
    public static final int design_dark_default_color_background = 2131099790;
    public static final int design_dark_default_color_error = 2131099791;
    public static final int design_dark_default_color_on_background = 2131099792;
    public static final int design_dark_default_color_on_error = 2131099793;
    public static final int design_dark_default_color_on_primary = 2131099794;
    public static final int design_dark_default_color_on_secondary = 2131099795;
    public static final int design_dark_default_color_on_surface = 2131099796;
    public static final int design_dark_default_color_primary = 2131099797;
    public static final int design_dark_default_color_primary_dark = 2131099798;
    public static final int design_dark_default_color_primary_variant = 2131099799;
    public static final int design_dark_default_color_secondary = 2131099800;
    public static final int design_dark_default_color_secondary_variant = 2131099801;
    public static final int design_dark_default_color_surface = 2131099802;
    public static final int design_default_color_background = 2131099803;
    public static final int design_default_color_error = 2131099804;
    public static final int design_default_color_on_background = 2131099805;
    public static final int design_default_color_on_error = 2131099806;
    public static final int design_default_color_on_primary = 2131099807;
    public static final int design_default_color_on_secondary = 2131099808;
    public static final int design_default_color_on_surface = 2131099809;
    public static final int design_default_color_primary = 2131099810;
    public static final int design_default_color_primary_dark = 2131099811;
    public static final int design_default_color_primary_variant = 2131099812;
    public static final int design_default_color_secondary = 2131099813;
    public static final int design_default_color_secondary_variant = 2131099814;
    public static final int design_default_color_surface = 2131099815;
    public static final int design_error = 2131099816;
    public static final int design_fab_shadow_end_color = 2131099817;
    public static final int design_fab_shadow_mid_color = 2131099818;
    public static final int design_fab_shadow_start_color = 2131099819;
    public static final int design_fab_stroke_end_inner_color = 2131099820;
    public static final int design_fab_stroke_end_outer_color = 2131099821;
    public static final int design_fab_stroke_top_inner_color = 2131099822;
    public static final int design_fab_stroke_top_outer_color = 2131099823;
    public static final int design_icon_tint = 2131099824;
    public static final int design_snackbar_background_color = 2131099825;
    public static final int dim_foreground_disabled_material_dark = 2131099834;
    public static final int dim_foreground_disabled_material_light = 2131099835;
    public static final int dim_foreground_material_dark = 2131099836;
    public static final int dim_foreground_material_light = 2131099837;
    public static final int divider_color = 2131099838;
    public static final int dkplayer_background_color = 2131099839;
    public static final int dkplayer_theme_color = 2131099840;
    public static final int dkplayer_theme_color_translucent = 2131099841;
    /**
     * The dracula_ run has 23 entries and the zhihu_ run has 24, so entries with matching suffixes
     * are not a fixed distance apart: album_dropdown_count_text differs by 556 (2131099842 vs
     * 2131100398) but primary differs by 557 (2131099863 vs 2131100420).
     */
    public static final int dracula_album_dropdown_count_text = 2131099842;
    public static final int dracula_album_dropdown_thumbnail_placeholder = 2131099843;
    public static final int dracula_album_dropdown_title_text = 2131099844;
    public static final int dracula_album_empty_view = 2131099845;
    public static final int dracula_album_popup_bg = 2131099846;
    public static final int dracula_bottom_toolbar_apply = 2131099847;
    public static final int dracula_bottom_toolbar_apply_text = 2131099848;
    public static final int dracula_bottom_toolbar_apply_text_disable = 2131099849;
    public static final int dracula_bottom_toolbar_bg = 2131099850;
    public static final int dracula_bottom_toolbar_preview = 2131099851;
    public static final int dracula_bottom_toolbar_preview_text = 2131099852;
    public static final int dracula_bottom_toolbar_preview_text_disable = 2131099853;
    public static final int dracula_capture = 2131099854;
    /**
     * Mixed case inside a name such as checkCircle_backgroundColor is part of the identifier, so a
     * lookup by string must match it exactly.
     */
    public static final int dracula_item_checkCircle_backgroundColor = 2131099855;
    public static final int dracula_item_checkCircle_borderColor = 2131099856;
    public static final int dracula_item_placeholder = 2131099857;
    public static final int dracula_page_bg = 2131099858;
    public static final int dracula_preview_bottom_toolbar_apply = 2131099859;
    public static final int dracula_preview_bottom_toolbar_apply_text = 2131099860;
    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 2131099861;
    public static final int dracula_preview_bottom_toolbar_back_text = 2131099862;
    public static final int dracula_primary = 2131099863;
    public static final int dracula_primary_dark = 2131099864;
    public static final int encode_view = 2131099867;
    public static final int error_color_material_dark = 2131099868;
    public static final int error_color_material_light = 2131099869;
    public static final int foreground_material_dark = 2131099871;
    public static final int foreground_material_light = 2131099872;
    /**
     * The eight fun_color_ fields run consecutively from 2131099873 to 2131099880;
     * fun_color_blue_green follows fun_color_blue because a shorter prefix sorts first.
     */
    public static final int fun_color_blue = 2131099873;
    public static final int fun_color_blue_green = 2131099874;
    public static final int fun_color_green = 2131099875;
    public static final int fun_color_green_yellow = 2131099876;
    public static final int fun_color_orange = 2131099877;
    public static final int fun_color_purple = 2131099878;
    public static final int fun_color_red = 2131099879;
    public static final int fun_color_yellow = 2131099880;
    /**
     * gray is a blank final set to 2131099893 in the static block, while gray_f2 right below keeps
     * its literal 2131099895, so only gray_f2 can be used where a constant expression is required.
     */
    public static final int gray;
    public static final int gray_f2 = 2131099895;
    /**
     * green is assigned 2131099897 in the static block, so like gray it is read at run time.
     */
    public static final int green;
    public static final int grid_date_color = 2131099906;
    public static final int headers_text_color = 2131099907;
    public static final int highlighted_text_material_dark = 2131099908;
    public static final int highlighted_text_material_light = 2131099909;
    public static final int hint = 2131099910;
    public static final int item_background_color = 2131099924;
    public static final int item_selected_color = 2131099925;
    public static final int light_blue_500 = 2131099927;
    /**
     * light_divider_color (2131099930) and light_gray (2131099931) are both blank finals, while
     * light_gray_bar (2131099932) and light_grey (2131099935) are inline, so neighboring names can
     * differ in whether they are compile-time constants.
     */
    public static final int light_divider_color;
    public static final int light_gray;
    public static final int light_gray_bar = 2131099932;
    public static final int light_grey = 2131099935;
    public static final int light_grey_1 = 2131099936;
    public static final int light_pink = 2131099937;
    public static final int lite_blue = 2131099942;
    public static final int main_color = 2131099945;
    public static final int material_blue_grey_800 = 2131099948;
    public static final int material_blue_grey_900 = 2131099949;
    public static final int material_blue_grey_950 = 2131099950;
    public static final int material_deep_teal_200 = 2131099951;
    public static final int material_deep_teal_500 = 2131099952;
    public static final int material_grey_100 = 2131099953;
    public static final int material_grey_300 = 2131099954;
    public static final int material_grey_50 = 2131099955;
    public static final int material_grey_600 = 2131099956;
    public static final int material_grey_800 = 2131099957;
    public static final int material_grey_850 = 2131099958;
    public static final int material_grey_900 = 2131099959;
    public static final int material_on_background_disabled = 2131099960;
    public static final int material_on_background_emphasis_high_type = 2131099961;
    public static final int material_on_background_emphasis_medium = 2131099962;
    public static final int material_on_primary_disabled = 2131099963;
    public static final int material_on_primary_emphasis_high_type = 2131099964;
    public static final int material_on_primary_emphasis_medium = 2131099965;
    public static final int material_on_surface_disabled = 2131099966;
    public static final int material_on_surface_emphasis_high_type = 2131099967;
    public static final int material_on_surface_emphasis_medium = 2131099968;
    public static final int material_on_surface_stroke = 2131099969;
    public static final int material_slider_active_tick_marks_color = 2131099970;
    public static final int material_slider_active_track_color = 2131099971;
    public static final int material_slider_halo_color = 2131099972;
    public static final int material_slider_inactive_tick_marks_color = 2131099973;
    public static final int material_slider_inactive_track_color = 2131099974;
    public static final int material_slider_thumb_color = 2131099975;
    public static final int md_btn_selected = 2131099977;
    public static final int md_btn_selected_dark = 2131099978;
    public static final int md_disabled_text_dark_theme = 2131099985;
    public static final int md_disabled_text_light_theme = 2131099986;
    public static final int md_divider_dark_theme = 2131099987;
    public static final int md_divider_light_theme = 2131099988;
    public static final int md_list_item_textcolor = 2131099989;
    /**
     * The mdtp_ entries sort after the md_ ones because '_' precedes 't', which is why
     * md_list_item_textcolor (2131099989) comes before mdtp_accent_color (2131099991).
     */
    public static final int mdtp_accent_color = 2131099991;
    public static final int mdtp_accent_color_dark = 2131099992;
    public static final int mdtp_accent_color_focused = 2131099993;
    public static final int mdtp_ampm_text_color = 2131099994;
    public static final int mdtp_background_color = 2131099995;
    public static final int mdtp_button_color = 2131099996;
    public static final int mdtp_button_selected = 2131099997;
    public static final int mdtp_calendar_header = 2131099998;
    public static final int mdtp_calendar_selected_date_text = 2131099999;
    public static final int mdtp_circle_background = 2131100000;
    public static final int mdtp_circle_background_dark_theme = 2131100001;
    public static final int mdtp_circle_color = 2131100002;
    public static final int mdtp_dark_gray = 2131100003;
    public static final int mdtp_date_picker_month_day = 2131100004;
    public static final int mdtp_date_picker_month_day_dark_theme = 2131100005;
    public static final int mdtp_date_picker_selector = 2131100006;
    public static final int mdtp_date_picker_text_disabled = 2131100007;
    public static final int mdtp_date_picker_text_disabled_dark_theme = 2131100008;
    public static final int mdtp_date_picker_text_highlighted = 2131100009;
    public static final int mdtp_date_picker_text_highlighted_dark_theme = 2131100010;
    public static final int mdtp_date_picker_text_normal = 2131100011;
    public static final int mdtp_date_picker_text_normal_dark_theme = 2131100012;
    public static final int mdtp_date_picker_view_animator = 2131100013;
    public static final int mdtp_date_picker_view_animator_dark_theme = 2131100014;
    public static final int mdtp_date_picker_year_selector = 2131100015;
    public static final int mdtp_done_disabled_dark = 2131100016;
    public static final int mdtp_done_text_color = 2131100017;
    public static final int mdtp_done_text_color_dark = 2131100018;
    public static final int mdtp_done_text_color_dark_disabled = 2131100019;
    public static final int mdtp_done_text_color_dark_normal = 2131100020;
    public static final int mdtp_done_text_color_disabled = 2131100021;
    public static final int mdtp_done_text_color_normal = 2131100022;
    public static final int mdtp_light_gray = 2131100023;
    public static final int mdtp_line_background = 2131100024;
    public static final int mdtp_line_dark = 2131100025;
    public static final int mdtp_neutral_pressed = 2131100026;
    public static final int mdtp_numbers_text_color = 2131100027;
    public static final int mdtp_red = 2131100028;
    public static final int mdtp_red_focused = 2131100029;
    public static final int mdtp_transparent_black = 2131100030;
    public static final int mdtp_white = 2131100031;
    /**
     * mooda_bg gets 2131100068 in the static block and is followed directly by
     * mtrl_bottom_nav_colored_item_tint at 2131100069, so the blank finals sit in the same
     * numbered sequence as their inline neighbors.
     */
    public static final int mooda_bg;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100069;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100070;
    public static final int mtrl_bottom_nav_item_tint = 2131100071;
    public static final int mtrl_bottom_nav_ripple_color = 2131100072;
    public static final int mtrl_btn_bg_color_selector = 2131100073;
    public static final int mtrl_btn_ripple_color = 2131100074;
    public static final int mtrl_btn_stroke_color_selector = 2131100075;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100076;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100077;
    public static final int mtrl_btn_text_color_disabled = 2131100078;
    public static final int mtrl_btn_text_color_selector = 2131100079;
    public static final int mtrl_btn_transparent_bg_color = 2131100080;
    public static final int mtrl_calendar_item_stroke_color = 2131100081;
    public static final int mtrl_calendar_selected_range = 2131100082;
    public static final int mtrl_card_view_foreground = 2131100083;
    public static final int mtrl_card_view_ripple = 2131100084;
    public static final int mtrl_chip_background_color = 2131100085;
    public static final int mtrl_chip_close_icon_tint = 2131100086;
    public static final int mtrl_chip_ripple_color = 2131100087;
    public static final int mtrl_chip_surface_color = 2131100088;
    public static final int mtrl_chip_text_color = 2131100089;
    public static final int mtrl_choice_chip_background_color = 2131100090;
    public static final int mtrl_choice_chip_ripple_color = 2131100091;
    public static final int mtrl_choice_chip_text_color = 2131100092;
    public static final int mtrl_error = 2131100093;
    public static final int mtrl_fab_bg_color_selector = 2131100094;
    public static final int mtrl_fab_icon_text_color_selector = 2131100095;
    public static final int mtrl_fab_ripple_color = 2131100096;
    public static final int mtrl_filled_background_color = 2131100097;
    public static final int mtrl_filled_icon_tint = 2131100098;
    public static final int mtrl_filled_stroke_color = 2131100099;
    public static final int mtrl_indicator_text_color = 2131100100;
    public static final int mtrl_navigation_item_background_color = 2131100101;
    public static final int mtrl_navigation_item_icon_tint = 2131100102;
    public static final int mtrl_navigation_item_text_color = 2131100103;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100104;
    public static final int mtrl_outlined_icon_tint = 2131100105;
    public static final int mtrl_outlined_stroke_color = 2131100106;
    public static final int mtrl_popupmenu_overlay_color = 2131100107;
    public static final int mtrl_scrim_color = 2131100108;
    public static final int mtrl_tabs_colored_ripple_color = 2131100109;
    public static final int mtrl_tabs_icon_color_selector = 2131100110;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100111;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100112;
    public static final int mtrl_tabs_ripple_color = 2131100113;
    public static final int mtrl_text_btn_text_color_selector = 2131100114;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100115;
    public static final int mtrl_textinput_disabled_color = 2131100116;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100117;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100118;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100119;
    public static final int notification_action_color_filter = 2131100120;
    public static final int notification_icon_bg_color = 2131100121;
    public static final int notification_material_background_media_default_color = 2131100122;
    /**
     * Digits sort before letters and uppercase before lowercase here, so picture_color_529BeA
     * (2131100132) precedes picture_color_53575e (2131100133), and picture_color_20 precedes
     * picture_color_20c064.
     */
    public static final int picture_color_20 = 2131100127;
    public static final int picture_color_20c064 = 2131100128;
    public static final int picture_color_394a3e = 2131100129;
    public static final int picture_color_4d = 2131100130;
    public static final int picture_color_4e4d4e = 2131100131;
    public static final int picture_color_529BeA = 2131100132;
    public static final int picture_color_53575e = 2131100133;
    public static final int picture_color_70 = 2131100134;
    public static final int picture_color_80 = 2131100135;
    public static final int picture_color_9b = 2131100136;
    public static final int picture_color_a83 = 2131100137;
    public static final int picture_color_aab2bd = 2131100138;
    public static final int picture_color_ba3 = 2131100139;
    public static final int picture_color_bfe85d = 2131100140;
    public static final int picture_color_black = 2131100141;
    public static final int picture_color_blue = 2131100142;
    public static final int picture_color_e = 2131100143;
    public static final int picture_color_e0ff6100 = 2131100144;
    public static final int picture_color_eb = 2131100145;
    public static final int picture_color_ec = 2131100146;
    public static final int picture_color_f0 = 2131100147;
    public static final int picture_color_f2 = 2131100148;
    public static final int picture_color_fa = 2131100149;
    public static final int picture_color_fa632d = 2131100150;
    public static final int picture_color_ff572e = 2131100151;
    public static final int picture_color_ffd042 = 2131100152;
    public static final int picture_color_ffe85d = 2131100153;
    public static final int picture_color_grey = 2131100154;
    public static final int picture_color_grey_3e = 2131100155;
    public static final int picture_color_half_grey = 2131100156;
    public static final int picture_color_half_white = 2131100157;
    public static final int picture_color_light_grey = 2131100158;
    public static final int picture_color_transparent = 2131100159;
    public static final int picture_color_transparent_e0db = 2131100160;
    public static final int picture_color_transparent_white = 2131100161;
    public static final int picture_color_white = 2131100162;
    public static final int picture_list_text_color = 2131100164;
    public static final int picture_preview_text_color = 2131100165;
    public static final int pink = 2131100166;
    public static final int possible_result_points = 2131100169;
    public static final int preference_fallback_accent_color = 2131100170;
    public static final int preview_bottom_size = 2131100171;
    public static final int preview_bottom_toolbar_bg = 2131100172;
    public static final int primary_dark_material_dark = 2131100173;
    public static final int primary_dark_material_light = 2131100174;
    public static final int primary_material_dark = 2131100175;
    public static final int primary_material_light = 2131100176;
    public static final int primary_text_default_material_dark = 2131100177;
    public static final int primary_text_default_material_light = 2131100178;
    public static final int primary_text_disabled_material_dark = 2131100179;
    public static final int primary_text_disabled_material_light = 2131100180;
    public static final int radiobutton_themeable_attribute_color = 2131100183;
    /**
     * red is a blank final assigned 2131100184 in the static block.
     */
    public static final int red;
    public static final int result_minor_text = 2131100188;
    public static final int result_points = 2131100189;
    public static final int result_text = 2131100190;
    public static final int result_view = 2131100191;
    public static final int ripple_material_dark = 2131100192;
    public static final int ripple_material_light = 2131100193;
    public static final int round_corner_progress_bar_background_default = 2131100194;
    public static final int round_corner_progress_bar_progress_default = 2131100195;
    public static final int round_corner_progress_bar_secondary_progress_default = 2131100196;
    public static final int secondary_text_default_material_dark = 2131100200;
    public static final int secondary_text_default_material_light = 2131100201;
    public static final int secondary_text_disabled_material_dark = 2131100202;
    public static final int secondary_text_disabled_material_light = 2131100203;
    public static final int seek_bar_text = 2131100204;
    /**
     * Order follows the name as a string, not as a number: skin_color_1 is 2131100209,
     * skin_color_10 and skin_color_11 take 2131100210 and 2131100211, and skin_color_2 follows at
     * 2131100212, so computing skin_color_0 plus n lands on the wrong field for any n from 2 to
     * 11.
     */
    public static final int skin_color_0 = 2131100208;
    public static final int skin_color_1 = 2131100209;
    public static final int skin_color_10 = 2131100210;
    public static final int skin_color_11 = 2131100211;
    public static final int skin_color_2 = 2131100212;
    public static final int skin_color_3 = 2131100213;
    public static final int skin_color_4 = 2131100214;
    public static final int skin_color_5 = 2131100215;
    public static final int skin_color_6 = 2131100216;
    public static final int skin_color_7 = 2131100217;
    public static final int skin_color_8 = 2131100218;
    public static final int skin_color_9 = 2131100219;
    public static final int status_text = 2131100223;
    /**
     * subject_color (2131100224, set in the static block) and subject_color_deep (2131100225,
     * inline) are adjacent values assigned in different places, and only the second is a constant
     * expression.
     */
    public static final int subject_color;
    public static final int subject_color_deep = 2131100225;
    public static final int switch_thumb_disabled_material_dark = 2131100227;
    public static final int switch_thumb_disabled_material_light = 2131100228;
    public static final int switch_thumb_material_dark = 2131100229;
    public static final int switch_thumb_material_light = 2131100230;
    public static final int switch_thumb_normal_material_dark = 2131100231;
    public static final int switch_thumb_normal_material_light = 2131100232;
    public static final int test_mtrl_calendar_day = 2131100238;
    public static final int test_mtrl_calendar_day_selected = 2131100239;
    /**
     * textInputLayout sorts ahead of text_color_40 because 'I' precedes '_', giving 2131100240
     * before 2131100245.
     */
    public static final int textInputLayout = 2131100240;
    public static final int text_color_40 = 2131100245;
    public static final int text_color_80 = 2131100247;
    public static final int text_color_primary;
    public static final int text_gray = 2131100253;
    public static final int text_second_color_primary;
    public static final int tintColor;
    public static final int todo_blue;
    public static final int tooltip_background_dark = 2131100261;
    public static final int tooltip_background_light = 2131100262;
    /**
     * trans_white_600 (2131100263) and transparent (2131100267) are blank finals, while
     * translate_color and transparent_white_smoke between and after them keep literals.
     */
    public static final int trans_white_600;
    public static final int translate_color = 2131100265;
    public static final int transparent;
    public static final int transparent_white_smoke = 2131100268;
    /**
     * The ucrop_ run starts at 2131100343, 75 above transparent_white_smoke's 2131100268, and its
     * 27 entries then run consecutively through 2131100369.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131100343;
    public static final int ucrop_color_active_controls_color = 2131100344;
    public static final int ucrop_color_ba3 = 2131100345;
    public static final int ucrop_color_black = 2131100346;
    public static final int ucrop_color_blaze_orange = 2131100347;
    public static final int ucrop_color_crop_background = 2131100348;
    public static final int ucrop_color_default_crop_frame = 2131100349;
    public static final int ucrop_color_default_crop_grid = 2131100350;
    public static final int ucrop_color_default_dimmed = 2131100351;
    public static final int ucrop_color_default_logo = 2131100352;
    public static final int ucrop_color_ebony_clay = 2131100353;
    public static final int ucrop_color_ec = 2131100354;
    public static final int ucrop_color_heather = 2131100355;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100356;
    public static final int ucrop_color_inactive_controls_color = 2131100357;
    public static final int ucrop_color_progress_wheel_line = 2131100358;
    public static final int ucrop_color_statusbar = 2131100359;
    public static final int ucrop_color_toolbar = 2131100360;
    public static final int ucrop_color_toolbar_widget = 2131100361;
    public static final int ucrop_color_white = 2131100362;
    public static final int ucrop_color_widget = 2131100363;
    public static final int ucrop_color_widget_active = 2131100364;
    public static final int ucrop_color_widget_background = 2131100365;
    public static final int ucrop_color_widget_rotate_angle = 2131100366;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100367;
    public static final int ucrop_color_widget_text = 2131100368;
    public static final int ucrop_scale_text_view_selector = 2131100369;
    public static final int viewfinder_laser = 2131100372;
    public static final int viewfinder_mask = 2131100373;
    /**
     * white is set to 2131100379 in the static block, one below white_smoke's inline 2131100380.
     */
    public static final int white;
    public static final int white_smoke = 2131100380;
    public static final int yellow = 2131100394;
    public static final int zhihu_album_dropdown_count_text = 2131100398;
    public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131100399;
    public static final int zhihu_album_dropdown_title_text = 2131100400;
    public static final int zhihu_album_empty_view = 2131100401;
    public static final int zhihu_album_popup_bg = 2131100402;
    public static final int zhihu_bottom_toolbar_apply = 2131100403;
    public static final int zhihu_bottom_toolbar_apply_text = 2131100404;
    public static final int zhihu_bottom_toolbar_apply_text_disable = 2131100405;
    public static final int zhihu_bottom_toolbar_bg = 2131100406;
    public static final int zhihu_bottom_toolbar_preview = 2131100407;
    public static final int zhihu_bottom_toolbar_preview_text = 2131100408;
    public static final int zhihu_bottom_toolbar_preview_text_disable = 2131100409;
    public static final int zhihu_capture = 2131100410;
    /**
     * Only the zhihu_ run has this entry, with no dracula_ partner, which moves every later zhihu_
     * value one step further from its dracula_ partner.
     */
    public static final int zhihu_check_original_radio_disable = 2131100411;
    public static final int zhihu_item_checkCircle_backgroundColor = 2131100412;
    public static final int zhihu_item_checkCircle_borderColor = 2131100413;
    public static final int zhihu_item_placeholder = 2131100414;
    public static final int zhihu_page_bg = 2131100415;
    public static final int zhihu_preview_bottom_toolbar_apply = 2131100416;
    public static final int zhihu_preview_bottom_toolbar_apply_text = 2131100417;
    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100418;
    public static final int zhihu_preview_bottom_toolbar_back_text = 2131100419;
    public static final int zhihu_primary = 2131100420;
    public static final int zhihu_primary_dark = 2131100421;

    /**
     * Private and empty, this constructor stops instances from being created outside the class;
     * all access is through the static fields.
     */
    private R$color() {
    }

    static {
        // The static block runs once, when the class is initialized, and assigns the twenty blank
        // finals in declaration order; the JVM's class-initialization lock makes these writes
        // visible to any thread that reads the fields afterward. A program that reads only the
        // inline constants from elsewhere never triggers initialization, so the block may never
        // run there.
        black = 2131099716;
        clock_hour = 2131099746;
        common_text_color = 2131099758;
        content_text_color_dis = 2131099761;
        dark_gray = 2131099768;
        dark_grey = 2131099770;
        gray = 2131099893;
        green = 2131099897;
        light_divider_color = 2131099930;
        light_gray = 2131099931;
        mooda_bg = 2131100068;
        red = 2131100184;
        subject_color = 2131100224;
        text_color_primary = 2131100250;
        text_second_color_primary = 2131100256;
        tintColor = 2131100258;
        todo_blue = 2131100260;
        trans_white_600 = 2131100263;
        transparent = 2131100267;
        // Java requires each blank final to be assigned exactly once on this path, so removing any
        // of these lines without adding an inline initializer to the matching declaration stops
        // the class from compiling.
        white = 2131100379;
    }
}
