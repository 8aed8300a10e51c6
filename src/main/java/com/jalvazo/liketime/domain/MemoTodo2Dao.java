/*
 * Maps MemoTodo2 objects to rows of the SQLite table memotodo2 through greenDAO's AbstractDao,
 * keyed by a Long id. createTable and dropTable issue the DDL. The two bindValues overloads write
 * an entity's seventeen column-backed fields into statement parameters 1 to 17, and readKey and
 * the two readEntity methods read the same columns back from a cursor at a caller-given offset.
 * Column names are lower-case and differ from the field names (createDate is stored in
 * creaet_time, conditionsMinite in conditions_minites), so queries should reference them through
 * Properties. The CREATE TABLE order, the Property ordinals, the cursor offsets and the bind
 * indices minus one must stay identical.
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
 * DAO for table "memotodo2".
*/
public class MemoTodo2Dao extends AbstractDao<MemoTodo2, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "memotodo2";

    /**
     * Properties of entity MemoTodo2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The properties are listed alphabetically, not by column. The first argument is the
         * column ordinal and the last is the actual column name. For example, UpdateDate has
         * ordinal 7, is read at offset + 7, is bound at index 8 and is stored in update_time.
         */
        public final static Property Color = new Property(10, String.class, "color", false, "color");
        public final static Property ConditionsMinite = new Property(16, int.class, "conditionsMinite", false, "conditions_minites");
        public final static Property ConditionsTimes = new Property(15, int.class, "conditionsTimes", false, "conditions_times");
        public final static Property ConditionsType = new Property(14, int.class, "conditionsType", false, "conditions_type");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        /**
         * The column is spelled creaet_time, and queries must use that exact name, which this
         * property supplies.
         */
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "creaet_time");
        public final static Property Detail = new Property(3, String.class, "detail", false, "detail");
        public final static Property ExcuteDate = new Property(13, String.class, "excuteDate", false, "excute_date");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "group_id");
        /**
         * Only Id passes true as its primary-key flag; it maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "order_num");
        public final static Property Priority = new Property(9, int.class, "priority", false, "priority");
        public final static Property RepeatRule = new Property(12, String.class, "repeatRule", false, "repeat_rule");
        public final static Property RepeatType = new Property(11, int.class, "repeatType", false, "repeat_type");
        public final static Property StartDate = new Property(8, String.class, "startDate", false, "start_time");
        public final static Property Status = new Property(4, int.class, "status", false, "status");
        public final static Property UpdateDate = new Property(7, String.class, "updateDate", false, "update_time");
    }


    /**
     * Both constructors only pass configuration to AbstractDao; the second one also gives it the
     * session.
     */
    public MemoTodo2Dao(DaoConfig config) {
        super(config);
    }
    
    public MemoTodo2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS, so
        // repeating it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses any supplied id as the
        // row id and may reuse the ids of deleted rows. String columns are nullable TEXT, and
        // every numeric column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"memotodo2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"group_id\" INTEGER NOT NULL ," + // 1: groupId
                "\"content\" TEXT," + // 2: content
                "\"detail\" TEXT," + // 3: detail
                "\"status\" INTEGER NOT NULL ," + // 4: status
                "\"order_num\" INTEGER NOT NULL ," + // 5: orderNum
                "\"creaet_time\" TEXT," + // 6: createDate
                "\"update_time\" TEXT," + // 7: updateDate
                "\"start_time\" TEXT," + // 8: startDate
                "\"priority\" INTEGER NOT NULL ," + // 9: priority
                "\"color\" TEXT," + // 10: color
                "\"repeat_type\" INTEGER NOT NULL ," + // 11: repeatType
                "\"repeat_rule\" TEXT," + // 12: repeatRule
                "\"excute_date\" TEXT," + // 13: excuteDate
                "\"conditions_type\" INTEGER NOT NULL ," + // 14: conditionsType
                "\"conditions_times\" INTEGER NOT NULL ," + // 15: conditionsTimes
                "\"conditions_minites\" INTEGER NOT NULL );"); // 16: conditionsMinite
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table raises no error. Any rows in
        // the table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"memotodo2\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MemoTodo2 entity) {
        // The statement can be reused for several entities, and a null string field is simply not
        // bound. Without this clear, that parameter would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
        // getId returns a primitive long, so index 1 is always bound, with 0 for an object whose
        // id was never set.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroupId());
 
        // Each nullable string follows the same pattern: it is bound at its column ordinal plus
        // one, and only when non-null. For example, content has ordinal 2 and goes to index 3.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getOrderNum());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        // The int fields widen to long for bindLong, so priority and the other ints are always
        // bound.
        stmt.bindLong(10, entity.getPriority());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }
        stmt.bindLong(12, entity.getRepeatType());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(13, repeatRule);
        }
 
        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(14, excuteDate);
        }
        stmt.bindLong(15, entity.getConditionsType());
        stmt.bindLong(16, entity.getConditionsTimes());
        // Index 17 is the last parameter, matching the seventeenth column, conditions_minites.
        stmt.bindLong(17, entity.getConditionsMinite());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MemoTodo2 entity) {
        // Mirrors the SQLiteStatement overload index for index; keep the two identical when a
        // column changes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroupId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getOrderNum());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        stmt.bindLong(10, entity.getPriority());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(11, color);
        }
        stmt.bindLong(12, entity.getRepeatType());
 
        String repeatRule = entity.getRepeatRule();
        if (repeatRule != null) {
            stmt.bindString(13, repeatRule);
        }
 
        String excuteDate = entity.getExcuteDate();
        if (excuteDate != null) {
            stmt.bindString(14, excuteDate);
        }
        stmt.bindLong(15, entity.getConditionsType());
        stmt.bindLong(16, entity.getConditionsTimes());
        stmt.bindLong(17, entity.getConditionsMinite());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of the row, hence offset + 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemoTodo2 readEntity(Cursor cursor, int offset) {
        // Builds the entity with the seventeen-argument constructor, whose parameter order matches
        // the column order. Text columns go through isNull so that SQL NULL stays null, while the
        // NOT NULL integer columns are read directly. For example, with offset 4, groupId comes
        // from cursor column 5 and conditionsMinite from column 20.
        MemoTodo2 entity = new MemoTodo2( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.getInt(offset + 4), // status
            cursor.getInt(offset + 5), // orderNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startDate
            cursor.getInt(offset + 9), // priority
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // color
            cursor.getInt(offset + 11), // repeatType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // repeatRule
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // excuteDate
            cursor.getInt(offset + 14), // conditionsType
            cursor.getInt(offset + 15), // conditionsTimes
            cursor.getInt(offset + 16) // conditionsMinite
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemoTodo2 entity, int offset) {
        // Overwrites every column-backed field of an existing instance, using the same offsets as
        // the constructor form; memoTodoGroup is left as it was.
        entity.setId(cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPriority(cursor.getInt(offset + 9));
        entity.setColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRepeatType(cursor.getInt(offset + 11));
        entity.setRepeatRule(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExcuteDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setConditionsType(cursor.getInt(offset + 14));
        entity.setConditionsTimes(cursor.getInt(offset + 15));
        entity.setConditionsMinite(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MemoTodo2 entity, long rowId) {
        // Stores the row id SQLite reported for the insert into the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemoTodo2 entity) {
        // Returns null for a null entity. Otherwise the primitive id is boxed into a Long, so a
        // non-null entity never yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MemoTodo2 entity) {
        // Throws UnsupportedOperationException on every call.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true marks memotodo2 rows as updatable through this DAO.
        return true;
    }
    
}
