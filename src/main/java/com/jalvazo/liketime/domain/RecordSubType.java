/*
 * Plain data holder for a sub type tied to a record type by typeId, laid out column for column
 * with RecordSubTypeDao. It holds a color, title, status, order number, creation date string and
 * sync value. Its id is a primitive long, so an unsaved instance has id 0 rather than null, and
 * the DAO always binds that id on insert.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "RECORD_SUB_TYPE" (see RecordSubTypeDao).
 */
public class RecordSubType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Record keeps its sub type reference as a String, so comparing it against this value needs a
     * conversion.
     */
    public long id;
    public long typeId;
    public String color;
    public String title;
    public int status;
    public int orderNum;
    public String createDate;
    public int sync;

    public RecordSubType() {
    }

    /**
     * Arguments follow the column order of RECORD_SUB_TYPE.
     */
    public RecordSubType(long id, long typeId, String color, String title, int status, int orderNum, String createDate, int sync) {
        this.id = id;
        this.typeId = typeId;
        this.color = color;
        this.title = title;
        this.status = status;
        this.orderNum = orderNum;
        this.createDate = createDate;
        this.sync = sync;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
