/*
 * Enum pairing each task with a numeric id, a string name and an Android drawable resource. All
 * three are public final fields set once by the constructor, and the getters return the same
 * values. The numeric ids are all distinct, so an id identifies exactly one constant. The names
 * are not all distinct: RANDOM_COINS and FLY_RANDOM_COINS share one, so matching by name cannot
 * tell those two apart.
 */
package com.jalvazo.bbwy.data.bean;

import com.jalvazo.bbwy.R;

public enum TaskId {
    /**
     * Uses -1, which lies outside the positive ids every other constant uses.
     */
    UNKNOWN(-1, "unknown", R.mipmap.icon_launcher),
    RANDOM_COINS(11, "random_coins", R.mipmap.icon_launcher),
    /**
     * Same idName as RANDOM_COINS but a different value (701 vs 11). Only the value distinguishes
     * the two.
     */
    FLY_RANDOM_COINS(701, "random_coins", R.mipmap.icon_launcher),
    STEP_WITHDRAW_COINS(12, "step_withdraw_coins", R.mipmap.icon_launcher),
    CHECK_IN(13, "check_in", R.mipmap.icon_launcher),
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
    /**
     * Steps run consecutively from 101, so step n has id 100 + n; for example, BREAKTHROUGH3 is
     * 103. LUCK_DRAW continues the sequence at 108.
     */
    BREAKTHROUGH1(101, "breakthrough1", R.mipmap.icon_launcher),
    BREAKTHROUGH2(102, "breakthrough2", R.mipmap.icon_launcher),
    BREAKTHROUGH3(103, "breakthrough3", R.mipmap.icon_launcher),
    BREAKTHROUGH4(104, "breakthrough4", R.mipmap.icon_launcher),
    BREAKTHROUGH5(105, "breakthrough5", R.mipmap.icon_launcher),
    BREAKTHROUGH6(106, "breakthrough6", R.mipmap.icon_launcher),
    BREAKTHROUGH7(107, "breakthrough7", R.mipmap.icon_launcher),
    LUCK_DRAW(108, "luck_draw", R.mipmap.icon_launcher),
    TRY_PLAY(109, "try_play", R.mipmap.icon_launcher),
    MUSIC(120, "music", R.mipmap.icon_launcher),
    MATCH(1000, "match", R.mipmap.icon_launcher),
    DOUBLE_COINS(10000, "double_coins_mode", R.mipmap.icon_launcher);

    /**
     * Public and final, so callers may read the field directly or through its getter with the same
     * result.
     */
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
