/*
 * Enum giving each task category a numeric code. Declaration order differs from code order:
 * FLY_RANDOM_COINS (8) sits fourth, so ordinal() does not match value.
 */
package com.jalvazo.bbwy.data.bean;

public enum TaskType {

    LIFE_CYCLE(1),
    EVERY_DAY(2),
    RANDOM_COINS(3),
    FLY_RANDOM_COINS(8),
    STEP_WITHDRAW_COINS(4),
    CHECK_IN(5),
    INVITE_FRIENDS(6),
    NEWER_RED_PAPER(7),
    BREAKTHROUGH(11),
    TRY_PLAY(14),
    MUSIC(15),

    UNKNOWN(-1);

    TaskType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final int value;
}
