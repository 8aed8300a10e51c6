/*
 * Covers two flows around record types. The first opens the sub type list for a fresh type, clicks
 * its only row (the add row), types a name into the dialog and confirms. The sub type must be
 * stored trimmed under its type and listed ahead of the add row. The second draws the type list
 * and the type's detail page with native graphics and compares each colour dot's centre pixel with
 * the type's colour. It then follows the detail's first sub type row to the sub type list intent,
 * which must carry the same type. Each RecyclerView is measured and laid out by hand so the
 * clicked positions have view holders.
 */
package com.jalvazo.liketime.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The type list and a type's detail page (from the list) draw the type's colour dot, and the detail's ✎ entry opens
 * the sub type list; there the add row opens the sub type dialog, and the saved sub type is stored under its type and
 * listed.
 */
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
        // The whole type is passed as the recordType extra; the second test checks the same extra
        // on the intent that the detail page starts.
        val intent = Intent(app, RecordSubTypeListActivity::class.java).putExtra("recordType", type)
        val activity = Robolectric.buildActivity(RecordSubTypeListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_habit_sub_project)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // only the add row so far
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Leading and trailing spaces are typed so that the stored title shows they were trimmed.
        dialog.findViewById<EditText>(R.id.et_add_group).setText(" 英语 ")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals(listOf("英语"), db.getRecordSubTypesOfType(type.typeId).map { it.title })
        val items = (list.adapter as me.drakeet.multitype.MultiTypeAdapter).items
        assertEquals("英语", (items[0] as RecordSubType).title)
        // Two items: the new sub type at 0 and the add row after it.
        assertEquals(2, items.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dots' pixels are drawn
    fun typeDetailFromTheTypeListOpensTheSubTypeList() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        // As a Long, 0xFF4CAF50 is above Int.MAX_VALUE. toInt keeps its low 32 bits, which gives
        // the negative ARGB int that getPixel returns for this opaque colour.
        val type = RecordType().apply { typeName = "运动"; status = "0"; typeColor = 0xFF4CAF50.toInt() }
        type.typeId = DatabaseManager.getInstance().insertRecordType(type)
        // the mine tab's 时间分类 opens the type list
        val typeList = Robolectric.buildActivity(RecordTypeListActivity::class.java).setup().get()
        val types = typeList.findViewById<RecyclerView>(R.id.rv_habit_sub_project)
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        val row = types.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(type.typeColor, row.findViewById<ImageView>(R.id.iv_dot).centrePixel())
        row.findViewById<android.view.View>(R.id.ll_main_container).performClick()

        // The click only records the started intent; the detail activity is then built from that
        // intent by hand.
        val detailIntent = shadowOf(typeList).nextStartedActivity
        val detail = Robolectric.buildActivity(RecordTypeDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(type.typeColor, detail.findViewById<ImageView>(R.id.iv_dot).centrePixel())
        val subTypes = detail.findViewById<RecyclerView>(R.id.rv_record_subtype)
        subTypes.measure(0, 0); subTypes.layout(0, 0, 1080, 200)
        // The first sub type row holds the ✎ entry, and its tv_name is the clickable part.
        subTypes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_name).performClick() // ✎
        val subTypeList = shadowOf(detail).nextStartedActivity
        assertEquals(RecordSubTypeListActivity::class.java.name, subTypeList.component!!.className)
        assertEquals(type.typeId, (subTypeList.getSerializableExtra("recordType") as RecordType).typeId)
    }

    /**
     * Draws the view into a bitmap of its own size and reads the middle pixel. The view must be
     * laid out first, because a zero width or height makes createBitmap throw.
     */
    private fun ImageView.centrePixel() =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width / 2, height / 2)
}
