/*
 * Carries one row of the memotodorecord2 table between MemoTodoRecord2Dao and its callers, as six
 * public fields with matching getters and setters. The DAO reads and writes through the accessors,
 * in the column order of its Properties.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "memotodorecord2" (see MemoTodoRecord2Dao).
 */
public class MemoTodoRecord2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive key, so it can't express "no id yet"; it starts at 0 and is bound as is on insert.
     */
    public long id;
    /**
     * Plain long with no foreign key in the table schema; it is 0 when unset.
     */
    public long todoId;
    public String content;
    /**
     * Kept as free text in the column creaet_time; nothing here checks its format.
     */
    public String createDate;
    public String excuteDate;
    public int minites;

    public MemoTodoRecord2() {
    }

    public MemoTodoRecord2(long id, long todoId, String content, String createDate, String excuteDate, int minites) {
        this.id = id;
        this.todoId = todoId;
        this.content = content;
        this.createDate = createDate;
        this.excuteDate = excuteDate;
        this.minites = minites;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTodoId() {
        return todoId;
    }

    public void setTodoId(long todoId) {
        this.todoId = todoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExcuteDate() {
        return excuteDate;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public int getMinites() {
        return minites;
    }

    public void setMinites(int minites) {
        this.minites = minites;
    }
}
