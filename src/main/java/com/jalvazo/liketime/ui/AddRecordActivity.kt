/*
 * Adds or edits one day's time record. AddRecordActivity and its start helper only pass the mode,
 * the date and an optional record through the Intent into RecordForm. RecordForm fills the views,
 * keeps the sub type list in step with the selected type, and writes the record through
 * DatabaseManager. Saving rejects an end that is not after the start, then asks RecordConflicts
 * about overlaps, and trims the other records only once the user agrees. A completed save or
 * delete sends the record-change broadcast and then runs the done callback, which closes the
 * hosting screen.
 */
package com.jalvazo.liketime.ui

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.jalvazo.liketime.R
import com.jalvazo.liketime.data.converter.DateConverter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.util.RecordConflicts
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import java.util.Calendar

/**
 * Adds a record to a day. Mode 0 fills an unrecorded gap of the timeline (the given record holds
 * its start and end), mode 1 is a new record from "+", mode 2 ends the quick start time now.
 */
class AddRecordActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_record)
        setTitle("添加记录")
        // A record is present only when the caller passed one, such as the gap to fill in mode 0.
        val record = intent.getSerializableExtra("record") as Record?
        RecordForm(this, window.decorView, intent.getIntExtra("mode", 1),
                intent.getIntExtra("year", 0), intent.getIntExtra("month", 0), intent.getIntExtra("day", 0),
                record, false) { finish() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, mode: Int, year: Int, month: Int, day: Int, record: Record?) {
            val intent = Intent(context, AddRecordActivity::class.java)
            intent.putExtra("mode", mode)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            if (record != null) intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }
}

/**
 * The record form shared by AddRecordActivity, AddTimeRecordDialogFragment and
 * EditRecordActivity: type and subtype, start and end ("HH:mm"), comment. Saving checks that the
 * end is after the start and asks before trimming records the span overlaps.
 */
class RecordForm(
    private val context: Context, root: View, private val mode: Int,
    year: Int, month: Int, day: Int, given: Record?, private val edit: Boolean,
    private val done: () -> Unit
) {
    /**
     * Without a given record the form starts from an empty Record, whose null startTime makes init
     * fill in default times.
     */
    private val record: Record = given ?: Record()
    private val types: List<RecordType> = DatabaseManager.getInstance().activeRecordTypes
    private var subTypes: List<RecordSubType> = emptyList()
    private val typeSpinner: Spinner = root.findViewById(R.id.sp_record_type)
    private val subTypeSpinner: Spinner = root.findViewById(R.id.sp_sub_type)
    private val startView: TextView = root.findViewById(R.id.tv_start_time)
    private val endView: TextView = root.findViewById(R.id.tv_end_time)
    private val commentView: EditText = root.findViewById(R.id.et_comment)

    init {
        // A new record takes the date passed in, while an edited one keeps its own date.
        if (!edit) {
            record.year = year
            record.month = month
            record.day = day
        }
        if (record.startTime == null) {
            val dayRecords = DatabaseManager.getInstance().getRecordsEndOrdered(record.year, record.month, record.day)
            // The default start is the end time of the day's last record in end order, or "00:00"
            // on an empty day. For example, records ending at 08:30 and 10:15 give a start of
            // 10:15, and the end defaults to the current time.
            record.startTime = if (dayRecords.isEmpty()) "00:00" else dayRecords[dayRecords.size - 1].endTime
            val now = Calendar.getInstance()
            record.endTime = DateConverter.formatTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        }
        startView.text = record.startTime
        endView.text = record.endTime
        commentView.setText(if (edit) record.comment else "")
        typeSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, types.map { it.typeName })
        typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = loadSubTypes()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The record's type is preselected when it is among the active types; otherwise the
        // spinner keeps its first entry.
        val typeIndex = types.indexOfFirst { it.typeId == record.typeId }
        if (typeIndex >= 0) typeSpinner.setSelection(typeIndex)
        // This is called directly rather than left to the selection listener, so the sub type list
        // is filled as soon as the form opens.
        loadSubTypes()
        startView.setOnClickListener { pickTime(startView) }
        endView.setOnClickListener { pickTime(endView) }
        root.findViewById<Button>(R.id.btn_save).setOnClickListener { save() }
        val deleteButton = root.findViewById<Button>(R.id.btn_delete)
        // Delete is shown only in edit mode. It removes the record by id and then reports the
        // change and closes, as a save does.
        if (edit) {
            deleteButton.visibility = View.VISIBLE
            deleteButton.setOnClickListener {
                DatabaseManager.getInstance().deleteRecord(record.recordId)
                notifyChanged()
            }
        }
    }

    private fun loadSubTypes() {
        val position = typeSpinner.selectedItemPosition
        subTypes = if (position in types.indices) DatabaseManager.getInstance().getRecordSubTypesOfType(types[position].typeId) else emptyList()
        // A leading "none" entry sits at position 0, so sub type i is at position i + 1.
        subTypeSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf("无") + subTypes.map { it.title })
        val subIndex = subTypes.indexOfFirst { it.id.toString() == record.subTypeId }
        // A sub type id that is not in the list gives index -1, so the selection falls back to
        // position 0, the "none" entry.
        subTypeSpinner.setSelection(subIndex + 1)
    }

    private fun pickTime(view: TextView) {
        val parts = view.text.toString().split(":")
        // The picker opens at the time currently shown, with the hour taken modulo 24, so a shown
        // 24:00 opens at 00:00. The chosen time is written back through DateConverter.formatTime.
        TimePickerDialog(context, { _, hour, minute ->
            view.text = DateConverter.formatTime(hour, minute)
        }, parts[0].toInt() % 24, parts[1].toInt(), true).show()
    }

    private fun save() {
        val position = typeSpinner.selectedItemPosition
        if (position !in types.indices) {
            ToastUtils.showToast("请先添加时间分类", Toast.LENGTH_SHORT)
            return
        }
        val start = startView.text.toString()
        val end = endView.text.toString()
        // The times are compared as text, which orders zero-padded HH:mm correctly: "09:45" is
        // below "10:00". Equal times are rejected as well.
        if (start >= end) {
            ToastUtils.showToast("结束时间需晚于开始时间", Toast.LENGTH_SHORT)
            return
        }
        record.typeId = types[position].typeId
        val subPosition = subTypeSpinner.selectedItemPosition - 1
        // Position 0 maps to -1 here and is stored as an empty sub type id.
        record.subTypeId = if (subPosition in subTypes.indices) subTypes[subPosition].id.toString() else ""
        record.startTime = start
        record.endTime = end
        record.comment = commentView.text.toString()
        // An edit passes its own id and a new record passes 0, together with whether the record is
        // new, to both the overlap check and the trim.
        val recordId = if (edit) record.recordId else 0L
        if (RecordConflicts.hasConflict(record, !edit, recordId)) {
            AlertDialog.Builder(context)
                    .setMessage("与已有记录的时间重叠，保存后将覆盖重叠部分")
                    .setPositiveButton("覆盖") { _, _ ->
                        RecordConflicts.trimConflicts(record, !edit, recordId)
                        // Trimming and storing happen only after the user accepts. Cancel leaves
                        // the other records untouched and this record unsaved.
                        store()
                    }
                    .setNegativeButton("取消", null)
                    .show()
        } else {
            store()
        }
    }

    private fun store() {
        if (edit) {
            DatabaseManager.getInstance().updateRecord(record)
        } else {
            DatabaseManager.getInstance().insertRecord(record)
            // The quick start time is used up by the record it started.
            if (mode == 2) SettingsStore(context).fastStartTime = ""
        }
        notifyChanged()
    }

    private fun notifyChanged() {
        // The broadcast goes out before done() runs, and done() finishes the activity or dismisses
        // the dialog that hosts the form.
        context.sendBroadcast(Intent("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE"))
        done()
    }
}
