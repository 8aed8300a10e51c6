package com.jalvazo.bbwy.data.bean;

import com.jalvazo.bbwy.R;

/**
 * value uses its own numbering, not TaskType's. RANDOM_COINS is 11 here but 3 in TaskType, and 11
 * in TaskType is BREAKTHROUGH, so never pass one enum's value where the other's is expected.
 */
public enum TaskId {
    /**
     * Entries without their own button drawable all carry the same literal id. A screen can't use
     * drawableId to tell those entries apart.
     */
    UNKNOWN(-1, "unknown", 2131689605),
    RANDOM_COINS(11, "random_coins", 2131689605),
    /**
     * idName repeats "random_coins" from RANDOM_COINS, so only value (11 or 701) separates the
     * two. A search by idName finds RANDOM_COINS first.
     */
    FLY_RANDOM_COINS(701, "random_coins", 2131689605),
    STEP_WITHDRAW_COINS(12, "step_withdraw_coins", 2131689605),
    CHECK_IN(13, "check_in", 2131689605),
    NEWER_RED_PACKAGE(15, "newer_red_package", R.drawable.bg_btn_first_red_paper),
    BIND_WEIXIN(18, "bind_weixin", R.drawable.bg_btn_bind_wechat),
    INPUT_INVITE_CODE(23, "input_invite_code", R.drawable.bg_btn_input_code),
    INVITE_FRIEND(24, "invite_friend", R.drawable.bg_btn_invite_friend),
    WATCH_VIDEO_AD(26, "watch_video_ad", R.drawable.bg_btn_lucky_paper),
    SPORT_DRINK(31, "sport_drink", R.drawable.bg_btn_sport_drink),
    SPORT_SWIM(33, "sport_swim", R.drawable.bg_btn_sport_swim),
    SPORT_SETUP_PUSHUP(34, "sport_setup_pushup", R.drawable.bg_btn_sport_pushup),
    SPORT_WALK(35, "sport_walk", R.drawable.bg_btn_sport_walk),
    SPORT_RUN(36, "sport_run", R.drawable.bg_btn_sport_run),
    FIRST_TIME_WITHDRAW(40, "first_time_withdraw", R.drawable.bg_btn_first_time_to_withdraw),
    SHARE_TO_FRIEND(49, "share_to_friend", R.drawable.bg_btn_share),
    BREAKTHROUGH1(101, "breakthrough1", 2131689605),
    BREAKTHROUGH2(102, "breakthrough2", 2131689605),
    BREAKTHROUGH3(103, "breakthrough3", 2131689605),
    BREAKTHROUGH4(104, "breakthrough4", 2131689605),
    BREAKTHROUGH5(105, "breakthrough5", 2131689605),
    BREAKTHROUGH6(106, "breakthrough6", 2131689605),
    BREAKTHROUGH7(107, "breakthrough7", 2131689605),
    LUCK_DRAW(108, "luck_draw", 2131689605),
    TRY_PLAY(109, "try_play", 2131689605),
    MUSIC(120, "music", 2131689605),
    MATCH(1000, "match", 2131689605),
    DOUBLE_COINS(10000, "double_coins_mode", 2131689605);

    public final int value;
    public final String idName;
    public final int drawableId;

    TaskId(int value, String idName, int drawableId) {
        this.value = value;
        this.idName = idName;
        this.drawableId = drawableId;
    }

    public final int getValue() {
        return value;
    }

    public final String getIdName() {
        return idName;
    }

    public final int getDrawableId() {
        return drawableId;
    }
}
