/*
 * Maps SchulteGridRecord objects to the SCHULTE_GRID_RECORD table for greenDAO. The Properties
 * ordinals, CREATE TABLE columns, readEntity cursor offsets and bindValues indexes all follow one
 * six-column order and must change together. Unlike the tables with primitive keys, the id here is
 * a nullable Long. An entity without one is inserted with a NULL key, SQLite assigns the row id,
 * and updateKeyAfterInsert copies it back.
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
 * DAO for table "SCHULTE_GRID_RECORD".
 */
public class SchulteGridRecordDao extends AbstractDao<SchulteGridRecord, Long> {

    public static final String TABLENAME = "SCHULTE_GRID_RECORD";

    /**
     * Properties of entity SchulteGridRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class rather than long.class matches the nullable id field. Ordinal n is cursor
         * offset n and bind index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordDate = new Property(1, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property SchulteType = new Property(2, String.class, "schulteType", false, "SCHULTE_TYPE");
        public final static Property Times = new Property(3, int.class, "times", false, "TIMES");
        public final static Property AvgCostTime = new Property(4, long.class, "avgCostTime", false, "AVG_COST_TIME");
        public final static Property BestCostTime = new Property(5, long.class, "bestCostTime", false, "BEST_COST_TIME");
    }


    public SchulteGridRecordDao(DaoConfig config) {
        super(config);
    }

    public SchulteGridRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY without NOT NULL, so a NULL inserted there is replaced by
        // a new row id chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHULTE_GRID_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_DATE\" TEXT,"  + // 1: recordDate
                "\"SCHULTE_TYPE\" TEXT,"  + // 2: schulteType
                "\"TIMES\" INTEGER NOT NULL ,"  + // 3: times
                "\"AVG_COST_TIME\" INTEGER NOT NULL ,"  + // 4: avgCostTime
                "\"BEST_COST_TIME\" INTEGER NOT NULL );"); // 5: bestCostTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHULTE_GRID_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SchulteGridRecord entity) {
        // Resets all parameters to NULL, so fields skipped below for being null are written as
        // NULL rather than keeping values from an earlier bind.
        stmt.clearBindings();

        // A null id stays unbound, which lets SQLite pick the key on insert. For example, a new
        // record with id null that becomes row 7 has its id set to 7 by updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(2, recordDate);
        }

        String schulteType = entity.getSchulteType();
        if (schulteType != null) {
            stmt.bindString(3, schulteType);
        }
        // times and the two cost times are primitives and always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getTimes());
        stmt.bindLong(5, entity.getAvgCostTime());
        stmt.bindLong(6, entity.getBestCostTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchulteGridRecord entity) {
        // Same bindings for greenDAO's DatabaseStatement; keep in step with the overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(2, recordDate);
        }

        String schulteType = entity.getSchulteType();
        if (schulteType != null) {
            stmt.bindString(3, schulteType);
        }
        stmt.bindLong(4, entity.getTimes());
        stmt.bindLong(5, entity.getAvgCostTime());
        stmt.bindLong(6, entity.getBestCostTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull keeps a NULL key as null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SchulteGridRecord readEntity(Cursor cursor, int offset) {
        SchulteGridRecord entity = new SchulteGridRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SchulteGridRecord entity, int offset) {
        // The three nullable columns are checked with isNull; the NOT NULL counters are read
        // directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchulteType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimes(cursor.getInt(offset + 3));
        entity.setAvgCostTime(cursor.getLong(offset + 4));
        entity.setBestCostTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SchulteGridRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SchulteGridRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SchulteGridRecord entity) {
        // An entity counts as stored once it has an id, set either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
