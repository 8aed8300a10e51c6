/*
 * Holds one row of the NOTE table as eight public fields with getters and setters used by NoteDao.
 * The key is a nullable Long, so a new note can exist without an id until NoteDao inserts it and
 * writes the assigned row id back.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "NOTE" (see NoteDao).
 */
public class Note implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * null before the first insert; NoteDao then sets it from the SQLite row id.
     */
    public Long id;
    public String title;
    public String content;
    public String imgUrl;
    /**
     * Dates are plain strings stored as TEXT, so their format is whatever callers write.
     */
    public String createDate;
    public String updateDate;
    /**
     * status and sync are ints with NOT NULL columns, so they default to 0 rather than null.
     */
    public int status;
    public int sync;

    public Note() {
    }

    public Note(Long id, String title, String content, String imgUrl, String createDate, String updateDate, int status, int sync) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.status = status;
        this.sync = sync;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
