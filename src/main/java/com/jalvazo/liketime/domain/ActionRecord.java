/*
 * Plain entity for one action row: a user id, a type, date and time strings, a status, and growth
 * value and nut amounts. ActionRecordDao fills it through the full constructor when reading a
 * cursor row, and it sets the id after an insert. The id is a boxed Long, so a null id marks a
 * record that has not been stored yet.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

public class ActionRecord implements Serializable {


    /** 行为的用户 */
    public String userId;
    /** Not-null 行为的类型 */
    public int type;
    /** 行为的日期 */
    public String actionDate;
    /** 行为的时间 */
    public String actionTime;
    /** 状态 */
    public int status;
    /** 成长值 */
    public int growthValue;
    /** 坚果 */
    public int nut;

    /**
     * A fixed serial version keeps Java-serialized instances readable across builds, as long as
     * the field set stays compatible.
     */
    private static final long serialVersionUID = 9072447621449533169L;

    /**
     * Leaves id and the three strings null and every int at zero.
     */
    public ActionRecord() {
    }

    public String getActionDate() {
        return actionDate;
    }

    public String getActionTime() {
        return actionTime;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public Long getId() {
        return id;
    }

    public int getNut() {
        return nut;
    }

    public int getStatus() {
        return status;
    }

    /** Not-null value. */
    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNut(int nut) {
        this.nut = nut;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Not-null value. */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Parameter order matches columns 0 to 7 as ActionRecordDao.readEntity passes them. Reordering
     * parameters here must be mirrored there.
     */
    public ActionRecord(Long id, String userId, int actionType, String actionDate, String actionTime, int status, int growthValue, int nut) {
        this.id = id;
        this.userId = userId;
        this.type = actionType;
        this.actionDate = actionDate;
        this.actionTime = actionTime;
        this.status = status;
        this.growthValue = growthValue;
        this.nut = nut;
    }

    /**
     * Backs getId and setId. A null value means the row was never inserted, and
     * ActionRecordDao.hasKey then reports false.
     */
    public Long id;

}
