/*
 * Pairs a text with a cursor position, both set only in the constructor; UndoHistory stores and
 * restores these.
 */
package com.jalvazo.liketime.undo;

public class TextSnapshot {
    private int cursor;
    private String text;

    public TextSnapshot(String text, int cursor) {
        this.text = text;
        this.cursor = cursor;
    }

    public String getText() {
        return this.text;
    }

    public int getCursor() {
        return this.cursor;
    }
}
