/*
 * Has no fields or methods beyond a constructor taking one int.
 */
package com.jalvazo.liketime.footer;

public class NoteHolder {
    public NoteHolder(int residTitle) {
    }
}
