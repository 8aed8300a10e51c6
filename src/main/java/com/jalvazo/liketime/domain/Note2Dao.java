/*
 * Maps Note2 objects to rows of the NOTE2 SQLite table for greenDAO's AbstractDao. Properties
 * fixes each field's ordinal and upper-case column. bindValues binds field ordinal n at parameter
 * n + 1, and readEntity reads it from cursor column offset + n, so the three orderings must match.
 * createTable and dropTable manage the schema, and updateKeyAfterInsert copies the new row id into
 * the entity.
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
 * DAO for table "NOTE2".
 */
public class Note2Dao extends AbstractDao<Note2, Long> {

    public static final String TABLENAME = "NOTE2";

    /**
     * Properties of entity Note2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is a primitive long backed by _id, so it can't signal an unsaved
         * entity.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Ordinal 2: bound at parameter 3 and read from column offset + 2.
         */
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(4, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }


    public Note2Dao(DaoConfig config) {
        super(config);
    }

    public Note2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which skips an
        // existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATUS is NOT NULL to match the always-bound int; the four text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT,"  + // 1: content
                "\"IMG_URL\" TEXT,"  + // 2: imgUrl
                "\"CREATE_DATE\" TEXT,"  + // 3: createDate
                "\"UPDATE_DATE\" TEXT,"  + // 4: updateDate
                "\"STATUS\" INTEGER NOT NULL );"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note2 entity) {
        // Clearing first turns every unbound parameter into NULL, so a null content or date is
        // stored as NULL and nothing carries over from the last entity bound to this statement.
        stmt.clearBindings();
        // The id is always bound: a note left at 0 is stored with _id 0, and a second one left at
        // 0 fails on the primary key.
        stmt.bindLong(1, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(5, updateDate);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note2 entity) {
        // Same bindings through greenDAO's statement wrapper; edits must go to both overloads.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(5, updateDate);
        }
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Note2 readEntity(Cursor cursor, int offset) {
        Note2 entity = new Note2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Note2 entity, int offset) {
        // With offset 0, _id comes from column 0, CONTENT from 1 and STATUS from 5; with offset 10
        // these become 10, 11 and 15.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Note2 entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row, equal to _id for an INTEGER PRIMARY
        // KEY; it replaces the entity's id and becomes the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Note2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Note2 entity) {
        // Throws every time, because a primitive id is always present and can't tell a saved note
        // from an unsaved one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
