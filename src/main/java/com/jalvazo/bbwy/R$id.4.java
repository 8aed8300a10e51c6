package com.jalvazo.bbwy;

/**
 * Holds only static int ids. The class is final with a private constructor, so it is never
 * subclassed or instantiated. Entries are sorted by name and their values rise in the same order,
 * so no two names here share a value.
 */
public final class R$id {
  /**
   * Each field in this run is a static final int with a constant initializer, so Java treats it as
   * a compile-time constant and copies the number into every class that reads it. For example,
   * R$id.btn in a caller compiles to the literal 2131361973. A changed value here reaches already
   * compiled callers only once they are rebuilt as well. In hex, 2131361973 is 0x7F0A00B5 and the
   * last value, 2131365004, is 0x7F0A0C8C. Every value in this class, including those set in the
   * static block, has the same upper half, 0x7F0A.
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

  public static final int enter = 2131362280;

  public static final int fl_btn_click_to_receive = 2131362356;

  public static final int fl_pendant_1 = 2131362363;

  public static final int fl_pendant_2 = 2131362364;

  public static final int fl_pendant_3 = 2131362365;

  public static final int fl_pendant_4 = 2131362366;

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

  public static final int iv_done_0 = 2131362578;

  public static final int iv_done_1 = 2131362579;

  public static final int iv_done_2 = 2131362580;

  public static final int iv_done_3 = 2131362581;

  public static final int iv_done_4 = 2131362582;

  public static final int iv_done_5 = 2131362583;

  public static final int iv_done_6 = 2131362584;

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

  public static final int line = 2131362696;

  public static final int line2 = 2131362698;

  public static final int line3 = 2131362699;

  public static final int line_chart = 2131362700;

  public static final int ll_banner_container = 2131362719;

  public static final int ll_change_day = 2131362727;

  public static final int ll_container = 2131362732;

  public static final int ll_credit = 2131362737;

  public static final int ll_exchange = 2131362759;

  public static final int ll_invite_code = 2131362767;

  public static final int ll_panel = 2131362778;

  public static final int ll_quick_withdraw = 2131362781;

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

  public static final int pendant_1 = 2131363086;

  public static final int pendant_5 = 2131363090;

  public static final int photo_gride = 2131363095;

  public static final int progressBar = 2131363125;

  public static final int progress_bar = 2131363127;

  public static final int quickWithdraw = 2131363131;

  public static final int recyclerView = 2131363152;

  public static final int rulesImageView = 2131363227;

  /**
   * Values are not contiguous, so a value cannot be worked out from its neighbours. This entry
   * jumps from rulesImageView at 2131363227 to 2131364871. Earlier runs also skip numbers, as btn
   * at 2131361973 is followed by btn_grid_view at 2131361991.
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

  public static final int zxing_prewiew_size_ready = 2131365002;

  public static final int zxing_status_view = 2131365003;

  public static final int zxing_viewfinder_view = 2131365004;

  // Values for ids declared without an initializer elsewhere in this class.
  static {
    // These names have no initializer at their declaration, so they are not compile-time constants
    // and are not copied into callers. Callers read them at run time, after this block has
    // assigned them during class initialization, so a change here takes effect without rebuilding
    // those callers. The values still follow the same name-sorted order as the fields above. For
    // example, recycler_withdraw_condition at 2131363155 sits between recyclerView at 2131363152
    // and rulesImageView at 2131363227. Likewise rv_habit_sub_project at 2131363233 comes right
    // after rulesImageView.
    recycler_withdraw_condition = 2131363155;
    rv_habit_sub_project = 2131363233;
    send_suggestion = 2131363292;
    settingButton = 2131363293;
    shareto_pyqf = 2131363308;
    shareto_qqf = 2131363310;
    shareto_qqkjf = 2131363312;
    shareto_wxf = 2131363314;
    sportRecyclerView = 2131363359;
    st_tab = 2131363381;
    startLuckDrawButtonLayout = 2131363385;
    submitTime = 2131363405;
    suggestion_title = 2131363407;
    swiprefres = 2131363423;
    time_reward_progress = 2131363493;
    tips = 2131363499;
    todayStepCount = 2131363528;
    topDigGoldText = 2131363536;
    topGoldEggText = 2131363537;
    topLuckyTurnText = 2131363539;
    top_tool_bar = 2131363545;
    totalCoinsTextView = 2131363548;
    tv_cal = 2131364077;
    tv_current_day = 2131364101;
    tv_desc = 2131364115;
    tv_distance = 2131364121;
    tv_exchange_rate = 2131364133;
    tv_fail_reason = 2131364135;
    tv_fast_step_time = 2131364136;
    tv_gold_coin_num = 2131364146;
    tv_invitation_code = 2131364157;
    tv_login_slogan = 2131364163;
    tv_modify_withdraw_info = 2131364168;
    tv_name_0 = 2131364183;
    tv_name_1 = 2131364184;
    tv_name_2 = 2131364185;
    tv_next_day = 2131364191;
    tv_notice_content = 2131364196;
    tv_order_amount = 2131364204;
    tv_pendant = 2131364206;
    tv_pre_day = 2131364211;
    tv_qqkj = 2131364218;
    tv_red_packet_3 = 2131364227;
    tv_red_packet_4 = 2131364228;
    tv_red_packet_5 = 2131364229;
    tv_red_packet_6 = 2131364230;
    tv_sign_in_day_count = 2131364256;
    tv_speed = 2131364264;
    tv_state = 2131364269;
    tv_state_desc = 2131364270;
    tv_statistic_title = 2131364271;
    tv_statistictype = 2131364272;
    tv_step_time = 2131364273;
    tv_steps = 2131364274;
    tv_steps_total = 2131364275;
    tv_submit_time = 2131364276;
    tv_the_agree = 2131364301;
    tv_timer_popup_btn = 2131364304;
    tv_timer_reward_gold_num = 2131364305;
    tv_timer_reward_quit = 2131364306;
    tv_tips = 2131364311;
    tv_title = 2131364312;
    tv_total = 2131364333;
    tv_user_agreement = 2131364347;
    tv_user_name = 2131364348;
    tv_user_privacy_agreement = 2131364349;
    tv_watch_video = 2131364353;
    tv_week_day = 2131364359;
    tv_withdraw_card_num = 2131364361;
    tv_withdraw_channel = 2131364363;
    tv_withdraw_desc = 2131364364;
    tv_withdraw_num = 2131364366;
    tv_withdraw_state_ok = 2131364367;
    type = 2131364373;
    userLogo = 2131364391;
    userNameTextView = 2131364392;
    user_info_modify_items_recycler_view = 2131364397;
    view_pager = 2131364432;
    walk_step_progress = 2131364450;
    watchVideoGroup = 2131364454;
    watch_video_grid_view = 2131364456;
    web_view = 2131364463;
    withdrawButton = 2131364480;
    withdrawHuaweiButton = 2131364481;
    withdraw_choose_num_grid_view = 2131364482;
  }

  /**
   * Private and empty so the class cannot be instantiated; every member is static.
   */
  private R$id() {}
}
