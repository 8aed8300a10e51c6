/*
 * Maps MemoWidget objects to rows of the memowidget table for greenDAO's AbstractDao. All four
 * columns are NOT NULL integers, so bindValues binds every parameter unconditionally and
 * readEntity reads every column without null checks. Properties ordinals decide both the parameter
 * index (ordinal + 1) and the cursor column (offset + ordinal).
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
 * DAO for table "memowidget".
 */
public class MemoWidgetDao extends AbstractDao<MemoWidget, Long> {

    public static final String TABLENAME = "memowidget";

    /**
     * Properties of entity MemoWidget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MemoId = new Property(1, long.class, "memoId", false, "memo_id");
        /**
         * widgetId and widgetType are Java ints stored in INTEGER columns and bound with bindLong,
         * which widens them without loss.
         */
        public final static Property WidgetId = new Property(2, int.class, "widgetId", false, "widget_id");
        public final static Property WidgetType = new Property(3, int.class, "widgetType", false, "widget_type");
    }


    public MemoWidgetDao(DaoConfig config) {
        super(config);
    }

    public MemoWidgetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call harmless on an existing table; without it SQLite fails when
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"memowidget\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"memo_id\" INTEGER NOT NULL ,"  + // 1: memoId
                "\"widget_id\" INTEGER NOT NULL ,"  + // 2: widgetId
                "\"widget_type\" INTEGER NOT NULL );"); // 3: widgetType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memowidget\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoWidget entity) {
        // Binds at ordinal + 1: id to 1, memoId to 2, widgetId to 3 and widgetType to 4. The id is
        // bound even at its default 0, so a new widget needs its id set first to avoid a key clash
        // with another unset one.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getWidgetId());
        stmt.bindLong(4, entity.getWidgetType());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoWidget entity) {
        // Same four bindings through greenDAO's wrapper; keep in step with the overload above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getWidgetId());
        stmt.bindLong(4, entity.getWidgetType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public MemoWidget readEntity(Cursor cursor, int offset) {
        MemoWidget entity = new MemoWidget();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MemoWidget entity, int offset) {
        // For example, offset 4 reads the id from column 4 and widgetType from column 7.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMemoId(cursor.getLong(offset + 1));
        entity.setWidgetId(cursor.getInt(offset + 2));
        entity.setWidgetType(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(MemoWidget entity, long rowId) {
        // Copies the SQLite row id, which equals _id for this INTEGER PRIMARY KEY, into the entity
        // and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemoWidget entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoWidget entity) {
        // Always throws, since a primitive id is never absent and so a key check has no meaning.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
