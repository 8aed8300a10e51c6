/*
 * Exercises BackupManager.restore against the file BackupTask writes. The first test puts one row
 * into every table BackupManager lists and backs the database up as JSON into the local backup
 * folder. It then overwrites one text column per table, restores, and checks that each table again
 * holds its single original row. The second test removes the cloud backup file and checks that a
 * restore in mode 0 leaves an existing memo in place. count is the shared row-count helper.
 */
package com.jalvazo.liketime.controller

import android.content.Context
import com.jalvazo.bbwy.awaitTrue
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Memo
import com.jalvazo.liketime.util.backup.BackupTask
import com.jalvazo.liketime.util.backup.BackupTaskCallback
import com.jalvazo.liketime.util.backup.BackupTaskParams
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A local backup of every table BackupManager lists comes back through BackupManager.restore after the rows were changed. */
@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {

    @Test
    fun localRestoreRefillsEveryTable() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance().openWritableDatabase()
        val textColumn = HashMap<String, String>()
        for (table in BackupManager.tableNames) {
            val columns = ArrayList<String>()
            val values = ArrayList<Any>()
            db.rawQuery("PRAGMA table_info($table)", null).use { c ->
                while (c.moveToNext()) {
                    columns.add(c.getString(1))
                    // The declared type is upper-cased so that lower-case declarations also count
                    // as text. Every other column, the key included, gets 7, which cannot clash
                    // because each table gets only one row.
                    val text = c.getString(2).uppercase().contains("TEXT")
                    // Only the first text column of each table is remembered; that column is
                    // overwritten and checked later.
                    if (text && table !in textColumn) textColumn[table] = c.getString(1)
                    values.add(if (text) "v-$table" else 7)
                }
            }
            db.execSQL("INSERT INTO $table (${columns.joinToString()}) VALUES (${columns.joinToString { "?" }})", values.toArray())
        }
        val done = ArrayList<Boolean>()
        val callback = object : BackupTaskCallback {
            override val context: Context get() = app
            override fun onComplete(success: Boolean) { done.add(success) }
        }
        // get() blocks until the background work is done, and the completion callback is then
        // drained from the main looper on the next line.
        BackupTask(callback).execute(BackupTaskParams(db, "my_time_db", File(BackupManager.localBackupPath), BackupTaskParams.Format.JSON)).get()
        ShadowLooper.idleMainLooper()
        // Every remembered column is set to "changed", so a restore that left the rows alone would
        // fail the checks below.
        for ((table, col) in textColumn) db.execSQL("UPDATE $table SET $col = ?", arrayOf("changed"))

        BackupManager.restore(app, 1)
        val last = BackupManager.tableNames.last()
        // Polls up to 100 times at 50 ms each, five seconds in all, for the last listed table to
        // hold its row. It then waits a further 200 ms and drains the main looper.
        for (i in 0 until 100) {
            if (count(db, last) == 1) break
            Thread.sleep(50)
        }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // Exactly one completion is expected, from the backup, and it must report success.
        assertEquals(listOf(true), done)

        for (table in BackupManager.tableNames) {
            // One row per table shows that the restore replaced the rows rather than appending the
            // backup to them.
            assertEquals(table, 1, count(db, table))
            textColumn[table]?.let { col ->
                db.rawQuery("SELECT $col FROM $table", null).use { c ->
                    c.moveToFirst()
                    assertEquals(table, "v-$table", c.getString(0))
                }
            }
        }
    }

    @Test
    fun restoreWithoutABackupFileKeepsTheRows() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        DatabaseManager.getInstance().insertMemo(Memo().apply { mContent = "keep me" })

        File(BackupManager.cloudBackupPath, BackupManager.backupFileName).delete() // no cloud backup was fetched (an earlier test may have left one)
        BackupManager.restore(app, 0)
        awaitTrue { shadowOf(app).broadcastIntents.any { it.action == "com.example.itime.BROADCAST_ACTION_RECORD_CHANGE" } } // the restore ended
        // The memo written before the restore is still the table's one row.
        assertEquals(1, count(DatabaseManager.getInstance().openWritableDatabase(), "Memo"))
    }

    private fun count(db: android.database.sqlite.SQLiteDatabase, table: String): Int =
        db.rawQuery("SELECT COUNT(*) FROM $table", null).use { c -> c.moveToFirst(); c.getInt(0) }
}
