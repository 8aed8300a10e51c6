/*
 * Maps TimePlanItem objects to the one-column timeplanitem table for greenDAO, in the same shape
 * as TimePlanDao. When the nullable Long key is null it is left unbound on insert. SQLite then
 * assigns the row id, and updateKeyAfterInsert writes it back into the entity.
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
 * DAO for table "timeplanitem".
 */
public class TimePlanItemDao extends AbstractDao<TimePlanItem, Long> {

    public static final String TABLENAME = "timeplanitem";

    /**
     * Properties of entity TimePlanItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class matches the nullable id field; ordinal 0 is cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public TimePlanItemDao(DaoConfig config) {
        super(config);
    }

    public TimePlanItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This INTEGER PRIMARY KEY has no NOT NULL, so a NULL key on insert makes SQLite choose
        // the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"timeplanitem\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"timeplanitem\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimePlanItem entity) {
        // Resetting bindings means a null id is written as NULL, not as the id bound for an
        // earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimePlanItem entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL in the key column is returned as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimePlanItem readEntity(Cursor cursor, int offset) {
        TimePlanItem entity = new TimePlanItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimePlanItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(TimePlanItem entity, long rowId) {
        // For example, an item inserted with a null id that becomes row 12 gets id 12, which is
        // also returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimePlanItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimePlanItem entity) {
        // Reports a key once the caller has set an id or an insert has filled it in.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
