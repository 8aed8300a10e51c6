/*
 * Holds one row of the timeplanitem table, whose only column is the row id; a null id means it is
 * not stored yet.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "timeplanitem" (see TimePlanItemDao).
 */
public class TimePlanItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;

    public TimePlanItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
