/*
 * Maps RecordType objects to the record_type table for greenDAO. Four places describe the same six
 * columns in one order: the Properties ordinals, the CREATE TABLE column list, the cursor offsets
 * in readEntity and the 1-based bind indexes in bindValues. A column change must be made in all
 * four. AbstractDao calls bindValues before inserts and updates, calls readEntity and readKey when
 * loading rows, and calls updateKeyAfterInsert with the SQLite row id after an insert.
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
 * DAO for table "record_type".
 */
public class RecordTypeDao extends AbstractDao<RecordType, Long> {

    public static final String TABLENAME = "record_type";

    /**
     * Properties of entity RecordType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark type_id as the primary key. Each ordinal equals the
         * column's cursor offset and is one less than its bind index.
         */
        public final static Property TypeId = new Property(0, long.class, "typeId", true, "type_id");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "type_name");
        public final static Property TypeColor = new Property(2, int.class, "typeColor", false, "type_color");
        public final static Property OrderId = new Property(3, int.class, "orderId", false, "order_id");
        public final static Property TimeTypeId = new Property(4, String.class, "timeTypeId", false, "time_type_id");
        public final static Property Status = new Property(5, String.class, "status", false, "status");
    }


    public RecordTypeDao(DaoConfig config) {
        super(config);
    }

    public RecordTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"record_type\" (" + //
                "\"type_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: typeId
                "\"type_name\" TEXT,"  + // 1: typeName
                "\"type_color\" INTEGER NOT NULL ,"  + // 2: typeColor
                "\"order_id\" INTEGER NOT NULL ,"  + // 3: orderId
                "\"time_type_id\" TEXT,"  + // 4: timeTypeId
                "\"status\" TEXT);"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"record_type\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordType entity) {
        // Bindings are reset to NULL first because a statement may be reused. A null typeName,
        // timeTypeId or status then stays NULL instead of keeping a value from an earlier entity.
        stmt.clearBindings();
        // typeId is a primitive and always bound, so the insert stores the entity's own id rather
        // than one chosen by SQLite.
        stmt.bindLong(1, entity.getTypeId());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
        // Example: with typeColor 5 and orderId 2, parameter 3 gets 5 and parameter 4 gets 2,
        // matching columns type_color and order_id.
        stmt.bindLong(3, entity.getTypeColor());
        stmt.bindLong(4, entity.getOrderId());

        String timeTypeId = entity.getTimeTypeId();
        if (timeTypeId != null) {
            stmt.bindString(5, timeTypeId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordType entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTypeId());

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }
        stmt.bindLong(3, entity.getTypeColor());
        stmt.bindLong(4, entity.getOrderId());

        String timeTypeId = entity.getTimeTypeId();
        if (timeTypeId != null) {
            stmt.bindString(5, timeTypeId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset, which is where they start
        // in a possibly wider cursor.
        return cursor.getLong(offset + 0);
    }

    @Override
    public RecordType readEntity(Cursor cursor, int offset) {
        RecordType entity = new RecordType();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordType entity, int offset) {
        entity.setTypeId(cursor.getLong(offset + 0));
        // Text columns are nullable, so isNull keeps SQL NULL as a Java null; the integer columns
        // are NOT NULL and are read directly.
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeColor(cursor.getInt(offset + 2));
        entity.setOrderId(cursor.getInt(offset + 3));
        entity.setTimeTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecordType entity, long rowId) {
        // Copies the SQLite row id back into the entity after an insert so it matches the stored
        // row.
        entity.setTypeId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordType entity) {
        if (entity != null) {
            return entity.getTypeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordType entity) {
        // The key is a primitive long that can't be null, so key presence can't be told this way
        // and every call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
