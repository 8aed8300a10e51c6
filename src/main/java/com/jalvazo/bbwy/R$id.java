package com.jalvazo.bbwy;

/**
 * Resource identifier constants for the views of this package.
 */
public final class R$id {
  /**
   * Each value packs three fields as 0xPPTTEEEE: package 0x7f in the top byte, type 0x0a in the
   * next byte, and an entry index in the low 16 bits. For example, 0x7f0a0000 is entry 0 of type
   * 0x0a in package 0x7f. Every field in this class shares the 0x7f0a prefix, so only the low 16
   * bits tell two ids apart.
   */
  public static final int ALT=0x7f0a0000;
  public static final int BLOCK=0x7f0a0001;
  public static final int BOTH=0x7f0a0002;
  public static final int BOTTOM=0x7f0a0003;
  public static final int BOTTOM_END=0x7f0a0004;
  public static final int BOTTOM_START=0x7f0a0005;
  public static final int BaseQuickAdapter_databinding_support=0x7f0a0006;
  public static final int BaseQuickAdapter_dragging_support=0x7f0a0007;
  public static final int BaseQuickAdapter_swiping_support=0x7f0a0008;
  public static final int BaseQuickAdapter_viewholder_support=0x7f0a0009;
  /**
   * CENTER (0x7f0a000a) and center (0x7f0a00f6) are separate ids because field names are
   * case-sensitive. A view found with one will not match the other.
   */
  public static final int CENTER=0x7f0a000a;
  public static final int CIRCLE=0x7f0a000b;
  public static final int CTRL=0x7f0a000c;
  public static final int Continue=0x7f0a000d;
  public static final int FUNCTION=0x7f0a000e;
  public static final int FixedBehind=0x7f0a000f;
  public static final int FixedFront=0x7f0a0010;
  /**
   * LEFT, RIGHT, TOP and BOTTOM each have a distinct number from the lowercase bottom
   * (0x7f0a00a3). Passing one where the other is expected still compiles, since both are plain
   * ints, but it refers to a different resource.
   */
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
  public static final int Scale=0x7f0a001d;
  public static final int TOP=0x7f0a001e;
  public static final int TOP_END=0x7f0a001f;
  public static final int TOP_START=0x7f0a0020;
  public static final int TRIANGLE=0x7f0a0021;
  public static final int Translate=0x7f0a0022;
  /**
   * The leading underscore places this name after every uppercase name and before every lowercase
   * one, so it takes entry 0x23, directly after Translate (0x22) and before about_us (0x24).
   */
  public static final int _ll_temp=0x7f0a0023;
  public static final int about_us=0x7f0a0024;
  public static final int accessibility_action_clickable_span=0x7f0a0025;
  /**
   * The 32 custom action ids numbered 0 to 31 fill the contiguous range 0x7f0a0026 to 0x7f0a0045
   * (0x45 - 0x26 + 1 = 0x20 = 32). The range follows string order, not numeric order, so the value
   * cannot be computed as base plus action number.
   */
  public static final int accessibility_custom_action_0=0x7f0a0026;
  public static final int accessibility_custom_action_1=0x7f0a0027;
  /**
   * Because the ordering compares characters, "10" sorts before "2". So action 10 gets 0x7f0a0028
   * while action 2 gets 0x7f0a0032, ten entries later. For example, 0x7f0a0026 + 2 would give
   * action_10, not action_2.
   */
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
   * Action 2 lands after actions 10 to 19 and before 20 to 29. Action 3 follows 29, and actions 4
   * to 9 close the range. Any lookup that assumes these ids are consecutive by action number picks
   * the wrong entry.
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
  public static final int accessibility_custom_action_9=0x7f0a0045;
  public static final int account_delete=0x7f0a0046;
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
   * back, backBtn and backbtn are three different ids: 0x7f0a0087, 0x7f0a0088 and 0x7f0a0089. The
   * last two differ only in letter case, so mixing them up still compiles but finds a different
   * view or none.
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
  public static final int brightnessPro=0x7f0a00b4;
  public static final int btn;
  public static final int btnCancel=0x7f0a00b6;
  public static final int btnCheck=0x7f0a00b7;
  public static final int btnOk=0x7f0a00b8;
  public static final int btnStore=0x7f0a00b9;
  /**
   * btn_back, btn_cancel and the other btn_ names are separate from the camelCase btnCancel,
   * btnCheck, btnOk and btnStore. btnCancel is 0x7f0a00b6 and btn_cancel is 0x7f0a00bb, for
   * example, and each is matched only by its exact number.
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
   * The lowercase center is distinct from center_crop (0x7f0a00fa) and centerCrop (0x7f0a00f7),
   * which differ from each other only by an underscore and letter case.
   */
  public static final int center=0x7f0a00f6;
  public static final int centerCrop=0x7f0a00f7;
  public static final int centerPopupContainer=0x7f0a00f8;
  public static final int center_container=0x7f0a00f9;
  /**
   * center_crop and centerCrop are not interchangeable. A layout that declares one cannot be found
   * with the other.
   */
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
  public static final int dateTimePickerPager=0x7f0a0165;
  public static final int date_picker_actions=0x7f0a0166;
  public static final int datetimeDatePicker=0x7f0a0167;
  public static final int datetimePickerPagerDots=0x7f0a0168;
  public static final int datetimeTimePicker=0x7f0a0169;
  public static final int day_list=0x7f0a016a;
  public static final int db_back_up=0x7f0a016b;
  public static final int db_resume=0x7f0a016c;
  public static final int decday=0x7f0a016d;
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
  /**
   * dialog_btn and dialog_button are two ids (0x7f0a017f and 0x7f0a0182), not one name spelled two
   * ways.
   */
  public static final int dialog_btn=0x7f0a017f;
  public static final int dialog_btn_left=0x7f0a0180;
  public static final int dialog_btn_right=0x7f0a0181;
  public static final int dialog_button=0x7f0a0182;
  public static final int dialog_content=0x7f0a0183;
  public static final int dialog_space=0x7f0a0184;
  public static final int dialog_title=0x7f0a0185;
  public static final int dialog_view=0x7f0a0186;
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
  /**
   * dy_progressBar (0x7f0a01c6) and dy_progress_bar (0x7f0a01c7) are adjacent but separate
   * entries, so a view declared with one is not found by the other.
   */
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
  /**
   * The last entry index here is 0x01e4, which is 484. Counting from ALT at index 0, the entries
   * from 0x0000 to 0x01e4 span 485 slots of the 65536 that the 16-bit entry field can hold.
   */
  public static final int end_minute_wheel=0x7f0a01e4;
}
