/*
 * Maps MemoTodoRecord2 objects to rows of the memotodorecord2 SQLite table for greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column. bindValues writes field ordinal n
 * at parameter n + 1, and readEntity reads it from cursor column offset + n, so all three must
 * keep the same order. createTable and dropTable manage the schema, and after an insert
 * updateKeyAfterInsert copies the SQLite row id back into the entity.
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
 * DAO for table "memotodorecord2".
 */
public class MemoTodoRecord2Dao extends AbstractDao<MemoTodoRecord2, Long> {

    public static final String TABLENAME = "memotodorecord2";

    /**
     * Properties of entity MemoTodoRecord2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Ordinal 1 gives parameter index 2 in bindValues and cursor column offset + 1 in
         * readEntity; changing an ordinal means changing both.
         */
        public final static Property TodoId = new Property(1, long.class, "todoId", false, "todo_id");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        /**
         * The field createDate maps to the column creaet_time, so any SQL written by hand must use
         * that name.
         */
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "creaet_time");
        public final static Property ExcuteDate = new Property(4, String.class, "excuteDate", false, "excute_date");
        public final static Property Minites = new Property(5, int.class, "minites", false, "minites");
    }


    public MemoTodoRecord2Dao(DaoConfig config) {
        super(config);
    }

    public MemoTodoRecord2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement skips an existing table; with false SQLite raises an
        // error when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns because bindValues always binds them; the three
        // text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"memotodorecord2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"todo_id\" INTEGER NOT NULL ,"  + // 1: todoId
                "\"content\" TEXT,"  + // 2: content
                "\"creaet_time\" TEXT,"  + // 3: createDate
                "\"excute_date\" TEXT,"  + // 4: excuteDate
                "\"minites\" INTEGER NOT NULL );"); // 5: minites
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodorecord2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodoRecord2 entity) {
        // Resets every parameter to NULL first, so a null string left unbound is stored as NULL
        // and no value from a previous entity stays on a reused statement.
        stmt.clearBindings();
        // The id is bound even at its default 0, so an unsaved entity is stored under key 0 rather
        // than under a row id chosen by SQLite.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTodoId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }

        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(5, excuteDate);
        }
        stmt.bindLong(6, entity.getMinites());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodoRecord2 entity) {
        // Same bindings as the SQLiteStatement overload, made through greenDAO's statement
        // wrapper; the two must be edited together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTodoId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }

        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(5, excuteDate);
        }
        stmt.bindLong(6, entity.getMinites());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MemoTodoRecord2 readEntity(Cursor cursor, int offset) {
        MemoTodoRecord2 entity = new MemoTodoRecord2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemoTodoRecord2 entity, int offset) {
        // offset lets the entity start partway through a row: for example, offset 6 reads _id from
        // column 6 and minites from column 11.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTodoId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExcuteDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinites(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MemoTodoRecord2 entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id for an INTEGER PRIMARY KEY;
        // it overwrites the entity's id and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemoTodoRecord2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoTodoRecord2 entity) {
        // Throws on every call, because a primitive id always has a value and so can't show
        // whether a key is present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
