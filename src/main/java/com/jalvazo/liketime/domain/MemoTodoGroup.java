/*
 * Entity with six stored fields, in the same order as its all-fields constructor and the table
 * columns, plus the unstored numbers count.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "memotodogroup" (see MemoTodoGroupDao).
 */
public class MemoTodoGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so a group made with the empty constructor has id 0, not null.
     */
    public long id;
    public String content;
    public String color;
    public int status;
    public int orderNum;
    /**
     * MemoTodoGroupDao stores this in the column named creaet_time.
     */
    public String createDate;

    /** How many todos the group holds; counted for display, not stored. */
    public transient int numbers;

    /**
     * Leaves the strings null and the ints 0; the DAO's readEntity fills them through the setters.
     */
    public MemoTodoGroup() {
    }

    /**
     * Sets the six stored fields. numbers is left at 0, and since it is transient it is also 0
     * after Java deserialization.
     */
    public MemoTodoGroup(long id, String content, String color, int status, int orderNum, String createDate) {
        this.id = id;
        this.content = content;
        this.color = color;
        this.status = status;
        this.orderNum = orderNum;
        this.createDate = createDate;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
}
