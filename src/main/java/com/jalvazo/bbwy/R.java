package com.jalvazo.bbwy;

/**
 * 资源文件索引管理类，自动生成，请勿修改
 */
public final class R {
    private R(){}

    public static final class color {
        private color() { /* 私有构造防止实例化 */ }
        public static final int C111215 = 0x7f060000;
        public static final int C2 = 0x7f060001;
        public static final int C3 = 0x7f060002;
        public static final int C4 = 0x7f060003;
        public static final int C50 = 0x7f060004;
        public static final int C5c = 0x7f060005;
        public static final int C6 = 0x7f060006;
        public static final int C86 = 0x7f060007;
        public static final int C9 = 0x7f060008;
        public static final int CC = 0x7f060009;
        public static final int CC0 = 0x7f06000a;
        public static final int CD9 = 0x7f06000b;
        public static final int CE6 = 0x7f06000c;
        public static final int CE9 = 0x7f06000d;
        public static final int CF2 = 0x7f06000e;
        public static final int CF6 = 0x7f06000f;
        public static final int CFE = 0x7f060010;
        public static final int E60 = 0x7f060011;
        public static final int _xpopup_content_color = 0x7f060012;
        public static final int _xpopup_dark_color = 0x7f060013;
        public static final int _xpopup_light_color = 0x7f060014;
        public static final int _xpopup_list_dark_divider = 0x7f060015;
        public static final int _xpopup_list_divider = 0x7f060016;
        public static final int _xpopup_title_color = 0x7f060017;
        public static final int _xpopup_white_color = 0x7f060018;
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060019;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f06001a;
        public static final int abc_btn_colored_borderless_text_material = 0x7f06001b;
        public static final int abc_btn_colored_text_material = 0x7f06001c;
        public static final int abc_color_highlight_material = 0x7f06001d;
        public static final int abc_decor_view_status_guard = 0x7f06001e;
        public static final int abc_decor_view_status_guard_light = 0x7f06001f;
        public static final int abc_hint_foreground_material_dark = 0x7f060020;
        public static final int abc_hint_foreground_material_light = 0x7f060021;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060022;
        public static final int abc_primary_text_disable_only_material_light = 0x7f060023;
        public static final int abc_primary_text_material_dark = 0x7f060024;
        public static final int abc_primary_text_material_light = 0x7f060025;
        public static final int abc_search_url_text = 0x7f060026;
        public static final int abc_search_url_text_normal = 0x7f060027;
        public static final int abc_search_url_text_pressed = 0x7f060028;
        public static final int abc_search_url_text_selected = 0x7f060029;
        public static final int abc_secondary_text_material_dark = 0x7f06002a;
        public static final int abc_secondary_text_material_light = 0x7f06002b;
        public static final int abc_tint_btn_checkable = 0x7f06002c;
        public static final int abc_tint_default = 0x7f06002d;
        public static final int abc_tint_edittext = 0x7f06002e;
        public static final int abc_tint_seek_thumb = 0x7f06002f;
        public static final int abc_tint_spinner = 0x7f060030;
        public static final int abc_tint_switch_track = 0x7f060031;
        public static final int accent_material_dark = 0x7f060032;
        public static final int accent_material_light = 0x7f060033;
        public static final int activity_background = 0x7f060034;
        public static final int amber_primary = 0x7f060035;
        public static final int amber_primary_dark = 0x7f060036;
        public static final int androidx_core_ripple_material_light = 0x7f060037;
        public static final int androidx_core_secondary_text_default_material_light = 0x7f060038;
        public static final int app_color_f6 = 0x7f060039;
        public static final int app_color_white = 0x7f06003a;
        public static final int ax_background_color = 0x7f06003b;
        public static final int back_ground_color = 0x7f06003c;
        public static final int background_floating_material_dark = 0x7f06003d;
        public static final int background_floating_material_light = 0x7f06003e;
        public static final int background_light_dark = 0x7f06003f;
        public static final int background_material_dark = 0x7f060040;
        public static final int background_material_light = 0x7f060041;
        public static final int bg_swipe_item_neutral = 0x7f060042;
        public static final int bg_swipe_item_pinned = 0x7f060043;
        public static final int black = 0x7f060044;
        public static final int black_30 = 0x7f060045;
        public static final int black_overlay = 0x7f060046;
        public static final int black_sony = 0x7f060047;
        public static final int blue = 0x7f060048;
        public static final int blue_grey_primary = 0x7f060049;
        public static final int blue_grey_primary_dark = 0x7f06004a;
        public static final int blue_meizu = 0x7f06004b;
        public static final int blue_primary = 0x7f06004c;
        public static final int blue_primary_dark = 0x7f06004d;
        public static final int blue_samsung = 0x7f06004e;
        public static final int blue_vivo = 0x7f06004f;
        public static final int bright_foreground_disabled_material_dark = 0x7f060050;
        public static final int bright_foreground_disabled_material_light = 0x7f060051;
        public static final int bright_foreground_inverse_material_dark = 0x7f060052;
        public static final int bright_foreground_inverse_material_light = 0x7f060053;
        public static final int bright_foreground_material_dark = 0x7f060054;
        public static final int bright_foreground_material_light = 0x7f060055;
        public static final int brown = 0x7f060056;
        public static final int brown_primary = 0x7f060057;
        public static final int brown_primary_dark = 0x7f060058;
        public static final int button_material_dark = 0x7f060059;
        public static final int button_material_light = 0x7f06005a;
        public static final int capture_text_cover_bg = 0x7f06005b;
        public static final int card_background = 0x7f06005c;
        public static final int cardview_dark_background = 0x7f06005d;
        public static final int cardview_light_background = 0x7f06005e;
        public static final int cardview_shadow_end_color = 0x7f06005f;
        public static final int cardview_shadow_start_color = 0x7f060060;
        public static final int checkbox_themeable_attribute_color = 0x7f060061;
        public static final int clock_hour = 0x7f060062;
        public static final int clock_second = 0x7f060063;
        public static final int colorAccent = 0x7f060064;
        public static final int colorControlActivated = 0x7f060065;
        public static final int colorPrimary = 0x7f060066;
        public static final int colorPrimaryDark = 0x7f060067;
        public static final int colorSplashBackground = 0x7f060068;
        public static final int colorToolbarText = 0x7f060069;
        public static final int colorTransparent = 0x7f06006a;
        public static final int colorWhite = 0x7f06006b;
        public static final int color_ripple = 0x7f06006c;
        public static final int common_line_color = 0x7f06006d;
        public static final int common_text_color = 0x7f06006e;
        public static final int common_text_unselect_color = 0x7f06006f;
        public static final int content_text_color = 0x7f060070;
        public static final int content_text_color_dis = 0x7f060071;
        public static final int contents_text = 0x7f060072;
        public static final int cyan_primary = 0x7f060073;
        public static final int cyan_primary_dark = 0x7f060074;
        public static final int dark_blue = 0x7f060075;
        public static final int dark_brown = 0x7f060076;
        public static final int dark_deep_purple = 0x7f060077;
        public static final int dark_gray = 0x7f060078;
        public static final int dark_green = 0x7f060079;
        public static final int dark_grey = 0x7f06007a;
        public static final int dark_grey_color = 0x7f06007b;
        public static final int dark_light_pink = 0x7f06007c;
        public static final int dark_pink = 0x7f06007d;
        public static final int dark_red = 0x7f06007e;
        public static final int dark_yellow = 0x7f06007f;
        public static final int deep_orange_primary = 0x7f060080;
        public static final int deep_orange_primary_dark = 0x7f060081;
        public static final int deep_purple = 0x7f060082;
        public static final int deep_purple_primary = 0x7f060083;
        public static final int deep_purple_primary_dark = 0x7f060084;
        public static final int defaultDivisionLine = 0x7f060085;
        public static final int defaultHintText = 0x7f060086;
        public static final int defaultLinkText = 0x7f060087;
        public static final int defaultMainText = 0x7f060088;
        public static final int default_shadow_color = 0x7f060089;
        public static final int default_shadowback_color = 0x7f06008a;
        public static final int default_textColor = 0x7f06008b;
        public static final int design_bottom_navigation_shadow_color = 0x7f06008c;
        public static final int design_box_stroke_color = 0x7f06008d;
        public static final int design_dark_default_color_background = 0x7f06008e;
        public static final int design_dark_default_color_error = 0x7f06008f;
        public static final int design_dark_default_color_on_background = 0x7f060090;
        public static final int design_dark_default_color_on_error = 0x7f060091;
        public static final int design_dark_default_color_on_primary = 0x7f060092;
        public static final int design_dark_default_color_on_secondary = 0x7f060093;
        public static final int design_dark_default_color_on_surface = 0x7f060094;
        public static final int design_dark_default_color_primary = 0x7f060095;
        public static final int design_dark_default_color_primary_dark = 0x7f060096;
        public static final int design_dark_default_color_primary_variant = 0x7f060097;
        public static final int design_dark_default_color_secondary = 0x7f060098;
        public static final int design_dark_default_color_secondary_variant = 0x7f060099;
        public static final int design_dark_default_color_surface = 0x7f06009a;
        public static final int design_default_color_background = 0x7f06009b;
        public static final int design_default_color_error = 0x7f06009c;
        public static final int design_default_color_on_background = 0x7f06009d;
        public static final int design_default_color_on_error = 0x7f06009e;
        public static final int design_default_color_on_primary = 0x7f06009f;
        public static final int design_default_color_on_secondary = 0x7f0600a0;
        public static final int design_default_color_on_surface = 0x7f0600a1;
        public static final int design_default_color_primary = 0x7f0600a2;
        public static final int design_default_color_primary_dark = 0x7f0600a3;
        public static final int design_default_color_primary_variant = 0x7f0600a4;
        public static final int design_default_color_secondary = 0x7f0600a5;
        public static final int design_default_color_secondary_variant = 0x7f0600a6;
        public static final int design_default_color_surface = 0x7f0600a7;
        public static final int design_error = 0x7f0600a8;
        public static final int design_fab_shadow_end_color = 0x7f0600a9;
        public static final int design_fab_shadow_mid_color = 0x7f0600aa;
        public static final int design_fab_shadow_start_color = 0x7f0600ab;
        public static final int design_fab_stroke_end_inner_color = 0x7f0600ac;
        public static final int design_fab_stroke_end_outer_color = 0x7f0600ad;
        public static final int design_fab_stroke_top_inner_color = 0x7f0600ae;
        public static final int design_fab_stroke_top_outer_color = 0x7f0600af;
        public static final int design_icon_tint = 0x7f0600b0;
        public static final int design_snackbar_background_color = 0x7f0600b1;
        public static final int dialog_btn_left_border_color = 0x7f0600b2;
        public static final int dialog_btn_left_color = 0x7f0600b3;
        public static final int dialog_btn_left_text_color = 0x7f0600b4;
        public static final int dialog_btn_right_color = 0x7f0600b5;
        public static final int dialog_detail_text_color = 0x7f0600b6;
        public static final int dialog_title_text_color = 0x7f0600b7;
        public static final int dialogplus_black_overlay = 0x7f0600b8;
        public static final int dialogplus_card_shadow = 0x7f0600b9;
        public static final int dim_foreground_disabled_material_dark = 0x7f0600ba;
        public static final int dim_foreground_disabled_material_light = 0x7f0600bb;
        public static final int dim_foreground_material_dark = 0x7f0600bc;
        public static final int dim_foreground_material_light = 0x7f0600bd;
        public static final int divider_color = 0x7f0600be;
        public static final int dkplayer_background_color = 0x7f0600bf;
        public static final int dkplayer_theme_color = 0x7f0600c0;
        public static final int dkplayer_theme_color_translucent = 0x7f0600c1;
        public static final int dracula_album_dropdown_count_text = 0x7f0600c2;
        public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0600c3;
        public static final int dracula_album_dropdown_title_text = 0x7f0600c4;
        public static final int dracula_album_empty_view = 0x7f0600c5;
        public static final int dracula_album_popup_bg = 0x7f0600c6;
        public static final int dracula_bottom_toolbar_apply = 0x7f0600c7;
        public static final int dracula_bottom_toolbar_apply_text = 0x7f0600c8;
        public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600c9;
        public static final int dracula_bottom_toolbar_bg = 0x7f0600ca;
        public static final int dracula_bottom_toolbar_preview = 0x7f0600cb;
        public static final int dracula_bottom_toolbar_preview_text = 0x7f0600cc;
        public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600cd;
        public static final int dracula_capture = 0x7f0600ce;
        public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600cf;
        public static final int dracula_item_checkCircle_borderColor = 0x7f0600d0;
        public static final int dracula_item_placeholder = 0x7f0600d1;
        public static final int dracula_page_bg = 0x7f0600d2;
        public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600d3;
        public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600d4;
        public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600d5;
        public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600d6;
        public static final int dracula_primary = 0x7f0600d7;
        public static final int dracula_primary_dark = 0x7f0600d8;
        public static final int empty_btn_color = 0x7f0600d9;
        public static final int empty_text_color = 0x7f0600da;
        public static final int encode_view = 0x7f0600db;
        public static final int error_color_material_dark = 0x7f0600dc;
        public static final int error_color_material_light = 0x7f0600dd;
        public static final int font_black = 0x7f0600de;
        public static final int foreground_material_dark = 0x7f0600df;
        public static final int foreground_material_light = 0x7f0600e0;
        public static final int fun_color_blue = 0x7f0600e1;
        public static final int fun_color_blue_green = 0x7f0600e2;
        public static final int fun_color_green = 0x7f0600e3;
        public static final int fun_color_green_yellow = 0x7f0600e4;
        public static final int fun_color_orange = 0x7f0600e5;
        public static final int fun_color_purple = 0x7f0600e6;
        public static final int fun_color_red = 0x7f0600e7;
        public static final int fun_color_yellow = 0x7f0600e8;
        public static final int google_app_blue = 0x7f0600e9;
        public static final int google_app_blue_dark = 0x7f0600ea;
        public static final int google_app_green = 0x7f0600eb;
        public static final int google_app_green_dark = 0x7f0600ec;
        public static final int google_app_red = 0x7f0600ed;
        public static final int google_app_yellow = 0x7f0600ee;
        public static final int google_app_yellow_dark = 0x7f0600ef;
        public static final int google_assistant_background = 0x7f0600f0;
        public static final int google_logo_blue = 0x7f0600f1;
        public static final int google_logo_green = 0x7f0600f2;
        public static final int google_logo_red = 0x7f0600f3;
        public static final int google_logo_yellow = 0x7f0600f4;
        public static final int gray = 0x7f0600f5;
        public static final int gray_default_dark = 0x7f0600f6;
        public static final int gray_f2 = 0x7f0600f7;
        public static final int gray_very_light = 0x7f0600f8;
        public static final int green = 0x7f0600f9;
        public static final int green_morandi = 0x7f0600fa;
        public static final int green_morandi_dark = 0x7f0600fb;
        public static final int green_morandi_light = 0x7f0600fc;
        public static final int green_oppo = 0x7f0600fd;
        public static final int green_primary = 0x7f0600fe;
        public static final int green_primary_dark = 0x7f0600ff;
        public static final int grey_primary = 0x7f060100;
        public static final int grey_primary_dark = 0x7f060101;
        public static final int grid_date_color = 0x7f060102;
        public static final int headers_text_color = 0x7f060103;
        public static final int highlighted_text_material_dark = 0x7f060104;
        public static final int highlighted_text_material_light = 0x7f060105;
        public static final int hint = 0x7f060106;
        public static final int holo_blue_bright = 0x7f060107;
        public static final int holo_blue_dark = 0x7f060108;
        public static final int holo_blue_light = 0x7f060109;
        public static final int holo_green_dark = 0x7f06010a;
        public static final int holo_green_light = 0x7f06010b;
        public static final int holo_orange_dark = 0x7f06010c;
        public static final int holo_orange_light = 0x7f06010d;
        public static final int holo_purple = 0x7f06010e;
        public static final int holo_red_dark = 0x7f06010f;
        public static final int holo_red_light = 0x7f060110;
        public static final int icon_img_loading = 0x7f060111;
        public static final int indigo_primary = 0x7f060112;
        public static final int indigo_primary_dark = 0x7f060113;
        public static final int item_background_color = 0x7f060114;
        public static final int item_selected_color = 0x7f060115;
        public static final int light_blue = 0x7f060116;
        public static final int light_blue_500 = 0x7f060117;
        public static final int light_blue_primary = 0x7f060118;
        public static final int light_blue_primary_dark = 0x7f060119;
        public static final int light_divider_color = 0x7f06011a;
        public static final int light_gray = 0x7f06011b;
        public static final int light_gray_bar = 0x7f06011c;
        public static final int light_green_primary = 0x7f06011d;
        public static final int light_green_primary_dark = 0x7f06011e;
        public static final int light_grey = 0x7f06011f;
        public static final int light_grey_1 = 0x7f060120;
        public static final int light_pink = 0x7f060121;
        public static final int lime_primary = 0x7f060122;
        public static final int lime_primary_dark = 0x7f060123;
        public static final int line_color = 0x7f060124;
        public static final int list_divider = 0x7f060125;
        public static final int lite_blue = 0x7f060126;
        public static final int loading_background = 0x7f060127;
        public static final int main_background = 0x7f060128;
        public static final int main_color = 0x7f060129;
        public static final int main_tab = 0x7f06012a;
        public static final int main_text_color = 0x7f06012b;
        public static final int material_blue_grey_800 = 0x7f06012c;
        public static final int material_blue_grey_900 = 0x7f06012d;
        public static final int material_blue_grey_950 = 0x7f06012e;
        public static final int material_deep_teal_200 = 0x7f06012f;
        public static final int material_deep_teal_500 = 0x7f060130;
        public static final int material_grey_100 = 0x7f060131;
        public static final int material_grey_300 = 0x7f060132;
        public static final int material_grey_50 = 0x7f060133;
        public static final int material_grey_600 = 0x7f060134;
        public static final int material_grey_800 = 0x7f060135;
        public static final int material_grey_850 = 0x7f060136;
        public static final int material_grey_900 = 0x7f060137;
        public static final int material_on_background_disabled = 0x7f060138;
        public static final int material_on_background_emphasis_high_type = 0x7f060139;
        public static final int material_on_background_emphasis_medium = 0x7f06013a;
        public static final int material_on_primary_disabled = 0x7f06013b;
        public static final int material_on_primary_emphasis_high_type = 0x7f06013c;
        public static final int material_on_primary_emphasis_medium = 0x7f06013d;
        public static final int material_on_surface_disabled = 0x7f06013e;
        public static final int material_on_surface_emphasis_high_type = 0x7f06013f;
        public static final int material_on_surface_emphasis_medium = 0x7f060140;
        public static final int material_on_surface_stroke = 0x7f060141;
        public static final int material_slider_active_tick_marks_color = 0x7f060142;
        public static final int material_slider_active_track_color = 0x7f060143;
        public static final int material_slider_halo_color = 0x7f060144;
        public static final int material_slider_inactive_tick_marks_color = 0x7f060145;
        public static final int material_slider_inactive_track_color = 0x7f060146;
        public static final int material_slider_thumb_color = 0x7f060147;
        public static final int md_background_color = 0x7f060148;
        public static final int md_btn_selected = 0x7f060149;
        public static final int md_btn_selected_dark = 0x7f06014a;
        public static final int md_color_button_text = 0x7f06014b;
        public static final int md_color_content = 0x7f06014c;
        public static final int md_color_hint = 0x7f06014d;
        public static final int md_color_title = 0x7f06014e;
        public static final int md_color_widget = 0x7f06014f;
        public static final int md_color_widget_unchecked = 0x7f060150;
        public static final int md_disabled_text_dark_theme = 0x7f060151;
        public static final int md_disabled_text_light_theme = 0x7f060152;
        public static final int md_divider_dark_theme = 0x7f060153;
        public static final int md_divider_light_theme = 0x7f060154;
        public static final int md_list_item_textcolor = 0x7f060155;
        public static final int md_ripple_color = 0x7f060156;
        public static final int mdtp_accent_color = 0x7f060157;
        public static final int mdtp_accent_color_dark = 0x7f060158;
        public static final int mdtp_accent_color_focused = 0x7f060159;
        public static final int mdtp_ampm_text_color = 0x7f06015a;
        public static final int mdtp_background_color = 0x7f06015b;
        public static final int mdtp_button_color = 0x7f06015c;
        public static final int mdtp_button_selected = 0x7f06015d;
        public static final int mdtp_calendar_header = 0x7f06015e;
        public static final int mdtp_calendar_selected_date_text = 0x7f06015f;
        public static final int mdtp_circle_background = 0x7f060160;
        public static final int mdtp_circle_background_dark_theme = 0x7f060161;
        public static final int mdtp_circle_color = 0x7f060162;
        public static final int mdtp_dark_gray = 0x7f060163;
        public static final int mdtp_date_picker_month_day = 0x7f060164;
        public static final int mdtp_date_picker_month_day_dark_theme = 0x7f060165;
        public static final int mdtp_date_picker_selector = 0x7f060166;
        public static final int mdtp_date_picker_text_disabled = 0x7f060167;
        public static final int mdtp_date_picker_text_disabled_dark_theme = 0x7f060168;
        public static final int mdtp_date_picker_text_highlighted = 0x7f060169;
        public static final int mdtp_date_picker_text_highlighted_dark_theme = 0x7f06016a;
        public static final int mdtp_date_picker_text_normal = 0x7f06016b;
        public static final int mdtp_date_picker_text_normal_dark_theme = 0x7f06016c;
        public static final int mdtp_date_picker_view_animator = 0x7f06016d;
        public static final int mdtp_date_picker_view_animator_dark_theme = 0x7f06016e;
        public static final int mdtp_date_picker_year_selector = 0x7f06016f;
        public static final int mdtp_done_disabled_dark = 0x7f060170;
        public static final int mdtp_done_text_color = 0x7f060171;
        public static final int mdtp_done_text_color_dark = 0x7f060172;
        public static final int mdtp_done_text_color_dark_disabled = 0x7f060173;
        public static final int mdtp_done_text_color_dark_normal = 0x7f060174;
        public static final int mdtp_done_text_color_disabled = 0x7f060175;
        public static final int mdtp_done_text_color_normal = 0x7f060176;
        public static final int mdtp_light_gray = 0x7f060177;
        public static final int mdtp_line_background = 0x7f060178;
        public static final int mdtp_line_dark = 0x7f060179;
        public static final int mdtp_neutral_pressed = 0x7f06017a;
        public static final int mdtp_numbers_text_color = 0x7f06017b;
        public static final int mdtp_red = 0x7f06017c;
        public static final int mdtp_red_focused = 0x7f06017d;
        public static final int mdtp_transparent_black = 0x7f06017e;
        public static final int mdtp_white = 0x7f06017f;
        public static final int microtalk_translate = 0x7f060180;
        public static final int microtalk_translucent = 0x7f060181;
        public static final int mid_black = 0x7f060182;
        public static final int moku_blue = 0x7f060183;
        public static final int moku_blue_dark = 0x7f060184;
        public static final int moku_blue_light = 0x7f060185;
        public static final int moku_gray = 0x7f060186;
        public static final int moku_gray_dark = 0x7f060187;
        public static final int moku_gray_deep = 0x7f060188;
        public static final int moku_gray_light = 0x7f060189;
        public static final int moku_gray_masking = 0x7f06018a;
        public static final int moku_gray_transparent = 0x7f06018b;
        public static final int moku_gray_very_deep = 0x7f06018c;
        public static final int moku_gray_very_light = 0x7f06018d;
        public static final int moku_green = 0x7f06018e;
        public static final int moku_green_dark = 0x7f06018f;
        public static final int moku_green_light = 0x7f060190;
        public static final int moku_mission_introduce_background_color = 0x7f060191;
        public static final int moku_mission_introduce_platform_color = 0x7f060192;
        public static final int moku_mission_introduce_platform_tagcolor = 0x7f060193;
        public static final int moku_mission_introduce_text_color = 0x7f060194;
        public static final int moku_orange = 0x7f060195;
        public static final int moku_primary_color = 0x7f060196;
        public static final int moku_red = 0x7f060197;
        public static final int moku_red_dark = 0x7f060198;
        public static final int moku_red_light = 0x7f060199;
        public static final int moku_second_review_background_color = 0x7f06019a;
        public static final int moku_second_review_text_color = 0x7f06019b;
        public static final int moku_tag_background_color = 0x7f06019c;
        public static final int moku_tag_text_color = 0x7f06019d;
        public static final int moku_transparent = 0x7f06019e;
        public static final int moku_white_transparent = 0x7f06019f;
        public static final int moku_yellow_dark = 0x7f0601a0;
        public static final int moku_yellow_golden = 0x7f0601a1;
        public static final int moku_yellow_golden_light = 0x7f0601a2;
        public static final int moku_yellow_light = 0x7f0601a3;
        public static final int mooda_bg = 0x7f0601a4;
        public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0601a5;
        public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0601a6;
        public static final int mtrl_bottom_nav_item_tint = 0x7f0601a7;
        public static final int mtrl_bottom_nav_ripple_color = 0x7f0601a8;
        public static final int mtrl_btn_bg_color_selector = 0x7f0601a9;
        public static final int mtrl_btn_ripple_color = 0x7f0601aa;
        public static final int mtrl_btn_stroke_color_selector = 0x7f0601ab;
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601ac;
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601ad;
        public static final int mtrl_btn_text_color_disabled = 0x7f0601ae;
        public static final int mtrl_btn_text_color_selector = 0x7f0601af;
        public static final int mtrl_btn_transparent_bg_color = 0x7f0601b0;
        public static final int mtrl_calendar_item_stroke_color = 0x7f0601b1;
        public static final int mtrl_calendar_selected_range = 0x7f0601b2;
        public static final int mtrl_card_view_foreground = 0x7f0601b3;
        public static final int mtrl_card_view_ripple = 0x7f0601b4;
        public static final int mtrl_chip_background_color = 0x7f0601b5;
        public static final int mtrl_chip_close_icon_tint = 0x7f0601b6;
        public static final int mtrl_chip_ripple_color = 0x7f0601b7;
        public static final int mtrl_chip_surface_color = 0x7f0601b8;
        public static final int mtrl_chip_text_color = 0x7f0601b9;
        public static final int mtrl_choice_chip_background_color = 0x7f0601ba;
        public static final int mtrl_choice_chip_ripple_color = 0x7f0601bb;
        public static final int mtrl_choice_chip_text_color = 0x7f0601bc;
        public static final int mtrl_error = 0x7f0601bd;
        public static final int mtrl_fab_bg_color_selector = 0x7f0601be;
        public static final int mtrl_fab_icon_text_color_selector = 0x7f0601bf;
        public static final int mtrl_fab_ripple_color = 0x7f0601c0;
        public static final int mtrl_filled_background_color = 0x7f0601c1;
        public static final int mtrl_filled_icon_tint = 0x7f0601c2;
        public static final int mtrl_filled_stroke_color = 0x7f0601c3;
        public static final int mtrl_indicator_text_color = 0x7f0601c4;
        public static final int mtrl_navigation_item_background_color = 0x7f0601c5;
        public static final int mtrl_navigation_item_icon_tint = 0x7f0601c6;
        public static final int mtrl_navigation_item_text_color = 0x7f0601c7;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601c8;
        public static final int mtrl_outlined_icon_tint = 0x7f0601c9;
        public static final int mtrl_outlined_stroke_color = 0x7f0601ca;
        public static final int mtrl_popupmenu_overlay_color = 0x7f0601cb;
        public static final int mtrl_scrim_color = 0x7f0601cc;
        public static final int mtrl_tabs_colored_ripple_color = 0x7f0601cd;
        public static final int mtrl_tabs_icon_color_selector = 0x7f0601ce;
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601cf;
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601d0;
        public static final int mtrl_tabs_ripple_color = 0x7f0601d1;
        public static final int mtrl_text_btn_text_color_selector = 0x7f0601d2;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601d3;
        public static final int mtrl_textinput_disabled_color = 0x7f0601d4;
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601d5;
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601d6;
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601d7;
        public static final int notification_action_color_filter = 0x7f0601d8;
        public static final int notification_icon_bg_color = 0x7f0601d9;
        public static final int notification_material_background_media_default_color = 0x7f0601da;
        public static final int orange = 0x7f0601db;
        public static final int orange_primary = 0x7f0601dc;
        public static final int orange_primary_dark = 0x7f0601dd;
        public static final int oriange_xiaomi = 0x7f0601de;
        public static final int picture_color_20 = 0x7f0601df;
        public static final int picture_color_20c064 = 0x7f0601e0;
        public static final int picture_color_394a3e = 0x7f0601e1;
        public static final int picture_color_4d = 0x7f0601e2;
        public static final int picture_color_4e4d4e = 0x7f0601e3;
        public static final int picture_color_529BeA = 0x7f0601e4;
        public static final int picture_color_53575e = 0x7f0601e5;
        public static final int picture_color_70 = 0x7f0601e6;
        public static final int picture_color_80 = 0x7f0601e7;
        public static final int picture_color_9b = 0x7f0601e8;
        public static final int picture_color_a83 = 0x7f0601e9;
        public static final int picture_color_aab2bd = 0x7f0601ea;
        public static final int picture_color_ba3 = 0x7f0601eb;
        public static final int picture_color_bfe85d = 0x7f0601ec;
        public static final int picture_color_black = 0x7f0601ed;
        public static final int picture_color_blue = 0x7f0601ee;
        public static final int picture_color_e = 0x7f0601ef;
        public static final int picture_color_e0ff6100 = 0x7f0601f0;
        public static final int picture_color_eb = 0x7f0601f1;
        public static final int picture_color_ec = 0x7f0601f2;
        public static final int picture_color_f0 = 0x7f0601f3;
        public static final int picture_color_f2 = 0x7f0601f4;
        public static final int picture_color_fa = 0x7f0601f5;
        public static final int picture_color_fa632d = 0x7f0601f6;
        public static final int picture_color_ff572e = 0x7f0601f7;
        public static final int picture_color_ffd042 = 0x7f0601f8;
        public static final int picture_color_ffe85d = 0x7f0601f9;
        public static final int picture_color_grey = 0x7f0601fa;
        public static final int picture_color_grey_3e = 0x7f0601fb;
        public static final int picture_color_half_grey = 0x7f0601fc;
        public static final int picture_color_half_white = 0x7f0601fd;
        public static final int picture_color_light_grey = 0x7f0601fe;
        public static final int picture_color_transparent = 0x7f0601ff;
        public static final int picture_color_transparent_e0db = 0x7f060200;
        public static final int picture_color_transparent_white = 0x7f060201;
        public static final int picture_color_white = 0x7f060202;
        public static final int picture_list_sina_text_color = 0x7f060203;
        public static final int picture_list_text_color = 0x7f060204;
        public static final int picture_preview_text_color = 0x7f060205;
        public static final int pink = 0x7f060206;
        public static final int pink_primary = 0x7f060207;
        public static final int pink_primary_dark = 0x7f060208;
        public static final int possible_result_points = 0x7f060209;
        public static final int preference_fallback_accent_color = 0x7f06020a;
        public static final int preview_bottom_size = 0x7f06020b;
        public static final int preview_bottom_toolbar_bg = 0x7f06020c;
        public static final int primary_dark_material_dark = 0x7f06020d;
        public static final int primary_dark_material_light = 0x7f06020e;
        public static final int primary_material_dark = 0x7f06020f;
        public static final int primary_material_light = 0x7f060210;
        public static final int primary_text_default_material_dark = 0x7f060211;
        public static final int primary_text_default_material_light = 0x7f060212;
        public static final int primary_text_disabled_material_dark = 0x7f060213;
        public static final int primary_text_disabled_material_light = 0x7f060214;
        public static final int purple_primary = 0x7f060215;
        public static final int purple_primary_dark = 0x7f060216;
        public static final int radiobutton_themeable_attribute_color = 0x7f060217;
        public static final int red = 0x7f060218;
        public static final int red_huawei = 0x7f060219;
        public static final int red_primary = 0x7f06021a;
        public static final int red_primary_dark = 0x7f06021b;
        public static final int result_minor_text = 0x7f06021c;
        public static final int result_points = 0x7f06021d;
        public static final int result_text = 0x7f06021e;
        public static final int result_view = 0x7f06021f;
        public static final int ripple_material_dark = 0x7f060220;
        public static final int ripple_material_light = 0x7f060221;
        public static final int round_corner_progress_bar_background_default = 0x7f060222;
        public static final int round_corner_progress_bar_progress_default = 0x7f060223;
        public static final int round_corner_progress_bar_secondary_progress_default = 0x7f060224;
        public static final int sdk_colorAccent = 0x7f060225;
        public static final int sdk_colorPrimary = 0x7f060226;
        public static final int sdk_colorPrimaryDark = 0x7f060227;
        public static final int secondary_text_default_material_dark = 0x7f060228;
        public static final int secondary_text_default_material_light = 0x7f060229;
        public static final int secondary_text_disabled_material_dark = 0x7f06022a;
        public static final int secondary_text_disabled_material_light = 0x7f06022b;
        public static final int seek_bar_text = 0x7f06022c;
        public static final int silver_apple = 0x7f06022d;
        public static final int simple_bg = 0x7f06022e;
        public static final int simple_dark_bg = 0x7f06022f;
        public static final int skin_color_0 = 0x7f060230;
        public static final int skin_color_1 = 0x7f060231;
        public static final int skin_color_10 = 0x7f060232;
        public static final int skin_color_11 = 0x7f060233;
        public static final int skin_color_2 = 0x7f060234;
        public static final int skin_color_3 = 0x7f060235;
        public static final int skin_color_4 = 0x7f060236;
        public static final int skin_color_5 = 0x7f060237;
        public static final int skin_color_6 = 0x7f060238;
        public static final int skin_color_7 = 0x7f060239;
        public static final int skin_color_8 = 0x7f06023a;
        public static final int skin_color_9 = 0x7f06023b;
        public static final int sper = 0x7f06023c;
        public static final int sper2 = 0x7f06023d;
        public static final int status_bar_overlay = 0x7f06023e;
        public static final int status_text = 0x7f06023f;
        public static final int subject_color = 0x7f060240;
        public static final int subject_color_deep = 0x7f060241;
        public static final int switch_blue = 0x7f060242;
        public static final int switch_thumb_disabled_material_dark = 0x7f060243;
        public static final int switch_thumb_disabled_material_light = 0x7f060244;
        public static final int switch_thumb_material_dark = 0x7f060245;
        public static final int switch_thumb_material_light = 0x7f060246;
        public static final int switch_thumb_normal_material_dark = 0x7f060247;
        public static final int switch_thumb_normal_material_light = 0x7f060248;
        public static final int tab_indicator_color = 0x7f060249;
        public static final int tab_normal_text_color = 0x7f06024a;
        public static final int tab_selected_text_color = 0x7f06024b;
        public static final int teal_primary = 0x7f06024c;
        public static final int teal_primary_dark = 0x7f06024d;
        public static final int test_mtrl_calendar_day = 0x7f06024e;
        public static final int test_mtrl_calendar_day_selected = 0x7f06024f;
        public static final int textInputLayout = 0x7f060250;
        public static final int text_Grey = 0x7f060251;
        public static final int text_black = 0x7f060252;
        public static final int text_black_title = 0x7f060253;
        public static final int text_color_333333 = 0x7f060254;
        public static final int text_color_40 = 0x7f060255;
        public static final int text_color_666666 = 0x7f060256;
        public static final int text_color_80 = 0x7f060257;
        public static final int text_color_999999 = 0x7f060258;
        public static final int text_color_brown = 0x7f060259;
        public static final int text_color_primary = 0x7f06025a;
        public static final int text_color_red = 0x7f06025b;
        public static final int text_color_yellow1 = 0x7f06025c;
        public static final int text_gray = 0x7f06025d;
        public static final int text_green = 0x7f06025e;
        public static final int text_red = 0x7f06025f;
        public static final int text_second_color_primary = 0x7f060260;
        public static final int text_yellow = 0x7f060261;
        public static final int tintColor = 0x7f060262;
        public static final int title_text_color = 0x7f060263;
        public static final int todo_blue = 0x7f060264;
        public static final int tooltip_background_dark = 0x7f060265;
        public static final int tooltip_background_light = 0x7f060266;
        public static final int trans_white_600 = 0x7f060267;
        public static final int translate = 0x7f060268;
        public static final int translate_color = 0x7f060269;
        public static final int translucent = 0x7f06026a;
        public static final int transparent = 0x7f06026b;
        public static final int transparent_white_smoke = 0x7f06026c;
        public static final int tt_appdownloader_notification_material_background_color = 0x7f06026d;
        public static final int tt_appdownloader_notification_title_color = 0x7f06026e;
        public static final int tt_appdownloader_s1 = 0x7f06026f;
        public static final int tt_appdownloader_s13 = 0x7f060270;
        public static final int tt_appdownloader_s18 = 0x7f060271;
        public static final int tt_appdownloader_s4 = 0x7f060272;
        public static final int tt_appdownloader_s8 = 0x7f060273;
        public static final int ttdownloader_transparent = 0x7f060274;
        public static final int ttdp_background_switch_on = 0x7f060275;
        public static final int ttdp_background_tab_pressed = 0x7f060276;
        public static final int ttdp_banner_up_text_color = 0x7f060277;
        public static final int ttdp_black_color = 0x7f060278;
        public static final int ttdp_comment_background = 0x7f060279;
        public static final int ttdp_comment_delete = 0x7f06027a;
        public static final int ttdp_comment_delete_cancel_text = 0x7f06027b;
        public static final int ttdp_comment_dialog_background = 0x7f06027c;
        public static final int ttdp_comment_dialog_line = 0x7f06027d;
        public static final int ttdp_comment_dialog_text = 0x7f06027e;
        public static final int ttdp_comment_hint = 0x7f06027f;
        public static final int ttdp_comment_input_division = 0x7f060280;
        public static final int ttdp_cps_loading_error_color = 0x7f060281;
        public static final int ttdp_cps_tab_text_color = 0x7f060282;
        public static final int ttdp_cps_tab_text_highlight_color = 0x7f060283;
        public static final int ttdp_dislike_dialog_bg = 0x7f060284;
        public static final int ttdp_dislike_divider_color = 0x7f060285;
        public static final int ttdp_dislike_index_dislike_color = 0x7f060286;
        public static final int ttdp_dislike_index_dislike_des_color = 0x7f060287;
        public static final int ttdp_divider = 0x7f060288;
        public static final int ttdp_divider_privacy_dialog = 0x7f060289;
        public static final int ttdp_draw_author_activity_bg = 0x7f06028a;
        public static final int ttdp_draw_comment_error_btn_color = 0x7f06028b;
        public static final int ttdp_edittext_hint_color = 0x7f06028c;
        public static final int ttdp_favorite_invalid_clear = 0x7f06028d;
        public static final int ttdp_feed_grid_card_background_color = 0x7f06028e;
        public static final int ttdp_homepage_indicator_text_color = 0x7f06028f;
        public static final int ttdp_loading_color1 = 0x7f060290;
        public static final int ttdp_loading_color2 = 0x7f060291;
        public static final int ttdp_meiyou_bg_color = 0x7f060292;
        public static final int ttdp_native_ad_click_area_bg_color = 0x7f060293;
        public static final int ttdp_news_default_color = 0x7f060294;
        public static final int ttdp_news_detail_like_divide_line_color = 0x7f060295;
        public static final int ttdp_news_error_toast_bg_color = 0x7f060296;
        public static final int ttdp_news_error_toast_text_color = 0x7f060297;
        public static final int ttdp_news_item_divider_color = 0x7f060298;
        public static final int ttdp_news_no_network_tip_color = 0x7f060299;
        public static final int ttdp_news_source_text_color = 0x7f06029a;
        public static final int ttdp_news_stick_text_color = 0x7f06029b;
        public static final int ttdp_news_tab_divider_color = 0x7f06029c;
        public static final int ttdp_news_tab_indicator_color = 0x7f06029d;
        public static final int ttdp_news_tab_text_color = 0x7f06029e;
        public static final int ttdp_news_title_text_color = 0x7f06029f;
        public static final int ttdp_news_update_toast_bg_color = 0x7f0602a0;
        public static final int ttdp_news_video_duration_bg_color = 0x7f0602a1;
        public static final int ttdp_privacy_setting_title_color = 0x7f0602a2;
        public static final int ttdp_report_btn_background_disabled = 0x7f0602a3;
        public static final int ttdp_report_btn_background_enabled = 0x7f0602a4;
        public static final int ttdp_report_et_limit_text_color = 0x7f0602a5;
        public static final int ttdp_report_link_guide_known_color = 0x7f0602a6;
        public static final int ttdp_report_link_guide_seperate_line_color = 0x7f0602a7;
        public static final int ttdp_report_link_guide_tip_color = 0x7f0602a8;
        public static final int ttdp_report_link_guide_title_color = 0x7f0602a9;
        public static final int ttdp_report_split_line_color = 0x7f0602aa;
        public static final int ttdp_report_text_color = 0x7f0602ab;
        public static final int ttdp_report_title_text_color = 0x7f0602ac;
        public static final int ttdp_text_color_privacy_btn = 0x7f0602ad;
        public static final int ttdp_text_color_privacy_dialog = 0x7f0602ae;
        public static final int ttdp_transparent_color = 0x7f0602af;
        public static final int ttdp_video_card_item_bg_color = 0x7f0602b0;
        public static final int ttdp_video_card_load_anim_color = 0x7f0602b1;
        public static final int ttdp_video_card_load_text_color = 0x7f0602b2;
        public static final int ttdp_webview_error_text_color = 0x7f0602b3;
        public static final int ttdp_white_80 = 0x7f0602b4;
        public static final int ttdp_white_color = 0x7f0602b5;
        public static final int ttdp_white_e6 = 0x7f0602b6;
        public static final int ucrop_color_active_aspect_ratio = 0x7f0602b7;
        public static final int ucrop_color_active_controls_color = 0x7f0602b8;
        public static final int ucrop_color_ba3 = 0x7f0602b9;
        public static final int ucrop_color_black = 0x7f0602ba;
        public static final int ucrop_color_blaze_orange = 0x7f0602bb;
        public static final int ucrop_color_crop_background = 0x7f0602bc;
        public static final int ucrop_color_default_crop_frame = 0x7f0602bd;
        public static final int ucrop_color_default_crop_grid = 0x7f0602be;
        public static final int ucrop_color_default_dimmed = 0x7f0602bf;
        public static final int ucrop_color_default_logo = 0x7f0602c0;
        public static final int ucrop_color_ebony_clay = 0x7f0602c1;
        public static final int ucrop_color_ec = 0x7f0602c2;
        public static final int ucrop_color_heather = 0x7f0602c3;
        public static final int ucrop_color_inactive_aspect_ratio = 0x7f0602c4;
        public static final int ucrop_color_inactive_controls_color = 0x7f0602c5;
        public static final int ucrop_color_progress_wheel_line = 0x7f0602c6;
        public static final int ucrop_color_statusbar = 0x7f0602c7;
        public static final int ucrop_color_toolbar = 0x7f0602c8;
        public static final int ucrop_color_toolbar_widget = 0x7f0602c9;
        public static final int ucrop_color_white = 0x7f0602ca;
        public static final int ucrop_color_widget = 0x7f0602cb;
        public static final int ucrop_color_widget_active = 0x7f0602cc;
        public static final int ucrop_color_widget_background = 0x7f0602cd;
        public static final int ucrop_color_widget_rotate_angle = 0x7f0602ce;
        public static final int ucrop_color_widget_rotate_mid_line = 0x7f0602cf;
        public static final int ucrop_color_widget_text = 0x7f0602d0;
        public static final int ucrop_scale_text_view_selector = 0x7f0602d1;
        public static final int unable_bg = 0x7f0602d2;
        public static final int uncheck_color = 0x7f0602d3;
        public static final int viewfinder_laser = 0x7f0602d4;
        public static final int viewfinder_mask = 0x7f0602d5;
        public static final int w1 = 0x7f0602d6;
        public static final int w2 = 0x7f0602d7;
        public static final int w3 = 0x7f0602d8;
        public static final int w4 = 0x7f0602d9;
        public static final int w5 = 0x7f0602da;
        public static final int white = 0x7f0602db;
        public static final int white_smoke = 0x7f0602dc;
        public static final int xlx_voice_background = 0x7f0602dd;
        public static final int xlx_voice_dialog_red_packet_color = 0x7f0602de;
        public static final int xlx_voice_exclude_question_btn_tv = 0x7f0602df;
        public static final int xlx_voice_exclude_question_drak_btn_tv = 0x7f0602e0;
        public static final int xlx_voice_guide_cover_color = 0x7f0602e1;
        public static final int xlx_voice_landing_multiple_reward_step1_color = 0x7f0602e2;
        public static final int xlx_voice_landing_multiple_reward_step_color = 0x7f0602e3;
        public static final int xlx_voice_selector_multiple_reward_retention_download_text = 0x7f0602e4;
        public static final int xlx_voice_transparency = 0x7f0602e5;
        public static final int xsw_light_green = 0x7f0602e6;
        public static final int xsw_light_orange = 0x7f0602e7;
        public static final int xsw_red = 0x7f0602e8;
        public static final int xsw_yellow = 0x7f0602e9;
        public static final int yellow = 0x7f0602ea;
        public static final int yellow_primary = 0x7f0602eb;
        public static final int yellow_primary_dark = 0x7f0602ec;
        public static final int yellow_realme = 0x7f0602ed;
        public static final int zhihu_album_dropdown_count_text = 0x7f0602ee;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0602ef;
        public static final int zhihu_album_dropdown_title_text = 0x7f0602f0;
        public static final int zhihu_album_empty_view = 0x7f0602f1;
        public static final int zhihu_album_popup_bg = 0x7f0602f2;
        public static final int zhihu_bottom_toolbar_apply = 0x7f0602f3;
        public static final int zhihu_bottom_toolbar_apply_text = 0x7f0602f4;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0602f5;
        public static final int zhihu_bottom_toolbar_bg = 0x7f0602f6;
        public static final int zhihu_bottom_toolbar_preview = 0x7f0602f7;
        public static final int zhihu_bottom_toolbar_preview_text = 0x7f0602f8;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0602f9;
        public static final int zhihu_capture = 0x7f0602fa;
        public static final int zhihu_check_original_radio_disable = 0x7f0602fb;
        public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0602fc;
        public static final int zhihu_item_checkCircle_borderColor = 0x7f0602fd;
        public static final int zhihu_item_placeholder = 0x7f0602fe;
        public static final int zhihu_page_bg = 0x7f0602ff;
        public static final int zhihu_preview_bottom_toolbar_apply = 0x7f060300;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f060301;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f060302;
        public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f060303;
        public static final int zhihu_primary = 0x7f060304;
        public static final int zhihu_primary_dark = 0x7f060305;
        public static final int zxing_custom_possible_result_points = 0x7f060306;
        public static final int zxing_custom_result_view = 0x7f060307;
        public static final int zxing_custom_viewfinder_laser = 0x7f060308;
        public static final int zxing_custom_viewfinder_mask = 0x7f060309;
        public static final int zxing_possible_result_points = 0x7f06030a;
        public static final int zxing_result_view = 0x7f06030b;
        public static final int zxing_status_text = 0x7f06030c;
        public static final int zxing_transparent = 0x7f06030d;
        public static final int zxing_viewfinder_laser = 0x7f06030e;
        public static final int zxing_viewfinder_mask = 0x7f06030f;
    }

  public static final class drawable {
    public static final int _xpopup_shadow = 0x7f070008;

    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;

    public static final int abc_action_bar_item_background_material = 0x7f07000a;

    public static final int abc_btn_borderless_material = 0x7f07000b;

    public static final int abc_btn_check_material = 0x7f07000c;

    public static final int abc_btn_check_material_anim = 0x7f07000d;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;

    public static final int abc_btn_colored_material = 0x7f070010;

    public static final int abc_btn_default_mtrl_shape = 0x7f070011;

    public static final int abc_btn_radio_material = 0x7f070012;

    public static final int abc_btn_radio_material_anim = 0x7f070013;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;

    public static final int abc_cab_background_internal_bg = 0x7f070018;

    public static final int abc_cab_background_top_material = 0x7f070019;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;

    public static final int abc_control_background_material = 0x7f07001b;

    public static final int abc_dialog_material_background = 0x7f07001c;

    public static final int abc_edit_text_material = 0x7f07001d;

    public static final int abc_ic_ab_back_material = 0x7f07001e;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;

    public static final int abc_ic_clear_material = 0x7f070020;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_go_search_api_material = 0x7f070022;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_overflow_material = 0x7f070025;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;

    public static final int abc_ic_search_api_material = 0x7f070029;

    public static final int abc_ic_voice_search_api_material = 0x7f07002a;

    public static final int abc_item_background_holo_dark = 0x7f07002b;

    public static final int abc_item_background_holo_light = 0x7f07002c;

    public static final int abc_list_divider_material = 0x7f07002d;

    public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;

    public static final int abc_list_focused_holo = 0x7f07002f;

    public static final int abc_list_longpressed_holo = 0x7f070030;

    public static final int abc_list_pressed_holo_dark = 0x7f070031;

    public static final int abc_list_pressed_holo_light = 0x7f070032;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070036;

    public static final int abc_list_selector_holo_dark = 0x7f070037;

    public static final int abc_list_selector_holo_light = 0x7f070038;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003a;

    public static final int abc_ratingbar_indicator_material = 0x7f07003b;

    public static final int abc_ratingbar_material = 0x7f07003c;

    public static final int abc_ratingbar_small_material = 0x7f07003d;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;

    public static final int abc_seekbar_thumb_material = 0x7f070043;

    public static final int abc_seekbar_tick_mark_material = 0x7f070044;

    public static final int abc_seekbar_track_material = 0x7f070045;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;

    public static final int abc_spinner_textfield_background_material = 0x7f070047;

    public static final int abc_star_black_48dp = 0x7f070048;

    public static final int abc_star_half_black_48dp = 0x7f070049;

    public static final int abc_switch_thumb_material = 0x7f07004a;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004b;

    public static final int abc_tab_indicator_material = 0x7f07004c;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004d;

    public static final int abc_text_cursor_material = 0x7f07004e;

    public static final int abc_text_select_handle_left_mtrl = 0x7f07004f;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f070050;

    public static final int abc_text_select_handle_right_mtrl = 0x7f070051;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070052;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070053;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070054;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070055;

    public static final int abc_textfield_search_material = 0x7f070056;

    public static final int abc_vector_test = 0x7f070057;

    public static final int action_analysis = 0x7f070058;

    public static final int action_white_clock = 0x7f070059;

    public static final int arrow = 0x7f07005a;

    public static final int audio_placeholder = 0x7f07005b;

    public static final int avd_hide_password = 0x7f07005c;

    public static final int avd_show_password = 0x7f07005d;

    public static final int bg_alert = 0x7f07005e;

    public static final int bg_apply_withdraw_not_enable = 0x7f07005f;

    public static final int bg_apply_withdraw_to_alipay = 0x7f070060;

    public static final int bg_apply_withdraw_to_wechat = 0x7f070061;

    public static final int bg_balance_record_item = 0x7f070062;

    public static final int bg_balance_record_tab = 0x7f070063;

    public static final int bg_bottom_sheet = 0x7f070064;

    public static final int bg_button_withdraw = 0x7f070065;

    public static final int bg_button_yellow = 0x7f070066;

    public static final int bg_calculate = 0x7f070067;

    public static final int bg_card = 0x7f070068;

    public static final int bg_chat_bubble1 = 0x7f070069;

    public static final int bg_corner_white = 0x7f07006a;

    public static final int bg_count = 0x7f07006b;

    public static final int bg_custom_button = 0x7f07006c;

    public static final int bg_default_image = 0x7f07006d;

    public static final int bg_dialog_iv_tips = 0x7f07006e;

    public static final int bg_earn_top = 0x7f07006f;

    public static final int bg_fun_color_blue_round = 0x7f070070;

    public static final int bg_green_bord_16r = 0x7f070071;

    public static final int bg_item_orange_progress = 0x7f070072;

    public static final int bg_item_sign_in = 0x7f070073;

    public static final int bg_login_button = 0x7f070074;

    public static final int bg_luckdraw_selected = 0x7f070075;

    public static final int bg_luckdraw_unselected = 0x7f070076;

    public static final int bg_main_button = 0x7f070077;

    public static final int bg_mark_round = 0x7f070078;

    public static final int bg_marquee = 0x7f070079;

    public static final int bg_me_top = 0x7f07007a;

    public static final int bg_msg_time = 0x7f07007b;

    public static final int bg_msg_txt = 0x7f07007c;

    public static final int bg_newer_right_jfq = 0x7f07007d;

    public static final int bg_note_header_time = 0x7f07007e;

    public static final int bg_second_to_account = 0x7f07007f;

    public static final int bg_start_luck_draw = 0x7f070080;

    public static final int bg_sun_light = 0x7f070081;

    public static final int bg_swipe_item_left = 0x7f070082;

    public static final int bg_swipe_item_neutral = 0x7f070083;

    public static final int bg_swipe_item_right = 0x7f070084;

    public static final int bg_tag = 0x7f070085;

    public static final int bg_task_can_get = 0x7f070086;

    public static final int bg_task_coins = 0x7f070087;

    public static final int bg_task_earn_item = 0x7f070088;

    public static final int bg_task_item_progress = 0x7f070089;

    public static final int bg_task_todo = 0x7f07008a;

    public static final int bg_title_tips = 0x7f07008b;

    public static final int bg_update = 0x7f07008c;

    public static final int bg_update_confirm = 0x7f07008d;

    public static final int bg_update_full_confirm = 0x7f07008e;

    public static final int bg_update_skip = 0x7f07008f;

    public static final int bg_user_panel = 0x7f070090;

    public static final int bg_vip_gradient = 0x7f070091;

    public static final int bg_watch_video_sign_in_item = 0x7f070092;

    public static final int bg_white_16r = 0x7f070093;

    public static final int bg_withdraw_card = 0x7f070094;

    public static final int bg_withdraw_checked_item2 = 0x7f070095;

    public static final int bg_withdraw_condition = 0x7f070096;

    public static final int bg_withdraw_condition_click_btn = 0x7f070097;

    public static final int bg_withdraw_jfq = 0x7f070098;

    public static final int bg_withdraw_state_ok = 0x7f070099;

    public static final int bg_withdraw_uncheck_item2 = 0x7f07009a;

    public static final int black_background = 0x7f07009b;

    public static final int black_dot = 0x7f07009c;

    public static final int black_round_btn_selector = 0x7f07009d;

    public static final int blue_round = 0x7f07009e;

    public static final int bmob_update_btn_check_off_focused_holo_light = 0x7f07009f;

    public static final int bmob_update_btn_check_off_holo_light = 0x7f0700a0;

    public static final int bmob_update_btn_check_off_pressed_holo_light = 0x7f0700a1;

    public static final int bmob_update_btn_check_on_focused_holo_light = 0x7f0700a2;

    public static final int bmob_update_btn_check_on_holo_light = 0x7f0700a3;

    public static final int bmob_update_btn_check_on_pressed_holo_light = 0x7f0700a4;

    public static final int bmob_update_button_cancel_bg_focused = 0x7f0700a5;

    public static final int bmob_update_button_cancel_bg_normal = 0x7f0700a6;

    public static final int bmob_update_button_cancel_bg_selector = 0x7f0700a7;

    public static final int bmob_update_button_cancel_bg_tap = 0x7f0700a8;

    public static final int bmob_update_button_check_selector = 0x7f0700a9;

    public static final int bmob_update_button_close_bg_selector = 0x7f0700aa;

    public static final int bmob_update_button_ok_bg_focused = 0x7f0700ab;

    public static final int bmob_update_button_ok_bg_normal = 0x7f0700ac;

    public static final int bmob_update_button_ok_bg_selector = 0x7f0700ad;

    public static final int bmob_update_button_ok_bg_tap = 0x7f0700ae;

    public static final int bmob_update_close_bg_normal = 0x7f0700af;

    public static final int bmob_update_close_bg_tap = 0x7f0700b0;

    public static final int bmob_update_dialog_bg = 0x7f0700b1;

    public static final int bmob_update_wifi_disable = 0x7f0700b2;

    public static final int brown_round = 0x7f0700b3;

    public static final int brvah_sample_footer_loading = 0x7f0700b4;

    public static final int brvah_sample_footer_loading_progress = 0x7f0700b5;

    public static final int btn_back_selector = 0x7f0700b6;

    public static final int btn_checkbox_checked_mtrl = 0x7f0700b7;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700b8;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700b9;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700ba;

    public static final int btn_delete = 0x7f0700bb;

    public static final int btn_foreground_selector = 0x7f0700bc;

    public static final int btn_goto_withdraw = 0x7f0700bd;

    public static final int btn_goto_withdraw_ali_pay = 0x7f0700be;

    public static final int btn_green_24r = 0x7f0700bf;

    public static final int btn_green_bord_24r = 0x7f0700c0;

    public static final int btn_green_shape = 0x7f0700c1;

    public static final int btn_newer_withdraw = 0x7f0700c2;

    public static final int btn_radio_off_mtrl = 0x7f0700c3;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700c4;

    public static final int btn_radio_on_mtrl = 0x7f0700c5;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700c6;

    public static final int btn_speech_voice_tips = 0x7f0700c7;

    public static final int btn_submit = 0x7f0700c8;

    public static final int btn_tag = 0x7f0700c9;

    public static final int btn_tag_blue = 0x7f0700ca;

    public static final int btn_take_packet = 0x7f0700cb;

    public static final int btn_white_material = 0x7f0700cc;

    public static final int btn_white_round_rectangle = 0x7f0700cd;

    public static final int btn_withdraw_reason = 0x7f0700ce;

    public static final int btn_withdraw_record_jfq = 0x7f0700cf;

    public static final int buttonshapewhitebg = 0x7f0700d0;

    public static final int card = 0x7f0700d1;

    public static final int card_style = 0x7f0700d2;

    public static final int checkbox_style = 0x7f0700d3;

    public static final int close = 0x7f0700d4;

    public static final int color_picker_swatch = 0x7f0700d5;

    public static final int common_ic_circle_add = 0x7f0700d6;

    public static final int common_item_selector = 0x7f0700d7;

    public static final int common_left_radio_selector = 0x7f0700d8;

    public static final int common_list_selector = 0x7f0700d9;

    public static final int common_material_radio_selector = 0x7f0700da;

    public static final int common_radio_blue_selector = 0x7f0700db;

    public static final int common_radio_green_selector = 0x7f0700dc;

    public static final int common_radio_red_selector = 0x7f0700dd;

    public static final int common_radio_selector = 0x7f0700de;

    public static final int common_right_radio_selector = 0x7f0700df;

    public static final int common_square_selector = 0x7f0700e0;

    public static final int common_white_corner_selector = 0x7f0700e1;

    public static final int cursol = 0x7f0700e2;

    public static final int customer = 0x7f0700e3;

    public static final int cv_bg_material = 0x7f0700e4;

    public static final int deep_purple_round = 0x7f0700e5;

    public static final int delete_selector = 0x7f0700e6;

    public static final int design_bottom_navigation_item_background = 0x7f0700e7;

    public static final int design_fab_background = 0x7f0700e8;

    public static final int design_ic_visibility = 0x7f0700e9;

    public static final int design_ic_visibility_off = 0x7f0700ea;

    public static final int design_password_eye = 0x7f0700eb;

    public static final int design_snackbar_background = 0x7f0700ec;

    public static final int dialog_editext = 0x7f0700ed;

    public static final int dialog_fragment_center_radious = 0x7f0700ee;

    public static final int dialog_share_pic2 = 0x7f0700ef;

    public static final int divider = 0x7f0700f0;

    public static final int dkplayer_battery_level = 0x7f0700f1;

    public static final int dkplayer_ic_action_arrow_back = 0x7f0700f2;

    public static final int dkplayer_ic_action_autorenew = 0x7f0700f3;

    public static final int dkplayer_ic_action_battery = 0x7f0700f4;

    public static final int dkplayer_ic_action_battery_10 = 0x7f0700f5;

    public static final int dkplayer_ic_action_battery_20 = 0x7f0700f6;

    public static final int dkplayer_ic_action_battery_30 = 0x7f0700f7;

    public static final int dkplayer_ic_action_battery_40 = 0x7f0700f8;

    public static final int dkplayer_ic_action_battery_50 = 0x7f0700f9;

    public static final int dkplayer_ic_action_battery_60 = 0x7f0700fa;

    public static final int dkplayer_ic_action_battery_70 = 0x7f0700fb;

    public static final int dkplayer_ic_action_battery_80 = 0x7f0700fc;

    public static final int dkplayer_ic_action_battery_90 = 0x7f0700fd;

    public static final int dkplayer_ic_action_brightness = 0x7f0700fe;

    public static final int dkplayer_ic_action_close = 0x7f0700ff;

    public static final int dkplayer_ic_action_fast_forward = 0x7f070100;

    public static final int dkplayer_ic_action_fast_rewind = 0x7f070101;

    public static final int dkplayer_ic_action_fullscreen = 0x7f070102;

    public static final int dkplayer_ic_action_fullscreen_exit = 0x7f070103;

    public static final int dkplayer_ic_action_lock_close = 0x7f070104;

    public static final int dkplayer_ic_action_lock_open = 0x7f070105;

    public static final int dkplayer_ic_action_pause = 0x7f070106;

    public static final int dkplayer_ic_action_play_arrow = 0x7f070107;

    public static final int dkplayer_ic_action_replay = 0x7f070108;

    public static final int dkplayer_ic_action_volume_off = 0x7f070109;

    public static final int dkplayer_ic_action_volume_up = 0x7f07010a;

    public static final int dkplayer_layer_progress_bar = 0x7f07010b;

    public static final int dkplayer_progress_loading = 0x7f07010c;

    public static final int dkplayer_seekbar_thumb = 0x7f07010d;

    public static final int dkplayer_seekbar_thumb_normal = 0x7f07010e;

    public static final int dkplayer_seekbar_thumb_pressed = 0x7f07010f;

    public static final int dkplayer_selector_full_screen_button = 0x7f070110;

    public static final int dkplayer_selector_lock_button = 0x7f070111;

    public static final int dkplayer_selector_play_button = 0x7f070112;

    public static final int dkplayer_shape_back_bg = 0x7f070113;

    public static final int dkplayer_shape_play_bg = 0x7f070114;

    public static final int dkplayer_shape_standard_controller_top_bg = 0x7f070115;

    public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f070116;

    public static final int dkplayer_shape_status_view_btn = 0x7f070117;

    public static final int download_confirm_background_confirm = 0x7f070118;

    public static final int download_confirm_background_landscape = 0x7f070119;

    public static final int download_confirm_background_portrait = 0x7f07011a;

    public static final int dy_back_icon = 0x7f07011b;

    public static final int dy_back_icon_black = 0x7f07011c;

    public static final int dy_blue_btn_bg = 0x7f07011d;

    public static final int dy_close_icon = 0x7f07011e;

    public static final int dy_close_icon_black = 0x7f07011f;

    public static final int dy_coner_16_all_bg = 0x7f070120;

    public static final int dy_corner_16_bg = 0x7f070121;

    public static final int dy_corner_8 = 0x7f070122;

    public static final int dy_grey_btn_bg = 0x7f070123;

    public static final int dy_helper_laugh = 0x7f070124;

    public static final int dy_helper_red_make_task = 0x7f070125;

    public static final int dy_helper_white_c_14_bg = 0x7f070126;

    public static final int dy_little_game_top = 0x7f070127;

    public static final int dy_loading_bg = 0x7f070128;

    public static final int dy_loading_grey_circle_normal = 0x7f070129;

    public static final int dy_loading_yellow_circle_select = 0x7f07012a;

    public static final int dy_progress_bar_download = 0x7f07012b;

    public static final int dy_recommend_guide = 0x7f07012c;

    public static final int dy_recommend_item_bg_1 = 0x7f07012d;

    public static final int dy_recommend_item_bg_2 = 0x7f07012e;

    public static final int dy_recommend_item_bg_3 = 0x7f07012f;

    public static final int dy_refresh_black = 0x7f070130;

    public static final int dy_sdk_title_bg = 0x7f070131;

    public static final int dy_sdk_white_c_4_bg = 0x7f070132;

    public static final int dy_small_icon = 0x7f070133;

    public static final int edit_text_line = 0x7f070134;

    public static final int empty_box = 0x7f070135;

    public static final int exchange_money_selected = 0x7f070136;

    public static final int exchange_text_color_selected = 0x7f070137;

    public static final int folder_bg = 0x7f070138;

    public static final int fragmentation_help = 0x7f070139;

    public static final int fragmentation_ic_expandable = 0x7f07013a;

    public static final int fragmentation_ic_right = 0x7f07013b;

    public static final int fragmentation_ic_stack = 0x7f07013c;

    public static final int gallery_tip = 0x7f07013d;

    public static final int gdt_ic_back = 0x7f07013e;

    public static final int gdt_ic_browse = 0x7f07013f;

    public static final int gdt_ic_download = 0x7f070140;

    public static final int gdt_ic_enter_fullscreen = 0x7f070141;

    public static final int gdt_ic_exit_fullscreen = 0x7f070142;

    public static final int gdt_ic_express_back_to_port = 0x7f070143;

    public static final int gdt_ic_express_close = 0x7f070144;

    public static final int gdt_ic_express_enter_fullscreen = 0x7f070145;

    public static final int gdt_ic_express_pause = 0x7f070146;

    public static final int gdt_ic_express_play = 0x7f070147;

    public static final int gdt_ic_express_volume_off = 0x7f070148;

    public static final int gdt_ic_express_volume_on = 0x7f070149;

    public static final int gdt_ic_gesture_arrow_down = 0x7f07014a;

    public static final int gdt_ic_gesture_arrow_right = 0x7f07014b;

    public static final int gdt_ic_gesture_hand = 0x7f07014c;

    public static final int gdt_ic_native_back = 0x7f07014d;

    public static final int gdt_ic_native_download = 0x7f07014e;

    public static final int gdt_ic_native_volume_off = 0x7f07014f;

    public static final int gdt_ic_native_volume_on = 0x7f070150;

    public static final int gdt_ic_pause = 0x7f070151;

    public static final int gdt_ic_play = 0x7f070152;

    public static final int gdt_ic_progress_thumb_normal = 0x7f070153;

    public static final int gdt_ic_replay = 0x7f070154;

    public static final int gdt_ic_seekbar_background = 0x7f070155;

    public static final int gdt_ic_seekbar_progress = 0x7f070156;

    public static final int gdt_ic_video_detail_close = 0x7f070157;

    public static final int gdt_ic_volume_off = 0x7f070158;

    public static final int gdt_ic_volume_on = 0x7f070159;

    public static final int getcash_background = 0x7f07015a;

    public static final int gray_radius = 0x7f07015b;

    public static final int gray_round = 0x7f07015c;

    public static final int green_round = 0x7f07015d;

    public static final int hall_viewpager_tab_checked = 0x7f07015e;

    public static final int hot_qq2 = 0x7f07015f;

    public static final int hot_wx2 = 0x7f070160;

    public static final int hover_background = 0x7f070161;

    public static final int hover_border_normal = 0x7f070162;

    public static final int hover_border_pressed = 0x7f070163;

    public static final int hover_multi_background_normal = 0x7f070164;

    public static final int ibx_loading = 0x7f070165;

    public static final int ic_2048 = 0x7f070166;

    public static final int ic_action_color = 0x7f070167;

    public static final int ic_action_dairy = 0x7f070168;

    public static final int ic_action_draw = 0x7f070169;

    public static final int ic_action_photo = 0x7f07016a;

    public static final int ic_action_voice = 0x7f07016b;

    public static final int ic_add_habit = 0x7f07016c;

    public static final int ic_add_image = 0x7f07016d;

    public static final int ic_add_item = 0x7f07016e;

    public static final int ic_add_white_24dp = 0x7f07016f;

    public static final int ic_alert_close = 0x7f070170;

    public static final int ic_annular = 0x7f070171;

    public static final int ic_arrow = 0x7f070172;

    public static final int ic_arrow_down_24dp = 0x7f070173;

    public static final int ic_arrow_drop_down_white_24dp = 0x7f070174;

    public static final int ic_back_arrow = 0x7f070175;

    public static final int ic_baseline_arrow_back_ios_24 = 0x7f070176;

    public static final int ic_black_back = 0x7f070177;

    public static final int ic_bubble_coins = 0x7f070178;

    public static final int ic_bubble_fly_red_package = 0x7f070179;

    public static final int ic_check_in = 0x7f07017a;

    public static final int ic_check_white_18dp = 0x7f07017b;

    public static final int ic_checkin_coins_selected = 0x7f07017c;

    public static final int ic_checkin_coins_unselected = 0x7f07017d;

    public static final int ic_checkin_double = 0x7f07017e;

    public static final int ic_chevron_left = 0x7f07017f;

    public static final int ic_chevron_right = 0x7f070180;

    public static final int ic_circle_off = 0x7f070181;

    public static final int ic_circle_on = 0x7f070182;

    public static final int ic_clock_black = 0x7f070183;

    public static final int ic_coin = 0x7f070184;

    public static final int ic_customer_service = 0x7f070185;

    public static final int ic_day_report_black = 0x7f070186;

    public static final int ic_dec_edit = 0x7f070187;

    public static final int ic_default_bg = 0x7f070188;

    public static final int ic_delete = 0x7f070189;

    public static final int ic_delete_menu = 0x7f07018a;

    public static final int ic_dig_gold = 0x7f07018b;

    public static final int ic_done_white = 0x7f07018c;

    public static final int ic_dot = 0x7f07018d;

    public static final int ic_dot1 = 0x7f07018e;

    public static final int ic_dot2 = 0x7f07018f;

    public static final int ic_double_coins_textview1 = 0x7f070190;

    public static final int ic_double_coins_textview2 = 0x7f070191;

    public static final int ic_down_arrow = 0x7f070192;

    public static final int ic_download_confirm_close = 0x7f070193;

    public static final int ic_draw_clear_black = 0x7f070194;

    public static final int ic_draw_complete_black = 0x7f070195;

    public static final int ic_draw_eraser_black = 0x7f070196;

    public static final int ic_draw_eraser_color = 0x7f070197;

    public static final int ic_empty_dracula = 0x7f070198;

    public static final int ic_empty_zhihu = 0x7f070199;

    public static final int ic_expend = 0x7f07019a;

    public static final int ic_expend_more_white = 0x7f07019b;

    public static final int ic_faq = 0x7f07019c;

    public static final int ic_fast_earn = 0x7f07019d;

    public static final int ic_fast_withdraw = 0x7f07019e;

    public static final int ic_feedback = 0x7f07019f;

    public static final int ic_format_align_center = 0x7f0701a0;

    public static final int ic_format_align_left = 0x7f0701a1;

    public static final int ic_format_align_right = 0x7f0701a2;

    public static final int ic_format_bold = 0x7f0701a3;

    public static final int ic_format_indent_decrease = 0x7f0701a4;

    public static final int ic_format_indent_increase = 0x7f0701a5;

    public static final int ic_format_italic = 0x7f0701a6;

    public static final int ic_format_strikethrough = 0x7f0701a7;

    public static final int ic_format_textsize_big = 0x7f0701a8;

    public static final int ic_format_textsize_small = 0x7f0701a9;

    public static final int ic_format_underlined = 0x7f0701aa;

    public static final int ic_game_2048 = 0x7f0701ab;

    public static final int ic_game_watermelon = 0x7f0701ac;

    public static final int ic_gif = 0x7f0701ad;

    public static final int ic_head_cute = 0x7f0701ae;

    public static final int ic_head_vip = 0x7f0701af;

    public static final int ic_home_head_bg = 0x7f0701b0;

    public static final int ic_horn = 0x7f0701b1;

    public static final int ic_how_to_withdraw = 0x7f0701b2;

    public static final int ic_huawei1 = 0x7f0701b3;

    public static final int ic_huawei2 = 0x7f0701b4;

    public static final int ic_image_holder = 0x7f0701b5;

    public static final int ic_indicatior = 0x7f0701b6;

    public static final int ic_insert_photo = 0x7f0701b7;

    public static final int ic_item_swipe_delete = 0x7f0701b8;

    public static final int ic_item_swipe_pinned = 0x7f0701b9;

    public static final int ic_launcher_background = 0x7f0701ba;

    public static final int ic_little_coin = 0x7f0701bb;

    public static final int ic_luck_draw_top = 0x7f0701bc;

    public static final int ic_luckdraw_coins_1000 = 0x7f0701bd;

    public static final int ic_luckdraw_startnow = 0x7f0701be;

    public static final int ic_luckdraw_video = 0x7f0701bf;

    public static final int ic_lucky_turn = 0x7f0701c0;

    public static final int ic_marking_pen = 0x7f0701c1;

    public static final int ic_me_arrow_right = 0x7f0701c2;

    public static final int ic_morning = 0x7f0701c3;

    public static final int ic_mtrl_checked_circle = 0x7f0701c4;

    public static final int ic_mtrl_chip_checked_black = 0x7f0701c5;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0701c6;

    public static final int ic_mtrl_chip_close_circle = 0x7f0701c7;

    public static final int ic_multiple_bubble = 0x7f0701c8;

    public static final int ic_my_card = 0x7f0701c9;

    public static final int ic_mybill = 0x7f0701ca;

    public static final int ic_next_gray_24dp = 0x7f0701cb;

    public static final int ic_normal_task_bind_wechat = 0x7f0701cc;

    public static final int ic_normal_task_first_time_withdraw = 0x7f0701cd;

    public static final int ic_normal_task_input_inviter_code = 0x7f0701ce;

    public static final int ic_normal_task_invite_friend = 0x7f0701cf;

    public static final int ic_normal_task_red_package = 0x7f0701d0;

    public static final int ic_normal_task_share_to_friend = 0x7f0701d1;

    public static final int ic_normal_task_watch_video = 0x7f0701d2;

    public static final int ic_number = 0x7f0701d3;

    public static final int ic_ocr = 0x7f0701d4;

    public static final int ic_orange_arrow_down = 0x7f0701d5;

    public static final int ic_orange_arrow_up = 0x7f0701d6;

    public static final int ic_pan = 0x7f0701d7;

    public static final int ic_password = 0x7f0701d8;

    public static final int ic_photo_camera = 0x7f0701d9;

    public static final int ic_photo_camera_white_24dp = 0x7f0701da;

    public static final int ic_play_circle_outline_white_48dp = 0x7f0701db;

    public static final int ic_preview_radio_off = 0x7f0701dc;

    public static final int ic_preview_radio_on = 0x7f0701dd;

    public static final int ic_qq = 0x7f0701de;

    public static final int ic_quotation_left = 0x7f0701df;

    public static final int ic_quotation_right = 0x7f0701e0;

    public static final int ic_redo = 0x7f0701e1;

    public static final int ic_rules = 0x7f0701e2;

    public static final int ic_seekbar_thum = 0x7f0701e3;

    public static final int ic_setting = 0x7f0701e4;

    public static final int ic_share = 0x7f0701e5;

    public static final int ic_sport_task_drink = 0x7f0701e6;

    public static final int ic_sport_task_run = 0x7f0701e7;

    public static final int ic_sport_task_setup_pushup = 0x7f0701e8;

    public static final int ic_sport_task_swim = 0x7f0701e9;

    public static final int ic_sport_task_walk = 0x7f0701ea;

    public static final int ic_switch_black = 0x7f0701eb;

    public static final int ic_text_style = 0x7f0701ec;

    public static final int ic_time = 0x7f0701ed;

    public static final int ic_time_cancel = 0x7f0701ee;

    public static final int ic_today_activity_indicator = 0x7f0701ef;

    public static final int ic_today_data_indicator = 0x7f0701f0;

    public static final int ic_tomato = 0x7f0701f1;

    public static final int ic_top_dig_gold = 0x7f0701f2;

    public static final int ic_top_gold_egg = 0x7f0701f3;

    public static final int ic_top_lucky_turn = 0x7f0701f4;

    public static final int ic_trophy_cup = 0x7f0701f5;

    public static final int ic_tube_end = 0x7f0701f6;

    public static final int ic_tube_middle = 0x7f0701f7;

    public static final int ic_tube_start = 0x7f0701f8;

    public static final int ic_undo = 0x7f0701f9;

    public static final int ic_user = 0x7f0701fa;

    public static final int ic_user_logo = 0x7f0701fb;

    public static final int ic_video_play = 0x7f0701fc;

    public static final int ic_watermelon = 0x7f0701fd;

    public static final int ic_white_backup = 0x7f0701fe;

    public static final int ic_withdraw = 0x7f0701ff;

    public static final int icon_add_black = 0x7f070200;

    public static final int icon_audio = 0x7f070201;

    public static final int icon_back = 0x7f070202;

    public static final int icon_back_to_top = 0x7f070203;

    public static final int icon_close = 0x7f070204;

    public static final int icon_drop_down = 0x7f070205;

    public static final int icon_image_select = 0x7f070206;

    public static final int icon_image_un_select = 0x7f070207;

    public static final int icon_mine_customer_service = 0x7f070208;

    public static final int icon_mine_setting = 0x7f070209;

    public static final int icon_msg = 0x7f07020a;

    public static final int icon_music_off = 0x7f07020b;

    public static final int icon_music_on = 0x7f07020c;

    public static final int icon_no_net_data = 0x7f07020d;

    public static final int icon_ok = 0x7f07020e;

    public static final int icon_pause = 0x7f07020f;

    public static final int icon_pin = 0x7f070210;

    public static final int icon_play = 0x7f070211;

    public static final int icon_statistic = 0x7f070212;

    public static final int icon_time_more = 0x7f070213;

    public static final int is_sign_bg = 0x7f070214;

    public static final int item_ripple = 0x7f070215;

    public static final int item_ripple_top_background = 0x7f070216;

    public static final int iv_close = 0x7f070217;

    public static final int iv_setting_white = 0x7f070218;

    public static final int launcher_bg = 0x7f070219;

    public static final int light_pink_round = 0x7f07021a;

    public static final int list_divider_h = 0x7f07021b;

    public static final int lkxs_circle_loading = 0x7f07021c;

    public static final int lkxs_close = 0x7f07021d;

    public static final int lkxs_crop_back = 0x7f07021e;

    public static final int lkxs_crop_off = 0x7f07021f;

    public static final int lkxs_crop_on = 0x7f070220;

    public static final int lkxs_crop_yes = 0x7f070221;

    public static final int lkxs_dialog_bg = 0x7f070222;

    public static final int lkxs_dialog_bottom_bg = 0x7f070223;

    public static final int lkxs_dialog_left_selector = 0x7f070224;

    public static final int lkxs_dialog_one_selector = 0x7f070225;

    public static final int lkxs_dialog_right_selector = 0x7f070226;

    public static final int lkxs_light_big = 0x7f070227;

    public static final int lkxs_light_small = 0x7f070228;

    public static final int lkxs_net_error = 0x7f070229;

    public static final int lkxs_notification = 0x7f07022a;

    public static final int lkxs_pause = 0x7f07022b;

    public static final int lkxs_picker_back = 0x7f07022c;

    public static final int lkxs_picker_back_white = 0x7f07022d;

    public static final int lkxs_picker_camera = 0x7f07022e;

    public static final int lkxs_picker_down = 0x7f07022f;

    public static final int lkxs_picker_seleted_more = 0x7f070230;

    public static final int lkxs_picker_seleted_single = 0x7f070231;

    public static final int lkxs_picker_unselected = 0x7f070232;

    public static final int lkxs_picker_up = 0x7f070233;

    public static final int lkxs_play = 0x7f070234;

    public static final int lkxs_play_next = 0x7f070235;

    public static final int lkxs_play_pre = 0x7f070236;

    public static final int lkxs_protocol = 0x7f070237;

    public static final int lkxs_rotate = 0x7f070238;

    public static final int lkxs_seekbar = 0x7f070239;

    public static final int lkxs_shape_ccc_20 = 0x7f07023a;

    public static final int lkxs_shape_confirm = 0x7f07023b;

    public static final int lkxs_shape_loading = 0x7f07023c;

    public static final int lkxs_shape_scrollbar = 0x7f07023d;

    public static final int lkxs_shape_seekbar = 0x7f07023e;

    public static final int lkxs_shape_vertical_pro = 0x7f07023f;

    public static final int lkxs_shape_web_pro = 0x7f070240;

    public static final int lkxs_volume_down = 0x7f070241;

    public static final int lkxs_volume_up = 0x7f070242;

    public static final int lkxs_water = 0x7f070243;

    public static final int lkxs_welcome_pic = 0x7f070244;

    public static final int loading = 0x7f070245;

    public static final int luck_draw_bg = 0x7f070246;

    public static final int luck_draw_bottom_bg = 0x7f070247;

    public static final int luck_draw_bottom_white_bg = 0x7f070248;

    public static final int material_button = 0x7f070249;

    public static final int material_card_normal = 0x7f07024a;

    public static final int material_card_nos_pressed = 0x7f07024b;

    public static final int material_ic_calendar_black_24dp = 0x7f07024c;

    public static final int material_ic_clear_black_24dp = 0x7f07024d;

    public static final int material_ic_edit_black_24dp = 0x7f07024e;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07024f;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070250;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070251;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070252;

    public static final int material_item_background = 0x7f070253;

    public static final int material_primary_button = 0x7f070254;

    public static final int material_primary_nos = 0x7f070255;

    public static final int material_primary_nos_pressed = 0x7f070256;

    public static final int material_primary_not_enable = 0x7f070257;

    public static final int material_shadow_z1 = 0x7f070258;

    public static final int material_shadow_z1_xxhdpi = 0x7f070259;

    public static final int material_shadow_z3 = 0x7f07025a;

    public static final int material_shadow_z3_xxhdpi = 0x7f07025b;

    public static final int md_btn_selected = 0x7f07025c;

    public static final int md_btn_selected_dark = 0x7f07025d;

    public static final int md_btn_selector = 0x7f07025e;

    public static final int md_btn_selector_dark = 0x7f07025f;

    public static final int md_btn_shape = 0x7f070260;

    public static final int md_item_selected = 0x7f070261;

    public static final int md_item_selected_dark = 0x7f070262;

    public static final int md_item_selector = 0x7f070263;

    public static final int md_item_selector_dark = 0x7f070264;

    public static final int md_item_shape = 0x7f070265;

    public static final int md_nav_back = 0x7f070266;

    public static final int md_transparent = 0x7f070267;

    public static final int mdtp_done_background_color = 0x7f070268;

    public static final int mdtp_done_background_color_dark = 0x7f070269;

    public static final int mdtp_ic_chevron_left_black_24dp = 0x7f07026a;

    public static final int mdtp_ic_chevron_right_black_24dp = 0x7f07026b;

    public static final int mdtp_material_button_background = 0x7f07026c;

    public static final int mdtp_material_button_selected = 0x7f07026d;

    public static final int mdtp_month_arrow_background = 0x7f07026e;

    public static final int microtalk_indeterminate = 0x7f07026f;

    public static final int microtalk_indeterminate_drawable = 0x7f070270;

    public static final int microtalk_no_content_icon = 0x7f070271;

    public static final int microtalk_no_content_network = 0x7f070272;

    public static final int microtalk_refresh_cycle = 0x7f070273;

    public static final int microtalk_round_white_16_conner = 0x7f070274;

    public static final int mn_browser_white_radius = 0x7f070275;

    public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f070276;

    public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f070277;

    public static final int mobcommon_authorize_dialog_bg = 0x7f070278;

    public static final int moku_answer_incorrect = 0x7f070279;

    public static final int moku_anysc_http_progress_image = 0x7f07027a;

    public static final int moku_arbitrament_icon_apply = 0x7f07027b;

    public static final int moku_arbitrament_icon_fail = 0x7f07027c;

    public static final int moku_arbitrament_icon_resubmit = 0x7f07027d;

    public static final int moku_arbitrament_icon_wait = 0x7f07027e;

    public static final int moku_arrow_right = 0x7f07027f;

    public static final int moku_black_transparent = 0x7f070280;

    public static final int moku_blue_circle_shape = 0x7f070281;

    public static final int moku_blue_circular_rectangle_shape = 0x7f070282;

    public static final int moku_blue_dash_border_rectangle_shape = 0x7f070283;

    public static final int moku_blue_label_shape = 0x7f070284;

    public static final int moku_browser = 0x7f070285;

    public static final int moku_btn_comment_copy_selector = 0x7f070286;

    public static final int moku_btn_start_task_selector = 0x7f070287;

    public static final int moku_btn_submit_selector = 0x7f070288;

    public static final int moku_change_task = 0x7f070289;

    public static final int moku_choice_selector = 0x7f07028a;

    public static final int moku_close_black = 0x7f07028b;

    public static final int moku_close_white = 0x7f07028c;

    public static final int moku_comment_bg = 0x7f07028d;

    public static final int moku_dialog_bg_shape = 0x7f07028e;

    public static final int moku_dialog_close = 0x7f07028f;

    public static final int moku_dialog_gou = 0x7f070290;

    public static final int moku_dialog_task_group = 0x7f070291;

    public static final int moku_easy_collection_progress = 0x7f070292;

    public static final int moku_easy_collection_taskey = 0x7f070293;

    public static final int moku_empty = 0x7f070294;

    public static final int moku_floating_adapter_line = 0x7f070295;

    public static final int moku_floating_adapter_line_h = 0x7f070296;

    public static final int moku_floating_close = 0x7f070297;

    public static final int moku_gray_border_circular_rectangle_shape = 0x7f070298;

    public static final int moku_gray_border_rectangle_shape = 0x7f070299;

    public static final int moku_gray_broad = 0x7f07029a;

    public static final int moku_gray_circle_shape = 0x7f07029b;

    public static final int moku_gray_circular_rectangle_shape = 0x7f07029c;

    public static final int moku_gray_dark_circular_rectangle_shape = 0x7f07029d;

    public static final int moku_gray_dash_border_rectangle_shape = 0x7f07029e;

    public static final int moku_gray_rectangle_gradient_shape = 0x7f07029f;

    public static final int moku_gray_rectangle_shape = 0x7f0702a0;

    public static final int moku_gray_rectangle_shape_disabled = 0x7f0702a1;

    public static final int moku_green_border_circular_rectangle_shape = 0x7f0702a2;

    public static final int moku_green_border_rectangle_shape = 0x7f0702a3;

    public static final int moku_ic_launcher_background = 0x7f0702a4;

    public static final int moku_icon_floating_back = 0x7f0702a5;

    public static final int moku_icon_main_right_title_join = 0x7f0702a6;

    public static final int moku_icon_tag_search = 0x7f0702a7;

    public static final int moku_img_masking_my_participate_in_tip = 0x7f0702a8;

    public static final int moku_img_update_tip = 0x7f0702a9;

    public static final int moku_input_selector = 0x7f0702aa;

    public static final int moku_linerlayout_water_selector = 0x7f0702ab;

    public static final int moku_loading = 0x7f0702ac;

    public static final int moku_loading_bg = 0x7f0702ad;

    public static final int moku_masking = 0x7f0702ae;

    public static final int moku_masking1 = 0x7f0702af;

    public static final int moku_masking2 = 0x7f0702b0;

    public static final int moku_masking_cpa_normal = 0x7f0702b1;

    public static final int moku_menu_more = 0x7f0702b2;

    public static final int moku_no_data = 0x7f0702b3;

    public static final int moku_no_net = 0x7f0702b4;

    public static final int moku_no_surplus_num = 0x7f0702b5;

    public static final int moku_progressbar_bg = 0x7f0702b6;

    public static final int moku_red_circle_shape = 0x7f0702b7;

    public static final int moku_reward_complaint_tips = 0x7f0702b8;

    public static final int moku_save = 0x7f0702b9;

    public static final int moku_shape_floating_step = 0x7f0702ba;

    public static final int moku_shape_floating_watch_detail = 0x7f0702bb;

    public static final int moku_shape_floating_watch_setp = 0x7f0702bc;

    public static final int moku_tag_search = 0x7f0702bd;

    public static final int moku_task_dialog_close = 0x7f0702be;

    public static final int moku_task_dialog_progressbar_bg = 0x7f0702bf;

    public static final int moku_task_dialog_title = 0x7f0702c0;

    public static final int moku_task_finished = 0x7f0702c1;

    public static final int moku_task_group_disable = 0x7f0702c2;

    public static final int moku_task_group_item_bg_selector = 0x7f0702c3;

    public static final int moku_task_group_item_textview_selector = 0x7f0702c4;

    public static final int moku_task_group_selected = 0x7f0702c5;

    public static final int moku_task_group_tips = 0x7f0702c6;

    public static final int moku_task_group_unselected = 0x7f0702c7;

    public static final int moku_then = 0x7f0702c8;

    public static final int moku_tips_icon = 0x7f0702c9;

    public static final int moku_tips_text = 0x7f0702ca;

    public static final int moku_tv_comment_content_background_selector = 0x7f0702cb;

    public static final int moku_tv_comment_content_textcolor_selector = 0x7f0702cc;

    public static final int moku_usage_img = 0x7f0702cd;

    public static final int moku_we_chat = 0x7f0702ce;

    public static final int moku_white_circular_rectangle_shape = 0x7f0702cf;

    public static final int moku_yellow_border_circular_rectangle_shape = 0x7f0702d0;

    public static final int money_rect = 0x7f0702d1;

    public static final int mtrl_dialog_background = 0x7f0702d2;

    public static final int mtrl_dropdown_arrow = 0x7f0702d3;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0702d4;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0702d5;

    public static final int mtrl_ic_cancel = 0x7f0702d6;

    public static final int mtrl_ic_error = 0x7f0702d7;

    public static final int mtrl_popupmenu_background = 0x7f0702d8;

    public static final int mtrl_popupmenu_background_dark = 0x7f0702d9;

    public static final int mtrl_tabs_default_indicator = 0x7f0702da;

    public static final int navigation_empty_icon = 0x7f0702db;

    public static final int no_banner = 0x7f0702dc;

    public static final int notification_action_background = 0x7f0702dd;

    public static final int notification_bg = 0x7f0702de;

    public static final int notification_bg_low = 0x7f0702df;

    public static final int notification_bg_low_normal = 0x7f0702e0;

    public static final int notification_bg_low_pressed = 0x7f0702e1;

    public static final int notification_bg_normal = 0x7f0702e2;

    public static final int notification_bg_normal_pressed = 0x7f0702e3;

    public static final int notification_icon_background = 0x7f0702e4;

    public static final int notification_template_icon_bg = 0x7f0702e5;

    public static final int notification_template_icon_low_bg = 0x7f0702e6;

    public static final int notification_tile_bg = 0x7f0702e7;

    public static final int notify_panel_notification_icon_bg = 0x7f0702e8;

    public static final int on_loading = 0x7f0702e9;

    public static final int pendant_1 = 0x7f0702ea;

    public static final int pendant_1_gray = 0x7f0702eb;

    public static final int picture_album_bg = 0x7f0702ec;

    public static final int picture_anim_progress = 0x7f0702ed;

    public static final int picture_audio_placeholder = 0x7f0702ee;

    public static final int picture_btn_bottom_selector = 0x7f0702ef;

    public static final int picture_btn_left_bottom_selector = 0x7f0702f0;

    public static final int picture_btn_left_false = 0x7f0702f1;

    public static final int picture_btn_left_true = 0x7f0702f2;

    public static final int picture_btn_music_shape = 0x7f0702f3;

    public static final int picture_btn_right_bottom_selector = 0x7f0702f4;

    public static final int picture_btn_right_false = 0x7f0702f5;

    public static final int picture_btn_right_true = 0x7f0702f6;

    public static final int picture_check_green = 0x7f0702f7;

    public static final int picture_checkbox_selector = 0x7f0702f8;

    public static final int picture_dialog_custom_bg = 0x7f0702f9;

    public static final int picture_dialog_shadow = 0x7f0702fa;

    public static final int picture_gif_tag = 0x7f0702fb;

    public static final int picture_ic_camera = 0x7f0702fc;

    public static final int picture_ic_flash_auto = 0x7f0702fd;

    public static final int picture_ic_flash_off = 0x7f0702fe;

    public static final int picture_ic_flash_on = 0x7f0702ff;

    public static final int picture_icon_arrow_down = 0x7f070300;

    public static final int picture_icon_arrow_up = 0x7f070301;

    public static final int picture_icon_audio = 0x7f070302;

    public static final int picture_icon_audio_bg = 0x7f070303;

    public static final int picture_icon_back = 0x7f070304;

    public static final int picture_icon_black_delete = 0x7f070305;

    public static final int picture_icon_blue_org_normal = 0x7f070306;

    public static final int picture_icon_camera = 0x7f070307;

    public static final int picture_icon_check = 0x7f070308;

    public static final int picture_icon_checked = 0x7f070309;

    public static final int picture_icon_close = 0x7f07030a;

    public static final int picture_icon_data_error = 0x7f07030b;

    public static final int picture_icon_def = 0x7f07030c;

    public static final int picture_icon_def_qq = 0x7f07030d;

    public static final int picture_icon_delete = 0x7f07030e;

    public static final int picture_icon_delete_photo = 0x7f07030f;

    public static final int picture_icon_grey_org_normal = 0x7f070310;

    public static final int picture_icon_more = 0x7f070311;

    public static final int picture_icon_no_data = 0x7f070312;

    public static final int picture_icon_org_normal = 0x7f070313;

    public static final int picture_icon_org_selected = 0x7f070314;

    public static final int picture_icon_placeholder = 0x7f070315;

    public static final int picture_icon_progress = 0x7f070316;

    public static final int picture_icon_sel = 0x7f070317;

    public static final int picture_icon_sel_qq = 0x7f070318;

    public static final int picture_icon_shadow_bg = 0x7f070319;

    public static final int picture_icon_video = 0x7f07031a;

    public static final int picture_icon_video_play = 0x7f07031b;

    public static final int picture_icon_warning = 0x7f07031c;

    public static final int picture_icon_wechat_check = 0x7f07031d;

    public static final int picture_icon_wechat_down = 0x7f07031e;

    public static final int picture_icon_wechat_up = 0x7f07031f;

    public static final int picture_image_placeholder = 0x7f070320;

    public static final int picture_item_select_bg = 0x7f070321;

    public static final int picture_layer_progress = 0x7f070322;

    public static final int picture_num_oval = 0x7f070323;

    public static final int picture_orange_oval = 0x7f070324;

    public static final int picture_original_blue_checkbox = 0x7f070325;

    public static final int picture_original_checkbox = 0x7f070326;

    public static final int picture_original_wechat_checkbox = 0x7f070327;

    public static final int picture_original_wechat_normal = 0x7f070328;

    public static final int picture_original_wechat_selected = 0x7f070329;

    public static final int picture_preview_gallery_border_bg = 0x7f07032a;

    public static final int picture_sb_thumb = 0x7f07032b;

    public static final int picture_seek_bar_thumb_normal = 0x7f07032c;

    public static final int picture_seek_bar_thumb_pressed = 0x7f07032d;

    public static final int picture_send_button_bg = 0x7f07032e;

    public static final int picture_send_button_default_bg = 0x7f07032f;

    public static final int picture_view_normal = 0x7f070330;

    public static final int picture_view_press = 0x7f070331;

    public static final int picture_wechat_num_oval_normal = 0x7f070332;

    public static final int picture_wechat_num_oval_selected = 0x7f070333;

    public static final int picture_wechat_num_selector = 0x7f070334;

    public static final int picture_wechat_select_cb = 0x7f070335;

    public static final int pink_round = 0x7f070336;

    public static final int preference_list_divider_material = 0x7f070337;

    public static final int progressbar = 0x7f070338;

    public static final int pyq2 = 0x7f070339;

    public static final int qq_material_primary_button = 0x7f07033a;

    public static final int qq_material_primary_nos = 0x7f07033b;

    public static final int qqkz2 = 0x7f07033c;

    public static final int qrcode = 0x7f07033d;

    public static final int round = 0x7f07033e;

    public static final int round_gray_16_top_center = 0x7f07033f;

    public static final int round_rectangle_white = 0x7f070340;

    public static final int round_white_16_top_conner = 0x7f070341;

    public static final int round_white_8_conner = 0x7f070342;

    public static final int scan_corner_bottom_left = 0x7f070343;

    public static final int scan_corner_bottom_right = 0x7f070344;

    public static final int scan_corner_top_left = 0x7f070345;

    public static final int scan_corner_top_right = 0x7f070346;

    public static final int scan_fail = 0x7f070347;

    public static final int scan_flashlight = 0x7f070348;

    public static final int scan_flashlight_normal = 0x7f070349;

    public static final int scan_flashlight_pressed = 0x7f07034a;

    public static final int scan_history = 0x7f07034b;

    public static final int scan_history_normal = 0x7f07034c;

    public static final int scan_history_pressed = 0x7f07034d;

    public static final int scan_laser = 0x7f07034e;

    public static final int scan_photo = 0x7f07034f;

    public static final int scan_photo_normal = 0x7f070350;

    public static final int scan_photo_pressed = 0x7f070351;

    public static final int seekbar_bg = 0x7f070352;

    public static final int seekbar_style = 0x7f070353;

    public static final int selector_circle = 0x7f070354;

    public static final int selector_toggle_drawable = 0x7f070355;

    public static final int shape_arc_rect_black = 0x7f070356;

    public static final int shape_arc_rect_gradient_orange = 0x7f070357;

    public static final int shape_bg_scratch_ticket_rule_content = 0x7f070358;

    public static final int shape_bg_scratch_ticket_text = 0x7f070359;

    public static final int shape_bg_task_watch_video_sign_in_rule = 0x7f07035a;

    public static final int shape_bind_alipay_edit_text_bg = 0x7f07035b;

    public static final int shape_btn = 0x7f07035c;

    public static final int shape_btn_load = 0x7f07035d;

    public static final int shape_btn_net = 0x7f07035e;

    public static final int shape_btn_scratch_ticket_again = 0x7f07035f;

    public static final int shape_button_fillet = 0x7f070360;

    public static final int shape_common_bg0 = 0x7f070361;

    public static final int shape_common_bg1 = 0x7f070362;

    public static final int shape_common_bg2 = 0x7f070363;

    public static final int shape_corner_14dp = 0x7f070364;

    public static final int shape_dialog = 0x7f070365;

    public static final int shape_dialog_waiting = 0x7f070366;

    public static final int shape_gray_line = 0x7f070367;

    public static final int shape_invite_bg = 0x7f070368;

    public static final int shape_line = 0x7f070369;

    public static final int shape_main_indicator_bg = 0x7f07036a;

    public static final int shape_news_channel_item = 0x7f07036b;

    public static final int shape_news_channel_item_selected = 0x7f07036c;

    public static final int shape_jalnolio_download = 0x7f07036d;

    public static final int shape_pre_movie_time = 0x7f07036e;

    public static final int shape_scratch_ticket_des_bg = 0x7f07036f;

    public static final int shape_share_dialog = 0x7f070370;

    public static final int shape_splash_skip_view_custom_bg = 0x7f070371;

    public static final int shape_timer_popup_btn = 0x7f070372;

    public static final int shape_toast_back_pressed_bg = 0x7f070373;

    public static final int shape_watch_video_panel = 0x7f070374;

    public static final int shape_withdraw_record_item = 0x7f070375;

    public static final int shaple_edit_mood = 0x7f070376;

    public static final int ssdk_auth_title_back = 0x7f070377;

    public static final int ssdk_back_arr = 0x7f070378;

    public static final int ssdk_checkboxed = 0x7f070379;

    public static final int ssdk_country_back_arrow = 0x7f07037a;

    public static final int ssdk_country_cl_divider = 0x7f07037b;

    public static final int ssdk_country_clear_search = 0x7f07037c;

    public static final int ssdk_country_search_icon = 0x7f07037d;

    public static final int ssdk_country_sharesdk_icon = 0x7f07037e;

    public static final int ssdk_exception_icon = 0x7f07037f;

    public static final int ssdk_identify_icon = 0x7f070380;

    public static final int ssdk_input_bg_focus = 0x7f070381;

    public static final int ssdk_left_back = 0x7f070382;

    public static final int ssdk_load_dot_white = 0x7f070383;

    public static final int ssdk_loading = 0x7f070384;

    public static final int ssdk_logo = 0x7f070385;

    public static final int ssdk_mobile_logo = 0x7f070386;

    public static final int ssdk_oks_classic_accountkit = 0x7f070387;

    public static final int ssdk_oks_classic_alipay = 0x7f070388;

    public static final int ssdk_oks_classic_alipaymoments = 0x7f070389;

    public static final int ssdk_oks_classic_bluetooth = 0x7f07038a;

    public static final int ssdk_oks_classic_check_checked = 0x7f07038b;

    public static final int ssdk_oks_classic_check_default = 0x7f07038c;

    public static final int ssdk_oks_classic_cmcc = 0x7f07038d;

    public static final int ssdk_oks_classic_dingding = 0x7f07038e;

    public static final int ssdk_oks_classic_douban = 0x7f07038f;

    public static final int ssdk_oks_classic_douyin = 0x7f070390;

    public static final int ssdk_oks_classic_dropbox = 0x7f070391;

    public static final int ssdk_oks_classic_email = 0x7f070392;

    public static final int ssdk_oks_classic_evernote = 0x7f070393;

    public static final int ssdk_oks_classic_facebook = 0x7f070394;

    public static final int ssdk_oks_classic_facebookmessenger = 0x7f070395;

    public static final int ssdk_oks_classic_flickr = 0x7f070396;

    public static final int ssdk_oks_classic_foursquare = 0x7f070397;

    public static final int ssdk_oks_classic_googleplus = 0x7f070398;

    public static final int ssdk_oks_classic_honoraccount = 0x7f070399;

    public static final int ssdk_oks_classic_hwaccount = 0x7f07039a;

    public static final int ssdk_oks_classic_instagram = 0x7f07039b;

    public static final int ssdk_oks_classic_instapaper = 0x7f07039c;

    public static final int ssdk_oks_classic_kaixin = 0x7f07039d;

    public static final int ssdk_oks_classic_kakaostory = 0x7f07039e;

    public static final int ssdk_oks_classic_kakaotalk = 0x7f07039f;

    public static final int ssdk_oks_classic_kuaishou = 0x7f0703a0;

    public static final int ssdk_oks_classic_laiwang = 0x7f0703a1;

    public static final int ssdk_oks_classic_laiwangmoments = 0x7f0703a2;

    public static final int ssdk_oks_classic_line = 0x7f0703a3;

    public static final int ssdk_oks_classic_linkedin = 0x7f0703a4;

    public static final int ssdk_oks_classic_littleredbook = 0x7f0703a5;

    public static final int ssdk_oks_classic_meipai = 0x7f0703a6;

    public static final int ssdk_oks_classic_mingdao = 0x7f0703a7;

    public static final int ssdk_oks_classic_oasis = 0x7f0703a8;

    public static final int ssdk_oks_classic_pinterest = 0x7f0703a9;

    public static final int ssdk_oks_classic_platform_cell_back = 0x7f0703aa;

    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0703ab;

    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0703ac;

    public static final int ssdk_oks_classic_pocket = 0x7f0703ad;

    public static final int ssdk_oks_classic_progressbar = 0x7f0703ae;

    public static final int ssdk_oks_classic_qq = 0x7f0703af;

    public static final int ssdk_oks_classic_qzone = 0x7f0703b0;

    public static final int ssdk_oks_classic_reddit = 0x7f0703b1;

    public static final int ssdk_oks_classic_renren = 0x7f0703b2;

    public static final int ssdk_oks_classic_shortmessage = 0x7f0703b3;

    public static final int ssdk_oks_classic_sinaweibo = 0x7f0703b4;

    public static final int ssdk_oks_classic_snapchat = 0x7f0703b5;

    public static final int ssdk_oks_classic_taptap = 0x7f0703b6;

    public static final int ssdk_oks_classic_telecom = 0x7f0703b7;

    public static final int ssdk_oks_classic_telegram = 0x7f0703b8;

    public static final int ssdk_oks_classic_tencentweibo = 0x7f0703b9;

    public static final int ssdk_oks_classic_tiktok = 0x7f0703ba;

    public static final int ssdk_oks_classic_tumblr = 0x7f0703bb;

    public static final int ssdk_oks_classic_twitter = 0x7f0703bc;

    public static final int ssdk_oks_classic_vkontakte = 0x7f0703bd;

    public static final int ssdk_oks_classic_watermelonvideo = 0x7f0703be;

    public static final int ssdk_oks_classic_wechat = 0x7f0703bf;

    public static final int ssdk_oks_classic_wechatfavorite = 0x7f0703c0;

    public static final int ssdk_oks_classic_wechatmoments = 0x7f0703c1;

    public static final int ssdk_oks_classic_wework = 0x7f0703c2;

    public static final int ssdk_oks_classic_whatsapp = 0x7f0703c3;

    public static final int ssdk_oks_classic_xmaccount = 0x7f0703c4;

    public static final int ssdk_oks_classic_yinxiang = 0x7f0703c5;

    public static final int ssdk_oks_classic_yixin = 0x7f0703c6;

    public static final int ssdk_oks_classic_yixinmoments = 0x7f0703c7;

    public static final int ssdk_oks_classic_youdao = 0x7f0703c8;

    public static final int ssdk_oks_classic_youtube = 0x7f0703c9;

    public static final int ssdk_oks_ptr_ptr = 0x7f0703ca;

    public static final int ssdk_title_div = 0x7f0703cb;

    public static final int ssdk_weibo_common_shadow_top = 0x7f0703cc;

    public static final int ssdk_weibo_empty_failed = 0x7f0703cd;

    public static final int tab_background = 0x7f0703ce;

    public static final int tbs_web_view_progress = 0x7f0703cf;

    public static final int test_custom_background = 0x7f0703d0;

    public static final int text_indicator = 0x7f0703d1;

    public static final int thumb_unfocus = 0x7f0703d2;

    public static final int time_bg = 0x7f0703d3;

    public static final int time_line_list_selector = 0x7f0703d4;

    public static final int time_second_bg = 0x7f0703d5;

    public static final int timing_bg_beach = 0x7f0703d6;

    public static final int timing_bg_clock = 0x7f0703d7;

    public static final int timing_bg_night = 0x7f0703d8;

    public static final int tip_newer_right = 0x7f0703d9;

    public static final int tip_yl = 0x7f0703da;

    public static final int tj_btn = 0x7f0703db;

    public static final int tj_dialog_bg = 0x7f0703dc;

    public static final int tj_dialog_bottom_bg = 0x7f0703dd;

    public static final int tj_dialog_btn_left_selector = 0x7f0703de;

    public static final int tj_dialog_btn_one_selector = 0x7f0703df;

    public static final int tj_dialog_btn_right_selector = 0x7f0703e0;

    public static final int tj_icon_float = 0x7f0703e1;

    public static final int tj_pic_hint = 0x7f0703e2;

    public static final int tj_view_toast_bg = 0x7f0703e3;

    public static final int tj_web_error = 0x7f0703e4;

    public static final int tj_web_refresh_bg = 0x7f0703e5;

    public static final int todo_add_group = 0x7f0703e6;

    public static final int todo_complete_btn = 0x7f0703e7;

    public static final int todo_complete_btn_done = 0x7f0703e8;

    public static final int todo_ic_rainbow = 0x7f0703e9;

    public static final int todo_ic_repeat_nor = 0x7f0703ea;

    public static final int todo_ic_repeat_sel = 0x7f0703eb;

    public static final int todo_ic_someday = 0x7f0703ec;

    public static final int todo_ic_sort = 0x7f0703ed;

    public static final int todo_ic_sun = 0x7f0703ee;

    public static final int todo_ic_upcoming = 0x7f0703ef;

    public static final int todo_send_nor = 0x7f0703f0;

    public static final int todo_send_sel = 0x7f0703f1;

    public static final int toggle_off = 0x7f0703f2;

    public static final int toggle_on = 0x7f0703f3;

    public static final int tooltip_frame_dark = 0x7f0703f4;

    public static final int tooltip_frame_light = 0x7f0703f5;

    public static final int top_tool_bar_btn_background_selector = 0x7f0703f6;

    public static final int top_tool_bar_btn_background_selector_transparency = 0x7f0703f7;

    public static final int top_tool_bar_btn_background_selector_white = 0x7f0703f8;

    public static final int tt_appdownloader_action_bg = 0x7f0703f9;

    public static final int tt_appdownloader_action_new_bg = 0x7f0703fa;

    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0703fb;

    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0703fc;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0703fd;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0703fe;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0703ff;

    public static final int ttdownloader_bg_appinfo_btn = 0x7f070400;

    public static final int ttdownloader_bg_appinfo_dialog = 0x7f070401;

    public static final int ttdownloader_bg_button_blue_corner = 0x7f070402;

    public static final int ttdownloader_bg_kllk_btn1 = 0x7f070403;

    public static final int ttdownloader_bg_kllk_btn2 = 0x7f070404;

    public static final int ttdownloader_bg_transparent = 0x7f070405;

    public static final int ttdownloader_bg_white_corner = 0x7f070406;

    public static final int ttdownloader_dash_line = 0x7f070407;

    public static final int ttdownloader_icon_back_arrow = 0x7f070408;

    public static final int ttdownloader_icon_download = 0x7f070409;

    public static final int ttdownloader_icon_yes = 0x7f07040a;

    public static final int ttdp_ad_close = 0x7f07040b;

    public static final int ttdp_ad_logo = 0x7f07040c;

    public static final int ttdp_ad_play = 0x7f07040d;

    public static final int ttdp_author_draw_mix_enter_icon = 0x7f07040e;

    public static final int ttdp_author_header_bg = 0x7f07040f;

    public static final int ttdp_author_like = 0x7f070410;

    public static final int ttdp_avatar_live_pendant = 0x7f070411;

    public static final int ttdp_back = 0x7f070412;

    public static final int ttdp_back1 = 0x7f070413;

    public static final int ttdp_back_author = 0x7f070414;

    public static final int ttdp_back_author_pack = 0x7f070415;

    public static final int ttdp_background_author_draw_mix_item = 0x7f070416;

    public static final int ttdp_background_banner_title = 0x7f070417;

    public static final int ttdp_background_bubble = 0x7f070418;

    public static final int ttdp_background_comment_count = 0x7f070419;

    public static final int ttdp_background_comment_view = 0x7f07041a;

    public static final int ttdp_background_cps_grid_card = 0x7f07041b;

    public static final int ttdp_background_empty_card = 0x7f07041c;

    public static final int ttdp_background_enter_live_btn = 0x7f07041d;

    public static final int ttdp_background_enter_live_btn_inner = 0x7f07041e;

    public static final int ttdp_background_expand_text = 0x7f07041f;

    public static final int ttdp_background_grid_card = 0x7f070420;

    public static final int ttdp_background_linear_gradient_white = 0x7f070421;

    public static final int ttdp_background_news_item_close = 0x7f070422;

    public static final int ttdp_background_privacy_dialog = 0x7f070423;

    public static final int ttdp_background_push = 0x7f070424;

    public static final int ttdp_background_search = 0x7f070425;

    public static final int ttdp_background_search_word = 0x7f070426;

    public static final int ttdp_background_survey_option = 0x7f070427;

    public static final int ttdp_background_survey_option_checked = 0x7f070428;

    public static final int ttdp_background_tab = 0x7f070429;

    public static final int ttdp_banner_default_indicator = 0x7f07042a;

    public static final int ttdp_banner_select_indicator = 0x7f07042b;

    public static final int ttdp_block_author = 0x7f07042c;

    public static final int ttdp_block_icon_white = 0x7f07042d;

    public static final int ttdp_browser_progress_style = 0x7f07042e;

    public static final int ttdp_close = 0x7f07042f;

    public static final int ttdp_close1 = 0x7f070430;

    public static final int ttdp_comment = 0x7f070431;

    public static final int ttdp_comment_icon = 0x7f070432;

    public static final int ttdp_comment_input_icon = 0x7f070433;

    public static final int ttdp_default_follow_item_avatar = 0x7f070434;

    public static final int ttdp_delete_comment_layout_bg = 0x7f070435;

    public static final int ttdp_detail_video_ad_text_bg = 0x7f070436;

    public static final int ttdp_dialog_close = 0x7f070437;

    public static final int ttdp_dislike_arrow_down_popup = 0x7f070438;

    public static final int ttdp_dislike_arrow_up_popup = 0x7f070439;

    public static final int ttdp_dislike_dialog_bg = 0x7f07043a;

    public static final int ttdp_dislike_item_icon = 0x7f07043b;

    public static final int ttdp_dislike_label_bg = 0x7f07043c;

    public static final int ttdp_down = 0x7f07043d;

    public static final int ttdp_draw_ad_coupon_bg = 0x7f07043e;

    public static final int ttdp_draw_ad_coupon_divider = 0x7f07043f;

    public static final int ttdp_draw_ad_coupon_rmb = 0x7f070440;

    public static final int ttdp_draw_follow_succ = 0x7f070441;

    public static final int ttdp_draw_follow_succ_arrow = 0x7f070442;

    public static final int ttdp_draw_item_ringtone_title_bg = 0x7f070443;

    public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f070444;

    public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f070445;

    public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f070446;

    public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f070447;

    public static final int ttdp_draw_mix_dialog_bg = 0x7f070448;

    public static final int ttdp_draw_mix_enter_icon = 0x7f070449;

    public static final int ttdp_draw_mix_expand_icon = 0x7f07044a;

    public static final int ttdp_draw_mix_icon = 0x7f07044b;

    public static final int ttdp_draw_mix_inner_layout_bg = 0x7f07044c;

    public static final int ttdp_draw_progress = 0x7f07044d;

    public static final int ttdp_draw_progress_blue = 0x7f07044e;

    public static final int ttdp_draw_progress_drag = 0x7f07044f;

    public static final int ttdp_draw_progress_drag_blue = 0x7f070450;

    public static final int ttdp_draw_share_layout_bg = 0x7f070451;

    public static final int ttdp_draw_thumb_dragged = 0x7f070452;

    public static final int ttdp_draw_thumb_normal = 0x7f070453;

    public static final int ttdp_edit_cursor = 0x7f070454;

    public static final int ttdp_emoji_106 = 0x7f070455;

    public static final int ttdp_emoji_28 = 0x7f070456;

    public static final int ttdp_emoji_52 = 0x7f070457;

    public static final int ttdp_emoji_65 = 0x7f070458;

    public static final int ttdp_emoji_96 = 0x7f070459;

    public static final int ttdp_enter_live = 0x7f07045a;

    public static final int ttdp_fav_invalid_layout_bg = 0x7f07045b;

    public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f07045c;

    public static final int ttdp_feed_survey_check = 0x7f07045d;

    public static final int ttdp_follow_no = 0x7f07045e;

    public static final int ttdp_follow_nodata_arrow1 = 0x7f07045f;

    public static final int ttdp_follow_nodata_arrow2 = 0x7f070460;

    public static final int ttdp_follow_yes = 0x7f070461;

    public static final int ttdp_gird_divider = 0x7f070462;

    public static final int ttdp_go_to_watch_video_background = 0x7f070463;

    public static final int ttdp_goto_watch_arrow_left = 0x7f070464;

    public static final int ttdp_goto_watch_arrow_right = 0x7f070465;

    public static final int ttdp_grid_dislike = 0x7f070466;

    public static final int ttdp_grid_item_bg = 0x7f070467;

    public static final int ttdp_guide_arrow = 0x7f070468;

    public static final int ttdp_guide_function_demo = 0x7f070469;

    public static final int ttdp_guide_hand = 0x7f07046a;

    public static final int ttdp_head = 0x7f07046b;

    public static final int ttdp_icon_empty_favourite_video = 0x7f07046c;

    public static final int ttdp_icon_empty_follow_list = 0x7f07046d;

    public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f07046e;

    public static final int ttdp_icon_enter_live_room_btn = 0x7f07046f;

    public static final int ttdp_icon_like = 0x7f070470;

    public static final int ttdp_layer_bottom_progress = 0x7f070471;

    public static final int ttdp_left_quote = 0x7f070472;

    public static final int ttdp_like = 0x7f070473;

    public static final int ttdp_like_big = 0x7f070474;

    public static final int ttdp_like_finger = 0x7f070475;

    public static final int ttdp_like_gesture = 0x7f070476;

    public static final int ttdp_like_yes = 0x7f070477;

    public static final int ttdp_link_anchor_1 = 0x7f070478;

    public static final int ttdp_link_anchor_2 = 0x7f070479;

    public static final int ttdp_link_anchor_3 = 0x7f07047a;

    public static final int ttdp_live_sale_tag = 0x7f07047b;

    public static final int ttdp_loading_light = 0x7f07047c;

    public static final int ttdp_logo_pangle = 0x7f07047d;

    public static final int ttdp_menu_author = 0x7f07047e;

    public static final int ttdp_menu_author_pack = 0x7f07047f;

    public static final int ttdp_mix_like = 0x7f070480;

    public static final int ttdp_more_left = 0x7f070481;

    public static final int ttdp_music_avatar_default = 0x7f070482;

    public static final int ttdp_music_bk = 0x7f070483;

    public static final int ttdp_music_note1 = 0x7f070484;

    public static final int ttdp_music_note2 = 0x7f070485;

    public static final int ttdp_music_note3 = 0x7f070486;

    public static final int ttdp_news_detail_ic_more = 0x7f070487;

    public static final int ttdp_news_detail_video_ic_more = 0x7f070488;

    public static final int ttdp_news_dislike = 0x7f070489;

    public static final int ttdp_news_dislike_close_icon = 0x7f07048a;

    public static final int ttdp_news_error_image = 0x7f07048b;

    public static final int ttdp_news_favor = 0x7f07048c;

    public static final int ttdp_news_item_bg = 0x7f07048d;

    public static final int ttdp_news_item_close = 0x7f07048e;

    public static final int ttdp_news_item_close_pressed = 0x7f07048f;

    public static final int ttdp_news_like = 0x7f070490;

    public static final int ttdp_news_list_video_play = 0x7f070491;

    public static final int ttdp_news_related_video_duration_bg = 0x7f070492;

    public static final int ttdp_news_share = 0x7f070493;

    public static final int ttdp_news_toast_bg = 0x7f070494;

    public static final int ttdp_news_unfavor = 0x7f070495;

    public static final int ttdp_news_unlike = 0x7f070496;

    public static final int ttdp_news_video_duration_bg = 0x7f070497;

    public static final int ttdp_news_video_pause = 0x7f070498;

    public static final int ttdp_news_video_play = 0x7f070499;

    public static final int ttdp_note = 0x7f07049a;

    public static final int ttdp_play = 0x7f07049b;

    public static final int ttdp_progress = 0x7f07049c;

    public static final int ttdp_report_btn_background_selector = 0x7f07049d;

    public static final int ttdp_report_item_radio_btn = 0x7f07049e;

    public static final int ttdp_report_link_guide_bg = 0x7f07049f;

    public static final int ttdp_report_link_guide_icons = 0x7f0704a0;

    public static final int ttdp_report_radio = 0x7f0704a1;

    public static final int ttdp_report_radio_select = 0x7f0704a2;

    public static final int ttdp_right_quote = 0x7f0704a3;

    public static final int ttdp_ringtone = 0x7f0704a4;

    public static final int ttdp_ringtone_shop = 0x7f0704a5;

    public static final int ttdp_search = 0x7f0704a6;

    public static final int ttdp_search2 = 0x7f0704a7;

    public static final int ttdp_shape_author2_follow = 0x7f0704a8;

    public static final int ttdp_shape_author2_follow_yes = 0x7f0704a9;

    public static final int ttdp_shape_author2_item_bottom_bg = 0x7f0704aa;

    public static final int ttdp_shape_author2_item_video_bg = 0x7f0704ab;

    public static final int ttdp_shape_draw_bottom_bg = 0x7f0704ac;

    public static final int ttdp_shape_draw_box_tab_bg = 0x7f0704ad;

    public static final int ttdp_shape_draw_comment_bg = 0x7f0704ae;

    public static final int ttdp_shape_draw_error_btn = 0x7f0704af;

    public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f0704b0;

    public static final int ttdp_shape_enter_live_room_btn = 0x7f0704b1;

    public static final int ttdp_shape_follow_nodata_btn1 = 0x7f0704b2;

    public static final int ttdp_shape_follow_nodata_btn2 = 0x7f0704b3;

    public static final int ttdp_shape_guide_step = 0x7f0704b4;

    public static final int ttdp_shape_item_follow_no = 0x7f0704b5;

    public static final int ttdp_shape_item_follow_yes = 0x7f0704b6;

    public static final int ttdp_shape_layer_bottom_bg = 0x7f0704b7;

    public static final int ttdp_shape_layer_error_bg = 0x7f0704b8;

    public static final int ttdp_shape_meiyou_bg = 0x7f0704b9;

    public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f0704ba;

    public static final int ttdp_shape_ringtone_shop = 0x7f0704bb;

    public static final int ttdp_shape_toast = 0x7f0704bc;

    public static final int ttdp_shape_toast_draw = 0x7f0704bd;

    public static final int ttdp_shape_video_card_bottom_bg = 0x7f0704be;

    public static final int ttdp_share = 0x7f0704bf;

    public static final int ttdp_share_copylink = 0x7f0704c0;

    public static final int ttdp_share_dislike = 0x7f0704c1;

    public static final int ttdp_share_mine = 0x7f0704c2;

    public static final int ttdp_share_privacy_setting = 0x7f0704c3;

    public static final int ttdp_share_report = 0x7f0704c4;

    public static final int ttdp_share_to_others = 0x7f0704c5;

    public static final int ttdp_swipe_shadow_bottom = 0x7f0704c6;

    public static final int ttdp_swipe_shadow_left = 0x7f0704c7;

    public static final int ttdp_swipe_shadow_right = 0x7f0704c8;

    public static final int ttdp_text_chain_hot = 0x7f0704c9;

    public static final int ttdp_user_avatar = 0x7f0704ca;

    public static final int ttdp_video_card_empty = 0x7f0704cb;

    public static final int ttdp_video_card_item_ad_bg = 0x7f0704cc;

    public static final int ttdp_video_fullscreen = 0x7f0704cd;

    public static final int ttdp_video_fullscreen_no = 0x7f0704ce;

    public static final int ttdp_video_progress = 0x7f0704cf;

    public static final int ttdp_video_replay = 0x7f0704d0;

    public static final int ttdp_watch_video_icon = 0x7f0704d1;

    public static final int ttdp_write_icon = 0x7f0704d2;

    public static final int ucrop_crop = 0x7f0704d3;

    public static final int ucrop_gif_bg = 0x7f0704d4;

    public static final int ucrop_ic_angle = 0x7f0704d5;

    public static final int ucrop_ic_crop = 0x7f0704d6;

    public static final int ucrop_ic_crop_unselected = 0x7f0704d7;

    public static final int ucrop_ic_cross = 0x7f0704d8;

    public static final int ucrop_ic_default_video = 0x7f0704d9;

    public static final int ucrop_ic_done = 0x7f0704da;

    public static final int ucrop_ic_next = 0x7f0704db;

    public static final int ucrop_ic_reset = 0x7f0704dc;

    public static final int ucrop_ic_rotate = 0x7f0704dd;

    public static final int ucrop_ic_rotate_unselected = 0x7f0704de;

    public static final int ucrop_ic_scale = 0x7f0704df;

    public static final int ucrop_ic_scale_unselected = 0x7f0704e0;

    public static final int ucrop_oval_true = 0x7f0704e1;

    public static final int ucrop_rotate = 0x7f0704e2;

    public static final int ucrop_scale = 0x7f0704e3;

    public static final int ucrop_shadow_upside = 0x7f0704e4;

    public static final int ucrop_vector_ic_crop = 0x7f0704e5;

    public static final int ucrop_vector_loader = 0x7f0704e6;

    public static final int ucrop_vector_loader_animated = 0x7f0704e7;

    public static final int ucrop_wrapper_controls_shape = 0x7f0704e8;

    public static final int update_progress = 0x7f0704e9;

    public static final int walk_square_selector = 0x7f0704ea;

    public static final int wechat_material_primary_button = 0x7f0704eb;

    public static final int wechat_material_primary_nos = 0x7f0704ec;

    public static final int wheel_bg = 0x7f0704ed;

    public static final int wheel_val = 0x7f0704ee;

    public static final int white_radius = 0x7f0704ef;

    public static final int withdraw_alipay_selector = 0x7f0704f0;

    public static final int withdraw_wechat_selector = 0x7f0704f1;

    public static final int xlx_voice_0089ff_progress = 0x7f0704f2;

    public static final int xlx_voice_4d000000_2in = 0x7f0704f3;

    public static final int xlx_voice_59ffffff_2in = 0x7f0704f4;

    public static final int xlx_voice_66000000_2in = 0x7f0704f5;

    public static final int xlx_voice_66d00000_2in = 0x7f0704f6;

    public static final int xlx_voice_80000000_2in = 0x7f0704f7;

    public static final int xlx_voice_80000000_bottom_r5 = 0x7f0704f8;

    public static final int xlx_voice_99000000_r6 = 0x7f0704f9;

    public static final int xlx_voice_ad_slogan_icon = 0x7f0704fa;

    public static final int xlx_voice_app_permission_bg = 0x7f0704fb;

    public static final int xlx_voice_b3000000_r6 = 0x7f0704fc;

    public static final int xlx_voice_b3319fff_2in = 0x7f0704fd;

    public static final int xlx_voice_bg_0089ff_r4 = 0x7f0704fe;

    public static final int xlx_voice_bg_009dff_r4 = 0x7f0704ff;

    public static final int xlx_voice_bg_00a9ff_r4 = 0x7f070500;

    public static final int xlx_voice_bg_555555_a80_r19 = 0x7f070501;

    public static final int xlx_voice_bg_66ffffff_2in = 0x7f070502;

    public static final int xlx_voice_bg_app_info_version = 0x7f070503;

    public static final int xlx_voice_bg_b3000000_2in = 0x7f070504;

    public static final int xlx_voice_bg_black_2in = 0x7f070505;

    public static final int xlx_voice_bg_black_a15_r8 = 0x7f070506;

    public static final int xlx_voice_bg_black_a30_2in = 0x7f070507;

    public static final int xlx_voice_bg_black_a30_r12 = 0x7f070508;

    public static final int xlx_voice_bg_black_a30_r16 = 0x7f070509;

    public static final int xlx_voice_bg_black_a30_r22 = 0x7f07050a;

    public static final int xlx_voice_bg_black_a30_r5 = 0x7f07050b;

    public static final int xlx_voice_bg_black_a40_r5 = 0x7f07050c;

    public static final int xlx_voice_bg_black_a50_r17 = 0x7f07050d;

    public static final int xlx_voice_bg_black_a60_r10 = 0x7f07050e;

    public static final int xlx_voice_bg_black_a60_r12 = 0x7f07050f;

    public static final int xlx_voice_bg_black_ac_r22 = 0x7f070510;

    public static final int xlx_voice_bg_black_r25 = 0x7f070511;

    public static final int xlx_voice_bg_black_top_a80_r20 = 0x7f070512;

    public static final int xlx_voice_bg_blue_6dp = 0x7f070513;

    public static final int xlx_voice_bg_border_ff295b_r19 = 0x7f070514;

    public static final int xlx_voice_bg_c03c00_r7 = 0x7f070515;

    public static final int xlx_voice_bg_cc319fff_2in = 0x7f070516;

    public static final int xlx_voice_bg_d7d7d7_r4 = 0x7f070517;

    public static final int xlx_voice_bg_defbd8_r3 = 0x7f070518;

    public static final int xlx_voice_bg_ebf7ff_r3 = 0x7f070519;

    public static final int xlx_voice_bg_eeeeee_2in = 0x7f07051a;

    public static final int xlx_voice_bg_ff2d4e = 0x7f07051b;

    public static final int xlx_voice_bg_ff3360_a30_r5 = 0x7f07051c;

    public static final int xlx_voice_bg_ff678e_2in = 0x7f07051d;

    public static final int xlx_voice_bg_ffe8ec_bottom_r12 = 0x7f07051e;

    public static final int xlx_voice_bg_ffe9ef_r12 = 0x7f07051f;

    public static final int xlx_voice_bg_ffecf0_r3 = 0x7f070520;

    public static final int xlx_voice_bg_ffedf0_r10 = 0x7f070521;

    public static final int xlx_voice_bg_fff2e7_r16 = 0x7f070522;

    public static final int xlx_voice_bg_fff2f2_r9 = 0x7f070523;

    public static final int xlx_voice_bg_fff3e8_r3 = 0x7f070524;

    public static final int xlx_voice_bg_fff6e0_r5 = 0x7f070525;

    public static final int xlx_voice_bg_fff_r10 = 0x7f070526;

    public static final int xlx_voice_bg_indicator = 0x7f070527;

    public static final int xlx_voice_bg_indicator_2in = 0x7f070528;

    public static final int xlx_voice_bg_live_video_common_words = 0x7f070529;

    public static final int xlx_voice_bg_live_video_download_notify = 0x7f07052a;

    public static final int xlx_voice_bg_live_video_emoji_delete = 0x7f07052b;

    public static final int xlx_voice_bg_live_video_h5_buy = 0x7f07052c;

    public static final int xlx_voice_bg_live_video_join = 0x7f07052d;

    public static final int xlx_voice_bg_live_video_rocket = 0x7f07052e;

    public static final int xlx_voice_bg_multiple_reward_expand_count_down = 0x7f07052f;

    public static final int xlx_voice_bg_reserved_cover1 = 0x7f070530;

    public static final int xlx_voice_bg_reserved_cover2 = 0x7f070531;

    public static final int xlx_voice_bg_reserved_require = 0x7f070532;

    public static final int xlx_voice_bg_retry_install = 0x7f070533;

    public static final int xlx_voice_bg_white_10dp = 0x7f070534;

    public static final int xlx_voice_bg_white_r13 = 0x7f070535;

    public static final int xlx_voice_bg_white_r2 = 0x7f070536;

    public static final int xlx_voice_bg_white_r5 = 0x7f070537;

    public static final int xlx_voice_bg_white_r8 = 0x7f070538;

    public static final int xlx_voice_bg_white_top_r15 = 0x7f070539;

    public static final int xlx_voice_border_6_r8 = 0x7f07053a;

    public static final int xlx_voice_btn_gray_bg = 0x7f07053b;

    public static final int xlx_voice_circle = 0x7f07053c;

    public static final int xlx_voice_circle_666 = 0x7f07053d;

    public static final int xlx_voice_circle_back = 0x7f07053e;

    public static final int xlx_voice_circle_back_white = 0x7f07053f;

    public static final int xlx_voice_circle_black_close = 0x7f070540;

    public static final int xlx_voice_circle_ffe556 = 0x7f070541;

    public static final int xlx_voice_clock_progress_circle = 0x7f070542;

    public static final int xlx_voice_common_btn = 0x7f070543;

    public static final int xlx_voice_common_btn_bg = 0x7f070544;

    public static final int xlx_voice_common_dialog_bg = 0x7f070545;

    public static final int xlx_voice_common_dialog_pink_bg = 0x7f070546;

    public static final int xlx_voice_common_normal_btn = 0x7f070547;

    public static final int xlx_voice_countdown_icon = 0x7f070548;

    public static final int xlx_voice_dark_back = 0x7f070549;

    public static final int xlx_voice_detail_btn_decoration = 0x7f07054a;

    public static final int xlx_voice_detail_red_packet_large_bg = 0x7f07054b;

    public static final int xlx_voice_detail_voice_decoration_animation_dialog = 0x7f07054c;

    public static final int xlx_voice_dialog_quit_center_img = 0x7f07054d;

    public static final int xlx_voice_dialog_quit_center_img_54 = 0x7f07054e;

    public static final int xlx_voice_download_complete_hint_bg = 0x7f07054f;

    public static final int xlx_voice_download_hint = 0x7f070550;

    public static final int xlx_voice_download_icon = 0x7f070551;

    public static final int xlx_voice_download_progress = 0x7f070552;

    public static final int xlx_voice_download_round_bg = 0x7f070553;

    public static final int xlx_voice_duplicates_exclude_question_icon = 0x7f070554;

    public static final int xlx_voice_duplicates_exclude_question_landing_bg = 0x7f070555;

    public static final int xlx_voice_duplicates_exclude_question_tag_bg = 0x7f070556;

    public static final int xlx_voice_e3f4ff_r3 = 0x7f070557;

    public static final int xlx_voice_edf3ff_2in = 0x7f070558;

    public static final int xlx_voice_exclude_question_btn_bg = 0x7f070559;

    public static final int xlx_voice_exclude_question_drak_btn_bg = 0x7f07055a;

    public static final int xlx_voice_ff3d63_bottom_r8 = 0x7f07055b;

    public static final int xlx_voice_ff4c7a_ff4b65_2in = 0x7f07055c;

    public static final int xlx_voice_ff5dc_2in = 0x7f07055d;

    public static final int xlx_voice_ffeded_r3 = 0x7f07055e;

    public static final int xlx_voice_fff4eb_bottom_r10 = 0x7f07055f;

    public static final int xlx_voice_fff_2in = 0x7f070560;

    public static final int xlx_voice_fff_r7 = 0x7f070561;

    public static final int xlx_voice_fff_r8 = 0x7f070562;

    public static final int xlx_voice_fff_top_r10 = 0x7f070563;

    public static final int xlx_voice_fff_top_r15 = 0x7f070564;

    public static final int xlx_voice_fff_top_r16 = 0x7f070565;

    public static final int xlx_voice_fff_top_r21 = 0x7f070566;

    public static final int xlx_voice_gray_ad_tag = 0x7f070567;

    public static final int xlx_voice_guide_close = 0x7f070568;

    public static final int xlx_voice_guide_first_step = 0x7f070569;

    public static final int xlx_voice_guide_hand = 0x7f07056a;

    public static final int xlx_voice_guide_icon = 0x7f07056b;

    public static final int xlx_voice_guide_long_click = 0x7f07056c;

    public static final int xlx_voice_guide_second_step = 0x7f07056d;

    public static final int xlx_voice_guide_start_bg = 0x7f07056e;

    public static final int xlx_voice_guide_start_icon = 0x7f07056f;

    public static final int xlx_voice_guide_step_1 = 0x7f070570;

    public static final int xlx_voice_guide_step_2 = 0x7f070571;

    public static final int xlx_voice_guide_text_icon = 0x7f070572;

    public static final int xlx_voice_guide_third_step = 0x7f070573;

    public static final int xlx_voice_ic_interact_mute_checked = 0x7f070574;

    public static final int xlx_voice_ic_interact_mute_float_checked = 0x7f070575;

    public static final int xlx_voice_ic_interact_mute_float_normal = 0x7f070576;

    public static final int xlx_voice_ic_interact_mute_normal = 0x7f070577;

    public static final int xlx_voice_ic_video_mute_checked = 0x7f070578;

    public static final int xlx_voice_ic_video_mute_normal = 0x7f070579;

    public static final int xlx_voice_icon_arrow_left_2 = 0x7f07057a;

    public static final int xlx_voice_icon_black_bg_close = 0x7f07057b;

    public static final int xlx_voice_icon_detail_dialog_close = 0x7f07057c;

    public static final int xlx_voice_icon_live_video_button_negative = 0x7f07057d;

    public static final int xlx_voice_icon_live_video_button_positive = 0x7f07057e;

    public static final int xlx_voice_icon_live_video_close = 0x7f07057f;

    public static final int xlx_voice_icon_live_video_download_bg = 0x7f070580;

    public static final int xlx_voice_icon_live_video_download_like = 0x7f070581;

    public static final int xlx_voice_icon_live_video_emoji = 0x7f070582;

    public static final int xlx_voice_icon_live_video_emoji_delete = 0x7f070583;

    public static final int xlx_voice_icon_live_video_h5_goods_count = 0x7f070584;

    public static final int xlx_voice_icon_live_video_h5_rocket = 0x7f070585;

    public static final int xlx_voice_icon_live_video_hot = 0x7f070586;

    public static final int xlx_voice_icon_live_video_join = 0x7f070587;

    public static final int xlx_voice_icon_live_video_six_six_six = 0x7f070588;

    public static final int xlx_voice_interact_back = 0x7f070589;

    public static final int xlx_voice_interact_close = 0x7f07058a;

    public static final int xlx_voice_interact_h5_scroll_guide = 0x7f07058b;

    public static final int xlx_voice_interact_strategy_top_icon = 0x7f07058c;

    public static final int xlx_voice_interact_video_clock_red_envelope = 0x7f07058d;

    public static final int xlx_voice_interact_video_clock_reward_pending = 0x7f07058e;

    public static final int xlx_voice_interact_video_enter_red_envelope = 0x7f07058f;

    public static final int xlx_voice_interact_video_enter_red_envelope_big = 0x7f070590;

    public static final int xlx_voice_interact_video_flag_downloaded = 0x7f070591;

    public static final int xlx_voice_interact_video_gesture = 0x7f070592;

    public static final int xlx_voice_interact_video_gesture_tip = 0x7f070593;

    public static final int xlx_voice_interact_video_mark_app = 0x7f070594;

    public static final int xlx_voice_interact_video_mark_app_clock = 0x7f070595;

    public static final int xlx_voice_interact_video_pause_tag = 0x7f070596;

    public static final int xlx_voice_interact_video_question_btn_bg = 0x7f070597;

    public static final int xlx_voice_interact_web_refresh = 0x7f070598;

    public static final int xlx_voice_iv_download_small_bg = 0x7f070599;

    public static final int xlx_voice_landing_ad_introduct_bg = 0x7f07059a;

    public static final int xlx_voice_landing_clock_keyword_active = 0x7f07059b;

    public static final int xlx_voice_landing_clock_keyword_normal = 0x7f07059c;

    public static final int xlx_voice_landing_clock_keyword_select = 0x7f07059d;

    public static final int xlx_voice_landing_download_progress = 0x7f07059e;

    public static final int xlx_voice_landing_multiple_reward_awards_raiders1 = 0x7f07059f;

    public static final int xlx_voice_landing_multiple_reward_awards_raiders2 = 0x7f0705a0;

    public static final int xlx_voice_landing_multiple_reward_awards_raiders3 = 0x7f0705a1;

    public static final int xlx_voice_landing_multiple_reward_awards_raiders4 = 0x7f0705a2;

    public static final int xlx_voice_landing_multiple_reward_bg_introduce = 0x7f0705a3;

    public static final int xlx_voice_landing_multiple_reward_bottom_bg = 0x7f0705a4;

    public static final int xlx_voice_landing_multiple_reward_dash_line = 0x7f0705a5;

    public static final int xlx_voice_landing_multiple_reward_expand_already = 0x7f0705a6;

    public static final int xlx_voice_landing_multiple_reward_expand_bg = 0x7f0705a7;

    public static final int xlx_voice_landing_multiple_reward_expand_button = 0x7f0705a8;

    public static final int xlx_voice_landing_multiple_reward_expand_clock = 0x7f0705a9;

    public static final int xlx_voice_landing_multiple_reward_expand_icon = 0x7f0705aa;

    public static final int xlx_voice_landing_multiple_reward_expand_up = 0x7f0705ab;

    public static final int xlx_voice_landing_multiple_reward_pause = 0x7f0705ac;

    public static final int xlx_voice_landing_multiple_reward_pedding = 0x7f0705ad;

    public static final int xlx_voice_landing_multiple_reward_reduce_duration = 0x7f0705ae;

    public static final int xlx_voice_landing_multiple_reward_reduce_duration_clock = 0x7f0705af;

    public static final int xlx_voice_landing_multiple_reward_reward1 = 0x7f0705b0;

    public static final int xlx_voice_landing_multiple_reward_reward1_bg = 0x7f0705b1;

    public static final int xlx_voice_landing_multiple_reward_reward2 = 0x7f0705b2;

    public static final int xlx_voice_landing_multiple_reward_reward2_bg = 0x7f0705b3;

    public static final int xlx_voice_landing_multiple_reward_screenshot_progress = 0x7f0705b4;

    public static final int xlx_voice_landing_multiple_reward_shadow = 0x7f0705b5;

    public static final int xlx_voice_landing_multiple_reward_shadow_tips = 0x7f0705b6;

    public static final int xlx_voice_landing_multiple_reward_single_top = 0x7f0705b7;

    public static final int xlx_voice_landing_multiple_reward_step_action = 0x7f0705b8;

    public static final int xlx_voice_landing_multiple_reward_step_arrow = 0x7f0705b9;

    public static final int xlx_voice_landing_multiple_reward_step_next = 0x7f0705ba;

    public static final int xlx_voice_landing_multiple_reward_step_selected = 0x7f0705bb;

    public static final int xlx_voice_landing_multiple_reward_step_tick = 0x7f0705bc;

    public static final int xlx_voice_landing_multiple_reward_step_tips1 = 0x7f0705bd;

    public static final int xlx_voice_landing_multiple_reward_step_tips2 = 0x7f0705be;

    public static final int xlx_voice_landing_multiple_reward_step_tips3 = 0x7f0705bf;

    public static final int xlx_voice_landing_multiple_reward_tick = 0x7f0705c0;

    public static final int xlx_voice_landing_multiple_reward_title_continue = 0x7f0705c1;

    public static final int xlx_voice_landing_multiple_reward_title_single = 0x7f0705c2;

    public static final int xlx_voice_landing_multiple_reward_top = 0x7f0705c3;

    public static final int xlx_voice_landing_multiple_reward_uninstall_tips_button = 0x7f0705c4;

    public static final int xlx_voice_landing_multiple_reward_voice_tag_tick = 0x7f0705c5;

    public static final int xlx_voice_landing_read_reward_title = 0x7f0705c6;

    public static final int xlx_voice_landing_redpacket = 0x7f0705c7;

    public static final int xlx_voice_landing_redpacket_bg = 0x7f0705c8;

    public static final int xlx_voice_landing_redpacket_divider_line = 0x7f0705c9;

    public static final int xlx_voice_landing_redpacket_download_btn = 0x7f0705ca;

    public static final int xlx_voice_landing_redpacket_keyword_normal = 0x7f0705cb;

    public static final int xlx_voice_landing_redpacket_keyword_select = 0x7f0705cc;

    public static final int xlx_voice_landing_redpacket_progress_select = 0x7f0705cd;

    public static final int xlx_voice_landing_reward_icon = 0x7f0705ce;

    public static final int xlx_voice_landing_reward_title = 0x7f0705cf;

    public static final int xlx_voice_live_bg = 0x7f0705d0;

    public static final int xlx_voice_live_btn_bg = 0x7f0705d1;

    public static final int xlx_voice_live_introduce_lottery = 0x7f0705d2;

    public static final int xlx_voice_live_mall_button_bg = 0x7f0705d3;

    public static final int xlx_voice_live_success_bg = 0x7f0705d4;

    public static final int xlx_voice_live_video_ad_introduce_v2_bg = 0x7f0705d5;

    public static final int xlx_voice_live_video_download_num_bg = 0x7f0705d6;

    public static final int xlx_voice_live_video_love = 0x7f0705d7;

    public static final int xlx_voice_live_video_send_bg = 0x7f0705d8;

    public static final int xlx_voice_live_video_send_normal_bg = 0x7f0705d9;

    public static final int xlx_voice_loading_background = 0x7f0705da;

    public static final int xlx_voice_love_1 = 0x7f0705db;

    public static final int xlx_voice_love_2 = 0x7f0705dc;

    public static final int xlx_voice_love_5 = 0x7f0705dd;

    public static final int xlx_voice_mall_bottom = 0x7f0705de;

    public static final int xlx_voice_mall_cart = 0x7f0705df;

    public static final int xlx_voice_mall_cart_white = 0x7f0705e0;

    public static final int xlx_voice_mall_divider = 0x7f0705e1;

    public static final int xlx_voice_mall_goods_feature = 0x7f0705e2;

    public static final int xlx_voice_mall_guide_shadow = 0x7f0705e3;

    public static final int xlx_voice_mall_next = 0x7f0705e4;

    public static final int xlx_voice_multiple_reward_complete_notice = 0x7f0705e5;

    public static final int xlx_voice_multiple_reward_experience_guide = 0x7f0705e6;

    public static final int xlx_voice_multiple_reward_experience_progress = 0x7f0705e7;

    public static final int xlx_voice_multiple_reward_loading_download_btn = 0x7f0705e8;

    public static final int xlx_voice_multiple_reward_mission_continue_tag = 0x7f0705e9;

    public static final int xlx_voice_multiple_reward_pause = 0x7f0705ea;

    public static final int xlx_voice_multiple_reward_reserved_bottom = 0x7f0705eb;

    public static final int xlx_voice_multiple_reward_reserved_complete_bg = 0x7f0705ec;

    public static final int xlx_voice_multiple_reward_single_enter_bg = 0x7f0705ed;

    public static final int xlx_voice_multiple_reward_single_enter_v2_bg = 0x7f0705ee;

    public static final int xlx_voice_new_user_reward_ad_page_empty_text_bg = 0x7f0705ef;

    public static final int xlx_voice_notes = 0x7f0705f0;

    public static final int xlx_voice_notes2 = 0x7f0705f1;

    public static final int xlx_voice_notification_icon = 0x7f0705f2;

    public static final int xlx_voice_open_close_bg = 0x7f0705f3;

    public static final int xlx_voice_open_package_bg = 0x7f0705f4;

    public static final int xlx_voice_open_package_guide_click = 0x7f0705f5;

    public static final int xlx_voice_open_package_slogan_guide_icon_left = 0x7f0705f6;

    public static final int xlx_voice_open_reward_icon = 0x7f0705f7;

    public static final int xlx_voice_open_reward_icon_10 = 0x7f0705f8;

    public static final int xlx_voice_packet_default_bg = 0x7f0705f9;

    public static final int xlx_voice_post_ad_icon = 0x7f0705fa;

    public static final int xlx_voice_progress = 0x7f0705fb;

    public static final int xlx_voice_question_guide_long_click = 0x7f0705fc;

    public static final int xlx_voice_question_slogan_guide_icon_left = 0x7f0705fd;

    public static final int xlx_voice_read_first_landing_download_description_bg = 0x7f0705fe;

    public static final int xlx_voice_read_page_reward_obtain_tag = 0x7f0705ff;

    public static final int xlx_voice_read_paper_btn_bg = 0x7f070600;

    public static final int xlx_voice_read_paper_top = 0x7f070601;

    public static final int xlx_voice_red_packet_poster_bg = 0x7f070602;

    public static final int xlx_voice_refresh_animation = 0x7f070603;

    public static final int xlx_voice_refresh_loading = 0x7f070604;

    public static final int xlx_voice_requirement_tag_bg = 0x7f070605;

    public static final int xlx_voice_retry_install_close = 0x7f070606;

    public static final int xlx_voice_round_2_f04851 = 0x7f070607;

    public static final int xlx_voice_round_2_f6f6f6 = 0x7f070608;

    public static final int xlx_voice_scroll_guide_tip_bg = 0x7f070609;

    public static final int xlx_voice_seek_bg = 0x7f07060a;

    public static final int xlx_voice_seekbar = 0x7f07060b;

    public static final int xlx_voice_seekbar_bg = 0x7f07060c;

    public static final int xlx_voice_seekbar_seek_bg = 0x7f07060d;

    public static final int xlx_voice_seekbar_thumb = 0x7f07060e;

    public static final int xlx_voice_selector_interact_float_mute = 0x7f07060f;

    public static final int xlx_voice_selector_interact_mute = 0x7f070610;

    public static final int xlx_voice_selector_landing_multiple_reward_step = 0x7f070611;

    public static final int xlx_voice_selector_landing_multiple_reward_step1 = 0x7f070612;

    public static final int xlx_voice_selector_multiple_reward_retention_download_bg = 0x7f070613;

    public static final int xlx_voice_selector_read_paper_guide_indicator = 0x7f070614;

    public static final int xlx_voice_selector_video_mute = 0x7f070615;

    public static final int xlx_voice_shadow_live_video_bottom = 0x7f070616;

    public static final int xlx_voice_slogan_guide_icon_content = 0x7f070617;

    public static final int xlx_voice_slogan_guide_icon_left = 0x7f070618;

    public static final int xlx_voice_slogan_guide_icon_mall = 0x7f070619;

    public static final int xlx_voice_slogan_guide_icon_play_video = 0x7f07061a;

    public static final int xlx_voice_slogan_guide_icon_right = 0x7f07061b;

    public static final int xlx_voice_speech_success_dialog_confirm_btn_pink_bg = 0x7f07061c;

    public static final int xlx_voice_speech_success_dialog_title_pink_bg = 0x7f07061d;

    public static final int xlx_voice_text_gray_bg_package_detail_title = 0x7f07061e;

    public static final int xlx_voice_tiktok_shopping_cart_icon = 0x7f07061f;

    public static final int xlx_voice_top_round_white_bg = 0x7f070620;

    public static final int xlx_voice_upload_picture_default_picture = 0x7f070621;

    public static final int xlx_voice_upload_picture_delete_picture = 0x7f070622;

    public static final int xlx_voice_upload_picture_experience_btn_bg = 0x7f070623;

    public static final int xlx_voice_upload_picture_upload_btn_bg = 0x7f070624;

    public static final int xlx_voice_upload_picture_upload_normal_btn_bg = 0x7f070625;

    public static final int xlx_voice_voice_open_package = 0x7f070626;

    public static final int xlx_voice_voice_read = 0x7f070627;

    public static final int xlx_voice_voice_read_complete = 0x7f070628;

    public static final int xlx_voice_voice_verify_bg = 0x7f070629;

    public static final int xlx_voice_web_close = 0x7f07062a;

    public static final int xlx_voice_web_refresh = 0x7f07062b;

    public static final int xlx_voice_web_view_browser_content = 0x7f07062c;

    public static final int xlx_voice_web_view_browser_gesture = 0x7f07062d;

    public static final int xlx_voice_web_view_browser_scroll = 0x7f07062e;

    public static final int xlx_voice_web_view_count_progress = 0x7f07062f;

    public static final int xlx_voice_web_view_introduce_button = 0x7f070630;

    public static final int xlx_voice_web_view_introduce_gesture = 0x7f070631;

    public static final int xlx_voice_web_view_introduce_lottery = 0x7f070632;

    public static final int xlx_voice_web_view_introduce_success = 0x7f070633;

    public static final int xlx_voice_web_view_quit = 0x7f070634;

    public static final int xlx_voice_white_back = 0x7f070635;

    public static final int xsw_progress_bar_bg = 0x7f070636;

    public static final int xsw_webview_progress_bg = 0x7f070637;

    public static final int yellow_round = 0x7f070638;

    private drawable() {
    }
  }
}
