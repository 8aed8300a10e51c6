/*
 * Holds one row of the NOTE_GROUP table for NoteGroupDao: a nullable Long key and three nullable
 * strings, each reached through a getter and setter.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "NOTE_GROUP" (see NoteGroupDao).
 */
public class NoteGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * null until NoteGroupDao inserts the group and sets the SQLite row id.
     */
    public Long id;
    public String title;
    /**
     * Kept as an unchecked string; NoteGroupDao stores it as TEXT in BG_COLOR.
     */
    public String bgColor;
    public String createDate;

    public NoteGroup() {
    }

    public NoteGroup(Long id, String title, String bgColor, String createDate) {
        this.id = id;
        this.title = title;
        this.bgColor = bgColor;
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
