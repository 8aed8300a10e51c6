/*
 * Holds one memo record as a Serializable bean whose fields are public and also exposed through
 * getter and setter pairs, which MemoDao uses to copy each field to and from a column of the Memo
 * table. The id is a boxed Long, so null marks a memo with no key yet.
 */
package com.jalvazo.liketime.domain;

import java.io.Serializable;

public class Memo implements Serializable {

    /**
     * Kept at 1 so serialized Memo objects stay readable while this value is unchanged; changing
     * it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed so it can be null; MemoDao binds no key for a null id, SQLite assigns one, and
     * updateKeyAfterInsert writes it back through setId.
     */
    public Long id;
    public String mContent;
    public String mCreatedTime;
    public String mUpdatedTime;
    public String mHash;
    public int mOrder;
    public String mLastSyncTime;
    public String mStatus;
    public String mGuid;
    public String mEnid;
    public String mWallId;
    public String mAttributes;
    public int mCursorPosition;
    public int mSyncStatus;

    /**
     * Parameters come in table column order, the order MemoDao.readEntity passes them; swapping
     * two String parameters would still compile but store values in the wrong fields.
     */
    public Memo(Long id, String mContent, String mCreatedTime, String mUpdatedTime, String mHash, int mOrder, String mLastSyncTime, String mStatus, String mGuid, String mEnid, String mWallId, String mAttributes, int mCursorPosition, int mSyncStatus) {
        this.id = id;
        this.mContent = mContent;
        this.mCreatedTime = mCreatedTime;
        this.mUpdatedTime = mUpdatedTime;
        this.mHash = mHash;
        this.mOrder = mOrder;
        this.mLastSyncTime = mLastSyncTime;
        this.mStatus = mStatus;
        this.mGuid = mGuid;
        this.mEnid = mEnid;
        this.mWallId = mWallId;
        this.mAttributes = mAttributes;
        this.mCursorPosition = mCursorPosition;
        this.mSyncStatus = mSyncStatus;
    }

    /**
     * Leaves every field at its default: id and the String fields null, the int fields 0.
     */
    public Memo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accessor names keep the m prefix of the fields, e.g. getMContent, and MemoDao calls them by
     * these names.
     */
    public String getMContent() {
        return mContent;
    }

    public void setMContent(String mContent) {
        this.mContent = mContent;
    }

    public String getMCreatedTime() {
        return mCreatedTime;
    }

    public void setMCreatedTime(String mCreatedTime) {
        this.mCreatedTime = mCreatedTime;
    }

    public String getMUpdatedTime() {
        return mUpdatedTime;
    }

    public void setMUpdatedTime(String mUpdatedTime) {
        this.mUpdatedTime = mUpdatedTime;
    }

    public String getMHash() {
        return mHash;
    }

    public void setMHash(String mHash) {
        this.mHash = mHash;
    }

    public int getMOrder() {
        return mOrder;
    }

    public void setMOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    public String getMLastSyncTime() {
        return mLastSyncTime;
    }

    public void setMLastSyncTime(String mLastSyncTime) {
        this.mLastSyncTime = mLastSyncTime;
    }

    public String getMStatus() {
        return mStatus;
    }

    public void setMStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getMGuid() {
        return mGuid;
    }

    public void setMGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public String getMEnid() {
        return mEnid;
    }

    public void setMEnid(String mEnid) {
        this.mEnid = mEnid;
    }

    public String getMWallId() {
        return mWallId;
    }

    public void setMWallId(String mWallId) {
        this.mWallId = mWallId;
    }

    public String getMAttributes() {
        return mAttributes;
    }

    public void setMAttributes(String mAttributes) {
        this.mAttributes = mAttributes;
    }

    public int getMCursorPosition() {
        return mCursorPosition;
    }

    public void setMCursorPosition(int mCursorPosition) {
        this.mCursorPosition = mCursorPosition;
    }

    public int getMSyncStatus() {
        return mSyncStatus;
    }

    public void setMSyncStatus(int mSyncStatus) {
        this.mSyncStatus = mSyncStatus;
    }
}
