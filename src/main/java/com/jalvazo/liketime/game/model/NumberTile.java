/*
 * One board cell holding an integer; BoardFactory gives values 1 to rows times columns.
 */
package com.jalvazo.liketime.game.model;

public class NumberTile {
    private int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int number) {
        this.value = number;
    }
}
