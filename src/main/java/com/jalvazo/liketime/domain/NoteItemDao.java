/*
 * Maps NoteItem objects to NOTE_ITEM rows through greenDAO's AbstractDao, keyed by the entity's
 * primitive id. Every column keeps one position throughout: Property ordinal n, statement
 * parameter n+1 and cursor column offset+n. For example, Content is ordinal 3, bound at 4 and read
 * at offset+3. createTable defines that order, bindValues writes an entity into a statement and
 * readEntity rebuilds one from a row, so a column change must touch all three and Properties
 * alike.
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
 * DAO for table "NOTE_ITEM".
 */
public class NoteItemDao extends AbstractDao<NoteItem, Long> {

    public static final String TABLENAME = "NOTE_ITEM";

    /**
     * Properties of entity NoteItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These column names are the ones createTable uses; queries built from these properties
         * fail if the two drift apart.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property NoteId = new Property(1, long.class, "noteId", false, "NOTE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Styles = new Property(4, String.class, "styles", false, "STYLES");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
        public final static Property Sync = new Property(6, int.class, "sync", false, "SYNC");
    }


    public NoteItemDao(DaoConfig config) {
        super(config);
    }

    public NoteItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NOTE_ID\" INTEGER NOT NULL ,"  + // 1: noteId
                "\"TYPE\" INTEGER NOT NULL ,"  + // 2: type
                "\"CONTENT\" TEXT,"  + // 3: content
                "\"STYLES\" TEXT,"  + // 4: styles
                "\"POSITION\" INTEGER NOT NULL ,"  + // 5: position
                "\"SYNC\" INTEGER NOT NULL );"); // 6: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteItem entity) {
        // Clearing first leaves every parameter NULL, so a skipped null content or styles is
        // stored as NULL rather than a value left from the previous entity bound to this
        // statement.
        stmt.clearBindings();
        // The primitive id is always bound, so the row gets whatever id the entity holds, which is
        // 0 for one never given an id; an id already in the table conflicts with the primary key
        // on a plain insert.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNoteId());
        stmt.bindLong(3, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String styles = entity.getStyles();
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getSync());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteItem entity) {
        stmt.clearBindings();
        // Must stay in step with the SQLiteStatement overload above; this one serves greenDAO's
        // DatabaseStatement wrapper.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getNoteId());
        stmt.bindLong(3, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String styles = entity.getStyles();
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getSync());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public NoteItem readEntity(Cursor cursor, int offset) {
        NoteItem entity = new NoteItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoteItem entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setNoteId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        // Nullable text columns come back as null fields, not empty strings.
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStyles(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getInt(offset + 5));
        entity.setSync(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoteItem entity, long rowId) {
        // The row id SQLite returns equals the bound _id, because an INTEGER PRIMARY KEY column is
        // the rowid; binding id 7 returns 7, so setId leaves it unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoteItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoteItem entity) {
        // Throws on every call, so any caller asking whether a NoteItem has a key gets an
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
