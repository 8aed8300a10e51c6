/*
 * Maps DayCard objects to rows of the DAY_CARD SQLite table for greenDAO. Properties ties each
 * field to a column name and an ordinal. The same ordinals fix the column order in createTable,
 * the bind positions in both bindValues methods, and the cursor offsets in readKey and readEntity.
 * On insert, the new row id is written back into the entity through updateKeyAfterInsert.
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
 * DAO for table "DAY_CARD".
*/
public class DayCardDao extends AbstractDao<DayCard, Long> {

    /**
     * The quoted name in createTable and dropTable repeats this value, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "DAY_CARD";

    /**
     * Properties of entity DayCard.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 5 in the same order as the columns; Id is the primary key and maps to
         * the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property TargetDate = new Property(4, String.class, "targetDate", false, "TARGET_DATE");
        /**
         * OrderNum is a primitive int, which matches the NOT NULL ORDER_NUM column: it is always
         * written and always read without a null check.
         */
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
    }


    public DayCardDao(DaoConfig config) {
        super(config);
    }
    
    public DayCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "DAY_CARD"
        // (...), so a repeated call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"TARGET_DATE\" TEXT," + // 4: targetDate
                "\"ORDER_NUM\" INTEGER NOT NULL );"); // 5: orderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayCard entity) {
        // Clearing first matters because statements can be reused: a null field is simply skipped
        // below and must read as NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one above each Property ordinal: Id has ordinal 0 and
            // binds at 1, and OrderNum has ordinal 5 and binds at 6.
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
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(5, targetDate);
        }
        // orderNum is bound unconditionally, so even 0 is written as a value, never as NULL.
        stmt.bindLong(6, entity.getOrderNum());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayCard entity) {
        // This overload repeats the same null checks and positions as the SQLiteStatement version;
        // a new column has to be added to both.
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
 
        String targetDate = entity.getTargetDate();
        if (targetDate != null) {
            stmt.bindString(5, targetDate);
        }
        stmt.bindLong(6, entity.getOrderNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; for example, with offset 3
        // the key is read from column 3 and the title from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DayCard readEntity(Cursor cursor, int offset) {
        // Builds a new DayCard with the six values in constructor order; each nullable column goes
        // through isNull, so a NULL TITLE gives a null title instead of an empty string.
        DayCard entity = new DayCard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetDate
            cursor.getInt(offset + 5) // orderNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayCard entity, int offset) {
        // Fills an existing entity in place with the same offsets as the constructor version
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTargetDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DayCard entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the key itself, so the id
        // returned from the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DayCard entity) {
        // getKey returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DayCard entity) {
        // Unlike getKey, a null entity here throws NullPointerException; a DayCard whose id is
        // null counts as having no key, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to this entity back to its row by key.
        return true;
    }
    
}
