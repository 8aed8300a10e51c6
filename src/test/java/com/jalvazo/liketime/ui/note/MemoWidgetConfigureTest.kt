/*
 * Binds a memo to a newly created app widget through MemoWidgetConfigure, which receives the
 * widget id in EXTRA_APPWIDGET_ID. Each test lays the memo list out with exact 1080 × 1920 specs,
 * clicks the first row, and checks RESULT_OK and the text in the widget's drawn view. The first
 * test also checks the stored memo-widget link. The first memo is inserted directly; the second is
 * written through the memo tab and MemoActivity.
 */
package com.jalvazo.liketime.ui.note

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.Memo
import com.jalvazo.liketime.widget.MemoAppWidgetProvider
import com.miroto.mumulibrary.manager.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking a memo on the widget set-up screen binds it to the new widget, draws it and reports the widget as kept. */
@RunWith(RobolectricTestRunner::class)
class MemoWidgetConfigureTest {
    @get:Rule val backend = com.jalvazo.bbwy.BackendRule()

    @Test
    fun pickedMemoIsBoundAndDrawn() {
        val app = RuntimeEnvironment.getApplication()
        ActivityStackManager.init(app)
        DatabaseManager.init(app)
        // The content is stored as HTML built from plain text. The id that insertMemo returns is
        // kept so the widget link can be looked up later.
        val memoId = DatabaseManager.getInstance().insertMemo(Memo().apply { mContent = Html.toHtml(SpannableString("call mom")) })
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The shadow AppWidgetManager creates a widget for MemoAppWidgetProvider with this layout
        // and returns its id.
        val widgetId = widgets.createWidget(MemoAppWidgetProvider::class.java, R.layout.appwidget_provider2x)

        val activity = Robolectric.buildActivity(MemoWidgetConfigure::class.java,
            Intent(app, MemoWidgetConfigure::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_memos)
        // Exact measure specs give the list a real size, so its first row exists as child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // With only one memo stored, child 0 is that memo.
        list.getChildAt(0).findViewById<View>(R.id.hover).performClick()

        // For a widget set-up screen, RESULT_OK means the widget is kept.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // single fails unless exactly one widget row exists for the memo.
        assertEquals(widgetId, DatabaseManager.getInstance().getMemoWidgetsByMemoId(memoId).single().widgetId)
        // Trimmed because text drawn from HTML can carry line breaks around it.
        assertEquals("call mom", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.content).text.toString().trim())
    }

    @Test
    fun memoWrittenFromTheMemoTabIsOfferedAndDrawn() {
        val app = RuntimeEnvironment.getApplication()
        com.jalvazo.bbwy.openMemoTab().requireView().findViewById<View>(R.id.fab_add).performClick()
        val memo = Robolectric.buildActivity(MemoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        memo.findViewById<android.widget.EditText>(R.id.content).setText("water the plants")
        memo.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        // The memo must be saved before the set-up screen lists the memos.
        com.jalvazo.bbwy.awaitTrue { memo.isFinishing }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(MemoAppWidgetProvider::class.java, R.layout.appwidget_provider2x)

        val activity = Robolectric.buildActivity(MemoWidgetConfigure::class.java,
            Intent(app, MemoWidgetConfigure::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_memos)
        // The list can fill after setup, so the test waits for a first row before laying the list
        // out.
        com.jalvazo.bbwy.waitFor { list.adapter!!.itemCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.hover).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("water the plants", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.content).text.toString().trim())
    }
}
