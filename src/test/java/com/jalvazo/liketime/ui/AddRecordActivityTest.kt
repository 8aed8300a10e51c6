/*
 * Saves a 10:00–12:00 record on 2024-03-05 over a stored 09:00–11:00 record of the same type,
 * using the add screen opened in mode 1 for that date. Clicking save only raises a confirm dialog,
 * so the stored count stays 1 until the positive button is pressed. Afterwards the stored record
 * must end at 10:00, and the new record must be kept whole.
 */
package com.jalvazo.liketime.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A new record that overlaps a stored one is saved after the user agrees; the stored one gives up the overlap. */
@RunWith(RobolectricTestRunner::class)
class AddRecordActivityTest {

    @Test
    fun overlappingRecordTrimsTheStoredOneAfterConfirm() {
        val app = RuntimeEnvironment.getApplication()
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val typeId = db.insertRecordType(RecordType().apply { typeName = "工作"; status = "0" })
        db.insertRecord(Record().apply { year = 2024; month = 3; day = 5; this.typeId = typeId; startTime = "09:00"; endTime = "11:00" })
        val intent = Intent(app, AddRecordActivity::class.java)
                .putExtra("mode", 1).putExtra("year", 2024).putExtra("month", 3).putExtra("day", 5)
        val activity = Robolectric.buildActivity(AddRecordActivity::class.java, intent).setup().get()

        // The times go straight into the text views rather than through the pickers.
        activity.findViewById<TextView>(R.id.tv_start_time).text = "10:00"
        activity.findViewById<TextView>(R.id.tv_end_time).text = "12:00"
        activity.findViewById<Button>(R.id.btn_save).performClick()
        assertEquals(1, db.getRecordsEndOrdered(2024, 3, 5).size) // nothing saved before the answer
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Runs any work the confirm posted to the main thread before the records are read.
        ShadowLooper.idleMainLooper()
        // Drops the session's cached entities so the trimmed record is read back from the
        // database, not from an old in-memory object.
        db.daoSession.clear()
        val records = db.getRecordsEndOrdered(2024, 3, 5)
        // Sorted because the check is about the pairs, not their order. The stored 09:00–11:00
        // gives up 10:00–11:00 and becomes 09:00–10:00.
        assertEquals(listOf("09:00-10:00", "10:00-12:00"), records.map { it.startTime + "-" + it.endTime }.sorted())
    }
}
