package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Text style of one note or memo item, kept as JSON in the item's styles column. The flags are
 * 0/1 and are toggled by NoteFormatter; textSize is in sp (NoteFormatter keeps it within 9..40).
 */
public class NoteStyle implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public int bold;
    public int italic;
    public int underline;
    public int strikeThrough;
    public String textColor;
    public int textGravity;
    public int textSize = 16;
    public int width;
    public int height;
    public String drawState;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
