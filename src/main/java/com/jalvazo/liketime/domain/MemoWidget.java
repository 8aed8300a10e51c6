/*
 * Holds one row of the memowidget table: a primitive key plus a memo id and two widget integers,
 * which MemoWidgetDao reads and writes through the getters and setters.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "memowidget" (see MemoWidgetDao).
 */
public class MemoWidget implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive key; it is 0 until set and is bound on every insert.
     */
    public long id;
    /**
     * Stored in memo_id, with no foreign key in the table schema.
     */
    public long memoId;
    public int widgetId;
    public int widgetType;

    public MemoWidget() {
    }

    public MemoWidget(long id, long memoId, int widgetId, int widgetType) {
        this.id = id;
        this.memoId = memoId;
        this.widgetId = widgetId;
        this.widgetType = widgetType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMemoId() {
        return memoId;
    }

    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }
}
