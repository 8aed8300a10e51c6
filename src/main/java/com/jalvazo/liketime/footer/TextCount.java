/*
 * Pairs a text string with an int count, both set at construction.
 */
package com.jalvazo.liketime.footer;

public class TextCount {
    public TextCount(int value, String text) {
        this.count = value;
        this.text = text;
    }

    public String text = "";
    public int count = 0;
}
