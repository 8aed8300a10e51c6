/*
 * Maps DecDay objects to rows of the SQLite table DEC_DAY through greenDAO's AbstractDao, keyed by
 * a primitive long id. The Properties ordinals, the column order in createTable, the statement
 * parameter indexes in both bindValues methods and the cursor offsets in readKey and readEntity
 * all follow one column order, so a change to one must be made in all of them. On insert an
 * entity's values are bound through bindValues and the new row id is handed to
 * updateKeyAfterInsert. On load readEntity builds or refills an entity starting at the cursor
 * column given as offset.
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
 * DAO for table "DEC_DAY".
*/
public class DecDayDao extends AbstractDao<DecDay, Long> {

    public static final String TABLENAME = "DEC_DAY";

    /**
     * Properties of entity DecDay.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key; each later ordinal N is read from cursor column offset+N and bound
         * to statement parameter N+1, e.g. TargetDate at ordinal 6 uses parameter 7.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property BgColor = new Property(3, String.class, "bgColor", false, "BG_COLOR");
        public final static Property BgContent = new Property(4, String.class, "bgContent", false, "BG_CONTENT");
        public final static Property BgType = new Property(5, int.class, "bgType", false, "BG_TYPE");
        public final static Property TargetDate = new Property(6, String.class, "targetDate", false, "TARGET_DATE");
        public final static Property RepeatType = new Property(7, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property CardType = new Property(8, int.class, "cardType", false, "CARD_TYPE");
        public final static Property Sync = new Property(9, int.class, "sync", false, "SYNC");
        public final static Property OrderNum = new Property(10, int.class, "orderNum", false, "ORDER_NUM");
    }

    public DecDayDao(DaoConfig config) {
        super(config);
    }
    
    public DecDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id and the five int columns are NOT NULL; the five TEXT columns accept NULL, which
        // matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"DEC_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"BG_COLOR\" TEXT," + // 3: bgColor
                "\"BG_CONTENT\" TEXT," + // 4: bgContent
                "\"BG_TYPE\" INTEGER NOT NULL ," + // 5: bgType
                "\"TARGET_DATE\" TEXT," + // 6: targetDate
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 7: repeatType
                "\"CARD_TYPE\" INTEGER NOT NULL ," + // 8: cardType
                "\"SYNC\" INTEGER NOT NULL ," + // 9: sync
                "\"ORDER_NUM\" INTEGER NOT NULL );"); // 10: orderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEC_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DecDay entity) {
        // Clearing first keeps a parameter skipped below from carrying the value bound for an
        // earlier entity; an unbound parameter reads as NULL in SQLite.
        stmt.clearBindings();
 
        // The id is bound with no null check because it is read as a primitive long.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        // A null string is simply not bound, so after clearBindings its column receives NULL.
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(4, bgColor);
        }
 
        String bgContent = entity.getBgContent();
        if (bgContent != null) {
            stmt.bindString(5, bgContent);
        }
        // Int fields are bound through bindLong without checks since a primitive has no null
        // state.
        stmt.bindLong(6, entity.getBgType());
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(7, targetDate);
        }
        stmt.bindLong(8, entity.getRepeatType());
        stmt.bindLong(9, entity.getCardType());
        stmt.bindLong(10, entity.getSync());
        stmt.bindLong(11, entity.getOrderNum());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DecDay entity) {
        // Same binding as the SQLiteStatement variant, through greenDAO's Database abstraction;
        // the two must keep identical indexes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(4, bgColor);
        }
 
        String bgContent = entity.getBgContent();
        if (bgContent != null) {
            stmt.bindString(5, bgContent);
        }
        stmt.bindLong(6, entity.getBgType());
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(7, targetDate);
        }
        stmt.bindLong(8, entity.getRepeatType());
        stmt.bindLong(9, entity.getCardType());
        stmt.bindLong(10, entity.getSync());
        stmt.bindLong(11, entity.getOrderNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0 and its column is NOT NULL, so it is read without an isNull
        // check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DecDay readEntity(Cursor cursor, int offset) {
        // offset is the cursor column holding _id; with offset 2, title comes from column 3 and
        // orderNum from column 12. Text columns become null through isNull, int columns are read
        // with getInt directly.
        DecDay entity = new DecDay( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bgColor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgContent
            cursor.getInt(offset + 5), // bgType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetDate
            cursor.getInt(offset + 7), // repeatType
            cursor.getInt(offset + 8), // cardType
            cursor.getInt(offset + 9), // sync
            cursor.getInt(offset + 10) // orderNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DecDay entity, int offset) {
        // Refills an existing instance in place, using the same column positions as the
        // constructing readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBgColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBgType(cursor.getInt(offset + 5));
        entity.setTargetDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRepeatType(cursor.getInt(offset + 7));
        entity.setCardType(cursor.getInt(offset + 8));
        entity.setSync(cursor.getInt(offset + 9));
        entity.setOrderNum(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DecDay entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's row id for the insert is the new _id; storing
        // it keeps the object in step with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DecDay entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DecDay entity) {
        // Calling this always throws UnsupportedOperationException; with a primitive long id there
        // is no null value to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
