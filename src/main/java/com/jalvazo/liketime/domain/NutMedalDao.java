/*
 * Maps NutMedal objects to the one-column nutmedal table through greenDAO's AbstractDao. The id is
 * a nullable Long, and the column is an INTEGER PRIMARY KEY without NOT NULL. An entity with a
 * null id is therefore inserted with no key bound, SQLite picks the rowid and updateKeyAfterInsert
 * writes it back into the entity. An id that is already set is stored as given.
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
 * DAO for table "nutmedal".
 */
public class NutMedalDao extends AbstractDao<NutMedal, Long> {

    public static final String TABLENAME = "nutmedal";

    /**
     * Properties of entity NutMedal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public NutMedalDao(DaoConfig config) {
        super(config);
    }

    public NutMedalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is the table's only column.
        db.execSQL("CREATE TABLE " + constraint + "\"nutmedal\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"nutmedal\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NutMedal entity) {
        // Clearing leaves parameter 1 NULL when id is null, and that is what lets SQLite assign
        // the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NutMedal entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check is needed because the key is a nullable Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NutMedal readEntity(Cursor cursor, int offset) {
        NutMedal entity = new NutMedal();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NutMedal entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(NutMedal entity, long rowId) {
        // Example: inserting a NutMedal with a null id into a table whose largest _id is 4
        // normally returns rowid 5, and the entity's id becomes 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NutMedal entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NutMedal entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
