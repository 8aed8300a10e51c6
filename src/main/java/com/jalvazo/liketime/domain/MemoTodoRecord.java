/*
 * Holds one row of the memotodorecord table, whose only column is a nullable id that
 * MemoTodoRecordDao fills in after an insert.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "memotodorecord" (see MemoTodoRecordDao).
 */
public class MemoTodoRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;

    public MemoTodoRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
