/*
 * Holds a fixed table of named int IDs, one per image name, which other code reads as
 * R$mipmap.<name>. Each field is static final with a literal value, so it is a compile-time
 * constant that javac copies into every class that reads it; changing a number here changes
 * nothing in a caller until that caller is recompiled. The values run in steps of one down the
 * field order, from 2131689472 at about_logo to 2131689722 at withdraw_panel_jfq, so no two fields
 * share a value.
 */
package com.jalvazo.bbwy;

/**
 * Declared final so no subclass can be made of this constant table; the only way to use it is
 * through the class name.
 */
public final class R$mipmap {

    /**
     * Being private, this constructor stops code outside the class from creating an instance,
     * which no code needs because every member is static.
     */
    private R$mipmap() {
    }

    /**
     * First value of the run; each later field equals this plus its position, so arrow_down one
     * line down is 2131689473, and position 250 gives withdraw_panel_jfq its 2131689722.
     */
    public static final int about_logo = 2131689472;
    public static final int arrow_down = 2131689473;
    /**
     * The banner_ fields take 2131689474 to 2131689481. Each value is tied to field position, so a
     * name added mid-table needs every later value shifted by one, or two fields end up equal.
     */
    public static final int banner_ali_pay_ad = 2131689474;
    public static final int banner_all_health = 2131689475;
    public static final int banner_bbwy = 2131689476;
    public static final int banner_invite_people = 2131689477;
    public static final int banner_lucky_wheel = 2131689478;
    public static final int banner_scratch_ticket = 2131689479;
    public static final int banner_speech_voice = 2131689480;
    public static final int banner_touch_us = 2131689481;
    /**
     * The bg_ fields cover 2131689482 to 2131689503, one per name with no gaps.
     */
    public static final int bg_click_to_get_red_packet = 2131689482;
    public static final int bg_cloud_full = 2131689483;
    public static final int bg_coin = 2131689484;
    public static final int bg_go_to_withdraw = 2131689485;
    public static final int bg_login_top = 2131689486;
    public static final int bg_mine_top = 2131689487;
    public static final int bg_privacy_agreement = 2131689488;
    public static final int bg_red_packet = 2131689489;
    public static final int bg_scratch_ticket = 2131689490;
    public static final int bg_scratch_ticket_detail = 2131689491;
    public static final int bg_scratch_ticket_gold_coin_title = 2131689492;
    public static final int bg_scratch_ticket_rule_title = 2131689493;
    public static final int bg_scratch_ticket_show = 2131689494;
    public static final int bg_scratch_ticket_text_again = 2131689495;
    public static final int bg_scratch_ticket_withdraw_ticket = 2131689496;
    public static final int bg_un_scratch_ticket = 2131689497;
    public static final int bg_un_scratch_ticket_again = 2131689498;
    public static final int bg_video_task_des = 2131689499;
    public static final int bg_walk_to_earn = 2131689500;
    public static final int bg_watch_video_sign_in = 2131689501;
    public static final int bg_welcome_to_login = 2131689502;
    public static final int bg_withdraw_state_card = 2131689503;
    /**
     * The btn_ fields cover 2131689504 to 2131689528, continuing straight on from
     * bg_withdraw_state_card.
     */
    public static final int btn_agree_checked = 2131689504;
    public static final int btn_agree_uncheck = 2131689505;
    public static final int btn_ali_pay_selected = 2131689506;
    public static final int btn_ali_pay_unselect = 2131689507;
    public static final int btn_alipay_withdraw = 2131689508;
    public static final int btn_back = 2131689509;
    public static final int btn_cancel_dialog = 2131689510;
    public static final int btn_check_all = 2131689511;
    public static final int btn_comment_dialog = 2131689512;
    public static final int btn_dialog_normal_delete = 2131689513;
    public static final int btn_dialog_normal_delete2 = 2131689514;
    public static final int btn_double_reward_get = 2131689515;
    public static final int btn_go_to_withdraw = 2131689516;
    public static final int btn_iv_tips_cancel = 2131689517;
    public static final int btn_iv_tips_ok = 2131689518;
    public static final int btn_login_back = 2131689519;
    public static final int btn_mine_gold_exchange = 2131689520;
    public static final int btn_mine_total_income = 2131689521;
    public static final int btn_mine_withdraw = 2131689522;
    public static final int btn_scratch_ticket_get = 2131689523;
    public static final int btn_scratch_ticket_reward_record = 2131689524;
    public static final int btn_scratch_ticket_rule = 2131689525;
    public static final int btn_watch_video_sign_in = 2131689526;
    public static final int btn_we_chat_selected = 2131689527;
    public static final int btn_we_chat_unselect = 2131689528;
    /**
     * The two clear_ fields sit on adjacent values, 2131689529 and 2131689530.
     */
    public static final int clear_normal = 2131689529;
    public static final int clear_pressed = 2131689530;
    /**
     * The emoji fields are ordered as strings, not as numbers, so emoji10 to emoji19 come between
     * emoji1 and emoji2. emoji1 is 2131689531 but emoji2 is 2131689542, eleven higher, so the ID
     * for emoji n cannot be worked out as emoji1 + (n - 1).
     */
    public static final int emoji1 = 2131689531;
    public static final int emoji10 = 2131689532;
    public static final int emoji11 = 2131689533;
    public static final int emoji12 = 2131689534;
    public static final int emoji13 = 2131689535;
    public static final int emoji14 = 2131689536;
    public static final int emoji15 = 2131689537;
    public static final int emoji16 = 2131689538;
    public static final int emoji17 = 2131689539;
    public static final int emoji18 = 2131689540;
    public static final int emoji19 = 2131689541;
    public static final int emoji2 = 2131689542;
    public static final int emoji20 = 2131689543;
    public static final int emoji21 = 2131689544;
    public static final int emoji22 = 2131689545;
    public static final int emoji23 = 2131689546;
    public static final int emoji24 = 2131689547;
    public static final int emoji25 = 2131689548;
    public static final int emoji26 = 2131689549;
    public static final int emoji27 = 2131689550;
    public static final int emoji28 = 2131689551;
    public static final int emoji29 = 2131689552;
    /**
     * emoji3 lands at 2131689553 because emoji20 to emoji29 come before it; emoji30 to emoji36
     * then follow before emoji4.
     */
    public static final int emoji3 = 2131689553;
    public static final int emoji30 = 2131689554;
    public static final int emoji31 = 2131689555;
    public static final int emoji32 = 2131689556;
    public static final int emoji33 = 2131689557;
    public static final int emoji34 = 2131689558;
    public static final int emoji35 = 2131689559;
    public static final int emoji36 = 2131689560;
    public static final int emoji4 = 2131689561;
    public static final int emoji5 = 2131689562;
    public static final int emoji6 = 2131689563;
    public static final int emoji7 = 2131689564;
    public static final int emoji8 = 2131689565;
    /**
     * The 36 emoji fields end here at 2131689566, and any lookup from a number n has to go by the
     * name emoji plus n, not by arithmetic on these values.
     */
    public static final int emoji9 = 2131689566;
    /**
     * eye_close and eye_open hold 2131689567 and 2131689568.
     */
    public static final int eye_close = 2131689567;
    public static final int eye_open = 2131689568;
    public static final int header_comment_dialog = 2131689569;
    /**
     * The ic_ fields take 2131689570 to 2131689577.
     */
    public static final int ic_clear_white_48dp = 2131689570;
    public static final int ic_downloader = 2131689571;
    public static final int ic_indicatior = 2131689572;
    public static final int ic_loading_error = 2131689573;
    public static final int ic_search_black = 2131689574;
    public static final int ic_tip = 2131689575;
    public static final int ic_xw_back = 2131689576;
    public static final int ic_xw_close = 2131689577;
    /**
     * icon_91_cpl and icon_91_xsw open the icon_ group because a digit sorts before a letter. The
     * group holds 117 fields, from 2131689578 here to icon_zql at 2131689694.
     */
    public static final int icon_91_cpl = 2131689578;
    public static final int icon_91_xsw = 2131689579;
    public static final int icon_arrow_right = 2131689580;
    public static final int icon_ask_for_a_gift = 2131689581;
    public static final int icon_click_to_receive = 2131689582;
    public static final int icon_coin = 2131689583;
    public static final int icon_contact = 2131689584;
    public static final int icon_default_header = 2131689585;
    public static final int icon_default_man = 2131689586;
    public static final int icon_dialog_close = 2131689587;
    public static final int icon_double_reward = 2131689588;
    public static final int icon_download_completed = 2131689589;
    public static final int icon_download_uncompleted = 2131689590;
    public static final int icon_duo_you = 2131689591;
    public static final int icon_exchange = 2131689592;
    public static final int icon_fast_withdraw = 2131689593;
    public static final int icon_feedback = 2131689594;
    public static final int icon_finish = 2131689595;
    public static final int icon_flash = 2131689596;
    public static final int icon_go_to_completed = 2131689597;
    public static final int icon_go_to_uncompleted = 2131689598;
    public static final int icon_gold_sign_in = 2131689599;
    public static final int icon_header_privacy_agreement = 2131689600;
    public static final int icon_horn_black = 2131689601;
    public static final int icon_hot = 2131689602;
    public static final int icon_img_default = 2131689603;
    public static final int icon_invite_code = 2131689604;
    public static final int icon_launcher = 2131689605;
    public static final int icon_list = 2131689606;
    public static final int icon_look = 2131689607;
    public static final int icon_love_money = 2131689608;
    public static final int icon_mine_about_us = 2131689609;
    public static final int icon_mine_back_up = 2131689610;
    public static final int icon_mine_countdown_day = 2131689611;
    public static final int icon_mine_daily_note = 2131689612;
    public static final int icon_mine_earn_money_guide = 2131689613;
    public static final int icon_mine_faq = 2131689614;
    public static final int icon_mine_flip_clock = 2131689615;
    public static final int icon_mine_income_record = 2131689616;
    public static final int icon_mine_invite_people = 2131689617;
    public static final int icon_mine_modify = 2131689618;
    public static final int icon_mine_schulte_square = 2131689619;
    public static final int icon_mine_sign_in = 2131689620;
    public static final int icon_mine_time_type = 2131689621;
    public static final int icon_mine_withdraw_record = 2131689622;
    public static final int icon_moku = 2131689623;
    public static final int icon_moku_plant = 2131689624;
    public static final int icon_my_statistic = 2131689625;
    public static final int icon_my_task = 2131689626;
    public static final int icon_no1 = 2131689627;
    public static final int icon_no2 = 2131689628;
    public static final int icon_no3 = 2131689629;
    public static final int icon_orange_arrow_down = 2131689630;
    public static final int icon_orange_arrow_up = 2131689631;
    public static final int icon_panel_line = 2131689632;
    public static final int icon_pc_eggs = 2131689633;
    public static final int icon_platform = 2131689634;
    public static final int icon_q_jfq = 2131689635;
    public static final int icon_question_mark = 2131689636;
    public static final int icon_rank = 2131689637;
    public static final int icon_red_packet_sign_in = 2131689638;
    public static final int icon_return_clicked = 2131689639;
    public static final int icon_reward_box = 2131689640;
    public static final int icon_shop = 2131689641;
    public static final int icon_suggest = 2131689642;
    public static final int icon_tab_lucky_wheel_checked = 2131689643;
    public static final int icon_tab_lucky_wheel_uncheck = 2131689644;
    /**
     * Each tab icon comes as a _checked and _uncheck pair on adjacent values, checked first; for
     * example, this field is 2131689645 and icon_tab_mine_uncheck is 2131689646.
     */
    public static final int icon_tab_mine_checked = 2131689645;
    public static final int icon_tab_mine_uncheck = 2131689646;
    public static final int icon_tab_target_checked = 2131689647;
    public static final int icon_tab_target_uncheck = 2131689648;
    public static final int icon_tab_time_checked = 2131689649;
    public static final int icon_tab_time_uncheck = 2131689650;
    public static final int icon_timer_popup_delete = 2131689651;
    public static final int icon_timer_red_packet = 2131689652;
    public static final int icon_video_completed = 2131689653;
    public static final int icon_video_count_down_type = 2131689654;
    public static final int icon_video_gray = 2131689655;
    public static final int icon_video_red = 2131689656;
    public static final int icon_video_uncompleted = 2131689657;
    public static final int icon_video_yellow = 2131689658;
    /**
     * Same checked-then-uncheck pairing, at 2131689659 and 2131689660.
     */
    public static final int icon_walk_to_earn_checked = 2131689659;
    public static final int icon_walk_to_earn_uncheck = 2131689660;
    public static final int icon_watch_video_check_detail = 2131689661;
    public static final int icon_watch_video_coin = 2131689662;
    public static final int icon_watch_video_done = 2131689663;
    public static final int icon_watch_video_red_packet = 2131689664;
    public static final int icon_watch_video_sign_in_done = 2131689665;
    public static final int icon_welcome_packet_delete = 2131689666;
    public static final int icon_withdraw = 2131689667;
    /**
     * These five withdraw names all end in 2 and take 2131689668 to 2131689676 in name order.
     */
    public static final int icon_withdraw_checked_alipay2 = 2131689668;
    public static final int icon_withdraw_checked_wechat2 = 2131689669;
    public static final int icon_withdraw_condition_triangle = 2131689670;
    public static final int icon_withdraw_condition_video = 2131689671;
    public static final int icon_withdraw_done2 = 2131689672;
    public static final int icon_withdraw_state_audit2 = 2131689673;
    public static final int icon_withdraw_state_fail2 = 2131689674;
    public static final int icon_withdraw_uncheck_alipay2 = 2131689675;
    public static final int icon_withdraw_uncheck_wechat2 = 2131689676;
    public static final int icon_xian_wan = 2131689677;
    /**
     * The same string order as the emoji run applies here: icon_xsw_1 is 2131689678, icon_xsw_10
     * to icon_xsw_15 follow, and icon_xsw_2 is 2131689685, seven higher.
     */
    public static final int icon_xsw_1 = 2131689678;
    public static final int icon_xsw_10 = 2131689679;
    public static final int icon_xsw_11 = 2131689680;
    public static final int icon_xsw_12 = 2131689681;
    public static final int icon_xsw_13 = 2131689682;
    public static final int icon_xsw_14 = 2131689683;
    public static final int icon_xsw_15 = 2131689684;
    public static final int icon_xsw_2 = 2131689685;
    public static final int icon_xsw_3 = 2131689686;
    public static final int icon_xsw_4 = 2131689687;
    public static final int icon_xsw_5 = 2131689688;
    public static final int icon_xsw_6 = 2131689689;
    public static final int icon_xsw_7 = 2131689690;
    public static final int icon_xsw_8 = 2131689691;
    /**
     * icon_xsw_9 closes the 15 numbered icon_xsw_ fields at 2131689692; icon_xsw_go_back comes
     * next at 2131689693 and has no number in its name.
     */
    public static final int icon_xsw_9 = 2131689692;
    public static final int icon_xsw_go_back = 2131689693;
    public static final int icon_zql = 2131689694;
    public static final int img_back = 2131689695;
    public static final int img_back_white = 2131689696;
    /**
     * img_launch (2131689697) comes before img_jalnolio_down_bg (2131689698) even though j sorts
     * before l, so the field order is not strictly by name everywhere. The values still follow
     * position, one apart.
     */
    public static final int img_launch = 2131689697;
    public static final int img_jalnolio_down_bg = 2131689698;
    public static final int img_jalnolio_news = 2131689699;
    /**
     * incentive_video_loading takes 2131689700, right after the img_ group.
     */
    public static final int incentive_video_loading = 2131689700;
    public static final int no_data = 2131689701;
    public static final int qq_login = 2131689702;
    public static final int round_corner_progress_icon = 2131689703;
    public static final int scratch_ticket_red_packet = 2131689704;
    public static final int search = 2131689705;
    /**
     * The task_ fields take 2131689706 to 2131689710.
     */
    public static final int task_info_icon = 2131689706;
    public static final int task_luckwheel = 2131689707;
    public static final int task_read_guide = 2131689708;
    public static final int task_scratch_ticket = 2131689709;
    public static final int task_suggest = 2131689710;
    public static final int time_gold = 2131689711;
    public static final int timer_down = 2131689712;
    public static final int timer_tips_bg = 2131689713;
    public static final int timer_tips_triangle = 2131689714;
    /**
     * The top_tool_bar_ fields take 2131689715 to 2131689719.
     */
    public static final int top_tool_bar_back_black = 2131689715;
    public static final int top_tool_bar_back_white = 2131689716;
    public static final int top_tool_bar_close_white = 2131689717;
    public static final int top_tool_bar_more_black = 2131689718;
    public static final int top_tool_bar_more_white = 2131689719;
    public static final int triangle_down = 2131689720;
    public static final int wechat_login = 2131689721;
    /**
     * Last and highest value. The 251 fields from about_logo to here hold the 251 consecutive
     * values 2131689472 to 2131689722.
     */
    public static final int withdraw_panel_jfq = 2131689722;
}
