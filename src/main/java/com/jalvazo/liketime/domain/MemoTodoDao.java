/*
 * Maps MemoTodo to the memotodo table through greenDAO. Properties names each column with its
 * position, createTable and dropTable manage the schema, bindValues writes an entity into an
 * insert or update statement, and readEntity fills one from a cursor row. All of these share the
 * column order 0 to 3, so a change to one must be mirrored in the others.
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
 * DAO for table "memotodo".
 */
public class MemoTodoDao extends AbstractDao<MemoTodo, Long> {

    public static final String TABLENAME = "memotodo";

    /**
     * Properties of entity MemoTodo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind index. The id lives in
         * column _id.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "group_id");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        public final static Property Status = new Property(3, int.class, "status", false, "status");
    }


    public MemoTodoDao(DaoConfig config) {
        super(config);
    }

    public MemoTodoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so running this against an existing
        // table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"memotodo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"group_id\" INTEGER NOT NULL ,"  + // 1: groupId
                "\"content\" TEXT,"  + // 2: content
                "\"status\" INTEGER NOT NULL );"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodo\"";
        db.execSQL(sql);
    }

    /**
     * Bindings are cleared first, so a reused statement keeps no value from the previous entity. A
     * null content is left unbound and stored as NULL. The id is bound exactly as the entity holds
     * it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroupId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's own statement type.
     * Both must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroupId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MemoTodo readEntity(Cursor cursor, int offset) {
        MemoTodo entity = new MemoTodo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where this entity's columns start in the row. content is the only nullable column,
     * so it is the only one checked with isNull.
     */
    @Override
    public void readEntity(Cursor cursor, MemoTodo entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
    }

    /**
     * Copies the row id SQLite assigned into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MemoTodo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemoTodo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws for every entity, so hasKey cannot be used to tell new MemoTodo objects from stored
     * ones.
     */
    @Override
    public boolean hasKey(MemoTodo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
