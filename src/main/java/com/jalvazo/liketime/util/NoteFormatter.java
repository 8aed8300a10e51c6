/*
 * Edits note styles and note items in place and returns the same object, so calls can be chained.
 * The toggles flip a 0/1 flag with (x + 1) % 2, size changes are bounded, and tab and untab shift
 * content by eight spaces while moving the cursor position to match.
 */
package com.jalvazo.liketime.util;

import android.text.TextUtils;

import com.jalvazo.liketime.domain.NoteItem;
import com.jalvazo.liketime.domain.NoteStyle;

public class NoteFormatter {
    public static NoteStyle setTextGravity(NoteStyle noteStyle, int textGravity) {
        noteStyle.textGravity = textGravity;
        return noteStyle;
    }

    public static NoteStyle toggleBold(NoteStyle noteStyle) {
        noteStyle.bold = (noteStyle.bold + 1) % 2;
        return noteStyle;
    }

    public static NoteStyle setTextColor(NoteStyle noteStyle, String textColor) {
        noteStyle.textColor = textColor;
        return noteStyle;
    }

    public static NoteStyle toggleItalic(NoteStyle noteStyle) {
        noteStyle.italic = (noteStyle.italic + 1) % 2;
        return noteStyle;
    }

    public static NoteStyle toggleStrikeThrough(NoteStyle noteStyle) {
        noteStyle.strikeThrough = (noteStyle.strikeThrough + 1) % 2;
        return noteStyle;
    }

    /**
     * With a delta of ±1 the size stays between 9 and 40: 40 no longer grows and 9 no longer
     * shrinks; a delta of 0 changes nothing.
     */
    public static NoteStyle changeTextSize(NoteStyle noteStyle, int delta) {
        if ((delta < 0 && noteStyle.textSize > 9) || (delta > 0 && noteStyle.textSize < 40)) {
            noteStyle.textSize += delta;
        }
        return noteStyle;
    }

    public static NoteStyle toggleUnderline(NoteStyle noteStyle) {
        noteStyle.underline = (noteStyle.underline + 1) % 2;
        return noteStyle;
    }

    /**
     * TextUtils.isEmpty covers both null and empty content, which becomes "" with position 0.
     * Otherwise "ab" with position 2 becomes eight spaces plus "ab" with position 10, keeping the
     * cursor on the same character.
     */
    public static NoteItem Tabulation(NoteItem noteItem) {
        if (noteItem == null) {
            return null;
        }
        if (TextUtils.isEmpty(noteItem.content)) {
            noteItem.content = "";
            noteItem.focursPosition = 0;
            return noteItem;
        } else {
            noteItem.content = "        " + noteItem.content;
            noteItem.focursPosition = noteItem.focursPosition + 8;
        }
        return noteItem;
    }

    /**
     * Only content starting with eight spaces is changed; a position of 3, inside the removed
     * indent, would become -5 and is clamped to 0. A null item returns null.
     */
    public static NoteItem UnTabulation(NoteItem noteItem) {
        if (noteItem == null) {
            return null;
        }
        if (TextUtils.isEmpty(noteItem.content)) {
            noteItem.content = "";
            noteItem.focursPosition = 0;
            return noteItem;
        } else if (noteItem.content.startsWith("        ")) {
            noteItem.content = noteItem.content.substring(8);
            noteItem.focursPosition = noteItem.focursPosition + -8;
            if (noteItem.focursPosition < 0) {
                noteItem.focursPosition = 0;
            }
        }
        return noteItem;
    }
}
