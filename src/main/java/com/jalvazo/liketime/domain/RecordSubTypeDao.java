/*
 * Maps RecordSubType objects to rows of the RECORD_SUB_TYPE table through greenDAO's AbstractDao,
 * keyed by a primitive long id. Property ordinal n, statement parameter n+1 and cursor column
 * offset+n always refer to the same column. For example, CreateDate is ordinal 6, bound at 7 and
 * read at offset+6. createTable, both bindValues overloads, readEntity and Properties must change
 * together when a column is added or moved.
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
 * DAO for table "RECORD_SUB_TYPE".
 */
public class RecordSubTypeDao extends AbstractDao<RecordSubType, Long> {

    public static final String TABLENAME = "RECORD_SUB_TYPE";

    /**
     * Properties of entity RecordSubType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names here are upper case, unlike the record table, and must match createTable
         * for query conditions to resolve.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TypeId = new Property(1, long.class, "typeId", false, "TYPE_ID");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "CREATE_DATE");
        public final static Property Sync = new Property(7, int.class, "sync", false, "SYNC");
    }


    public RecordSubTypeDao(DaoConfig config) {
        super(config);
    }

    public RecordSubTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // bindValues always binds the long id, so _id never receives NULL, and every row is stored
        // with the id the entity held.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_SUB_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE_ID\" INTEGER NOT NULL ,"  + // 1: typeId
                "\"COLOR\" TEXT,"  + // 2: color
                "\"TITLE\" TEXT,"  + // 3: title
                "\"STATUS\" INTEGER NOT NULL ,"  + // 4: status
                "\"ORDER_NUM\" INTEGER NOT NULL ,"  + // 5: orderNum
                "\"CREATE_DATE\" TEXT,"  + // 6: createDate
                "\"SYNC\" INTEGER NOT NULL );"); // 7: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_SUB_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordSubType entity) {
        // Clearing first makes a skipped null color, title or createDate land as NULL rather than
        // the previous entity's value on a reused statement.
        stmt.clearBindings();
        // Always bound: a new instance never given an id inserts with _id 0, and a second such
        // insert conflicts with the primary key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTypeId());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getOrderNum());

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
        // sync is a NOT NULL integer, so an unset value is stored as 0.
        stmt.bindLong(8, entity.getSync());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordSubType entity) {
        // Same bindings as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // keep the two identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTypeId());

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getOrderNum());

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
        stmt.bindLong(8, entity.getSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check, since _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public RecordSubType readEntity(Cursor cursor, int offset) {
        RecordSubType entity = new RecordSubType();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordSubType entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTypeId(cursor.getLong(offset + 1));
        // Null text columns become null fields, not empty strings.
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSync(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordSubType entity, long rowId) {
        // The returned rowid equals the bound _id because an INTEGER PRIMARY KEY column is the
        // rowid; binding id 12 returns 12, so setId keeps the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordSubType entity) {
        if (entity != null) {
            // Autoboxes the primitive id, so an unsaved entity reports key 0, never null; only a
            // null entity gives null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordSubType entity) {
        // Throws UnsupportedOperationException on every call, so callers cannot use it to tell
        // saved from unsaved sub types.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
