/*
 * Declares named int constants for view identifiers and nothing else: there are no methods, no
 * instance state and no way to construct the class. Most fields carry an initializer, which makes
 * them compile-time constants that javac copies into each class that reads them. A group near the
 * end is declared blank and gets its values from the static initializer, which runs once, when the
 * class is initialised and before any of those fields can be read. Values are written first in
 * hexadecimal and later in decimal, but every value written here has the high half 0x7f0a, so all
 * lie between 0x7f0a0000 (2131361792) and 0x7f0a0c8c (2131365004).
 */
package com.jalvazo.bbwy;

/**
 * Resource identifier constants for the views of this package.
 */
public final class R$id {
  /**
   * Values in this hex run follow the order the names sort by character code, so upper-case names
   * take the lowest entries. ALT holds 0x7f0a0000, which is 32522 × 65536 = 2131361792 in decimal,
   * and BLOCK the next value. The top byte 0x7f keeps every id a positive Java int. Because the
   * field is a compile-time constant, a class compiled against it keeps 0x7f0a0000 even if the
   * value here changes, until that class is compiled again.
   */
  public static final int ALT=0x7f0a0000;
  public static final int BLOCK=0x7f0a0001;
  public static final int BOTH=0x7f0a0002;
  public static final int BOTTOM=0x7f0a0003;
  public static final int BOTTOM_END=0x7f0a0004;
  public static final int BOTTOM_START=0x7f0a0005;
  /**
   * Sorting is by character code, not by alphabet. The 'a' in "Ba" (0x61) is greater than the 'O'
   * in "BO" (0x4F), so every name starting "BaseQuickAdapter" comes after BOTTOM_START
   * (0x7f0a0005), and the first of them takes 0x7f0a0006 rather than sitting next to BLOCK.
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f0a0006;
  public static final int BaseQuickAdapter_dragging_support=0x7f0a0007;
  public static final int BaseQuickAdapter_swiping_support=0x7f0a0008;
  public static final int BaseQuickAdapter_viewholder_support=0x7f0a0009;
  /**
   * The hex and decimal spellings used in this class name the same kind of int. CENTER's
   * 0x7f0a000a is 2131361792 + 10 = 2131361802. Only the exact int matters when two ids are
   * compared, so a decimal value can be checked against the hex run by subtracting 2131361792 and
   * writing the remainder in hex.
   */
  public static final int CENTER=0x7f0a000a;
  public static final int CIRCLE=0x7f0a000b;
  public static final int CTRL=0x7f0a000c;
  /**
   * Continue sorts after CTRL because 'T' (0x54) is below 'o' (0x6F), and after CENTER and CIRCLE
   * for the same reason. Java keywords are lower-case and identifiers are case-sensitive, so the
   * capital C is what makes this a legal field name.
   */
  public static final int Continue=0x7f0a000d;
  public static final int FUNCTION=0x7f0a000e;
  public static final int FixedBehind=0x7f0a000f;
  public static final int FixedFront=0x7f0a0010;
  public static final int LEFT=0x7f0a0011;
  public static final int META=0x7f0a0012;
  public static final int MatchLayout=0x7f0a0013;
  public static final int NONE=0x7f0a0014;
  public static final int NORMAL=0x7f0a0015;
  public static final int RECT=0x7f0a0016;
  public static final int RIGHT=0x7f0a0017;
  public static final int ReplyContent=0x7f0a0018;
  public static final int ReplyTime=0x7f0a0019;
  public static final int SELECT=0x7f0a001a;
  public static final int SHIFT=0x7f0a001b;
  public static final int SYM=0x7f0a001c;
  /**
   * Scale (0x1d) comes after SYM (0x1c) because 'Y' (0x59) is below 'c' (0x63). Names that begin
   * with an upper-case letter followed by lower-case letters therefore end up after the
   * all-capital names that share their first letter.
   */
  public static final int Scale=0x7f0a001d;
  public static final int TOP=0x7f0a001e;
  public static final int TOP_END=0x7f0a001f;
  public static final int TOP_START=0x7f0a0020;
  public static final int TRIANGLE=0x7f0a0021;
  public static final int Translate=0x7f0a0022;
  /**
   * An identifier may start with '_'. Since '_' (0x5F) is above every upper-case letter and below
   * every lower-case one, _ll_temp falls between Translate (0x7f0a0022) and about_us (0x7f0a0024)
   * and takes 0x7f0a0023.
   */
  public static final int _ll_temp=0x7f0a0023;
  public static final int about_us=0x7f0a0024;
  public static final int accessibility_action_clickable_span=0x7f0a0025;
  /**
   * The 32 numbered action ids run from 0x7f0a0026 (2131361830) to 0x7f0a0045 in string order, not
   * numeric order: _0, _1, then _10 through _19, then _2, _20 and so on. So the id for action n is
   * not the id for action 0 plus n. For n = 2 that sum gives 0x7f0a0028, which is
   * accessibility_custom_action_10, while _2 holds 0x7f0a0032.
   */
  public static final int accessibility_custom_action_0=0x7f0a0026;
  public static final int accessibility_custom_action_1=0x7f0a0027;
  public static final int accessibility_custom_action_10=0x7f0a0028;
  public static final int accessibility_custom_action_11=0x7f0a0029;
  public static final int accessibility_custom_action_12=0x7f0a002a;
  public static final int accessibility_custom_action_13=0x7f0a002b;
  public static final int accessibility_custom_action_14=0x7f0a002c;
  public static final int accessibility_custom_action_15=0x7f0a002d;
  public static final int accessibility_custom_action_16=0x7f0a002e;
  public static final int accessibility_custom_action_17=0x7f0a002f;
  public static final int accessibility_custom_action_18=0x7f0a0030;
  public static final int accessibility_custom_action_19=0x7f0a0031;
  /**
   * accessibility_custom_action_2 sits eleven places after _1. The ten names _10 to _19 start with
   * "_1" and add one more character, so they sort ahead of "_2"; its entry is therefore 0x27 + 11
   * = 0x32.
   */
  public static final int accessibility_custom_action_2=0x7f0a0032;
  public static final int accessibility_custom_action_20=0x7f0a0033;
  public static final int accessibility_custom_action_21=0x7f0a0034;
  public static final int accessibility_custom_action_22=0x7f0a0035;
  public static final int accessibility_custom_action_23=0x7f0a0036;
  public static final int accessibility_custom_action_24=0x7f0a0037;
  public static final int accessibility_custom_action_25=0x7f0a0038;
  public static final int accessibility_custom_action_26=0x7f0a0039;
  public static final int accessibility_custom_action_27=0x7f0a003a;
  public static final int accessibility_custom_action_28=0x7f0a003b;
  public static final int accessibility_custom_action_29=0x7f0a003c;
  public static final int accessibility_custom_action_3=0x7f0a003d;
  public static final int accessibility_custom_action_30=0x7f0a003e;
  public static final int accessibility_custom_action_31=0x7f0a003f;
  public static final int accessibility_custom_action_4=0x7f0a0040;
  public static final int accessibility_custom_action_5=0x7f0a0041;
  public static final int accessibility_custom_action_6=0x7f0a0042;
  public static final int accessibility_custom_action_7=0x7f0a0043;
  public static final int accessibility_custom_action_8=0x7f0a0044;
  /**
   * The last numbered action, _9, holds 0x7f0a0045. That gives 0x45 − 0x26 + 1 = 32 fields in the
   * run, one for each suffix from 0 to 31.
   */
  public static final int accessibility_custom_action_9=0x7f0a0045;
  public static final int account_delete=0x7f0a0046;
  /**
   * action0 (0x47) comes before action_bar (0x48) because '0' (0x30) is below '_' (0x5F). Names
   * that differ only by an underscore are separate fields with separate values.
   */
  public static final int action0=0x7f0a0047;
  public static final int action_bar=0x7f0a0048;
  public static final int action_bar_activity_content=0x7f0a0049;
  public static final int action_bar_back=0x7f0a004a;
  public static final int action_bar_close=0x7f0a004b;
  public static final int action_bar_container=0x7f0a004c;
  public static final int action_bar_root=0x7f0a004d;
  public static final int action_bar_spinner=0x7f0a004e;
  public static final int action_bar_subtitle=0x7f0a004f;
  public static final int action_bar_title=0x7f0a0050;
  public static final int action_complite_group=0x7f0a0051;
  public static final int action_container=0x7f0a0052;
  public static final int action_context_bar=0x7f0a0053;
  public static final int action_copy=0x7f0a0054;
  public static final int action_delete=0x7f0a0055;
  public static final int action_divider=0x7f0a0056;
  public static final int action_edit=0x7f0a0057;
  public static final int action_hide_done=0x7f0a0058;
  public static final int action_history=0x7f0a0059;
  public static final int action_image=0x7f0a005a;
  public static final int action_menu_divider=0x7f0a005b;
  public static final int action_menu_presenter=0x7f0a005c;
  public static final int action_mode_bar=0x7f0a005d;
  public static final int action_mode_bar_stub=0x7f0a005e;
  public static final int action_mode_close_button=0x7f0a005f;
  public static final int action_search=0x7f0a0060;
  public static final int action_share=0x7f0a0061;
  public static final int action_text=0x7f0a0062;
  public static final int actions=0x7f0a0063;
  public static final int activity_chooser_view_content=0x7f0a0064;
  public static final int activity_setting=0x7f0a0065;
  public static final int adContainer=0x7f0a0066;
  public static final int ad_display_frame=0x7f0a0067;
  public static final int ad_info_space=0x7f0a0068;
  /**
   * add is 0x7f0a0069, 105 past the base, or 2131361897 in decimal. Short names such as add, all
   * and auto are ordinary entries in the same sequence, so add comes before agree (0x6a) because
   * 'd' < 'g'.
   */
  public static final int add=0x7f0a0069;
  public static final int agree=0x7f0a006a;
  public static final int album_cover=0x7f0a006b;
  public static final int album_media_count=0x7f0a006c;
  public static final int album_name=0x7f0a006d;
  public static final int alertBg=0x7f0a006e;
  public static final int alertText=0x7f0a006f;
  public static final int alertTitle=0x7f0a0070;
  public static final int alignBounds=0x7f0a0071;
  public static final int alignMargins=0x7f0a0072;
  /**
   * all (0x73), all_content (0x74) and always (0x75) show two rules at once: a name sorts before
   * every longer name that begins with it, and '_' (0x5F) sorts before the lower-case 'w'.
   */
  public static final int all=0x7f0a0073;
  public static final int all_content=0x7f0a0074;
  public static final int always=0x7f0a0075;
  public static final int anim=0x7f0a0076;
  public static final int appNameTV=0x7f0a0077;
  public static final int app_icon=0x7f0a0078;
  public static final int app_market_comment=0x7f0a0079;
  public static final int app_name=0x7f0a007a;
  public static final int applog_tag_ignore=0x7f0a007b;
  public static final int applog_tag_view_id=0x7f0a007c;
  public static final int applog_tag_view_name=0x7f0a007d;
  public static final int arrow=0x7f0a007e;
  public static final int arrowImageView=0x7f0a007f;
  public static final int async=0x7f0a0080;
  public static final int attachPopupContainer=0x7f0a0081;
  public static final int attachment_layout=0x7f0a0082;
  public static final int auto=0x7f0a0083;
  public static final int auto_focus=0x7f0a0084;
  public static final int auto_morning=0x7f0a0085;
  public static final int automatic=0x7f0a0086;
  /**
   * backBtn (0x88) and backbtn (0x89) are two fields, because Java names are case-sensitive; 'B'
   * (0x42) sorting before 'b' (0x62) decides their order. Using one where the other was meant
   * still compiles but gives a different id.
   */
  public static final int back=0x7f0a0087;
  public static final int backBtn=0x7f0a0088;
  public static final int backbtn=0x7f0a0089;
  public static final int balance_rmb=0x7f0a008a;
  public static final int bannerContainer=0x7f0a008b;
  public static final int bannerDefaultImage=0x7f0a008c;
  public static final int bannerTitle=0x7f0a008d;
  public static final int bannerViewPager=0x7f0a008e;
  public static final int banner_container=0x7f0a008f;
  public static final int banner_indicator=0x7f0a0090;
  public static final int bar_moku_easy_collection=0x7f0a0091;
  public static final int barrier=0x7f0a0092;
  public static final int baseLine=0x7f0a0093;
  public static final int beginning=0x7f0a0094;
  public static final int bg=0x7f0a0095;
  public static final int bg_iv=0x7f0a0096;
  public static final int bg_iv_small=0x7f0a0097;
  public static final int bg_view=0x7f0a0098;
  public static final int bg_view_small=0x7f0a0099;
  public static final int blocking=0x7f0a009a;
  public static final int bmob_update_content=0x7f0a009b;
  public static final int bmob_update_id_cancel=0x7f0a009c;
  public static final int bmob_update_id_check=0x7f0a009d;
  public static final int bmob_update_id_close=0x7f0a009e;
  public static final int bmob_update_id_ignore=0x7f0a009f;
  public static final int bmob_update_id_ok=0x7f0a00a0;
  public static final int bmob_update_wifi_indicator=0x7f0a00a1;
  public static final int both_month_week_view=0x7f0a00a2;
  /**
   * bottom (0xa3) follows both_month_week_view (0xa2) because 'h' < 't' at the fourth character.
   * It is a separate id from the upper-case BOTTOM (0x0003), which is thirty-one places lower near
   * the start of the class.
   */
  public static final int bottom=0x7f0a00a3;
  public static final int bottomGuideSpace=0x7f0a00a4;
  public static final int bottomLine=0x7f0a00a5;
  public static final int bottomPopupContainer=0x7f0a00a6;
  public static final int bottomRL=0x7f0a00a7;
  public static final int bottom_container=0x7f0a00a8;
  public static final int bottom_line=0x7f0a00a9;
  public static final int bottom_progress=0x7f0a00aa;
  public static final int bottom_tab=0x7f0a00ab;
  public static final int bottom_to_top=0x7f0a00ac;
  public static final int bottom_toolbar=0x7f0a00ad;
  public static final int breakthroughGroup=0x7f0a00ae;
  public static final int breakthroughIndicator=0x7f0a00af;
  public static final int breakthroughLayout=0x7f0a00b0;
  public static final int breakthroughRecyclerView=0x7f0a00b1;
  public static final int breakthroughTextView=0x7f0a00b2;
  public static final int brightnessLL=0x7f0a00b3;
  /**
   * After brightnessPro at 0x7f0a00b4, the hex run resumes at btnCancel with 0x7f0a00b6. The value
   * between them belongs to a field declared further down in decimal, whose name sorts between
   * these two, so where a field sits in the source has no effect on its value.
   */
  public static final int brightnessPro=0x7f0a00b4;
  public static final int btnCancel=0x7f0a00b6;
  public static final int btnCheck=0x7f0a00b7;
  public static final int btnOk=0x7f0a00b8;
  public static final int btnStore=0x7f0a00b9;
  /**
   * btn_back (0xba) follows btnStore (0xb9) because '_' (0x5F) is above every upper-case letter.
   * All btn_ names therefore come after btnCancel, btnCheck, btnOk and btnStore.
   */
  public static final int btn_back=0x7f0a00ba;
  public static final int btn_cancel=0x7f0a00bb;
  public static final int btn_clear_all=0x7f0a00bc;
  public static final int btn_close=0x7f0a00bd;
  public static final int btn_color=0x7f0a00be;
  public static final int btn_commit=0x7f0a00bf;
  public static final int btn_complete=0x7f0a00c0;
  public static final int btn_confirm=0x7f0a00c1;
  public static final int btn_delete=0x7f0a00c2;
  public static final int btn_download=0x7f0a00c3;
  public static final int btn_edit=0x7f0a00c4;
  public static final int btn_eraser=0x7f0a00c5;
  public static final int btn_folder=0x7f0a00c6;
  public static final int btn_grid_view;
  public static final int btn_layout;
  public static final int btn_login=0x7f0a00c9;
  public static final int btn_mute=0x7f0a00ca;
  public static final int btn_pause=0x7f0a00cb;
  public static final int btn_play=0x7f0a00cc;
  public static final int btn_preview=0x7f0a00cd;
  public static final int btn_redo=0x7f0a00ce;
  public static final int btn_registor=0x7f0a00cf;
  public static final int btn_save=0x7f0a00d0;
  public static final int btn_scratch_ticket_log=0x7f0a00d1;
  public static final int btn_scratch_ticket_rule=0x7f0a00d2;
  public static final int btn_start_task=0x7f0a00d3;
  public static final int btn_start_timer=0x7f0a00d4;
  public static final int btn_stop=0x7f0a00d5;
  public static final int btn_submit=0x7f0a00d6;
  public static final int btn_undo=0x7f0a00d7;
  public static final int bubble=0x7f0a00d8;
  public static final int butt=0x7f0a00d9;
  /**
   * button (0x7f0a00da) sorts after every btn_ name because 'u' follows 't' in the second
   * character; bubble (0xd8) and butt (0xd9) sit just before it. buttonPanel and button_apply
   * follow it, with the capital letter before the underscore.
   */
  public static final int button=0x7f0a00da;
  public static final int buttonPanel=0x7f0a00db;
  public static final int button_apply=0x7f0a00dc;
  public static final int button_back=0x7f0a00dd;
  public static final int button_preview=0x7f0a00de;
  public static final int calendarImageView=0x7f0a00df;
  public static final int calendarView=0x7f0a00e0;
  public static final int calorieDesc2TextView=0x7f0a00e1;
  public static final int calorieDescTextView=0x7f0a00e2;
  public static final int calorieTextView;
  public static final int cameraView=0x7f0a00e4;
  /**
   * canClear (0xe5) and canWatchPwd (0xe6) come before cancel_action (0xe7) because the capitals
   * 'C' and 'W' are below the lower-case 'c' at the fourth character.
   */
  public static final int canClear=0x7f0a00e5;
  public static final int canWatchPwd=0x7f0a00e6;
  public static final int cancel_action=0x7f0a00e7;
  public static final int cancel_button=0x7f0a00e8;
  public static final int cancel_tv=0x7f0a00e9;
  public static final int cancle;
  public static final int capture_flashlight=0x7f0a00eb;
  public static final int capture_frame=0x7f0a00ec;
  public static final int capture_layout=0x7f0a00ed;
  public static final int capture_preview_view=0x7f0a00ee;
  public static final int capture_scan_photo=0x7f0a00ef;
  public static final int capture_top_hint=0x7f0a00f0;
  public static final int capture_viewfinder_view=0x7f0a00f1;
  public static final int cardBg;
  public static final int cardView=0x7f0a00f3;
  public static final int cb_complete=0x7f0a00f4;
  public static final int cb_original=0x7f0a00f5;
  /**
   * center (0x7f0a00f6) is a different field from CENTER (0x7f0a000a), because case keeps them
   * apart. Within the lower-case group, centerCrop (0xf7) comes before center_crop (0xfa) because
   * 'C' is below '_'.
   */
  public static final int center=0x7f0a00f6;
  public static final int centerCrop=0x7f0a00f7;
  public static final int centerPopupContainer=0x7f0a00f8;
  public static final int center_container=0x7f0a00f9;
  public static final int center_crop=0x7f0a00fa;
  public static final int center_horizontal=0x7f0a00fb;
  public static final int center_inside=0x7f0a00fc;
  public static final int center_vertical=0x7f0a00fd;
  public static final int centre=0x7f0a00fe;
  public static final int chains=0x7f0a00ff;
  public static final int chart1=0x7f0a0100;
  public static final int check=0x7f0a0101;
  public static final int checkInCard=0x7f0a0102;
  public static final int checkInDays;
  public static final int checkInDesc1=0x7f0a0104;
  public static final int checkInImageView=0x7f0a0105;
  public static final int checkInRecyclerView;
  public static final int check_view=0x7f0a0107;
  public static final int checkbox=0x7f0a0108;
  public static final int checked=0x7f0a0109;
  public static final int chip=0x7f0a010a;
  /**
   * chip1 to chip3 are 0x7f0a010b to 0x7f0a010d, directly after chip at 0x10a, because a name
   * sorts before any longer name that begins with it. chip_group follows at 0x10e because '_' is
   * above every digit.
   */
  public static final int chip1=0x7f0a010b;
  public static final int chip2=0x7f0a010c;
  public static final int chip3=0x7f0a010d;
  public static final int chip_group=0x7f0a010e;
  public static final int chronometer=0x7f0a010f;
  public static final int circleIndicator=0x7f0a0110;
  public static final int circle_time_line=0x7f0a0111;
  public static final int cl_bottom=0x7f0a0112;
  public static final int cl_choose_color=0x7f0a0113;
  public static final int cl_container=0x7f0a0114;
  public static final int cl_day=0x7f0a0115;
  public static final int cl_newer_container=0x7f0a0116;
  public static final int cl_root=0x7f0a0117;
  public static final int cl_share_bottom=0x7f0a0118;
  public static final int cl_speech_voice=0x7f0a0119;
  public static final int cl_time_container=0x7f0a011a;
  public static final int cl_timing=0x7f0a011b;
  public static final int clear=0x7f0a011c;
  public static final int clear_text=0x7f0a011d;
  public static final int clip_horizontal=0x7f0a011e;
  public static final int clip_vertical=0x7f0a011f;
  public static final int close;
  public static final int closeButton;
  /**
   * cnText is 0x7f0a0122 = 2131361792 + 290 = 2131362082. It sorts after every name starting "cl"
   * because 'n' is above 'l'; clip_vertical, the last of those in this run, holds 0x11f.
   */
  public static final int cnText=0x7f0a0122;
  public static final int coinLeftBottom;
  public static final int coinLeftTop;
  public static final int coinRightBottom;
  public static final int coinRightTop;
  public static final int coinsImageView=0x7f0a0127;
  public static final int coinsTextView;
  public static final int coinsToMoney;
  public static final int collapseActionView=0x7f0a012a;
  public static final int color=0x7f0a012b;
  public static final int common_usage_grid_view;
  public static final int communication_group;
  public static final int complete_container=0x7f0a012e;
  /**
   * confirmBtn (0x12f), confirm_button (0x131) and confirm_tv (0x132) are different ids even
   * though the names are close. Capital letters sort before '_', so the camel-case name comes
   * first and the underscore names follow.
   */
  public static final int confirmBtn=0x7f0a012f;
  public static final int confirmButton;
  public static final int confirm_button=0x7f0a0131;
  public static final int confirm_tv=0x7f0a0132;
  public static final int constellation=0x7f0a0133;
  public static final int constraintLayout=0x7f0a0134;
  public static final int constraintLayoutEarn=0x7f0a0135;
  public static final int constraintLayoutLuck=0x7f0a0136;
  public static final int constraintLayoutMe=0x7f0a0137;
  public static final int container;
  /**
   * container2 (0x139) comes before container_id (0x13a) because the digit '2' (0x32) is below '_'
   * (0x5F). Adding a digit to a name moves it ahead of every underscore form of the same stem.
   */
  public static final int container2=0x7f0a0139;
  public static final int container_id=0x7f0a013a;
  public static final int content;
  public static final int contentBg=0x7f0a013c;
  public static final int contentPanel=0x7f0a013d;
  public static final int continueButton;
  public static final int controls_shadow=0x7f0a013f;
  public static final int controls_wrapper=0x7f0a0140;
  public static final int coordinator=0x7f0a0141;
  public static final int count=0x7f0a0142;
  public static final int countDownDesc1=0x7f0a0143;
  public static final int countDownDesc2;
  public static final int countDownDesc3=0x7f0a0145;
  public static final int countDownGroup;
  public static final int cpb=0x7f0a0147;
  public static final int crash=0x7f0a0148;
  public static final int credit;
  public static final int crop=0x7f0a014a;
  public static final int cropImage=0x7f0a014b;
  public static final int cropLL=0x7f0a014c;
  public static final int csj_ad_logo=0x7f0a014d;
  public static final int csj_btn_action=0x7f0a014e;
  public static final int csj_btn_close=0x7f0a014f;
  public static final int csj_img_container=0x7f0a0150;
  public static final int csj_img_logo=0x7f0a0151;
  public static final int csj_img_poster1=0x7f0a0152;
  public static final int csj_img_poster2=0x7f0a0153;
  public static final int csj_img_poster3=0x7f0a0154;
  public static final int csj_tv_desc=0x7f0a0155;
  public static final int csj_tv_source=0x7f0a0156;
  public static final int csj_tv_title=0x7f0a0157;
  public static final int csj_video_container=0x7f0a0158;
  public static final int curr_time=0x7f0a0159;
  public static final int current_date=0x7f0a015a;
  public static final int current_month=0x7f0a015b;
  public static final int current_year=0x7f0a015c;
  public static final int custom=0x7f0a015d;
  public static final int customPanel=0x7f0a015e;
  public static final int custom_text=0x7f0a015f;
  public static final int cut=0x7f0a0160;
  public static final int cv_container=0x7f0a0161;
  public static final int dash_line=0x7f0a0162;
  public static final int dataBinding=0x7f0a0163;
  public static final int date=0x7f0a0164;
  /**
   * dateTimePickerPager (0x165) sorts directly after date (0x164), and date_picker_actions (0x166)
   * follows it, because the capital 'T' is below '_'. The later datetime names come after both,
   * since lower-case 't' is above '_'.
   */
  public static final int dateTimePickerPager=0x7f0a0165;
  public static final int date_picker_actions=0x7f0a0166;
  public static final int datetimeDatePicker=0x7f0a0167;
  public static final int datetimePickerPagerDots=0x7f0a0168;
  public static final int datetimeTimePicker=0x7f0a0169;
  public static final int day_list=0x7f0a016a;
  public static final int db_back_up=0x7f0a016b;
  public static final int db_resume=0x7f0a016c;
  public static final int decday=0x7f0a016d;
  /**
   * decode (0x16e), decode_failed (0x16f) and decode_succeeded (0x170) are consecutive here. The
   * zxing_decode, zxing_decode_failed and zxing_decode_succeeded fields further down are separate
   * fields with their own values, 2131364997 to 2131364999, so the two groups never compare equal.
   */
  public static final int decode=0x7f0a016e;
  public static final int decode_failed=0x7f0a016f;
  public static final int decode_succeeded=0x7f0a0170;
  public static final int decor_content_parent=0x7f0a0171;
  public static final int default_activity_button=0x7f0a0172;
  public static final int default_mode=0x7f0a0173;
  public static final int delete=0x7f0a0174;
  public static final int deleteBtn=0x7f0a0175;
  public static final int descLayout1=0x7f0a0176;
  public static final int descLayout2;
  public static final int descLayout3=0x7f0a0178;
  public static final int descTextView=0x7f0a0179;
  public static final int design_bottom_sheet=0x7f0a017a;
  public static final int design_menu_item_action_area=0x7f0a017b;
  public static final int design_menu_item_action_area_stub=0x7f0a017c;
  public static final int design_menu_item_text=0x7f0a017d;
  public static final int design_navigation_view=0x7f0a017e;
  public static final int dialog_btn=0x7f0a017f;
  public static final int dialog_btn_left=0x7f0a0180;
  public static final int dialog_btn_right=0x7f0a0181;
  public static final int dialog_button=0x7f0a0182;
  public static final int dialog_content=0x7f0a0183;
  public static final int dialog_space=0x7f0a0184;
  public static final int dialog_title=0x7f0a0185;
  public static final int dialog_view=0x7f0a0186;
  /**
   * The dialogplus_ ids (0x187 to 0x18c) come after dialog_view (0x186) because, once "dialog"
   * matches, '_' (0x5F) is below 'p' (0x70) at the next character.
   */
  public static final int dialogplus_content_container=0x7f0a0187;
  public static final int dialogplus_footer_container=0x7f0a0188;
  public static final int dialogplus_header_container=0x7f0a0189;
  public static final int dialogplus_list=0x7f0a018a;
  public static final int dialogplus_outmost_container=0x7f0a018b;
  public static final int dialogplus_view_container=0x7f0a018c;
  public static final int digGoldText;
  public static final int dim=0x7f0a018e;
  public static final int dimensions=0x7f0a018f;
  public static final int dirBgRL=0x7f0a0190;
  public static final int dirRecyclerView=0x7f0a0191;
  public static final int direct=0x7f0a0192;
  public static final int disableHome=0x7f0a0193;
  public static final int disabled=0x7f0a0194;
  public static final int distinguish_sleep=0x7f0a0195;
  /**
   * divider to divider3 run from 0x196 to 0x199, so divider1 to divider3 equal divider plus 1, 2
   * and 3. That offset holds only while no other name sorts between them.
   */
  public static final int divider=0x7f0a0196;
  public static final int divider1=0x7f0a0197;
  public static final int divider2=0x7f0a0198;
  public static final int divider3=0x7f0a0199;
  public static final int doubleCoinBubble;
  public static final int doubleCoinsBg=0x7f0a019b;
  public static final int doubleCoinsCountdown=0x7f0a019c;
  public static final int doubleCoinsTextView1=0x7f0a019d;
  public static final int doubleCoinsTextView2=0x7f0a019e;
  public static final int download_confirm_close=0x7f0a019f;
  public static final int download_confirm_confirm=0x7f0a01a0;
  public static final int download_confirm_content=0x7f0a01a1;
  public static final int download_confirm_holder=0x7f0a01a2;
  public static final int download_confirm_progress_bar=0x7f0a01a3;
  public static final int download_confirm_reload_button=0x7f0a01a4;
  public static final int download_confirm_root=0x7f0a01a5;
  public static final int drag_handle=0x7f0a01a6;
  public static final int drawerContentContainer=0x7f0a01a7;
  public static final int drawerLayout=0x7f0a01a8;
  public static final int drop=0x7f0a01a9;
  public static final int dropdown_menu=0x7f0a01aa;
  public static final int duration=0x7f0a01ab;
  /**
   * dy_8_copy_tv is first among the dy_ names because '8' (0x38) is below every letter, which
   * gives it 0x7f0a01ac, ahead of dy_back_iv at 0x1ad.
   */
  public static final int dy_8_copy_tv=0x7f0a01ac;
  public static final int dy_back_iv=0x7f0a01ad;
  public static final int dy_bottom_layout=0x7f0a01ae;
  public static final int dy_cancel_tv=0x7f0a01af;
  public static final int dy_circle_loading_view=0x7f0a01b0;
  public static final int dy_close_iv=0x7f0a01b1;
  public static final int dy_confirm_tv=0x7f0a01b2;
  public static final int dy_copy_tv=0x7f0a01b3;
  public static final int dy_current_length_tv=0x7f0a01b4;
  public static final int dy_exit_tv=0x7f0a01b5;
  public static final int dy_game_icon_iv=0x7f0a01b6;
  public static final int dy_game_tv=0x7f0a01b7;
  public static final int dy_grid_view=0x7f0a01b8;
  public static final int dy_guide_layout=0x7f0a01b9;
  public static final int dy_helper_delete_at_here_layout=0x7f0a01ba;
  public static final int dy_helper_loading_iv=0x7f0a01bb;
  public static final int dy_helper_red_iv=0x7f0a01bc;
  public static final int dy_i_know_iv=0x7f0a01bd;
  public static final int dy_icon_iv=0x7f0a01be;
  public static final int dy_join_num_tv=0x7f0a01bf;
  public static final int dy_little_game_top=0x7f0a01c0;
  public static final int dy_loading_tv=0x7f0a01c1;
  public static final int dy_message_tv=0x7f0a01c2;
  public static final int dy_parent_layout=0x7f0a01c3;
  public static final int dy_pbLarge=0x7f0a01c4;
  public static final int dy_price_desc=0x7f0a01c5;
  public static final int dy_progressBar=0x7f0a01c6;
  public static final int dy_progress_bar=0x7f0a01c7;
  public static final int dy_progress_bar_layout=0x7f0a01c8;
  public static final int dy_recommend_bg=0x7f0a01c9;
  public static final int dy_root_layout=0x7f0a01ca;
  public static final int dy_speed_tv=0x7f0a01cb;
  public static final int dy_splash_iv=0x7f0a01cc;
  public static final int dy_splash_layout=0x7f0a01cd;
  public static final int dy_status_tv=0x7f0a01ce;
  public static final int dy_swipe_refresh_layout=0x7f0a01cf;
  public static final int dy_tips_tv=0x7f0a01d0;
  public static final int dy_title_bar_layout=0x7f0a01d1;
  public static final int dy_title_tv=0x7f0a01d2;
  public static final int dy_web_view=0x7f0a01d3;
  public static final int dy_web_view_layout=0x7f0a01d4;
  /**
   * dymg_refresh_iv (0x1d5) follows every dy_ name, not just dy_web_view_layout, because '_'
   * (0x5F) is below 'm' (0x6D) at the third character.
   */
  public static final int dymg_refresh_iv=0x7f0a01d5;
  public static final int editText;
  public static final int edit_container=0x7f0a01d7;
  public static final int edit_query=0x7f0a01d8;
  public static final int edit_time_record_type=0x7f0a01d9;
  public static final int edt_mood_content=0x7f0a01da;
  public static final int education_background=0x7f0a01db;
  public static final int efl_container=0x7f0a01dc;
  public static final int efl_fast_withdraw=0x7f0a01dd;
  public static final int efl_speech_voice=0x7f0a01de;
  public static final int ei_list=0x7f0a01df;
  public static final int empty_view=0x7f0a01e0;
  public static final int empty_view_content=0x7f0a01e1;
  public static final int end=0x7f0a01e2;
  public static final int end_hour_wheel=0x7f0a01e3;
  public static final int end_minute_wheel=0x7f0a01e4;


    /**
     * Values switch to decimal here but continue the same count: 2131362277 − 2131361792 = 485 =
     * 0x1e5, one past end_minute_wheel's 0x7f0a01e4. Both spellings give identical int constants.
     */
    public static final int end_padder = 2131362277;
    public static final int englishText = 2131362278;
    public static final int enjoyLayout = 2131362279;
    public static final int enter = 2131362280;
    public static final int enterAlways = 2131362281;
    public static final int enterAlwaysCollapsed = 2131362282;
    public static final int errorLottie = 2131362283;
    public static final int errorPage = 2131362284;
    public static final int error_retry = 2131362285;
    /**
     * The et_ ids run one apart from 2131362286 to 2131362305 in name order. For example, et_name
     * (296) comes before et_password (297) and et_psw (298), which are ordered by plain character
     * comparison with 'a' < 's'.
     */
    public static final int et_add_group = 2131362286;
    public static final int et_add_todo = 2131362287;
    public static final int et_alipay_account = 2131362288;
    public static final int et_alipay_real_name = 2131362289;
    public static final int et_btn = 2131362290;
    public static final int et_comment = 2131362291;
    public static final int et_content = 2131362292;
    public static final int et_dialog_fragment_content = 2131362293;
    public static final int et_input = 2131362294;
    public static final int et_lucky_wheel = 2131362295;
    public static final int et_name = 2131362296;
    public static final int et_password = 2131362297;
    public static final int et_psw = 2131362298;
    public static final int et_scratch_ticket = 2131362299;
    public static final int et_title = 2131362300;
    public static final int et_todo_content = 2131362301;
    public static final int et_todo_detail = 2131362302;
    public static final int et_wechat_real_name = 2131362303;
    public static final int et_withdraw = 2131362304;
    public static final int et_withdraw_amount = 2131362305;
    public static final int etv_cancel = 2131362306;
    public static final int etv_confirm = 2131362307;
    public static final int ev_shop = 2131362308;
    public static final int excel_export = 2131362309;
    public static final int exit = 2131362310;
    /**
     * exitUntilCollapsed (2131362311) sorts right after exit (2131362310) because a name comes
     * before every longer name that starts with it, and expand (2131362312) follows because 'i' <
     * 'p'.
     */
    public static final int exitUntilCollapsed = 2131362311;
    public static final int expand = 2131362312;
    public static final int expandDescLayout = 2131362313;
    public static final int expandLayout = 2131362314;
    public static final int expandLine = 2131362315;
    public static final int expand_activities_button = 2131362316;
    public static final int expand_collapse = 2131362317;
    public static final int expandable_text = 2131362318;
    public static final int expanded_menu = 2131362319;
    /**
     * f_container (2131362320) is the first of the f names because '_' (0x5F) is below 'a' at the
     * second character, so it comes before fab_add (2131362321).
     */
    public static final int f_container = 2131362320;
    public static final int fab_add = 2131362321;
    public static final int fade = 2131362322;
    public static final int fcv_hour = 2131362323;
    public static final int fcv_minute = 2131362324;
    public static final int fcv_second = 2131362325;
    public static final int fiction = 2131362326;
    public static final int fill = 2131362327;
    public static final int fillCenter = 2131362328;
    public static final int fillEnd = 2131362329;
    public static final int fillStart = 2131362330;
    public static final int fill_horizontal = 2131362331;
    public static final int fill_vertical = 2131362332;
    public static final int filled = 2131362333;
    public static final int finish_btn = 2131362334;
    public static final int first_day_of_month = 2131362335;
    public static final int first_image = 2131362336;
    public static final int fit = 2131362337;
    public static final int fitCenter = 2131362338;
    public static final int fitEnd = 2131362339;
    public static final int fitStart = 2131362340;
    public static final int fitToContents = 2131362341;
    /**
     * fitXY (2131362342) and fit_xy (2131362346) are different ids. Between them sit fit_center,
     * fit_end and fit_start, ordered 'X' (0x58) < '_' < 'c' < 'e' < 's' < 'x'.
     */
    public static final int fitXY = 2131362342;
    public static final int fit_center = 2131362343;
    public static final int fit_end = 2131362344;
    public static final int fit_start = 2131362345;
    public static final int fit_xy = 2131362346;
    public static final int fiv = 2131362347;
    public static final int fixXY = 2131362348;
    public static final int fixed = 2131362349;
    public static final int fixed_height = 2131362350;
    public static final int fixed_width = 2131362351;
    /**
     * flContainer (2131362352) comes before fl_action (2131362353) because 'C' is below '_'. From
     * there, the fl_ names follow one apart in name order.
     */
    public static final int flContainer = 2131362352;
    public static final int fl_action = 2131362353;
    public static final int fl_ad_container = 2131362354;
    public static final int fl_banner = 2131362355;
    public static final int fl_btn_click_to_receive = 2131362356;
    public static final int fl_comment = 2131362357;
    public static final int fl_container = 2131362358;
    public static final int fl_dialog_welcome_to_login = 2131362359;
    public static final int fl_folder = 2131362360;
    public static final int fl_msg_list_container = 2131362361;
    public static final int fl_parent = 2131362362;
    /**
     * fl_pendant_1 to fl_pendant_4 are 2131362363 to 2131362366, so fl_pendant_1 + (n − 1) gives
     * fl_pendant_n for n from 1 to 4. For example, 2131362363 + 2 = 2131362365 = fl_pendant_3.
     */
    public static final int fl_pendant_1 = 2131362363;
    public static final int fl_pendant_2 = 2131362364;
    public static final int fl_pendant_3 = 2131362365;
    public static final int fl_pendant_4 = 2131362366;
    public static final int fl_root = 2131362367;
    public static final int fl_submit_container = 2131362368;
    public static final int fl_withdraw_record_container = 2131362369;
    public static final int floating = 2131362370;
    /**
     * flyBubbleTextView1 (2131362371) follows floating (2131362370) because 'o' < 'y' at the third
     * character. The three numbered names then take 371, 372 and 373 in suffix order.
     */
    public static final int flyBubbleTextView1 = 2131362371;
    public static final int flyBubbleTextView2 = 2131362372;
    public static final int flyBubbleTextView3 = 2131362373;
    public static final int folderNameTv = 2131362374;
    public static final int folder_list = 2131362375;
    public static final int food = 2131362376;
    public static final int foot_completed = 2131362377;
    public static final int foot_finsh = 2131362378;
    public static final int foot_loading = 2131362379;
    public static final int foot_tv = 2131362380;
    public static final int footer = 2131362381;
    public static final int footerAppendingView = 2131362382;
    public static final int forever = 2131362383;
    public static final int fork = 2131362384;
    public static final int fragment_container_view_tag = 2131362385;
    public static final int frameContent = 2131362386;
    public static final int frame_layout = 2131362387;
    public static final int free_draw_view = 2131362388;
    public static final int front = 2131362389;
    public static final int ftv_day = 2131362390;
    public static final int ftv_mood_des = 2131362391;
    public static final int ftv_week = 2131362392;
    public static final int fullPopupContainer = 2131362393;
    public static final int fullscreen = 2131362394;
    public static final int game = 2131362395;
    /**
     * game2048Text is 2131362396, which is 604 past the base, or 0x7f0a025c. Digits sort below
     * letters, so it and game2048TextView (2131362397) come before gameWatermelonText
     * (2131362398).
     */
    public static final int game2048Text = 2131362396;
    public static final int game2048TextView = 2131362397;
    public static final int gameWatermelonText = 2131362398;
    public static final int gameWatermelonTextView = 2131362399;
    public static final int gdt_media_view = 2131362400;
    public static final int getCard = 2131362401;
    public static final int getFragmentLayout = 2131362402;
    public static final int getFragmentTitle = 2131362403;
    public static final int getall = 2131362404;
    public static final int ghost_view = 2131362405;
    public static final int ghost_view_holder = 2131362406;
    public static final int gif = 2131362407;
    public static final int glide_custom_view_target_tag = 2131362408;
    public static final int go_back_btn = 2131362409;
    public static final int go_back_tv = 2131362410;
    public static final int gold_coins = 2131362411;
    public static final int gone = 2131362412;
    public static final int group = 2131362413;
    public static final int group_divider = 2131362414;
    public static final int guideline = 2131362415;
    public static final int guideline1 = 2131362416;
    public static final int guideline2 = 2131362417;
    public static final int gv_earn_teach = 2131362418;
    public static final int gv_game_to_earn = 2131362419;
    public static final int gv_task_to_earn = 2131362420;
    public static final int gvh_common_usage = 2131362421;
    public static final int gvh_help_center = 2131362422;
    public static final int gvh_msg = 2131362423;
    public static final int hardware = 2131362424;
    public static final int head_view = 2131362425;
    public static final int header = 2131362426;
    public static final int headerAppendingView = 2131362427;
    public static final int heji = 2131362428;
    public static final int help_center_grid_view = 2131362429;
    public static final int hideable = 2131362430;
    public static final int hierarchy = 2131362431;
    public static final int hint = 2131362432;
    public static final int history = 2131362433;
    public static final int home = 2131362434;
    public static final int homeAsUp = 2131362435;
    public static final int horizontal = 2131362436;
    public static final int hornBg = 2131362437;
    public static final int hornImageView = 2131362438;
    public static final int hornTextSwitcher = 2131362439;
    /**
     * hour (2131362440), hourDescTextView (2131362441) and hourTextView (2131362442) follow name
     * order: the shortest name comes first, and then 'D' < 'T'.
     */
    public static final int hour = 2131362440;
    public static final int hourDescTextView = 2131362441;
    public static final int hourTextView = 2131362442;
    public static final int hover = 2131362443;
    public static final int howToWithdraw = 2131362444;
    public static final int hsv_action_bar = 2131362445;
    public static final int huaweiFragmentProgressTextView = 2131362446;
    public static final int huaweiFragmentTextView = 2131362447;
    public static final int huaweiImageView = 2131362448;
    public static final int ib_delete = 2131362449;
    public static final int icon = 2131362450;
    public static final int icon_frame = 2131362451;
    public static final int icon_group = 2131362452;
    public static final int icon_header = 2131362453;
    public static final int id_recycler = 2131362454;
    public static final int ifRoom = 2131362455;
    public static final int image = 2131362456;
    public static final int imageRL = 2131362457;
    public static final int imageView = 2131362458;
    public static final int image_button = 2131362459;
    public static final int image_flash = 2131362460;
    public static final int image_preview = 2131362461;
    public static final int image_switch = 2131362462;
    public static final int image_view = 2131362463;
    public static final int image_view_crop = 2131362464;
    public static final int image_view_logo = 2131362465;
    public static final int image_view_state_aspect_ratio = 2131362466;
    public static final int image_view_state_rotate = 2131362467;
    public static final int image_view_state_scale = 2131362468;
    /**
     * imgProgress (2131362469) comes before img_logo (2131362470) because 'P' is below '_'. It
     * also comes after imageView and the other image_ names because 'a' < 'g' at the third
     * character.
     */
    public static final int imgProgress = 2131362469;
    public static final int img_logo = 2131362470;
    public static final int img_no_data = 2131362471;
    public static final int img_poster = 2131362472;
    public static final int img_poster1 = 2131362473;
    public static final int img_poster2 = 2131362474;
    public static final int img_poster3 = 2131362475;
    public static final int img_qr = 2131362476;
    public static final int img_yq_nodata = 2131362477;
    public static final int immersion_fits_layout_overlap = 2131362478;
    public static final int immersion_navigation_bar_view = 2131362479;
    public static final int immersion_status_bar_view = 2131362480;
    public static final int incFragmentTextView = 2131362481;
    public static final int include_add_todo = 2131362482;
    public static final int indicatorInside = 2131362483;
    public static final int indicator_container = 2131362484;
    public static final int info = 2131362485;
    public static final int invisible = 2131362486;
    public static final int invite = 2131362487;
    public static final int inviteCodeTextView = 2131362488;
    public static final int isexpand = 2131362489;
    public static final int italic = 2131362490;
    /**
     * item_1_layout (2131362491) is the first of the item_ names because '1' is below every
     * letter.
     */
    public static final int item_1_layout = 2131362491;
    public static final int item_accumulate = 2131362492;
    public static final int item_calendar = 2131362493;
    public static final int item_cancel = 2131362494;
    public static final int item_circle = 2131362495;
    public static final int item_complete = 2131362496;
    public static final int item_daily_note = 2131362497;
    public static final int item_daily_report = 2131362498;
    public static final int item_day = 2131362499;
    public static final int item_delete = 2131362500;
    public static final int item_door = 2131362501;
    public static final int item_edit = 2131362502;
    public static final int item_feedback = 2131362503;
    public static final int item_flip_clock = 2131362504;
    public static final int item_hide_unrecorded = 2131362505;
    public static final int item_layout = 2131362506;
    public static final int item_list = 2131362507;
    public static final int item_month = 2131362508;
    public static final int item_morning_accumulate = 2131362509;
    public static final int item_refresh = 2131362510;
    public static final int item_reverse_order = 2131362511;
    public static final int item_share = 2131362512;
    public static final int item_show_bottom_entry = 2131362513;
    public static final int item_total = 2131362514;
    public static final int item_touch_helper_previous_elevation = 2131362515;
    public static final int item_up = 2131362516;
    public static final int item_week = 2131362517;
    public static final int item_year = 2131362518;
    /**
     * ivArrow (2131362519) to ivPlay (2131362525) come before every iv_ name, because capitals
     * sort below '_'. As a result, ivBack (2131362520) and iv_back (2131362556) are different ids.
     */
    public static final int ivArrow = 2131362519;
    public static final int ivBack = 2131362520;
    public static final int ivImage = 2131362521;
    public static final int ivLoading = 2131362522;
    public static final int ivLoadingError = 2131362523;
    public static final int ivPicture = 2131362524;
    public static final int ivPlay = 2131362525;
    /**
     * The iv_action_ ids run from iv_action_big (2131362526) to iv_action_voice (2131362546),
     * which is 21 names one apart. Their order comes from their suffixes, so iv_action_undo (545)
     * is the one just before iv_action_voice.
     */
    public static final int iv_action_big = 2131362526;
    public static final int iv_action_bold = 2131362527;
    public static final int iv_action_color = 2131362528;
    public static final int iv_action_dairy = 2131362529;
    public static final int iv_action_draw = 2131362530;
    public static final int iv_action_indent = 2131362531;
    public static final int iv_action_insert_image = 2131362532;
    public static final int iv_action_italic = 2131362533;
    public static final int iv_action_justify_center = 2131362534;
    public static final int iv_action_justify_left = 2131362535;
    public static final int iv_action_justify_right = 2131362536;
    public static final int iv_action_ocr = 2131362537;
    public static final int iv_action_outdent = 2131362538;
    public static final int iv_action_redo = 2131362539;
    public static final int iv_action_small = 2131362540;
    public static final int iv_action_strikethrough = 2131362541;
    public static final int iv_action_time = 2131362542;
    public static final int iv_action_txt_color = 2131362543;
    public static final int iv_action_underline = 2131362544;
    public static final int iv_action_undo = 2131362545;
    public static final int iv_action_voice = 2131362546;
    public static final int iv_add = 2131362547;
    public static final int iv_add_decday = 2131362548;
    public static final int iv_add_note = 2131362549;
    public static final int iv_add_todo = 2131362550;
    public static final int iv_app_icon = 2131362551;
    public static final int iv_apply_withdraw = 2131362552;
    public static final int iv_arbitrament_icon = 2131362553;
    public static final int iv_arrow = 2131362554;
    public static final int iv_auto_audit = 2131362555;
    public static final int iv_back = 2131362556;
    public static final int iv_battery = 2131362557;
    public static final int iv_bg = 2131362558;
    public static final int iv_bg_add = 2131362559;
    public static final int iv_browser = 2131362560;
    public static final int iv_btn_agree = 2131362561;
    public static final int iv_btn_back = 2131362562;
    public static final int iv_camera = 2131362563;
    public static final int iv_cancel = 2131362564;
    public static final int iv_check = 2131362565;
    public static final int iv_check_all = 2131362566;
    public static final int iv_choose_color_bg = 2131362567;
    public static final int iv_clock = 2131362568;
    public static final int iv_close = 2131362569;
    public static final int iv_color = 2131362570;
    public static final int iv_day_report = 2131362571;
    public static final int iv_del = 2131362572;
    public static final int iv_delete = 2131362573;
    public static final int iv_detail_back = 2131362574;
    public static final int iv_dialog_close = 2131362575;
    public static final int iv_dialog_fragment = 2131362576;
    public static final int iv_dialog_fragment_close = 2131362577;
    /**
     * iv_done_0 to iv_done_6 run from 2131362578 to 2131362584. With single-digit suffixes the
     * sort order matches the number, so iv_done_0 + n equals iv_done_n for n from 0 to 6; for
     * example, 2131362578 + 3 = 2131362581 = iv_done_3. A two-digit suffix breaks this, as the
     * accessibility action ids show.
     */
    public static final int iv_done_0 = 2131362578;
    public static final int iv_done_1 = 2131362579;
    public static final int iv_done_2 = 2131362580;
    public static final int iv_done_3 = 2131362581;
    public static final int iv_done_4 = 2131362582;
    public static final int iv_done_5 = 2131362583;
    public static final int iv_done_6 = 2131362584;
    public static final int iv_dot = 2131362585;
    public static final int iv_easy_collection = 2131362586;
    public static final int iv_edit = 2131362587;
    public static final int iv_empty = 2131362588;
    public static final int iv_eraser = 2131362589;
    public static final int iv_exchange = 2131362590;
    public static final int iv_flip_clock = 2131362591;
    public static final int iv_follow_up_bg = 2131362592;
    public static final int iv_fun_backup = 2131362593;
    public static final int iv_gif = 2131362594;
    public static final int iv_go_to_comment = 2131362595;
    public static final int iv_guide = 2131362596;
    public static final int iv_head = 2131362597;
    public static final int iv_head_vip = 2131362598;
    public static final int iv_header = 2131362599;
    public static final int iv_icon = 2131362600;
    public static final int iv_icon_task = 2131362601;
    public static final int iv_icon_video = 2131362602;
    public static final int iv_image = 2131362603;
    public static final int iv_img = 2131362604;
    public static final int iv_loading = 2131362605;
    public static final int iv_masking = 2131362606;
    public static final int iv_mine_sign_in = 2131362607;
    public static final int iv_moku_image = 2131362608;
    public static final int iv_music = 2131362609;
    public static final int iv_music_bg = 2131362610;
    public static final int iv_news_jalnolio = 2131362611;
    public static final int iv_no = 2131362612;
    public static final int iv_no_data = 2131362613;
    public static final int iv_no_surplus_num = 2131362614;
    public static final int iv_ok = 2131362615;
    public static final int iv_pan = 2131362616;
    public static final int iv_photo = 2131362617;
    public static final int iv_play = 2131362618;
    public static final int iv_privacy_back = 2131362619;
    public static final int iv_progress_icon = 2131362620;
    public static final int iv_q = 2131362621;
    public static final int iv_q2 = 2131362622;
    public static final int iv_qqkj = 2131362623;
    public static final int iv_qr_code = 2131362624;
    public static final int iv_refresh = 2131362625;
    public static final int iv_repeat = 2131362626;
    public static final int iv_replay = 2131362627;
    public static final int iv_sample = 2131362628;
    public static final int iv_save = 2131362629;
    /**
     * iv_scratch_rule_delete (2131362630) comes before iv_scratch_rule_delete2 to 4 (2131362631 to
     * 2131362633) because a name sorts before the longer names that begin with it.
     */
    public static final int iv_scratch_rule_delete = 2131362630;
    public static final int iv_scratch_rule_delete2 = 2131362631;
    public static final int iv_scratch_rule_delete3 = 2131362632;
    public static final int iv_scratch_rule_delete4 = 2131362633;
    public static final int iv_select = 2131362634;
    public static final int iv_setting = 2131362635;
    public static final int iv_share = 2131362636;
    public static final int iv_shop = 2131362637;
    public static final int iv_start = 2131362638;
    public static final int iv_state = 2131362639;
    public static final int iv_submit = 2131362640;
    public static final int iv_switch = 2131362641;
    public static final int iv_tab_icon = 2131362642;
    public static final int iv_tag = 2131362643;
    public static final int iv_timer_popup_delete = 2131362644;
    public static final int iv_timer_reward_delete = 2131362645;
    public static final int iv_title_image = 2131362646;
    public static final int iv_title_tag = 2131362647;
    public static final int iv_today_card = 2131362648;
    public static final int iv_tomato = 2131362649;
    public static final int iv_top_tool_bar_close = 2131362650;
    public static final int iv_top_tool_bar_left = 2131362651;
    public static final int iv_top_tool_drop_down = 2131362652;
    public static final int iv_triangle = 2131362653;
    public static final int iv_upload_image = 2131362654;
    public static final int iv_user_head = 2131362655;
    public static final int iv_user_info_submit = 2131362656;
    public static final int iv_video = 2131362657;
    public static final int iv_watch_video_check_detail = 2131362658;
    public static final int iv_watch_video_done = 2131362659;
    public static final int iv_we_chat = 2131362660;
    public static final int iv_welcome_to_login_delete = 2131362661;
    public static final int iv_withdraw_alipay = 2131362662;
    public static final int iv_withdraw_record = 2131362663;
    public static final int iv_withdraw_wechat = 2131362664;
    /**
     * kilometreDesc (2131362665) precedes kilometreDescTextView (2131362666) and kilometreTextView
     * (2131362667). The first two share a prefix, and after that 'D' < 'T'.
     */
    public static final int kilometreDesc = 2131362665;
    public static final int kilometreDescTextView = 2131362666;
    public static final int kilometreTextView = 2131362667;
    /**
     * label (2131362668), labeled (2131362669) and largeLabel (2131362670) follow from "lab" <
     * "lar" ('b' < 'r'), with the shorter label ahead of labeled.
     */
    public static final int label = 2131362668;
    public static final int labeled = 2131362669;
    public static final int largeLabel = 2131362670;
    public static final int last_select_day = 2131362671;
    public static final int last_select_day_ignore_current = 2131362672;
    public static final int launch_product_query = 2131362673;
    public static final int layer = 2131362674;
    public static final int layout = 2131362675;
    public static final int layout_aspect_ratio = 2131362676;
    public static final int layout_background = 2131362677;
    public static final int layout_info = 2131362678;
    public static final int layout_marking_pen = 2131362679;
    public static final int layout_progress = 2131362680;
    public static final int layout_progress_holder = 2131362681;
    public static final int layout_rotate_wheel = 2131362682;
    public static final int layout_scale_wheel = 2131362683;
    public static final int layout_secondary_progress = 2131362684;
    /**
     * left (2131362685), leftBtn (2131362686) and left_back (2131362687) follow the same pattern
     * seen throughout: shortest name first, then a capital letter before '_'.
     */
    public static final int left = 2131362685;
    public static final int leftBtn = 2131362686;
    public static final int left_back = 2131362687;
    public static final int left_chevron = 2131362688;
    public static final int left_img = 2131362689;
    public static final int left_to_right = 2131362690;
    public static final int leijijiangli = 2131362691;
    public static final int lin_reply = 2131362692;
    public static final int lin_replyImg = 2131362693;
    public static final int lin_sugImg = 2131362694;
    public static final int lin_suggestion = 2131362695;
    public static final int line = 2131362696;
    public static final int line1 = 2131362697;
    public static final int line2 = 2131362698;
    public static final int line3 = 2131362699;
    public static final int line_chart = 2131362700;
    public static final int line_view = 2131362701;
    public static final int linear = 2131362702;
    public static final int linearLayout = 2131362703;
    /**
     * line_chart (2131362700) and linechart (2131362704) are separate ids. '_' sorts below 'c', so
     * line_chart comes first, with line_view, linear and linearLayout between them.
     */
    public static final int linechart = 2131362704;
    public static final int listMode = 2131362705;
    public static final int list_empty_view = 2131362706;
    public static final int list_item = 2131362707;
    public static final int list_view = 2131362708;
    public static final int literal = 2131362709;
    public static final int live_tag_layout = 2131362710;
    public static final int llHeader = 2131362711;
    public static final int ll_action_bar_container = 2131362712;
    public static final int ll_ad_container = 2131362713;
    public static final int ll_add_container = 2131362714;
    public static final int ll_agree = 2131362715;
    public static final int ll_audit = 2131362716;
    public static final int ll_avg_morning = 2131362717;
    public static final int ll_background = 2131362718;
    public static final int ll_banner_container = 2131362719;
    public static final int ll_basic_info = 2131362720;
    public static final int ll_battery = 2131362721;
    public static final int ll_bottom = 2131362722;
    public static final int ll_browser = 2131362723;
    public static final int ll_btn_container = 2131362724;
    public static final int ll_cash_balance_container = 2131362725;
    public static final int ll_center = 2131362726;
    public static final int ll_change_day = 2131362727;
    public static final int ll_child_process = 2131362728;
    public static final int ll_child_process_content = 2131362729;
    public static final int ll_choose_group = 2131362730;
    public static final int ll_color = 2131362731;
    public static final int ll_container = 2131362732;
    public static final int ll_content = 2131362733;
    public static final int ll_content_view = 2131362734;
    public static final int ll_count_down = 2131362735;
    public static final int ll_counter = 2131362736;
    public static final int ll_credit = 2131362737;
    public static final int ll_current_day = 2131362738;
    public static final int ll_custom_view = 2131362739;
    public static final int ll_data = 2131362740;
    public static final int ll_day = 2131362741;
    /**
     * ll_day (2131362741) is followed by ll_day0 to ll_day3 (2131362742 to 2131362745), so ll_day
     * + 1 + n gives ll_dayn for n from 0 to 3.
     */
    public static final int ll_day0 = 2131362742;
    public static final int ll_day1 = 2131362743;
    public static final int ll_day2 = 2131362744;
    public static final int ll_day3 = 2131362745;
    public static final int ll_day_report = 2131362746;
    public static final int ll_detail = 2131362747;
    public static final int ll_dialog_fragment = 2131362748;
    public static final int ll_dialog_fragment_loading = 2131362749;
    public static final int ll_dialog_fragment_sure = 2131362750;
    public static final int ll_disagree = 2131362751;
    public static final int ll_divider1 = 2131362752;
    public static final int ll_divider2 = 2131362753;
    public static final int ll_divider3 = 2131362754;
    public static final int ll_download = 2131362755;
    public static final int ll_drag = 2131362756;
    public static final int ll_end = 2131362757;
    public static final int ll_end_date = 2131362758;
    public static final int ll_exchange = 2131362759;
    public static final int ll_fast_bottom = 2131362760;
    public static final int ll_float_window = 2131362761;
    public static final int ll_font_size = 2131362762;
    public static final int ll_gold_balance_container = 2131362763;
    public static final int ll_group = 2131362764;
    public static final int ll_guide = 2131362765;
    public static final int ll_input_container = 2131362766;
    public static final int ll_invite_code = 2131362767;
    public static final int ll_left = 2131362768;
    public static final int ll_login = 2131362769;
    public static final int ll_logo = 2131362770;
    public static final int ll_long_target = 2131362771;
    public static final int ll_main_container = 2131362772;
    public static final int ll_most_morning = 2131362773;
    public static final int ll_navigation = 2131362774;
    public static final int ll_no_data = 2131362775;
    public static final int ll_on_task = 2131362776;
    public static final int ll_options = 2131362777;
    public static final int ll_panel = 2131362778;
    public static final int ll_parent_layout = 2131362779;
    public static final int ll_qq_login = 2131362780;
    /**
     * ll_quick_withdraw is 2131362781 = 0x7f0a03dd, the highest value in this decimal run. Values
     * in this run rise one per field, strictly in name order from end_padder onward.
     */
    public static final int ll_quick_withdraw = 2131362781;

    /**
     * From tv_cal onward the fields are not written in name order, yet each value still matches
     * the name order. tv_cal is 2131364077 (0x7f0a08ed), and tv_cancel (2131364078) and
     * tv_cancel_task (2131364079), declared further down, take the next two values.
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
     * tv_name_0 to tv_name_6 take 2131364183 to 2131364189, split across two places in the class,
     * with tv_name at 2131364182 just below them. So tv_name_0 + n gives tv_name_n for n from 0 to
     * 6.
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
     * tv_red_packet_3 to _6 (2131364227 to 2131364230) continue tv_red_packet_0 to _2 (2131364224
     * to 2131364226), which are declared further down. The seven ids form one run starting at
     * 2131364224.
     */
    public static final int tv_red_packet_3 = 2131364227;

    public static final int tv_red_packet_4 = 2131364228;

    public static final int tv_red_packet_5 = 2131364229;

    public static final int tv_red_packet_6 = 2131364230;

    /**
     * tv_sign_in_day_count (2131364256) follows tv_sign_in_count (2131364255) because 'c' < 'd' at
     * the first character where they differ.
     */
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

    /**
     * tv_total (2131364333) follows tv_top_tool_drop_down_name (2131364332) because "tot" sorts
     * after "top" ('p' < 't'). The longer tv_total_ names take the values after it.
     */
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

    /**
     * type (2131364373) follows all tv_ and txt_ names because 'v' < 'x' < 'y' at the second
     * character. type_16_9 (2131364374) and type_4_3 (2131364375) come after it.
     */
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
     * viewPager (2131364419), view_pager (2131364432) and viewpager (2131364438) are three
     * separate ids, sorted 'P' (0x50) < '_' (0x5F) < 'p' (0x70).
     */
    public static final int viewPager = 2131364419;

    public static final int viewPagerBrowser = 2131364420;

    public static final int view_pager = 2131364432;

    public static final int walk_step_progress = 2131364450;

    public static final int walkerAnimationView = 2131364451;

    /**
     * webView (2131364461, declared further down), web_layout (2131364462), web_view (2131364463)
     * and webview (2131364464) are four distinct ids ordered 'V' < '_' and then 'l' < 'v', with
     * '_' < 'v' for the last pair.
     */
    public static final int web_view = 2131364463;

    public static final int webview = 2131364464;

    public static final int week = 2131364471;

    public static final int wheel_date_picker_month = 2131364474;

    public static final int wheel_date_picker_month_tv = 2131364475;

    public static final int wheel_date_picker_year = 2131364476;

    public static final int wheel_date_picker_year_tv = 2131364477;

    /**
     * withdraw_type_1 (2131364483) follows withdraw_choose_num_grid_view (2131364482) because 'c'
     * < 't'. Capitalised names such as withdrawButton (2131364480) come before both.
     */
    public static final int withdraw_type_1 = 2131364483;

    public static final int wodeyue = 2131364485;

    public static final int wp_month = 2131364491;

    public static final int wp_week = 2131364498;

    public static final int wp_year = 2131364499;

    /**
     * tv_year (2131364368) is declared after wp_year yet belongs to the tv_ range. tv_year,
     * tv_year_month, tv_yl, txt_redo_count, txt_undo_count and type hold 2131364368 to 2131364373
     * in that name order, wherever each appears in the source.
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

    /**
     * tv_schulte_type (2131364239) comes just before the tv_scratch_ ids (2131364240 to
     * 2131364243) because 'h' is below 'r' at the first character where the names differ.
     */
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

    /**
     * tv_time (2131364302), tv_time_scope (2131364303) and tv_timer_popup_btn (2131364304) follow
     * name order because '_' (0x5F) is below 'r' (0x72) after the shared "tv_time".
     */
    public static final int tv_time = 2131364302;

    public static final int tv_time_scope = 2131364303;

    public static final int view_dot = 2131364426;

    public static final int view_hover = 2131364427;

    public static final int visible = 2131364440;

    public static final int view_cancel = 2131364421;

    public static final int view_dialog_fragment_cancle = 2131364424;

    public static final int view_overlay = 2131364431;

    /**
     * unlabeled (2131364385) sits among unchecked (383), uniform (384), up (386), uploading (387)
     * and upper (388). The last two are ordered by 'l' < 'p' at the third character.
     */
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

    /**
     * tv_coin_6 down to tv_coin_0 are declared in reverse order, but their values still rise with
     * the suffix, from tv_coin_0 = 2131364084 to tv_coin_6 = 2131364090. Declaration order never
     * feeds into the numbers.
     */
    public static final int tv_coin_6 = 2131364090;

    public static final int tv_coin_5 = 2131364089;

    public static final int tv_coin_4 = 2131364088;

    public static final int tv_coin_3 = 2131364087;

    public static final int tv_coin_2 = 2131364086;

    public static final int tv_coin_1 = 2131364085;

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

    /**
     * txt_undo_count (2131364372) is declared before txt_redo_count (2131364371) but is one
     * higher, because 'r' < 'u'.
     */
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

    /**
     * tv_num (2131364197), tv_num_item (2131364198) and tv_numbers (2131364199): the shortest name
     * comes first, then '_' before 'b'.
     */
    public static final int tv_num_item = 2131364198;

    public static final int tv_numbers = 2131364199;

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

    /**
     * useLogo (2131364389), userClickRegion (2131364390) and userLogo (2131364391): 'L' < 'r' at
     * the fourth character, then 'C' < 'L' after the shared "user".
     */
    public static final int useLogo = 2131364389;

    public static final int view_tree_lifecycle_owner = 2131364434;

    public static final int view_tree_saved_state_registry_owner = 2131364435;

    public static final int view_tree_view_model_store_owner = 2131364436;

    public static final int view_type_color = 2131364437;

    public static final int viewpager = 2131364438;

    public static final int viewweb = 2131364439;

    /**
     * volumePro (2131364443) is declared before volumeLL (2131364442), yet volumeLL holds the
     * lower value because 'L' < 'P'.
     */
    public static final int volumePro = 2131364443;

    public static final int volumeLL = 2131364442;

    /**
     * xlx_voice_cd_ad_poster (2131364520) comes after xlx_voice_card_anim (515) and the
     * xlx_voice_cb_ ids (516 to 519), because 'a' < 'b' < 'd' at the second letter after
     * "xlx_voice_c". The xlx_voice_cl_ ids follow from 521 because 'd' < 'l'.
     */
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

    /**
     * xlx_vice_tv_ad_name (2131364508) is the lowest of the xlx_v names because "vic" sorts before
     * "voi" ('i' < 'o'). xlx_layout_video (2131364507) sits just below it.
     */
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
     * type_4_3 (2131364375) is one above type_16_9 (2131364374), because string comparison puts
     * '1' before '4' even though 16 is larger than 4.
     */
    public static final int type_4_3 = 2131364375;

    public static final int type_16_9 = 2131364374;

    public static final int type_match_parent = 2131364378;

    public static final int type_center_crop = 2131364376;

    public static final int type_default = 2131364377;

    public static final int type_original = 2131364379;

    /**
     * ucrop (2131364380), ucrop_frame (2131364381) and ucrop_photobox (2131364382) take ascending
     * values in name order, though they are declared in the reverse order.
     */
    public static final int ucrop_photobox = 2131364382;

    public static final int ucrop_frame = 2131364381;

    public static final int ucrop = 2131364380;

    public static final int unchecked = 2131364383;

    /**
     * tv_appeal (2131364062) follows tv_app_version (2131364061) because "tv_app_" sorts before
     * "tv_appe" ('_' < 'e'). All the tv_app_ names therefore sit just below it.
     */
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

    /**
     * tv_finished_count (2131364137) comes after tv_fail_reason (2131364135) and tv_fast_step_time
     * (2131364136) because 'a' < 'i' at the second letter after "tv_f".
     */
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

    public static final int tv_quick_setting = 2131364219;

    public static final int tv_quit = 2131364220;

    public static final int tv_quit2 = 2131364221;

    public static final int tv_quit3 = 2131364222;

    public static final int tv_scratch_item_remain_times = 2131364240;

    public static final int tv_scratch_item_title = 2131364241;

    public static final int tv_scratch_item_type = 2131364242;

    public static final int tv_scratch_ticket_again = 2131364243;

    public static final int tv_screenshot_label = 2131364244;

    /**
     * tv_start (2131364265, declared further up) is followed by tv_start_date (266), tv_start_end
     * (267) and tv_start_time (268), ordered by 'd' < 'e' < 't'.
     */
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

    public static final int xlx_voice_barrier = 2131364513;

    public static final int xlx_voice_bottom_app_icon = 2131364514;

    public static final int xlx_voice_cl_ad_introduce = 2131364522;

  /**
   * btn is 2131361973, which is 181 past the base, or 0x7f0a00b5. That is the value between
   * brightnessPro (0xb4) and btnCancel (0xb6) in the hex run, because "btn" sorts between those
   * two names.
   */
  public static final int btn = 2131361973;

  public static final int btn_grid_view = 2131361991;

  public static final int btn_layout = 2131361992;

  public static final int calorieTextView = 2131362019;

  public static final int cancle = 2131362026;

  public static final int cardBg = 2131362034;

  public static final int checkInDays = 2131362051;

  public static final int checkInRecyclerView = 2131362054;

  public static final int close = 2131362080;

  public static final int closeButton = 2131362081;

  public static final int coinLeftBottom = 2131362083;

  public static final int coinLeftTop = 2131362084;

  public static final int coinRightBottom = 2131362085;

  public static final int coinRightTop = 2131362086;

  public static final int coinsTextView = 2131362088;

  public static final int coinsToMoney = 2131362089;

  public static final int common_usage_grid_view = 2131362092;

  public static final int communication_group = 2131362093;

  public static final int confirmButton = 2131362096;

  public static final int container = 2131362104;

  public static final int content = 2131362107;

  public static final int continueButton = 2131362110;

  public static final int countDownDesc2 = 2131362116;

  public static final int countDownGroup = 2131362118;

  public static final int credit = 2131362121;

  public static final int descLayout2 = 2131362167;

  public static final int digGoldText = 2131362189;

  public static final int doubleCoinBubble = 2131362202;

  public static final int editText = 2131362262;

  public static final int fl_btn_click_to_receive = 2131362356;

  public static final int fl_withdraw_record_container = 2131362369;

  public static final int flyBubbleTextView1 = 2131362371;

  public static final int flyBubbleTextView2 = 2131362372;

  public static final int flyBubbleTextView3 = 2131362373;

  public static final int foot_finsh = 2131362378;

  public static final int foot_loading = 2131362379;

  public static final int game2048Text = 2131362396;

  public static final int gameWatermelonText = 2131362398;

  public static final int gvh_common_usage = 2131362421;

  public static final int gvh_help_center = 2131362422;

  public static final int gvh_msg = 2131362423;

  public static final int help_center_grid_view = 2131362429;

  public static final int hornTextSwitcher = 2131362439;

  public static final int hourTextView = 2131362442;

  public static final int huaweiFragmentProgressTextView = 2131362446;

  public static final int icon_header = 2131362453;

  public static final int img_qr = 2131362476;

  public static final int incFragmentTextView = 2131362481;

  public static final int inviteCodeTextView = 2131362488;

  public static final int iv_apply_withdraw = 2131362552;

  public static final int iv_btn_agree = 2131362561;

  public static final int iv_btn_back = 2131362562;

  public static final int iv_cancel = 2131362564;

  public static final int iv_check_all = 2131362566;

  public static final int iv_dialog_close = 2131362575;

  public static final int iv_go_to_comment = 2131362595;

  public static final int iv_icon_video = 2131362602;

  public static final int iv_loading = 2131362605;

  public static final int iv_mine_sign_in = 2131362607;

  public static final int iv_qqkj = 2131362623;

  public static final int iv_state = 2131362639;

  public static final int iv_timer_popup_delete = 2131362644;

  public static final int iv_timer_reward_delete = 2131362645;

  public static final int iv_user_info_submit = 2131362656;

  public static final int iv_welcome_to_login_delete = 2131362661;

  public static final int iv_withdraw_alipay = 2131362662;

  public static final int iv_withdraw_wechat = 2131362664;

  public static final int kilometreTextView = 2131362667;

  /**
   * ll_type_title (2131362834) to ll_withdraw (2131362842) lie above ll_quick_withdraw
   * (2131362781) in value, which is consistent with 'q' < 't' < 'u' < 'w'.
   */
  public static final int ll_type_title = 2131362834;

  public static final int ll_user_info_modify = 2131362835;

  public static final int ll_walk_strategy = 2131362836;

  public static final int ll_watch_video = 2131362837;

  public static final int ll_withdraw = 2131362842;

  public static final int loadingView = 2131362850;

  public static final int loginTextView = 2131362858;

  public static final int login_qq = 2131362859;

  public static final int login_wechat = 2131362860;

  public static final int luckDrawCountTextView = 2131362868;

  public static final int luckDrawDescImageView = 2131362869;

  /**
   * luckDrawLayout1 to 8 are 2131362878 to 2131362885, and luckDrawTextView1 to 8 are 2131362886
   * to 2131362893. So, for n from 1 to 8, luckDrawTextView n equals luckDrawLayout n + 8; both
   * groups use single-digit suffixes, so offsets from the first member hold.
   */
  public static final int luckDrawLayout1 = 2131362878;

  public static final int luckDrawLayout2 = 2131362879;

  public static final int luckDrawLayout3 = 2131362880;

  public static final int luckDrawLayout4 = 2131362881;

  public static final int luckDrawLayout5 = 2131362882;

  public static final int luckDrawLayout6 = 2131362883;

  public static final int luckDrawLayout7 = 2131362884;

  public static final int luckDrawLayout8 = 2131362885;

  public static final int luckDrawTextView1 = 2131362886;

  public static final int luckDrawTextView2 = 2131362887;

  public static final int luckDrawTextView3 = 2131362888;

  public static final int luckDrawTextView4 = 2131362889;

  public static final int luckDrawTextView5 = 2131362890;

  public static final int luckDrawTextView6 = 2131362891;

  public static final int luckDrawTextView7 = 2131362892;

  public static final int luckDrawTextView8 = 2131362893;

  /**
   * luckyDrawText (2131362894) follows every luckDraw name because 'D' (0x44) is below 'y' (0x79)
   * at the fifth character.
   */
  public static final int luckyDrawText = 2131362894;

  public static final int lv_more_task = 2131362895;

  public static final int matchImageView = 2131362904;

  public static final int minTextView = 2131362969;

  public static final int mineRecyclerView = 2131362970;

  public static final int mine_banner = 2131362971;

  public static final int mine_customer_service = 2131362972;

  public static final int mine_msg = 2131362973;

  public static final int mine_setting = 2131362974;

  public static final int mine_setting_items_recycler_view = 2131362975;

  public static final int moneyTextView = 2131362989;

  public static final int myCoins = 2131363024;

  public static final int noDataView = 2131363039;

  public static final int nr_tv_accumulated_earnings = 2131363050;

  public static final int nr_tv_cash_balance = 2131363051;

  public static final int nr_tv_gold_balance = 2131363052;

  public static final int numSum = 2131363059;

  /**
   * pendant_1 (2131363086) and pendant_5 (2131363090) differ by 4, the same as the difference
   * between their suffixes.
   */
  public static final int pendant_1 = 2131363086;

  public static final int pendant_5 = 2131363090;

  public static final int photo_gride = 2131363095;

  public static final int progressBar = 2131363125;

  public static final int progress_bar = 2131363127;

  public static final int quickWithdraw = 2131363131;

  /**
   * recyclerView is 2131363152, which is 1360 past the base, or 0x7f0a0550.
   */
  public static final int recyclerView = 2131363152;

  public static final int rulesImageView = 2131363227;

  /**
   * xlx_voice_tv_guide_go_experience is 2131364871 = 0x7f0a0c07. The xlx_voice_tv_ names from here
   * to xlx_voice_tv_word (2131364967) are 97 fields, one apart, in name order.
   */
  public static final int xlx_voice_tv_guide_go_experience = 2131364871;

  public static final int xlx_voice_tv_guide_go_upload = 2131364872;

  public static final int xlx_voice_tv_guide_tip = 2131364873;

  public static final int xlx_voice_tv_guide_title = 2131364874;

  public static final int xlx_voice_tv_help = 2131364875;

  public static final int xlx_voice_tv_hint = 2131364876;

  public static final int xlx_voice_tv_index = 2131364877;

  public static final int xlx_voice_tv_install = 2131364878;

  public static final int xlx_voice_tv_introduce = 2131364879;

  public static final int xlx_voice_tv_introduce_title = 2131364880;

  public static final int xlx_voice_tv_join_info = 2131364881;

  public static final int xlx_voice_tv_keyword = 2131364882;

  public static final int xlx_voice_tv_keyword2 = 2131364883;

  public static final int xlx_voice_tv_live_name = 2131364884;

  public static final int xlx_voice_tv_load_more = 2131364885;

  public static final int xlx_voice_tv_love_number = 2131364886;

  public static final int xlx_voice_tv_negative = 2131364887;

  public static final int xlx_voice_tv_pending = 2131364888;

  public static final int xlx_voice_tv_permission_introduce = 2131364889;

  public static final int xlx_voice_tv_permission_name = 2131364890;

  public static final int xlx_voice_tv_positive = 2131364891;

  public static final int xlx_voice_tv_price = 2131364892;

  public static final int xlx_voice_tv_price_subtitle = 2131364893;

  public static final int xlx_voice_tv_price_unit = 2131364894;

  public static final int xlx_voice_tv_progress = 2131364895;

  public static final int xlx_voice_tv_progress_title = 2131364896;

  public static final int xlx_voice_tv_question = 2131364897;

  public static final int xlx_voice_tv_question_tip = 2131364898;

  public static final int xlx_voice_tv_raiders = 2131364899;

  public static final int xlx_voice_tv_receive = 2131364900;

  public static final int xlx_voice_tv_remain_count = 2131364901;

  public static final int xlx_voice_tv_remaining_count = 2131364902;

  public static final int xlx_voice_tv_remaining_times = 2131364903;

  public static final int xlx_voice_tv_replay = 2131364904;

  /**
   * xlx_voice_tv_require1 (2131364905) and require2 (2131364906) come before
   * xlx_voice_tv_requirements (2131364907) because '1' and '2' are below 'm'.
   */
  public static final int xlx_voice_tv_require1 = 2131364905;

  public static final int xlx_voice_tv_require2 = 2131364906;

  public static final int xlx_voice_tv_requirements = 2131364907;

  public static final int xlx_voice_tv_requirements_hint = 2131364908;

  public static final int xlx_voice_tv_requirements_tag = 2131364909;

  public static final int xlx_voice_tv_requirements_title = 2131364910;

  public static final int xlx_voice_tv_retry_tips = 2131364911;

  public static final int xlx_voice_tv_reward = 2131364912;

  public static final int xlx_voice_tv_reward1 = 2131364913;

  public static final int xlx_voice_tv_reward2 = 2131364914;

  public static final int xlx_voice_tv_reward_count = 2131364915;

  public static final int xlx_voice_tv_reward_count1 = 2131364916;

  public static final int xlx_voice_tv_reward_count2 = 2131364917;

  public static final int xlx_voice_tv_reward_info = 2131364918;

  public static final int xlx_voice_tv_reward_introduce = 2131364919;

  public static final int xlx_voice_tv_reward_name = 2131364920;

  public static final int xlx_voice_tv_reward_step = 2131364921;

  public static final int xlx_voice_tv_reward_unit = 2131364922;

  public static final int xlx_voice_tv_sale_num = 2131364923;

  public static final int xlx_voice_tv_select_guide_picture_hint = 2131364924;

  public static final int xlx_voice_tv_select_picture_hint = 2131364925;

  public static final int xlx_voice_tv_send = 2131364926;

  public static final int xlx_voice_tv_send_msg_hint = 2131364927;

  public static final int xlx_voice_tv_shop_count = 2131364928;

  public static final int xlx_voice_tv_skip = 2131364929;

  /**
   * xlx_voice_tv_step1 to step3 are 2131364930 to 2131364932, directly followed by
   * xlx_voice_tv_step_action (2131364933) because digits sort below '_'.
   */
  public static final int xlx_voice_tv_step1 = 2131364930;

  public static final int xlx_voice_tv_step2 = 2131364931;

  public static final int xlx_voice_tv_step3 = 2131364932;

  public static final int xlx_voice_tv_step_action = 2131364933;

  public static final int xlx_voice_tv_step_desc = 2131364934;

  public static final int xlx_voice_tv_step_name = 2131364935;

  public static final int xlx_voice_tv_step_title = 2131364936;

  public static final int xlx_voice_tv_subtitle = 2131364937;

  public static final int xlx_voice_tv_tag = 2131364938;

  public static final int xlx_voice_tv_tag_center = 2131364939;

  public static final int xlx_voice_tv_tag_left = 2131364940;

  public static final int xlx_voice_tv_tag_name = 2131364941;

  public static final int xlx_voice_tv_tag_right = 2131364942;

  public static final int xlx_voice_tv_task = 2131364943;

  public static final int xlx_voice_tv_time = 2131364944;

  public static final int xlx_voice_tv_time_unit = 2131364945;

  public static final int xlx_voice_tv_tip = 2131364946;

  public static final int xlx_voice_tv_tip1 = 2131364947;

  public static final int xlx_voice_tv_tip2 = 2131364948;

  public static final int xlx_voice_tv_tips = 2131364949;

  public static final int xlx_voice_tv_tips_one = 2131364950;

  public static final int xlx_voice_tv_tips_two = 2131364951;

  public static final int xlx_voice_tv_title = 2131364952;

  public static final int xlx_voice_tv_title_download = 2131364953;

  public static final int xlx_voice_tv_title_require = 2131364954;

  public static final int xlx_voice_tv_top_download_num = 2131364955;

  public static final int xlx_voice_tv_top_download_num_title = 2131364956;

  public static final int xlx_voice_tv_trolley_sub_tip = 2131364957;

  public static final int xlx_voice_tv_trolley_tip = 2131364958;

  public static final int xlx_voice_tv_uninstall_tip = 2131364959;

  public static final int xlx_voice_tv_verify_hint = 2131364960;

  public static final int xlx_voice_tv_verify_title = 2131364961;

  public static final int xlx_voice_tv_video_loading = 2131364962;

  public static final int xlx_voice_tv_voice_introduce = 2131364963;

  public static final int xlx_voice_tv_watch_count = 2131364964;

  public static final int xlx_voice_tv_watch_task = 2131364965;

  public static final int xlx_voice_tv_watch_tips = 2131364966;

  public static final int xlx_voice_tv_word = 2131364967;

  public static final int xlx_voice_video_introduce = 2131364968;

  public static final int xlx_voice_video_title = 2131364969;

  public static final int xlx_voice_view_bottom = 2131364970;

  public static final int xlx_voice_voice_verify = 2131364971;

  public static final int xlx_voice_vp_ad_poster = 2131364972;

  public static final int xlx_voice_vv_guide_bg = 2131364973;

  public static final int xlx_voice_vv_introduce_divider_line = 2131364974;

  public static final int xlx_voice_vv_left_line = 2131364975;

  public static final int xlx_voice_vv_right_line = 2131364976;

  public static final int xlx_voice_vv_tag = 2131364977;

  public static final int xlx_voice_web_view = 2131364978;

  public static final int xlx_voice_xz_voice = 2131364979;

  /**
   * xlz_voice_video_pause_tag (2131364980) sorts after every xlx_ name because 'z' > 'x' at the
   * third character. xpopup_divider (2131364981) follows it because 'p' > 'l' at the second
   * character.
   */
  public static final int xlz_voice_video_pause_tag = 2131364980;

  public static final int xpopup_divider = 2131364981;

  public static final int xpopup_divider1 = 2131364982;

  public static final int xpopup_divider2 = 2131364983;

  public static final int xz_voice_dialog_title = 2131364984;

  public static final int xzvoice_dialog_title = 2131364985;

  public static final int year_list = 2131364986;

  public static final int year_month_list_divider = 2131364987;

  public static final int yhxy = 2131364988;

  public static final int yszc = 2131364989;

  public static final int zero_corner_chip = 2131364990;

  public static final int zoom = 2131364991;

  /**
   * The zxing_ ids (2131364992 to 2131365004) hold the highest values in the class, since 'z' is
   * the last letter; the last of them, zxing_viewfinder_view, is 0x7f0a0c8c.
   */
  public static final int zxing_back_button = 2131364992;

  public static final int zxing_barcode_scanner = 2131364993;

  public static final int zxing_barcode_surface = 2131364994;

  public static final int zxing_camera_closed = 2131364995;

  public static final int zxing_camera_error = 2131364996;

  public static final int zxing_decode = 2131364997;

  public static final int zxing_decode_failed = 2131364998;

  public static final int zxing_decode_succeeded = 2131364999;

  public static final int zxing_possible_result_points = 2131365000;

  public static final int zxing_preview_failed = 2131365001;

  /**
   * zxing_prewiew_size_ready (2131365002) sorts after zxing_preview_failed (2131365001) because
   * 'w' (0x77) is above 'v' (0x76) at the first character where they differ.
   */
  public static final int zxing_prewiew_size_ready = 2131365002;

  public static final int zxing_status_view = 2131365003;

  public static final int zxing_viewfinder_view = 2131365004;

  /**
   * Blank static final: without an initializer javac does not treat it as a constant, so a reading
   * class fetches it at run time, which first triggers the static initializer. It cannot serve as
   * a switch case label or an annotation value, unlike the initialised fields above.
   */
  public static final int recycler_withdraw_condition;

  public static final int rv_habit_sub_project;

  public static final int send_suggestion;

  public static final int settingButton;

  /**
   * shareto_pyqf, shareto_qqf, shareto_qqkjf and shareto_wxf get 2131363308, 2131363310,
   * 2131363312 and 2131363314, which are two apart. None of them equals another plus one.
   */
  public static final int shareto_pyqf;

  public static final int shareto_qqf;

  public static final int shareto_qqkjf;

  public static final int shareto_wxf;

  public static final int sportRecyclerView;

  public static final int st_tab;

  public static final int startLuckDrawButtonLayout;

  public static final int submitTime;

  public static final int suggestion_title;

  public static final int swiprefres;

  public static final int time_reward_progress;

  public static final int tips;

  public static final int todayStepCount;

  public static final int topDigGoldText;

  public static final int topGoldEggText;

  public static final int topLuckyTurnText;

  public static final int top_tool_bar;

  public static final int totalCoinsTextView;

  // Values for ids declared without an initializer elsewhere in this class.
  static {
    // javac requires each blank final above to be assigned exactly once in this block and rejects
    // both a missing and a repeated assignment. The statements run in source order during class
    // initialisation. recycler_withdraw_condition gets 2131363155 = 0x7f0a0553, just above
    // recyclerView (0x550), since 'V' < '_'.
    recycler_withdraw_condition = 2131363155;
    rv_habit_sub_project = 2131363233;
    send_suggestion = 2131363292;
    // send_suggestion (2131363292) and settingButton (2131363293) are one apart, because 'n' < 't'
    // at the third character.
    settingButton = 2131363293;
    shareto_pyqf = 2131363308;
    shareto_qqf = 2131363310;
    shareto_qqkjf = 2131363312;
    shareto_wxf = 2131363314;
    sportRecyclerView = 2131363359;
    // st_tab is 2131363381 = 0x7f0a0635, and startLuckDrawButtonLayout (2131363385) is higher
    // because '_' < 'a' at the third character.
    st_tab = 2131363381;
    startLuckDrawButtonLayout = 2131363385;
    submitTime = 2131363405;
    suggestion_title = 2131363407;
    swiprefres = 2131363423;
    time_reward_progress = 2131363493;
    // tips is 2131363499 = 0x7f0a06ab and lies above time_reward_progress (2131363493) because 'm'
    // < 'p' at the third character.
    tips = 2131363499;
    todayStepCount = 2131363528;
    topDigGoldText = 2131363536;
    topGoldEggText = 2131363537;
    // topDigGoldText (2131363536), topGoldEggText (2131363537) and topLuckyTurnText (2131363539)
    // all lie below top_tool_bar (2131363545), because capitals sort before '_'.
    topLuckyTurnText = 2131363539;
    top_tool_bar = 2131363545;
    // totalCoinsTextView gets 2131363548 = 0x7f0a06dc in the last assignment of the block. Another
    // class reads these fields only after initialisation completes, so it never sees the default
    // 0.
    totalCoinsTextView = 2131363548;
  }

  /**
   * The only constructor is private and has an empty body, so nothing outside the class can create
   * an instance. Since the class is also final, the static fields are all that callers can use.
   */
  private R$id() {}
}
