/*
 * Maps Memo objects to rows of the SQLite table Memo through greenDAO's AbstractDao, keyed by a
 * nullable Long id. Field names differ from column names: Properties pairs each field with its
 * lowercase column, such as mOrder with orderid. The same fourteen-column order is shared by
 * createTable, the parameter indexes of both bindValues methods and the cursor offsets of readKey
 * and readEntity. A memo with a null id is inserted without a key, SQLite picks one, and
 * updateKeyAfterInsert stores it on the object, after which hasKey reports true.
 */
package com.jalvazo.liketime.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Memo".
*/
public class MemoDao extends AbstractDao<Memo, Long> {

    public static final String TABLENAME = "Memo";

    /**
     * Properties of entity Memo.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, key flag and column name; ordinal N
         * maps to cursor column offset+N and statement parameter N+1, e.g. MWallId at ordinal 10
         * uses parameter 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MContent = new Property(1, String.class, "mContent", false, "content");
        public final static Property MCreatedTime = new Property(2, String.class, "mCreatedTime", false, "createdtime");
        public final static Property MUpdatedTime = new Property(3, String.class, "mUpdatedTime", false, "updatedtime");
        public final static Property MHash = new Property(4, String.class, "mHash", false, "hash");
        /**
         * Typed int rather than Integer, so orderid is NOT NULL and is read without a null check.
         */
        public final static Property MOrder = new Property(5, int.class, "mOrder", false, "orderid");
        public final static Property MLastSyncTime = new Property(6, String.class, "mLastSyncTime", false, "lastsynctime");
        public final static Property MStatus = new Property(7, String.class, "mStatus", false, "status");
        public final static Property MGuid = new Property(8, String.class, "mGuid", false, "guid");
        public final static Property MEnid = new Property(9, String.class, "mEnid", false, "enid");
        public final static Property MWallId = new Property(10, String.class, "mWallId", false, "wallid");
        public final static Property MAttributes = new Property(11, String.class, "mAttributes", false, "attributes");
        public final static Property MCursorPosition = new Property(12, int.class, "mCursorPosition", false, "cursorposition");
        public final static Property MSyncStatus = new Property(13, int.class, "mSyncStatus", false, "syncstatus");
    }


    public MemoDao(DaoConfig config) {
        super(config);
    }
    
    public MemoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Here _id is not declared NOT NULL, matching the boxed id; when NULL is inserted there,
        // SQLite chooses a new row id. Only orderid, cursorposition and syncstatus are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"Memo\" (" + //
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
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Memo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Memo entity) {
        // Clearing first keeps a parameter skipped below from carrying a value bound for an
        // earlier entity; an unbound parameter reads as NULL in SQLite.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert sends NULL for _id and SQLite assigns the key;
        // a non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mContent = entity.getMContent();
        // Each null string is skipped, so its column receives NULL after clearBindings.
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
        // orderid is always bound, 0 included, since the primitive field has no null state.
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
        // Parameter 14 is the last slot; adding a column means a new index here, in the other
        // bindValues, in createTable and in both readEntity methods.
        stmt.bindLong(13, entity.getMCursorPosition());
        stmt.bindLong(14, entity.getMSyncStatus());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Memo entity) {
        // Same binding as the SQLiteStatement variant, through greenDAO's Database abstraction;
        // the two must keep identical indexes.
        stmt.clearBindings();
 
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
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than as a number, matching the nullable key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Memo readEntity(Cursor cursor, int offset) {
        // offset is the cursor column holding _id; with offset 0, mHash comes from column 4 and
        // mSyncStatus from column 13. The id and text columns go through isNull, the three int
        // columns through getInt directly.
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
        // Refills an existing instance in place, using the same column positions as the
        // constructing readEntity.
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
        // _id is an INTEGER PRIMARY KEY, so the insert's row id is the key; once it is set, hasKey
        // on this object returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Memo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Memo entity) {
        // True once the id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
