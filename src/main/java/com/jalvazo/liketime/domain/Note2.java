/*
 * Holds one row of the NOTE2 table for Note2Dao: a primitive long key, four nullable strings and a
 * status int, each with a getter and setter.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "NOTE2" (see Note2Dao).
 */
public class Note2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive key with a default of 0; Note2Dao binds it on every insert, so it must be set to a
     * free value first.
     */
    public long id;
    public String content;
    public String imgUrl;
    /**
     * Free-form text; nothing here parses or checks the date format.
     */
    public String createDate;
    public String updateDate;
    /**
     * Stored in a NOT NULL column, so an unset status is written as 0.
     */
    public int status;

    public Note2() {
    }

    public Note2(long id, String content, String imgUrl, String createDate, String updateDate, int status) {
        this.id = id;
        this.content = content;
        this.imgUrl = imgUrl;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
