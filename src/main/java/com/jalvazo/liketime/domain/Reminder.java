/*
 * Holds one row of the REMINDER table as plain data. ReminderDao.readEntity fills it through the
 * setters, and ReminderDao reads it back through the getters when binding statements.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "REMINDER" (see ReminderDao).
 */
public class Reminder implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key in column _id. It is a primitive, so it is never null and is always bound on
     * insert.
     */
    public long id;
    /**
     * All int and long fields map to NOT NULL columns; only title and content can be stored as
     * NULL.
     */
    public long ownerId;
    public int type;
    public String title;
    public String content;
    public int priDay;
    public int status;

    /**
     * Used by ReminderDao.readEntity, which creates an empty object and then sets all seven
     * columns.
     */
    public Reminder() {
    }

    public Reminder(long id, long ownerId, int type, String title, String content, int priDay, int status) {
        this.id = id;
        this.ownerId = ownerId;
        this.type = type;
        this.title = title;
        this.content = content;
        this.priDay = priDay;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getPriDay() {
        return priDay;
    }

    public void setPriDay(int priDay) {
        this.priDay = priDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
