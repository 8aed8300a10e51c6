package com.jalvazo.liketime.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import x.a.a.a_2;
import x.a.a.g_2;
import x.a.a.i.c;

/**
 * DAO for table "Memo".
*/
public class MemoDao extends a_2<Memo, Long> {

    /**
     * The SQL below quotes the name as "Memo" and repeats it instead of using this constant.
     */
    public static final String TABLENAME = "Memo";

    /**
     * Properties of entity Memo.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike DecDay, id is a boxed Long and the column names differ from the field names;
         * mOrder, for example, is stored as orderid.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 MContent = new g_2(1, String.class, "mContent", false, "content");
        public final static g_2 MCreatedTime = new g_2(2, String.class, "mCreatedTime", false, "createdtime");
        public final static g_2 MUpdatedTime = new g_2(3, String.class, "mUpdatedTime", false, "updatedtime");
        public final static g_2 MHash = new g_2(4, String.class, "mHash", false, "hash");
        public final static g_2 MOrder = new g_2(5, int.class, "mOrder", false, "orderid");
        public final static g_2 MLastSyncTime = new g_2(6, String.class, "mLastSyncTime", false, "lastsynctime");
        public final static g_2 MStatus = new g_2(7, String.class, "mStatus", false, "status");
        public final static g_2 MGuid = new g_2(8, String.class, "mGuid", false, "guid");
        public final static g_2 MEnid = new g_2(9, String.class, "mEnid", false, "enid");
        public final static g_2 MWallId = new g_2(10, String.class, "mWallId", false, "wallid");
        public final static g_2 MAttributes = new g_2(11, String.class, "mAttributes", false, "attributes");
        public final static g_2 MCursorPosition = new g_2(12, int.class, "mCursorPosition", false, "cursorposition");
        public final static g_2 MSyncStatus = new g_2(13, int.class, "mSyncStatus", false, "syncstatus");
    }


    public MemoDao(x.a.a.k.a_2 config) {
        super(config);
    }
    
    public MemoDao(x.a.a.k.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(x.a.a.i.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no NOT NULL, so inserting a NULL id lets SQLite assign the key. AUTOINCREMENT
        // stops SQLite from reusing ids of deleted rows.
        db.b("CREATE TABLE " + constraint + "\"Memo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"content\" TEXT," + // 1: mContent
                "\"createdtime\" TEXT," + // 2: mCreatedTime
                "\"updatedtime\" TEXT," + // 3: mUpdatedTime
                "\"hash\" TEXT," + // 4: mHash
                "\"orderid\" INTEGER NOT NULL ," + // 5: mOrder
                "\"lastsynctime\" TEXT," + // 6: mLastSyncTime
                "\"status\" TEXT," + // 7: mStatus
                "\"guid\" TEXT," + // 8: mGuid
                "\"enid\" TEXT," + // 9: mEnid
                "\"wallid\" TEXT," + // 10: mWallId
                "\"attributes\" TEXT," + // 11: mAttributes
                "\"cursorposition\" INTEGER NOT NULL ," + // 12: mCursorPosition
                "\"syncstatus\" INTEGER NOT NULL );"); // 13: mSyncStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(x.a.a.i.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Memo\"";
        db.b(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Memo entity) {
        // Clearing first means a skipped null value leaves its column NULL instead of keeping a
        // value bound earlier on this statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite chooses the key. Each bind index is the column
        // position plus one: orderid, column 5, binds at 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mContent = entity.getMContent();
        if (mContent != null) {
            stmt.bindString(2, mContent);
        }
 
        String mCreatedTime = entity.getMCreatedTime();
        if (mCreatedTime != null) {
            stmt.bindString(3, mCreatedTime);
        }
 
        String mUpdatedTime = entity.getMUpdatedTime();
        if (mUpdatedTime != null) {
            stmt.bindString(4, mUpdatedTime);
        }
 
        String mHash = entity.getMHash();
        if (mHash != null) {
            stmt.bindString(5, mHash);
        }
        // int fields are always bound to match the NOT NULL integer columns, so a field never set
        // is stored as 0.
        stmt.bindLong(6, entity.getMOrder());
 
        String mLastSyncTime = entity.getMLastSyncTime();
        if (mLastSyncTime != null) {
            stmt.bindString(7, mLastSyncTime);
        }
 
        String mStatus = entity.getMStatus();
        if (mStatus != null) {
            stmt.bindString(8, mStatus);
        }
 
        String mGuid = entity.getMGuid();
        if (mGuid != null) {
            stmt.bindString(9, mGuid);
        }
 
        String mEnid = entity.getMEnid();
        if (mEnid != null) {
            stmt.bindString(10, mEnid);
        }
 
        String mWallId = entity.getMWallId();
        if (mWallId != null) {
            stmt.bindString(11, mWallId);
        }
 
        String mAttributes = entity.getMAttributes();
        if (mAttributes != null) {
            stmt.bindString(12, mAttributes);
        }
        stmt.bindLong(13, entity.getMCursorPosition());
        stmt.bindLong(14, entity.getMSyncStatus());
    }

    @Override
    public final void bindValues(c stmt, Memo entity) {
        // Uses the same indexes and null skips as the SQLiteStatement overload above, so both must
        // change together.
        stmt.f();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.e(1, id);
        }
 
        String mContent = entity.getMContent();
        if (mContent != null) {
            stmt.d(2, mContent);
        }
 
        String mCreatedTime = entity.getMCreatedTime();
        if (mCreatedTime != null) {
            stmt.d(3, mCreatedTime);
        }
 
        String mUpdatedTime = entity.getMUpdatedTime();
        if (mUpdatedTime != null) {
            stmt.d(4, mUpdatedTime);
        }
 
        String mHash = entity.getMHash();
        if (mHash != null) {
            stmt.d(5, mHash);
        }
        stmt.e(6, entity.getMOrder());
 
        String mLastSyncTime = entity.getMLastSyncTime();
        if (mLastSyncTime != null) {
            stmt.d(7, mLastSyncTime);
        }
 
        String mStatus = entity.getMStatus();
        if (mStatus != null) {
            stmt.d(8, mStatus);
        }
 
        String mGuid = entity.getMGuid();
        if (mGuid != null) {
            stmt.d(9, mGuid);
        }
 
        String mEnid = entity.getMEnid();
        if (mEnid != null) {
            stmt.d(10, mEnid);
        }
 
        String mWallId = entity.getMWallId();
        if (mWallId != null) {
            stmt.d(11, mWallId);
        }
 
        String mAttributes = entity.getMAttributes();
        if (mAttributes != null) {
            stmt.d(12, mAttributes);
        }
        stmt.e(13, entity.getMCursorPosition());
        stmt.e(14, entity.getMSyncStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id may be NULL in this table. getLong returns a primitive, so the isNull check is what
        // keeps a missing key as null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Memo readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so NULL stays null. orderid, cursorposition and
        // syncstatus are NOT NULL and are read directly.
        Memo entity = new Memo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mContent
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mCreatedTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mUpdatedTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mHash
            cursor.getInt(offset + 5), // mOrder
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mLastSyncTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mGuid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mEnid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mWallId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mAttributes
            cursor.getInt(offset + 12), // mCursorPosition
            cursor.getInt(offset + 13) // mSyncStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Memo entity, int offset) {
        // Refreshes an existing Memo in place, using the same offsets as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMCreatedTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMUpdatedTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMHash(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMOrder(cursor.getInt(offset + 5));
        entity.setMLastSyncTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMGuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMEnid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMWallId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMAttributes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMCursorPosition(cursor.getInt(offset + 12));
        entity.setMSyncStatus(cursor.getInt(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Memo entity, long rowId) {
        // Writes the new row id back onto the memo, after which hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Memo entity) {
        // A null memo gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Memo entity) {
        // A memo counts as having a key only once id is set. new Memo() starts with id null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
