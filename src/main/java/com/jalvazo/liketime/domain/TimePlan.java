/*
 * Holds one row of the timeplan table, whose only column is the row id; a null id means it is not
 * stored yet.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "timeplan" (see TimePlanDao).
 */
public class TimePlan implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;

    public TimePlan() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
