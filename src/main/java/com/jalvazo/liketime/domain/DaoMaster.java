/*
 * Entry point for the greenDAO schema at version 12. The constructor registers each DAO class,
 * which builds a DaoConfig for each one, and newSession hands that shared config map to a
 * DaoSession. createAllTables and dropAllTables call each DAO's static table method in turn.
 * OpenHelper runs createAllTables when a database file is new. DevOpenHelper upgrades by dropping
 * every table and rebuilding it, which discards all stored rows, and subclasses such as
 * UpgradeOpenHelper replace that upgrade path.
 */
package com.jalvazo.liketime.domain;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 12): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Both OpenHelper constructors and the base master receive this value. Raising it makes
     * Android call onUpgrade the next time an older database file is opened.
     */
    public static final int SCHEMA_VERSION = 12;


    /**
     * Creates underlying database table using DAOs.
     * 创建表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues its own CREATE TABLE. With ifNotExists false, a table that is already
        // present throws and stops the calls after it.
        TimePlanItemDao.createTable(db, ifNotExists);
        NoteGroupDao.createTable(db, ifNotExists);
        TodoTargetDao.createTable(db, ifNotExists);
        DayCardDao.createTable(db, ifNotExists);
        RecordTypeDao.createTable(db, ifNotExists);
        TimePlanDao.createTable(db, ifNotExists);
        ActionRecordDao.createTable(db, ifNotExists);
        ReminderDao.createTable(db, ifNotExists);
        MemoTodoRecordDao.createTable(db, ifNotExists);
        RecordSubTypeDao.createTable(db, ifNotExists);
        NutMedalDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
        MemoTodoGroupDao.createTable(db, ifNotExists);
        DecDayDao.createTable(db, ifNotExists);
        MemoTodoDao.createTable(db, ifNotExists);
        TimeTypeDao.createTable(db, ifNotExists);
        RecordDao.createTable(db, ifNotExists);
        SchulteGridRecordDao.createTable(db, ifNotExists);
        MemoItemDao.createTable(db, ifNotExists);
        MemoDao.createTable(db, ifNotExists);
        MemoWidgetDao.createTable(db, ifNotExists);
        NoteItemDao.createTable(db, ifNotExists);
        Note2Dao.createTable(db, ifNotExists);
        MemoTodo2Dao.createTable(db, ifNotExists);
        MemoTodoRecord2Dao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     * 删除表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped. With false, the first absent table
        // throws and the remaining tables are left in place.
        TimePlanItemDao.dropTable(db, ifExists);
        NoteGroupDao.dropTable(db, ifExists);
        TodoTargetDao.dropTable(db, ifExists);
        DayCardDao.dropTable(db, ifExists);
        RecordTypeDao.dropTable(db, ifExists);
        TimePlanDao.dropTable(db, ifExists);
        ActionRecordDao.dropTable(db, ifExists);
        ReminderDao.dropTable(db, ifExists);
        MemoTodoRecordDao.dropTable(db, ifExists);
        RecordSubTypeDao.dropTable(db, ifExists);
        NutMedalDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
        MemoTodoGroupDao.dropTable(db, ifExists);
        DecDayDao.dropTable(db, ifExists);
        MemoTodoDao.dropTable(db, ifExists);
        TimeTypeDao.dropTable(db, ifExists);
        RecordDao.dropTable(db, ifExists);
        SchulteGridRecordDao.dropTable(db, ifExists);
        MemoItemDao.dropTable(db, ifExists);
        MemoDao.dropTable(db, ifExists);
        MemoWidgetDao.dropTable(db, ifExists);
        NoteItemDao.dropTable(db, ifExists);
        Note2Dao.dropTable(db, ifExists);
        MemoTodo2Dao.dropTable(db, ifExists);
        MemoTodoRecord2Dao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables on upgrade.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the database through DevOpenHelper, so a version bump wipes every table
        // before the session is returned.
        return new DaoMaster(new DevOpenHelper(context, name).getWritableDb()).newSession();
    }


    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in StandardDatabase and delegates to the Database
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which every session built below
        // receives. A DAO left out here has no entry in that map.
        registerDaoClass(RecordDao.class);
        registerDaoClass(RecordTypeDao.class);
        registerDaoClass(MemoTodoGroupDao.class);
        registerDaoClass(MemoTodoDao.class);
        registerDaoClass(MemoTodoRecordDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(NutMedalDao.class);
        registerDaoClass(TimeTypeDao.class);
        registerDaoClass(DecDayDao.class);
        registerDaoClass(RecordSubTypeDao.class);
        registerDaoClass(TimePlanDao.class);
        registerDaoClass(TimePlanItemDao.class);
        registerDaoClass(NoteGroupDao.class);
        registerDaoClass(NoteDao.class);
        registerDaoClass(TodoTargetDao.class);
        registerDaoClass(SchulteGridRecordDao.class);
        registerDaoClass(DayCardDao.class);
        registerDaoClass(ActionRecordDao.class);
        registerDaoClass(MemoItemDao.class);
        registerDaoClass(MemoDao.class);
        registerDaoClass(MemoWidgetDao.class);
        registerDaoClass(NoteItemDao.class);
        registerDaoClass(Note2Dao.class);
        registerDaoClass(MemoTodo2Dao.class);
        registerDaoClass(MemoTodoRecord2Dao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose another scope; for example, IdentityScopeType.None skips the
        // entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION makes the platform compare it with the stored version and
            // call onCreate or onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes ifNotExists as false, so a table that already exists makes creation throw.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates tables that are missing from older versions. All data is
            // lost before onCreate rebuilds the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }

    }

}
