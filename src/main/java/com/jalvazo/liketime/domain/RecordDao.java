/*
 * Maps Record objects to rows of the record table through greenDAO's AbstractDao, with lower-case
 * snake_case column names such as type_id and start_time. Property ordinal n, statement parameter
 * n+1 and cursor column offset+n always name the same column. For example, SubTypeId is ordinal 9,
 * bound at 10 and read at offset+9. The nullable Long key lets an entity be inserted without an
 * id: the key parameter stays NULL, SQLite assigns a rowid and updateKeyAfterInsert stores it in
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
 * DAO for table "record".
 */
public class RecordDao extends AbstractDao<Record, Long> {

    public static final String TABLENAME = "record";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names must match createTable for query conditions built from these properties to
         * resolve.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Year = new Property(1, int.class, "year", false, "year");
        public final static Property Month = new Property(2, int.class, "month", false, "month");
        public final static Property Day = new Property(3, int.class, "day", false, "day");
        public final static Property TypeId = new Property(4, long.class, "typeId", false, "type_id");
        public final static Property StartTime = new Property(5, String.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(6, String.class, "endTime", false, "end_time");
        public final static Property IntervalMinites = new Property(7, int.class, "intervalMinites", false, "interval_minites");
        public final static Property Comment = new Property(8, String.class, "comment", false, "comment");
        public final static Property SubTypeId = new Property(9, String.class, "subTypeId", false, "sub_type_id");
    }


    public RecordDao(DaoConfig config) {
        super(config);
    }

    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no NOT NULL, so a NULL key on insert lets SQLite assign the rowid. The date,
        // type and interval_minites columns are NOT NULL and map to primitives, while the text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"record\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"year\" INTEGER NOT NULL ,"  + // 1: year
                "\"month\" INTEGER NOT NULL ,"  + // 2: month
                "\"day\" INTEGER NOT NULL ,"  + // 3: day
                "\"type_id\" INTEGER NOT NULL ,"  + // 4: typeId
                "\"start_time\" TEXT,"  + // 5: startTime
                "\"end_time\" TEXT,"  + // 6: endTime
                "\"interval_minites\" INTEGER NOT NULL ,"  + // 7: intervalMinites
                "\"comment\" TEXT,"  + // 8: comment
                "\"sub_type_id\" TEXT);"); // 9: subTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        // Clearing first means every nullable field skipped below stays NULL instead of carrying
        // the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so an insert gets a new key; an id that is set is
        // written as is and conflicts with the primary key if already present.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getTypeId());

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
        // Always bound; a record whose intervalMinites was never set stores 0.
        stmt.bindLong(8, entity.getIntervalMinites());

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(9, comment);
        }

        String subTypeId = entity.getSubTypeId();
        if (subTypeId != null) {
            stmt.bindString(10, subTypeId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper; any
        // change to one must be made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getTypeId());

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
        stmt.bindLong(8, entity.getIntervalMinites());

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(9, comment);
        }

        String subTypeId = entity.getSubTypeId();
        if (subTypeId != null) {
            stmt.bindString(10, subTypeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check is needed because the key column allows NULL and the key type is a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        Record entity = new Record();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        // offset is the cursor column where this entity's columns start, so the same reader works
        // when they follow other columns in a wider row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read without null checks because createTable declares them NOT
        // NULL.
        entity.setYear(cursor.getInt(offset + 1));
        entity.setMonth(cursor.getInt(offset + 2));
        entity.setDay(cursor.getInt(offset + 3));
        entity.setTypeId(cursor.getLong(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntervalMinites(cursor.getInt(offset + 7));
        entity.setComment(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubTypeId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Record entity, long rowId) {
        // Example: inserting a Record with a null id when the largest _id is 41 normally gets
        // rowid 42 back, and the entity's id becomes 42, so later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Record entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Record entity) {
        // True once the id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
