/*
 * Runs RecordExporter.exportRecords against a fresh database and reads the Excel file it writes
 * back with JXL. exportWith sets both Rx schedulers to run inline and fills the database through
 * the given block. It then starts a LoginActivity to export from and returns that activity with
 * the opened workbook. reset restores the schedulers after each test. One test checks the detail
 * sheet, the daily sheet and the share intent; the other checks a day whose record type was
 * deleted.
 */
package com.jalvazo.liketime.controller

import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.ui.LoginActivity
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import jxl.CellType
import jxl.Workbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The Excel export holds one row per record with its type, and the day sums per type column; the file is then shared. */
@RunWith(RobolectricTestRunner::class)
class RecordExporterTest {

    /**
     * Without this, the inline schedulers would stay installed for later tests in the same JVM.
     */
    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun exportWith(insert: (DatabaseManager) -> Unit): Pair<LoginActivity, Workbook> {
        // With trampoline schedulers, the export's io work and its main-thread delivery both run
        // on the test thread, so the file is complete when exportRecords returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        // BackupManager fixes its folder at its first use in this JVM, which may be in an earlier test's storage:
        // this test's external storage is that folder, so the share provider accepts the file.
        ShadowEnvironment.setExternalStorageDirectory(File(BackupManager.localBackupPath).toPath())
        insert(DatabaseManager.getInstance())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        RecordExporter.exportRecords(activity, CompositeDisposable())

        return activity to Workbook.getWorkbook(File(RecordExporter.exportPath))
    }

    @Test
    fun exportWritesRecordsAndShares() {
        val (activity, book) = exportWith { db ->
            val typeId = db.insertRecordType(RecordType().apply { typeName = "读书"; typeColor = 0xFF336699.toInt() })
            db.insertRecord(Record().apply {
                year = 2024; month = 3; day = 5; this.typeId = typeId; startTime = "08:00"; endTime = "09:30"; comment = "ch.1"
            })
        }
        val detail = book.getSheet("详细记录")
        // Row 1 sits below the header row. Columns 1, 2, 3, 5 and 7 hold the start, end, minutes,
        // type name and comment, and 08:00 to 09:30 gives 90.
        assertEquals("08:00|09:30|90|读书|ch.1", listOf(1, 2, 3, 5, 7).joinToString("|") { detail.getCell(it, 1).contents })
        val daily = book.getSheet("日统计")
        // In the daily sheet, column 1 belongs to the type: row 0 carries its name and row 1 that
        // day's sum.
        assertEquals("读书", daily.getCell(1, 0).contents)
        assertEquals("90", daily.getCell(1, 1).contents)
        assertEquals("android.intent.action.SEND", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun dayOfADeletedTypeKeepsItsDateCell() {
        val (_, book) = exportWith { db ->
            val typeId = db.insertRecordType(RecordType().apply { typeName = "旧类型"; typeColor = 0xFF993366.toInt() })
            db.insertRecord(Record().apply { year = 2024; month = 3; day = 6; this.typeId = typeId; startTime = "08:00"; endTime = "09:00" })
            // The record stays while its type goes, so the export meets a record whose type no
            // longer exists.
            db.deleteRecordType(typeId)
        }
        // Column 0 of the day row must still be a date cell even though the record's type is gone.
        assertEquals(CellType.DATE, book.getSheet("日统计").getCell(0, 1).type)
    }
}
