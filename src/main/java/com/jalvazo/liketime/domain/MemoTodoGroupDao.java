/*
 * Reads and writes MemoTodoGroup rows of memotodogroup through greenDAO's AbstractDao hooks.
 * Properties gives each field's position and column, createTable and dropTable manage the schema,
 * bindValues fills the six statement slots in column order, and readEntity reads them back from a
 * cursor at a given offset. After an insert, the new row id is copied into the entity. The
 * entity's transient numbers field has no column and is never read or written here.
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
 * DAO for table "memotodogroup".
 */
public class MemoTodoGroupDao extends AbstractDao<MemoTodoGroup, Long> {

    public static final String TABLENAME = "memotodogroup";

    /**
     * Properties of entity MemoTodoGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor offsets readEntity uses; bind indices are one higher.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "content");
        public final static Property Color = new Property(2, String.class, "color", false, "color");
        public final static Property Status = new Property(3, int.class, "status", false, "status");
        public final static Property OrderNum = new Property(4, int.class, "orderNum", false, "order_num");
        /**
         * The createDate field lives in column creaet_time, so queries should go through this
         * Property rather than a typed column name.
         */
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "creaet_time");
    }


    public MemoTodoGroupDao(DaoConfig config) {
        super(config);
    }

    public MemoTodoGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Otherwise, creating a table that
        // already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"memotodogroup\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"content\" TEXT,"  + // 1: content
                "\"color\" TEXT,"  + // 2: color
                "\"status\" INTEGER NOT NULL ,"  + // 3: status
                "\"order_num\" INTEGER NOT NULL ,"  + // 4: orderNum
                "\"creaet_time\" TEXT);"); // 5: createDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodogroup\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings, each null text field (content, color, createDate) is left unbound and
     * stored as NULL. For example, a group whose only null field is color binds slots 1, 2, 4, 5
     * and 6. status and orderNum are primitives and always bound, matching their NOT NULL columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodoGroup entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getOrderNum());

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement, so a column change
     * must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodoGroup entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getOrderNum());

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MemoTodoGroup readEntity(Cursor cursor, int offset) {
        MemoTodoGroup entity = new MemoTodoGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * The three text columns are checked with isNull. id, status and orderNum are read directly
     * because their columns are NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, MemoTodoGroup entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setOrderNum(cursor.getInt(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Stores the SQLite row id in the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MemoTodoGroup entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Boxes the primitive id; only a null entity gives a null key.
     */
    @Override
    public Long getKey(MemoTodoGroup entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws for every entity: the id is primitive, so there is no null key to test.
     */
    @Override
    public boolean hasKey(MemoTodoGroup entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
