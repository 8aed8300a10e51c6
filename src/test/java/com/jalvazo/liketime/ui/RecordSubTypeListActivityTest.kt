package com.jalvazo.liketime.ui

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The add row opens the sub type dialog; the saved sub type is stored under its type and listed. */
@RunWith(RobolectricTestRunner::class)
class RecordSubTypeListActivityTest {

    @Test
    fun addedSubTypeIsStoredAndListed() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        val db = DatabaseManager.getInstance()
        val type = RecordType().apply { typeName = "学习"; status = "0" }
        type.typeId = db.insertRecordType(type)
        val intent = Intent(app, RecordSubTypeListActivity::class.java).putExtra("recordType", type)
        val activity = Robolectric.buildActivity(RecordSubTypeListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_habit_sub_project)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // only the add row so far
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<EditText>(R.id.et_add_group).setText(" 英语 ")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals(listOf("英语"), db.getRecordSubTypesOfType(type.typeId).map { it.title })
        val items = (list.adapter as me.drakeet.multitype.MultiTypeAdapter).items
        assertEquals("英语", (items[0] as RecordSubType).title)
        assertEquals(2, items.size)
    }
}
