/*
 * Holds one row of the record_type table as plain data. RecordTypeDao fills it through the setters
 * when reading a cursor, and reads it through the getters when binding insert or update
 * statements.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

/**
 * Entity of table "record_type" (see RecordTypeDao).
 */
public class RecordType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key. It is a primitive, so it is never null and the DAO always binds it, writing
     * this value as the row id.
     */
    public long typeId;
    public String typeName;
    public int typeColor;
    public int orderId;
    public String timeTypeId;
    public String status;

    /**
     * Used by RecordTypeDao.readEntity, which creates an empty object and then sets every column.
     */
    public RecordType() {
    }

    /**
     * Arguments follow the table's column order.
     */
    public RecordType(long typeId, String typeName, int typeColor, int orderId, String timeTypeId, String status) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeColor = typeColor;
        this.orderId = orderId;
        this.timeTypeId = timeTypeId;
        this.status = status;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeColor() {
        return typeColor;
    }

    public void setTypeColor(int typeColor) {
        this.typeColor = typeColor;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTimeTypeId() {
        return timeTypeId;
    }

    public void setTimeTypeId(String timeTypeId) {
        this.timeTypeId = timeTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
