package com.jalvazo.bbwy;

/**
 * Holds the integer ids that the app's layouts and code use to find views and tagged values. Each
 * value must equal the id given to the same name in the resource table packaged with the app. If a
 * number here changes without that table changing, a lookup returns the wrong view, or none. Every
 * field is a static final int set to a literal, so it is a compile-time constant. Java copies such
 * constants into any class that uses them, which means a class compiled against an old value keeps
 * that value until it is recompiled. Being constants, they can also appear as case labels in a
 * switch.
 */
public final class R$id {

    /**
     * Fields are sorted by name in ASCII order, and each value is exactly one more than the one
     * before. Uppercase letters sort before '_', and '_' sorts before lowercase, so fillCenter
     * comes before fill_horizontal. Adding or removing a name shifts every value after it by one.
     * In hex, 2131362277 is 0x7F0A01E5. The Android id layout puts the package in the top byte
     * (0x7F), the type in the next byte (0x0A) and the entry in the low 16 bits (0x01E5). All
     * values in this class share the 0x7F0A prefix.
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
    public static final int exitUntilCollapsed = 2131362311;
    public static final int expand = 2131362312;
    public static final int expandDescLayout = 2131362313;
    public static final int expandLayout = 2131362314;
    public static final int expandLine = 2131362315;
    public static final int expand_activities_button = 2131362316;
    public static final int expand_collapse = 2131362317;
    public static final int expandable_text = 2131362318;
    public static final int expanded_menu = 2131362319;
    public static final int f_container = 2131362320;
    public static final int fab_add = 2131362321;
    public static final int fade = 2131362322;
    public static final int fcv_hour = 2131362323;
    public static final int fcv_minute = 2131362324;
    public static final int fcv_second = 2131362325;
    public static final int fiction = 2131362326;
    /**
     * fill, fillCenter, fillEnd and fillStart are separate names with separate ids (2131362327 to
     * 2131362330). An id stands only for its exact name.
     */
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
    /**
     * fitCenter (2131362338) and fit_center (2131362343) differ only in spelling, yet they are
     * distinct ids five apart. Using one where the other is meant matches nothing.
     */
    public static final int fitCenter = 2131362338;
    public static final int fitEnd = 2131362339;
    public static final int fitStart = 2131362340;
    public static final int fitToContents = 2131362341;
    /**
     * fitXY (2131362342) and fit_xy (2131362346) are likewise distinct and cannot be swapped.
     */
    public static final int fitXY = 2131362342;
    public static final int fit_center = 2131362343;
    public static final int fit_end = 2131362344;
    public static final int fit_start = 2131362345;
    public static final int fit_xy = 2131362346;
    public static final int fiv = 2131362347;
    /**
     * fixXY and fitXY are separate names with separate ids (2131362348 and 2131362342).
     */
    public static final int fixXY = 2131362348;
    public static final int fixed = 2131362349;
    public static final int fixed_height = 2131362350;
    public static final int fixed_width = 2131362351;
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
     * The four fl_pendant ids run from 2131362363 to 2131362366 with no gap, because no other name
     * sorts between them. Computing fl_pendant_1 + n for n from 0 to 3 stays correct only while
     * that remains true.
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
     * flyBubbleTextView1 to flyBubbleTextView3 are consecutive, 2131362371 to 2131362373. Their
     * order comes from the digit that ends each name.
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
    /**
     * guideline, guideline1 and guideline2 sort in that order, because the shorter name is a
     * prefix of the others. That gives them 2131362415, 2131362416 and 2131362417.
     */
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
    public static final int imgProgress = 2131362469;
    public static final int img_logo = 2131362470;
    public static final int img_no_data = 2131362471;
    public static final int img_poster = 2131362472;
    /**
     * img_poster sorts before img_poster1, img_poster2 and img_poster3, so the four ids are
     * 2131362472 to 2131362475.
     */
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
    public static final int ivArrow = 2131362519;
    public static final int ivBack = 2131362520;
    public static final int ivImage = 2131362521;
    public static final int ivLoading = 2131362522;
    public static final int ivLoadingError = 2131362523;
    public static final int ivPicture = 2131362524;
    public static final int ivPlay = 2131362525;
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
     * The seven iv_done ids, 2131362578 for iv_done_0 through 2131362584 for iv_done_6, are
     * contiguous. iv_done_0 + 6 equals iv_done_6 only while no name sorts inside this run.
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
    /**
     * iv_q, iv_q2, iv_qqkj and iv_qr_code sort this way because '2' (0x32) is below 'q' (0x71),
     * and 'q' is below 'r'.
     */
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
     * The four iv_scratch_rule_delete names end with nothing, 2, 3 and 4, and take 2131362630 to
     * 2131362633 in that order.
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
    public static final int kilometreDesc = 2131362665;
    public static final int kilometreDescTextView = 2131362666;
    public static final int kilometreTextView = 2131362667;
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
    /**
     * line1, line2 and line3 follow line, so their ids are 2131362697, 2131362698 and 2131362699.
     */
    public static final int line1 = 2131362697;
    public static final int line2 = 2131362698;
    public static final int line3 = 2131362699;
    public static final int line_chart = 2131362700;
    public static final int line_view = 2131362701;
    public static final int linear = 2131362702;
    public static final int linearLayout = 2131362703;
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
     * ll_day0 to ll_day3 sit between ll_day and ll_day_report, because digits (0x30 to 0x39) sort
     * below '_' (0x5F). That gives 2131362742 to 2131362745.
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
    /**
     * ll_divider1 to ll_divider3 are consecutive, 2131362752 to 2131362754.
     */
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
     * This is the largest value here, 0x7F0A03DD. From end_padder at 2131362277 to this field at
     * 2131362781 the difference is 504, so the class holds 505 ids with none skipped.
     */
    public static final int ll_quick_withdraw = 2131362781;
}
