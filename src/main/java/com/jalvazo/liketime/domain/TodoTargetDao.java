package com.jalvazo.liketime.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class TodoTargetDao extends AbstractDao<TodoTarget, Long> {
    public static final String TABLENAME = "todotarget";
    /**
     * The SELECT prefix with both joins, built once on first use by getSelectDeep and then reused;
     * it ends in a space so a WHERE clause can be appended directly.
     */
    private String selectDeep;
    /**
     * Gives access to the RecordType and RecordSubType DAOs for the joins, and is handed to each
     * attached entity; it stays null under the one-argument constructor.
     */
    private DaoSession daoSession;

    public TodoTargetDao(DaoConfig config) {
        super(config);
    }

    public TodoTargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Column order here must match the Properties ordinals and the bind indices (ordinal + 1).
     * With ifNotExists true, a repeat call on an existing table does nothing instead of failing.
     * Only _id and the three date columns accept NULL.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"todotarget\" (\"_id\" INTEGER PRIMARY KEY ,\"TIME_ID\" INTEGER NOT NULL ,\"SUB_TIME_ID\" INTEGER NOT NULL ,\"TIMING_TYPE\" INTEGER NOT NULL ,\"BG_MUSIC_TYPE\" INTEGER NOT NULL ,\"BG_IMG_URL\" INTEGER NOT NULL ,\"COUNT_DOWN_TIME\" INTEGER NOT NULL ,\"TOMATO_SESSION\" INTEGER NOT NULL ,\"TOMATO_SMALL_BREAK\" INTEGER NOT NULL ,\"TOMATO_BIG_BREAK\" INTEGER NOT NULL ,\"TOMATO_WORK_SESSION\" INTEGER NOT NULL ,\"TARGET_TYPE\" INTEGER NOT NULL ,\"MORE_OR_LESS_TYPE\" INTEGER NOT NULL ,\"TARGET_TOTAL_TIME\" INTEGER NOT NULL ,\"TARGET_START_DATE\" TEXT,\"TARGET_END_DATE\" TEXT,\"CREATE_DATE\" TEXT,\"ORDER_NUM\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail.
     */
    public static void dropTable(Database database, boolean ifExists) {
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"todotarget\"");
    }

    /**
     * The select list is T's 19 columns, then every RecordType column as T0, then every
     * RecordSubType column as T1; loadCurrentDeep depends on this order to compute its offsets.
     */
    protected String getSelectDeep() {
        if (this.selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", this.getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", this.daoSession.getRecordTypeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", this.daoSession.getRecordSubTypeDao().getAllColumns());
            builder.append(" FROM todotarget T");
            // LEFT JOIN keeps targets whose TIME_ID or SUB_TIME_ID has no matching row; the joined
            // columns then come back NULL.
            builder.append(" LEFT JOIN record_type T0 ON T.\"TIME_ID\"=T0.\"type_id\"");
            builder.append(" LEFT JOIN RECORD_SUB_TYPE T1 ON T.\"SUB_TIME_ID\"=T1.\"_id\"");
            builder.append(' ');
            this.selectDeep = builder.toString();
        }

        return this.selectDeep;
    }

    /**
     * Returns an empty list when the cursor has no rows. It does not close the cursor;
     * loadDeepAllAndCloseCursor does that.
     */
    public List<TodoTarget> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        ArrayList<TodoTarget> list = new ArrayList<>(count);
        if (cursor.moveToFirst()) {
            // Rows are read whether or not an identity scope is present
            if (this.identityScope != null) {
                // The scope stays locked for the whole loop, so each row is read with lock false,
                // and reserveRoom is sized to the row count up front.
                this.identityScope.lock();
                this.identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(this.loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (this.identityScope != null) {
                    this.identityScope.unlock();
                }
            }
        }

        return list;
    }

    /**
     * Example: the target fills columns 0 to 18, so RecordType starts at offset 19; if RecordType
     * has n columns, RecordSubType starts at 19 + n. When loadCurrentOther returns null, the
     * setter is skipped and no relation is set from this row.
     */
    protected TodoTarget loadCurrentDeep(Cursor cursor, boolean lock) {
        TodoTarget target = this.loadCurrent(cursor, 0, lock);
        int offset = this.getAllColumns().length;
        RecordType current = this.loadCurrentOther(this.daoSession.getRecordTypeDao(), cursor, offset);
        if (current != null) {
            target.setRecordType(current);
        }

        // Moves the offset past the RecordType block to where the T1 columns begin.
        offset += this.daoSession.getRecordTypeDao().getAllColumns().length;
        RecordSubType subType = this.loadCurrentOther(this.daoSession.getRecordSubTypeDao(), cursor, offset);
        if (subType != null) {
            target.setRecordSubType(subType);
        }

        return target;
    }

    /**
     * Loads one target with its joined relations by primary key. A null key returns null without a
     * query. assertSinglePk rejects entities that do not have exactly one key column.
     */
    public TodoTarget loadDeep(Long key) {
        this.assertSinglePk();
        if (key == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder(this.getSelectDeep());
            builder.append("WHERE ");
            // Appends T."_id"=? so that, for key 42, the query ends with WHERE T."_id"=? and "42"
            // is bound as its argument.
            SqlUtils.appendColumnsEqValue(builder, "T", this.getPkColumns());
            Cursor cursor = this.db.rawQuery(builder.toString(), new String[]{key.toString()});

            TodoTarget result;
            try {
                // No matching row gives null; the finally block still closes the cursor.
                if (!cursor.moveToFirst()) {
                    return null;
                }

                // More than one row means the joins multiplied the match; the exception reports
                // the row count.
                if (!cursor.isLast()) {
                    String message = "Expected unique result, but count was " + cursor.getCount();
                    throw new IllegalStateException(message);
                }

                // Passes lock true because, unlike the list path, no outer lock on the identity
                // scope is held here.
                result = this.loadCurrentDeep(cursor, true);
            } finally {
                cursor.close();
            }

            return result;
        }
    }

    /**
     * The cursor is closed even if loading throws, so callers of queryDeep never close it
     * themselves.
     */
    protected List<TodoTarget> loadDeepAllAndCloseCursor(Cursor cursor) {
        List result;
        try {
            result = this.loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * The where text is appended verbatim after the prefix's trailing space, so it must start with
     * its own clause keyword and use the T, T0 and T1 aliases, for example queryDeep("WHERE
     * T.\"STATUS\"=?", "1"). selectionArg fills the ? placeholders in order.
     */
    public List<TodoTarget> queryDeep(String where, String... selectionArg) {
        return this.loadDeepAllAndCloseCursor(this.db.rawQuery(this.getSelectDeep() + where, selectionArg));
    }

    @Override
    protected final void attachEntity(TodoTarget entity) {
        super.attachEntity(entity);
        // Each entity the base class attaches also gets this DAO's session.
        entity.__setDaoSession(this.daoSession);
    }

    @Override
    public Long getKey(TodoTarget entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TodoTarget entity) {
        // There is no null check here; the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, TodoTarget entity) {
        // Clearing first matters because the id and date slots are skipped when null. Without it,
        // a reused statement would keep the previous entity's values in those slots instead of
        // NULL.
        statement.clearBindings();
        Long id = entity.getId();
        // Leaving the id unbound makes it NULL, so on insert SQLite assigns the rowid of the
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            statement.bindLong(1, id);
        }

        statement.bindLong(2, entity.getTimeId());
        statement.bindLong(3, entity.getSubTimeId());
        statement.bindLong(4, entity.getTimingType());
        statement.bindLong(5, entity.getBgMusicType());
        statement.bindLong(6, entity.getBgImgUrl());
        statement.bindLong(7, entity.getCountDownTime());
        statement.bindLong(8, entity.getTomatoSession());
        statement.bindLong(9, entity.getTomatoSmallBreak());
        statement.bindLong(10, entity.getTomatoBigBreak());
        statement.bindLong(11, entity.getTomatoWorkSession());
        statement.bindLong(12, entity.getTargetType());
        statement.bindLong(13, entity.getMoreOrLessType());
        statement.bindLong(14, entity.getTargetTotalTime());
        // One variable is reused for the three nullable TEXT columns, slots 15 to 17.
        String value = entity.getTargetStartDate();
        if (value != null) {
            statement.bindString(15, value);
        }

        value = entity.getTargetEndDate();
        if (value != null) {
            statement.bindString(16, value);
        }

        value = entity.getCreateDate();
        if (value != null) {
            statement.bindString(17, value);
        }

        statement.bindLong(18, entity.getOrderNum());
        statement.bindLong(19, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement statement, TodoTarget entity) {
        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        statement.bindLong(2, entity.getTimeId());
        statement.bindLong(3, entity.getSubTimeId());
        statement.bindLong(4, entity.getTimingType());
        statement.bindLong(5, entity.getBgMusicType());
        statement.bindLong(6, entity.getBgImgUrl());
        statement.bindLong(7, entity.getCountDownTime());
        statement.bindLong(8, entity.getTomatoSession());
        statement.bindLong(9, entity.getTomatoSmallBreak());
        statement.bindLong(10, entity.getTomatoBigBreak());
        statement.bindLong(11, entity.getTomatoWorkSession());
        statement.bindLong(12, entity.getTargetType());
        statement.bindLong(13, entity.getMoreOrLessType());
        statement.bindLong(14, entity.getTargetTotalTime());
        String value = entity.getTargetStartDate();
        if (value != null) {
            statement.bindString(15, value);
        }

        value = entity.getTargetEndDate();
        if (value != null) {
            statement.bindString(16, value);
        }

        value = entity.getCreateDate();
        if (value != null) {
            statement.bindString(17, value);
        }

        statement.bindLong(18, entity.getOrderNum());
        statement.bindLong(19, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TodoTarget readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Only _id and the three dates are
        // null-checked, while the NOT NULL columns are read directly with getLong or getInt.
        TodoTarget entity = new TodoTarget(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.getLong(offset + 1), cursor.getLong(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6), cursor.getInt(offset + 7), cursor.getInt(offset + 8), cursor.getInt(offset + 9), cursor.getInt(offset + 10), cursor.getInt(offset + 11), cursor.getInt(offset + 12), cursor.getInt(offset + 13), cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), cursor.getInt(offset + 17), cursor.getInt(offset + 18));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TodoTarget entity, int offset) {
        // Refreshes an existing entity in place with the same column-to-field order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimeId(cursor.getLong(offset + 1));
        entity.setSubTimeId(cursor.getLong(offset + 2));
        entity.setTimingType(cursor.getInt(offset + 3));
        entity.setBgMusicType(cursor.getInt(offset + 4));
        entity.setBgImgUrl(cursor.getInt(offset + 5));
        entity.setCountDownTime(cursor.getInt(offset + 6));
        entity.setTomatoSession(cursor.getInt(offset + 7));
        entity.setTomatoSmallBreak(cursor.getInt(offset + 8));
        entity.setTomatoBigBreak(cursor.getInt(offset + 9));
        entity.setTomatoWorkSession(cursor.getInt(offset + 10));
        entity.setTargetType(cursor.getInt(offset + 11));
        entity.setMoreOrLessType(cursor.getInt(offset + 12));
        entity.setTargetTotalTime(cursor.getInt(offset + 13));
        entity.setTargetStartDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTargetEndDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrderNum(cursor.getInt(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(TodoTarget entity, long rowId) {
        // Writes the row id from the insert back into the entity; for an INTEGER PRIMARY KEY
        // column the rowid and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Each Property's ordinal equals its cursor offset and is one less than its bind index. Only
     * Id is flagged as the primary key, and it uses the boxed Long so it can be null before
     * insert.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TimeId = new Property(1, Long.TYPE, "timeId", false, "TIME_ID");
        public static final Property SubTimeId = new Property(2, Long.TYPE, "subTimeId", false, "SUB_TIME_ID");
        public static final Property TimingType = new Property(3, Integer.TYPE, "timingType", false, "TIMING_TYPE");
        public static final Property BgMusicType = new Property(4, Integer.TYPE, "bgMusicType", false, "BG_MUSIC_TYPE");
        public static final Property BgImgUrl = new Property(5, Integer.TYPE, "bgImgUrl", false, "BG_IMG_URL");
        public static final Property CountDownTime = new Property(6, Integer.TYPE, "countDownTime", false, "COUNT_DOWN_TIME");
        public static final Property TomatoSession = new Property(7, Integer.TYPE, "tomatoSession", false, "TOMATO_SESSION");
        public static final Property TomatoSmallBreak = new Property(8, Integer.TYPE, "tomatoSmallBreak", false, "TOMATO_SMALL_BREAK");
        public static final Property TomatoBigBreak = new Property(9, Integer.TYPE, "tomatoBigBreak", false, "TOMATO_BIG_BREAK");
        public static final Property TomatoWorkSession = new Property(10, Integer.TYPE, "tomatoWorkSession", false, "TOMATO_WORK_SESSION");
        public static final Property TargetType = new Property(11, Integer.TYPE, "targetType", false, "TARGET_TYPE");
        public static final Property MoreOrLessType = new Property(12, Integer.TYPE, "moreOrLessType", false, "MORE_OR_LESS_TYPE");
        public static final Property TargetTotalTime = new Property(13, Integer.TYPE, "targetTotalTime", false, "TARGET_TOTAL_TIME");
        public static final Property TargetStartDate = new Property(14, String.class, "targetStartDate", false, "TARGET_START_DATE");
        public static final Property TargetEndDate = new Property(15, String.class, "targetEndDate", false, "TARGET_END_DATE");
        public static final Property CreateDate = new Property(16, String.class, "createDate", false, "CREATE_DATE");
        public static final Property OrderNum = new Property(17, Integer.TYPE, "orderNum", false, "ORDER_NUM");
        public static final Property Status = new Property(18, Integer.TYPE, "status", false, "STATUS");
    }
}
