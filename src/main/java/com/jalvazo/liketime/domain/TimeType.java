/*
 * A plain value holder for one time type: id, name, description, colour, icon, order number and
 * type code. Each field can be read or written directly or through its getter and setter pair, and
 * both routes see the same value. Implementing Serializable lets a whole instance go into an
 * Intent extra or a Bundle.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "TimeType" (see TimeTypeDao).
 */
public class TimeType implements Serializable {

    /**
     * Kept fixed so that serialized instances still read back after fields are added. Any field
     * missing from the stream stays at its Java default of 0 or null.
     */
    private static final long serialVersionUID = 1L;

    public long id;
    public String name;
    public String description;
    public String color;
    public String icon;
    public int orderNum;
    public int type;

    public TimeType() {
    }

    public TimeType(long id, String name, String description, String color, String icon, int orderNum, int type) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.color = color;
        this.icon = icon;
        this.orderNum = orderNum;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
