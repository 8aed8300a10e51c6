/*
 * Maps Note objects to rows of the NOTE table for greenDAO's AbstractDao. The key is a nullable
 * Long on an INTEGER PRIMARY KEY column without NOT NULL. bindValues leaves a null id unbound,
 * SQLite picks the row id, and updateKeyAfterInsert writes it back, after which hasKey reports
 * true. Properties ordinals tie each field to parameter ordinal + 1 in bindValues and to cursor
 * column offset + ordinal in readEntity, so the three must stay in the same order.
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
 * DAO for table "NOTE".
 */
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long, so null can mean the note has not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(5, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        /**
         * Ordinal 7, the last column: parameter 8 in bindValues and column offset + 7 in
         * readEntity.
         */
        public final static Property Sync = new Property(7, int.class, "sync", false, "SYNC");
    }


    public NoteDao(DaoConfig config) {
        super(config);
    }

    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only STATUS and SYNC are NOT NULL, matching the two int fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT,"  + // 1: title
                "\"CONTENT\" TEXT,"  + // 2: content
                "\"IMG_URL\" TEXT,"  + // 3: imgUrl
                "\"CREATE_DATE\" TEXT,"  + // 4: createDate
                "\"UPDATE_DATE\" TEXT,"  + // 5: updateDate
                "\"STATUS\" INTEGER NOT NULL ,"  + // 6: status
                "\"SYNC\" INTEGER NOT NULL );"); // 7: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        // clearBindings resets all eight parameters to NULL, so each null field skipped below is
        // stored as NULL.
        stmt.clearBindings();

        // Worked case: a new note with a null id leaves parameter 1 NULL; SQLite gives the row,
        // say, id 12, and updateKeyAfterInsert sets the note's id to 12.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(6, updateDate);
        }
        // The primitive ints are bound unconditionally, so an unset status or sync is stored as 0.
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSync());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Copy of the SQLiteStatement overload through greenDAO's wrapper; change both together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }

        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(6, updateDate);
        }
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Mirrors the nullable Long key: a NULL column gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Note readEntity(Cursor cursor, int offset) {
        Note entity = new Note();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        // Every column except STATUS and SYNC is null-checked, so NULLs stay null. With offset 0,
        // title comes from column 1 and sync from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setSync(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        // rowId is the row id SQLite gave the inserted row, which for this INTEGER PRIMARY KEY is
        // _id; storing it gives the note the key that getKey later returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Note entity) {
        if (entity != null) {
            // Returns the boxed id, which is null for an unsaved note as well as for a null
            // entity.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Note entity) {
        // Dereferences the entity, so a null argument throws NullPointerException, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
