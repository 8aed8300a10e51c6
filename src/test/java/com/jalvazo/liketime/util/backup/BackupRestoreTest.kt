/*
 * Runs one backup-and-restore cycle on the record table. BackupTask writes my_time_db.json into
 * the cache backup folder. The table is then emptied with SQL. DatabaseCopier, limited to the
 * record table, feeds BackupRestoreTask. Both tasks report through the shared callback, whose
 * results must hold one true per task, in order.
 */
package com.jalvazo.liketime.util.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A JSON backup of my_time_db brings back the records after their table was emptied, as BackupManager.restore does. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {

    /**
     * Collects onComplete results in call order, one entry per finished task.
     */
    private val results = ArrayList<Boolean>()
    private val callback = object : BackupTaskCallback {
        override val context: Context get() = RuntimeEnvironment.getApplication()
        override fun onComplete(success: Boolean) {
            results.add(success)
        }
    }

    @Test
    fun backupThenRestoreKeepsRecords() {
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        val manager = DatabaseManager.getInstance()
        manager.insertRecord(Record().apply {
            // 07:00 to 07:40 is a 40-minute record on 2023-11-30, the total that getDayAccumulates
            // must show again after the restore.
            year = 2023; month = 11; day = 30; typeId = 5L; startTime = "07:00"; endTime = "07:40"; comment = "run"
        })
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "backup")
        val db: SQLiteDatabase = manager.openWritableDatabase()

        // get() waits for the task's result. Idling the main looper afterwards lets the callback
        // posted to it run.
        BackupTask(callback).execute(BackupTaskParams(db, "my_time_db", dir, BackupTaskParams.Format.JSON)).get()
        ShadowLooper.idleMainLooper()
        assertTrue(File(dir, "my_time_db.json").exists())

        // The table is emptied directly with SQL, and the check below confirms no record is left
        // before the restore.
        db.execSQL("DELETE FROM record")
        assertTrue(manager.getDayAccumulates(2023, 11, 30).isEmpty())
        val copier = DatabaseCopier(db, "my_time_db", dir)
        copier.addTable("record")
        BackupRestoreTask(callback).execute(copier).get()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(true, true), results)
        assertEquals(40, manager.getDayAccumulates(2023, 11, 30)[0].totalMinites)
        // Clearing the greenDAO session drops cached entities, so the comment is read from the
        // restored rows.
        manager.daoSession.clear()
        assertEquals("run", manager.getRecordsOnDate(2023, 11, 30)[0].comment)
    }
}
