/*
 * Maps ActionRecord objects to and from the actionrecord SQLite table for greenDAO. createTable
 * and dropTable manage the schema. On write, bindValues fills statement parameters 1 to 8 in
 * column order, and on read, readEntity takes columns offset+0 to offset+7 from a cursor. After an
 * insert, the new row id is copied back into the entity. The column positions in createTable and
 * Properties, the bind indices and the cursor offsets must all agree.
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
 * DAO for table "actionrecord".
 */
public class ActionRecordDao extends AbstractDao<ActionRecord, Long> {

    public static final String TABLENAME = "actionrecord";

    /**
     * Properties of entity ActionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column position from 0 to 7, matching createTable. The entries
         * are listed out of order here, but only that number counts, and the last argument is the
         * SQL column name used in queries.
         */
        public final static Property GrowthValue = new Property(6, int.class, "growthValue", false, "growth_value");
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nut = new Property(7, int.class, "nut", false, "nut");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property ActionDate = new Property(3, String.class, "actionDate", false, "action_date");
        public final static Property ActionTime = new Property(4, String.class, "actionTime", false, "action_time");
        public final static Property Status = new Property(5, int.class, "status", false, "status");
    }

    public ActionRecordDao(DaoConfig config) {
        super(config);
    }

    public ActionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE throw if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, an insert with no id lets SQLite choose a new row id. The four int
        // fields are NOT NULL to match their primitive Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"actionrecord\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" TEXT," + // 1: userId
                "\"type\" INTEGER NOT NULL ," + // 2: actionType
                "\"action_date\" TEXT," + // 3: actionDate
                "\"action_time\" TEXT," + // 4: actionTime
                "\"status\" INTEGER NOT NULL ," + // 5: status
                "\"growth_value\" INTEGER NOT NULL ," + // 6: growthValue
                "\"nut\" INTEGER NOT NULL );"); // 7: nut
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"actionrecord\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionRecord entity) {
        // Clearing first matters when a statement is reused, because otherwise a skipped null
        // field would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the primary key column receives a fresh row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Each parameter index is the column position plus one. For example, nut is at position 7
        // and binds as 8.
        stmt.bindLong(3, entity.getType());

        String actionDate = entity.getActionDate();
        if (actionDate != null) {
            stmt.bindString(4, actionDate);
        }

        String actionTime = entity.getActionTime();
        if (actionTime != null) {
            stmt.bindString(5, actionTime);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getGrowthValue());
        stmt.bindLong(8, entity.getNut());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Every column index is shifted by offset; with an offset of 3, the id is read from cursor
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ActionRecord readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull, so a NULL id or string stays null. The NOT
        // NULL int columns are read directly.
        ActionRecord entity = new ActionRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getInt(offset + 2), // actionType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actionDate
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actionTime
                cursor.getInt(offset + 5), // status
                cursor.getInt(offset + 6), // growthValue
                cursor.getInt(offset + 7) // nut
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ActionRecord entity, int offset) {
        // Refills an existing entity using the same offsets as the constructing readEntity, so the
        // two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setActionDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActionTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setGrowthValue(cursor.getInt(offset + 6));
        entity.setNut(cursor.getInt(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ActionRecord entity, long rowId) {
        // Writes the assigned row id into the entity, so hasKey becomes true and later updates can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ActionRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ActionRecord entity) {
        // Unlike getKey, this throws NullPointerException when given a null entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionRecord entity) {
        // Same bindings as the SQLiteStatement overload, written against greenDAO's Database
        // abstraction, so both must keep an identical index order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getType());

        String actionDate = entity.getActionDate();
        if (actionDate != null) {
            stmt.bindString(4, actionDate);
        }

        String actionTime = entity.getActionTime();
        if (actionTime != null) {
            stmt.bindString(5, actionTime);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getGrowthValue());
        stmt.bindLong(8, entity.getNut());
    }

}
