/*
 * Holds one to-do target: timing settings, tomato-session counts, target dates and totals,
 * ordering and status, plus lazily loaded links to a RecordType through timeId and a RecordSubType
 * through subTimeId. Database work needs a DaoSession attached through __setDaoSession; until then
 * delete, refresh, update and the relation getters throw DaoException. The session and DAO
 * references are transient, so a deserialized copy stays detached until it is attached again. Each
 * relation getter caches the loaded object with the key it was loaded for, and reloads once the
 * foreign-key field no longer matches that key.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class TodoTarget implements Serializable {


    /**
     * Fixes the serialized form's version; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = -4697057030619127372L;
    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public long timeId;
    public long recordTime;
    public long subTimeId;

    public int timingType;

    public int bgMusicType;
    public int bgImgUrl;
    public int countDownTime;

    public String createDate;
    /**
     * The no-argument constructor keeps this default; the full constructor replaces it.
     */
    public int orderNum = 10000;

    /**
     * Used for active entity operations.
     */
    private transient TodoTargetDao myDao;
    RecordSubType recordSubType;
    /**
     * Key the cached recordSubType was loaded for, with null meaning not loaded yet;
     * recordType__resolvedKey plays the same role for recordType.
     */
    private transient Long recordSubType__resolvedKey;
    private transient Long recordType__resolvedKey;
    public  Long id;
    public int tomatoSession;
    public int tomatoSmallBreak;
    public int tomatoBigBreak;
    public int tomatoWorkSession;
    public int targetType;
    public int moreOrLessType;
    public int targetTotalTime;
    public String targetStartDate;
    public String targetEndDate;
    private int status = 0;
    RecordType recordType;
    private transient DaoSession daoSession;

    public TodoTarget() {
    }

    /**
     * Copies each argument into the field of the same name; recordTime and the relation caches are
     * left as they are, so the first relation getter call loads from the DAO.
     */
    public TodoTarget(Long id, long timeId, long subTimeId, int timingType,int bgMusicType,
                      int bgImgUrl,int countDownTime
            ,int tomatoSession,int tomatoSmallBreak,int tomatoBigBreak,int tomatoWorkSession,int targetType,int moreOrLessType,
                      int targetTotalTime,String targetStartDate, String targetEndDate, String createDate, int orderNum, int status) {
        this.id = id;
        this.timeId = timeId;
        this.subTimeId = subTimeId;
        this.timingType = timingType;
        this.bgMusicType = bgMusicType;
        this.bgImgUrl = bgImgUrl;
        this.countDownTime = countDownTime;
        this.tomatoSession = tomatoSession;
        this.tomatoSmallBreak = tomatoSmallBreak;
        this.tomatoBigBreak = tomatoBigBreak;
        this.tomatoWorkSession = tomatoWorkSession;
        this.targetType = targetType;
        this.moreOrLessType = moreOrLessType;
        this.targetTotalTime = targetTotalTime;
        this.targetStartDate = targetStartDate;
        this.targetEndDate = targetEndDate;
        this.createDate = createDate;
        this.orderNum = orderNum;
        this.status = status;
    }



    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so that later delete,
        // refresh and update calls throw.
        myDao = daoSession != null ? daoSession.getTodoTargetDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row matching this entity's key.
        myDao.delete(this);
    }

    public int getBgImgUrl() {
        return bgImgUrl;
    }

    public int getBgMusicType() {
        return bgMusicType;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public int getMoreOrLessType() {
        return moreOrLessType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    /** To-one relationship, resolved on first access. */
    public RecordSubType getRecordSubType() {
        long __key = this.subTimeId;
        // Loads when nothing was resolved yet or subTimeId has changed since; after loading key 5,
        // for example, setSubTimeId(7) makes the next call load key 7.
        if (recordSubType__resolvedKey == null || !recordSubType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecordSubTypeDao targetDao = daoSession.getRecordSubTypeDao();
            // greenDAO's load returns null when no row has this key, and that null is then cached
            // for the key just like a found object.
            RecordSubType recordSubTypeNew = targetDao.load(__key);
            // The object and its key are written together under this entity's lock, so two
            // resolving threads cannot interleave the two assignments.
            synchronized (this) {
                recordSubType = recordSubTypeNew;
                recordSubType__resolvedKey = __key;
            }
        }
        return recordSubType;
    }

    /** To-one relationship, resolved on first access. */
    public RecordType getRecordType() {
        long __key = this.timeId;
        // Same caching as getRecordSubType, keyed by timeId.
        if (recordType__resolvedKey == null || !recordType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecordTypeDao targetDao = daoSession.getRecordTypeDao();
            RecordType recordTypeNew = targetDao.load(__key);
            synchronized (this) {
                recordType = recordTypeNew;
                recordType__resolvedKey = __key;
            }
        }
        return recordType;
    }

    public int getStatus() {
        return status;
    }

    public long getSubTimeId() {
        return subTimeId;
    }

    public String getTargetEndDate() {
        return targetEndDate;
    }

    public String getTargetStartDate() {
        return targetStartDate;
    }

    public int getTargetTotalTime() {
        return targetTotalTime;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getTimeId() {
        return timeId;
    }

    public int getTimingType() {
        return timingType;
    }

    public int getTomatoBigBreak() {
        return tomatoBigBreak;
    }

    public int getTomatoSession() {
        return tomatoSession;
    }

    public int getTomatoSmallBreak() {
        return tomatoSmallBreak;
    }

    public int getTomatoWorkSession() {
        return tomatoWorkSession;
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields with the values of its stored row.
        myDao.refresh(this);
    }

    public void setBgImgUrl(int bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setBgMusicType(int bgMusicType) {
        this.bgMusicType = bgMusicType;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoreOrLessType(int moreOrLessType) {
        this.moreOrLessType = moreOrLessType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /** Sets the to-one relationship; null is rejected. */
    public void setRecordSubType(RecordSubType recordSubType) {
        // subTimeId is a primitive long, so an absent link has no null key to store.
        if (recordSubType == null) {
            throw new DaoException("To-one property 'subTimeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.recordSubType = recordSubType;
            // Taking the key from the object and marking it resolved lets the next
            // getRecordSubType return this object without a database load.
            subTimeId = recordSubType.getId();
            recordSubType__resolvedKey = subTimeId;
        }
    }

    /** Sets the to-one relationship; null is rejected. */
    public void setRecordType(RecordType recordType) {
        if (recordType == null) {
            throw new DaoException("To-one property 'timeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.recordType = recordType;
            // The key comes from getTypeId and becomes timeId, the key getRecordType loads by.
            timeId = recordType.getTypeId();
            recordType__resolvedKey = timeId;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTimeId(long subTimeId) {
        this.subTimeId = subTimeId;
    }

    public void setTargetEndDate(String targetEndDate) {
        this.targetEndDate = targetEndDate;
    }

    public void setTargetStartDate(String targetStartDate) {
        this.targetStartDate = targetStartDate;
    }

    public void setTargetTotalTime(int targetTotalTime) {
        this.targetTotalTime = targetTotalTime;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTimeId(long timeId) {
        this.timeId = timeId;
    }

    public void setTimingType(int timingType) {
        this.timingType = timingType;
    }

    public void setTomatoBigBreak(int tomatoBigBreak) {
        this.tomatoBigBreak = tomatoBigBreak;
    }

    public void setTomatoSession(int tomatoSession) {
        this.tomatoSession = tomatoSession;
    }

    public void setTomatoSmallBreak(int tomatoSmallBreak) {
        this.tomatoSmallBreak = tomatoSmallBreak;
    }

    public void setTomatoWorkSession(int tomatoWorkSession) {
        this.tomatoWorkSession = tomatoWorkSession;
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // greenDAO's update writes all fields to the row found by this entity's key.
        myDao.update(this);
    }

}
