/*
 * Checks that DatabaseManager upgrades a database left at schema version 4. The test writes that
 * file itself through a throwaway SQLiteOpenHelper, with the old record and record_type tables and
 * one row in each, and closes it. DatabaseManager then opens the same file, which must run its
 * upgrade steps. The test checks that the old record and type still read back, and that sub-types
 * can be stored and summed afterwards.
 */
package com.jalvazo.liketime.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Opening a version-4 database runs DatabaseManager's upgrade steps and keeps its records and types. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeOpenHelperTest {

    @Test
    public void upgradeFromVersion4KeepsRecordsAndAddsColumns() {
        Context app = RuntimeEnvironment.getApplication();
        app.deleteDatabase("my_time_db"); // App opened it at the current version at start
        // Version 4 makes the platform call onCreate on the empty file and stamp it with that
        // version. onUpgrade is never reached here and stays empty.
        SQLiteOpenHelper v4 = new SQLiteOpenHelper(app, "my_time_db", null, 4) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // record and record_type as they stood before status and sub_type_id were added
                db.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY, year INTEGER NOT NULL, month INTEGER NOT NULL,"
                        + " day INTEGER NOT NULL, type_id INTEGER NOT NULL, start_time TEXT, end_time TEXT,"
                        + " interval_minites INTEGER NOT NULL, comment TEXT)");
                db.execSQL("CREATE TABLE record_type (type_id INTEGER PRIMARY KEY NOT NULL, type_name TEXT,"
                        + " type_color INTEGER NOT NULL, order_id INTEGER NOT NULL, time_type_id TEXT)");
                // Writes type 7 and a 75-minute record of that type on 2020-01-02, with the values
                // given positionally in column order.
                db.execSQL("INSERT INTO record_type VALUES (?, ?, ?, ?, ?)", new Object[]{7L, "read", 0, 1, null});
                db.execSQL("INSERT INTO record VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{1L, 2020, 1, 2, 7L, "09:00", "10:15", 75, "old"});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening once creates the file, and closing both the database and the helper lets
        // DatabaseManager open it afresh and see version 4.
        v4.getWritableDatabase().close();
        v4.close();

        DatabaseManager.init((android.app.Application) app);
        DatabaseManager db = DatabaseManager.getInstance();

        assertEquals(75, db.getDayAccumulates(2020, 1, 2).get(0).getTotalMinites());
        List<RecordType> active = db.getActiveRecordTypes();
        assertEquals("read", active.get(0).getTypeName());
        // The status column added by the upgrade holds null for the old type, which still counts
        // as active.
        assertNull(active.get(0).getStatus());
        // the sub-type table and record.sub_type_id exist after the upgrade
        RecordSubType sub = new RecordSubType();
        sub.setTypeId(7L);
        db.insertRecordSubType(sub);
        assertEquals(1, db.getRecordSubTypesOfType(7L).size());
        // The pre-upgrade record's sub-type sum comes back under id -1.
        assertEquals(-1, db.getSubTypeAccumulatesOfDay(2020, 1, 2, 7L).get(0).getTypeId());
    }
}
