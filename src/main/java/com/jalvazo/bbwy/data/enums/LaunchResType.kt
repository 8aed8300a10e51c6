/*
 * Signed launch-step codes: each failure is negative and mirrors its success code (-3 against 3),
 * zero is a timeout, and positive values report results.
 */
package com.jalvazo.bbwy.data.enums

enum class LaunchResType(val type: Int) {
    AD_CAMP_FAIL(-1),
    USER_INFO_FAIL(-2),
    USER_ACCOUNT_FAIL(-3),
    USER_ANSWER_FAIL(-4),
    USER_THE_WALL_FAIL(-5),
    USER_IS_WITH_DRAW_FAIL(-6),
    TIME_OUT(0),
    AD_CAMP_OK(1),
    USER_INFO_OK(2),
    USER_ACCOUNT_OK(3),
    USER_ANSWER_OK(4),
    USER_THE_WALL_OK(5),
    USER_IS_WITH_DRAW_YES(6),
    USER_IS_WITH_DRAW_NO(7)
}
