/*
 * Shows the record edit layout and hands the Record from the intent, with its own year, month and
 * day, to a RecordForm built over the whole window. The form's callback closes the screen.
 */
package com.jalvazo.liketime.ui

import android.os.Bundle
import com.jalvazo.liketime.R
import com.jalvazo.liketime.domain.Record
import com.miroto.mumulibrary.base.BaseFragmentActivity

/**
 * Edits or deletes the record passed in the extras under "record".
 */
class EditRecordActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_record)
        setTitle("编辑记录")
        val record = intent.getSerializableExtra("record") as Record
        RecordForm(this, window.decorView, 0, record.year, record.month, record.day, record, true) { finish() }
    }
}
