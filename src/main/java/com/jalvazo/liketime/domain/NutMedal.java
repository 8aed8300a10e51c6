/*
 * Single-field entity holding only a nullable Long id, the sole column NutMedalDao maps.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "nutmedal" (see NutMedalDao).
 */
public class NutMedal implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;

    public NutMedal() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
