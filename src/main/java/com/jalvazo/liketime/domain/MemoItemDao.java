/*
 * Maps MemoItem objects to rows of the SQLite table MEMO_ITEM through greenDAO's AbstractDao,
 * keyed by a Long id. createTable and dropTable issue the table DDL. The two bindValues overloads
 * copy an entity into statement parameters 1 to 7 for writes, and readKey and both readEntity
 * methods read the same seven values back from a cursor at a caller-given offset. The CREATE TABLE
 * column order, the Property ordinals, the cursor offsets and the bind indices minus one all
 * follow the same sequence (id, memoId, type, content, styles, position, sync), so adding or
 * moving a column means changing all of them together.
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
 * DAO for table "MEMO_ITEM".
*/
public class MemoItemDao extends AbstractDao<MemoItem, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MEMO_ITEM";

    /**
     * Properties of entity MemoItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The properties are listed out of ordinal order. The first argument is the column
         * ordinal, which must equal the cursor offset and be one less than the bind index. For
         * example, Content has ordinal 3, is read at offset + 3 and is bound at index 4.
         */
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MemoId = new Property(1, long.class, "memoId", false, "MEMO_ID");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
        public final static Property Styles = new Property(4, String.class, "styles", false, "STYLES");
        public final static Property Sync = new Property(6, int.class, "sync", false, "SYNC");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }


    public MemoItemDao(DaoConfig config) {
        super(config);
    }
    
    public MemoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so running this on a database that already has the
        // table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT on _id, SQLite never reuses a row id, even after the highest row is
        // deleted. Text columns are nullable, and every integer column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"MEMO_ID\" INTEGER NOT NULL ," + // 1: memoId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"STYLES\" TEXT," + // 4: styles
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"SYNC\" INTEGER NOT NULL );"); // 6: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MemoItem entity) {
        // A statement can be reused for several rows. Clearing first stops a null content or
        // styles from keeping the previous row's value; an unbound parameter is written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String styles = entity.getStyles();
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        // position and sync are ints that widen to long without loss.
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getSync());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MemoItem entity) {
        // Binds exactly as the SQLiteStatement overload above does; a change to one must be made
        // to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMemoId());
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

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the seven columns, so offset + 0 reads _id.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemoItem readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so that a SQL NULL becomes a Java null,
        // while the NOT NULL integer columns are read directly. The offset lets a row start
        // mid-cursor: with offset 2, memoId comes from column 3 and sync from column 8.
        MemoItem entity = new MemoItem( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // memoId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // styles
            cursor.getInt(offset + 5), // position
            cursor.getInt(offset + 6) // sync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemoItem entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor form
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMemoId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStyles(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getInt(offset + 5));
        entity.setSync(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MemoItem entity, long rowId) {
        // Writes the row id SQLite reported for the insert back into the entity and returns it as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemoItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MemoItem entity) {
        // Throws UnsupportedOperationException on every call.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks MemoItem rows as updatable through this DAO.
        return true;
    }
    
}
