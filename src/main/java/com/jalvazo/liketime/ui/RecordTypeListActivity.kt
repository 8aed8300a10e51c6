/*
 * Shows the active record types in a drag-reorderable list that ends with one add row, and edits
 * them through dialogs that write to DatabaseManager. The list callbacks set the shared editing
 * flag and currentRecordType before a dialog opens, and the dialog's confirm handler reads both.
 * After each write the list is reloaded, widgets are refreshed, and a record-type-change broadcast
 * is sent. This activity also listens for that broadcast and reloads the list when it arrives. In
 * saveOrder, each type's list index is written back as its orderId.
 */
package com.jalvazo.liketime.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.AddItem
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.MemoHolder
import com.jalvazo.liketime.footer.RecordHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.AddItemBinder
import com.jalvazo.liketime.provider.ColorProvider
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.RecordTypeEditProvider2
import com.jalvazo.liketime.receiver.RecordTypeChangeBroadcastReceiver
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.util.RecordResetter
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.view.DecDayListView
import com.jalvazo.liketime.view.MyItemTouchHelperCallback
import com.jalvazo.liketime.view.SwipeItemLayout
import com.jalvazo.liketime.widget.WidgetRefresher

import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.widget.TopToolBar

import com.amulyakhare.textdrawable.TextDrawable

import java.util.Collections

import kotlinx.android.synthetic.main.activity_record_type_list.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

class RecordTypeListActivity : BaseFragmentActivity(), DecDayListView {
    /**
     * True only while the dialog was opened from onEdit. The add dialog's confirm handler uses it
     * to choose between update and insert. It is reset to false after a successful save.
     */
    private var editing = false
    private var colorDrawable: TextDrawable? = null
    /**
     * The record type a pending dialog acts on. The list callbacks set it, or showAddDialog
     * creates a fresh one in add mode. The dialog handlers dereference it with !!.
     */
    private var currentRecordType: RecordType? = null
    /**
     * The last list loaded by loadRecordTypes. showAddDialog uses it with !!, so initData must
     * have run first, which onCreate ensures.
     */
    private var recordTypes: List<RecordType>? = null
    private var changeReceiver: RecordTypeChangeBroadcastReceiver? = null
    val typeHelper by lazy { SettingsStore(this) }
    private val adapter by lazy { MultiTypeAdapter() }
    private val addItemBinder by lazy { AddItemBinder(this) }
    private val recordTypeProvider by lazy { RecordTypeEditProvider2(this) }
    private val items by lazy { Items() }
    private val touchCallback by lazy { MyItemTouchHelperCallback(this) }
    private val itemTouchHelper by lazy { ItemTouchHelper(touchCallback) }
    /**
     * Token used in onPause to remove pending UiHandler callbacks.
     */
    private val guideToken = "showGuideToken";

    private fun initToolBar() {
        top_tool_bar.setTitle(title.toString())
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onCloseClick(v: View?) {

            }

            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
                ActivityStackManager.startActivity(RecordTypeCompleteListActivity::class.java)
            }
        })
    }

    /**
     * Walks items and stores each record type's current index as its orderId, with one database
     * update per type. The AddItem row is skipped. For example, the type dragged to the top gets
     * orderId 0. The broadcast that follows also reaches this activity's own receiver, which
     * reloads the list.
     */
    override fun saveOrder() {
        for (i in items.indices) {
            if (items[i] is RecordType) {
                val recordType = items[i] as RecordType
                recordType.orderId = i
                DatabaseManager.getInstance().updateRecordType(recordType)
            }
        }
        sendBroadcast(Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"))
    }

    /**
     * The last row is the AddItem. Moves into or out of that position are ignored so the add row
     * stays at the end. For example, with 3 types plus the add row (size 4), any move to or from
     * index 3 returns early.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (toPosition == items.size - 1) {
            return
        }
        if (fromPosition == items.size - 1) {
            return
        }
        // Only the in-memory order changes here. Nothing is persisted until saveOrder runs.
        Collections.swap(items, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)

    }

    override fun onItemClear() {

    }

    /**
     * setupRecyclerView binds the shared items list to the adapter before initData fills it. The
     * receiver is registered only after the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_type_list)
        setupRecyclerView()
        initData()
        registerChangeReceiver()
        initToolBar()
    }

    private fun setupRecyclerView() {
        adapter.register(
            RecordType::class.java,
            recordTypeProvider
        )
        // Clears editing so the dialog takes the insert path even if an earlier edit dialog was
        // cancelled.
        addItemBinder.setOnAddClickListener {
            editing = false
            showAddDialog(this@RecordTypeListActivity)
        }
        adapter.register(
            AddItem::class.java,
            addItemBinder
        )
        recordTypeProvider.setOnItemActionListener(object : RecordTypeEditProvider2.RecordTypeActionListener {
            override fun onEdit(position: Int, recordType: RecordType) {
                editing = true
                currentRecordType = recordType
                showAddDialog(this@RecordTypeListActivity)
            }

            override fun onDelete(position: Int, recordType: RecordType) {
                currentRecordType = recordType
                showDeleteDialog()
            }

            override fun onItemClick(position: Int, recordType: RecordType) {
                val bundle = Bundle()
                bundle.putSerializable("recordType", recordType)
                ActivityLauncher.startActivity(
                    this@RecordTypeListActivity,
                    RecordTypeDetailActivity::class.java,
                    bundle
                )
            }

            // The archive dialog is offered only when status is empty or "0". Any other status
            // makes this a no-op.
            override fun onActivate(position: Int, recordType: RecordType) {
                currentRecordType = recordType
                if (TextUtils.isEmpty(recordType.status) || recordType.status == "0") {
                    showArchiveDialog()
                }
            }

        })
        // The adapter holds the same items instance that loadRecordTypes clears and refills. That
        // is why notifyDataSetChanged is enough to show new data.
        adapter.setItems(items)
        rv_habit_sub_project.layoutManager = LinearLayoutManager(this)
        rv_habit_sub_project.addItemDecoration(ListSpacingItemDecoration(DensityUtils.dp2px(this, 0.5f)))
        rv_habit_sub_project.adapter = adapter
        // touchCallback was built with this activity as its DecDayListView, which this class
        // implements through onItemMove, onItemClear and saveOrder.
        itemTouchHelper.attachToRecyclerView(rv_habit_sub_project)
        // Lets SwipeItemLayout rows handle swipe gestures inside the list.
        rv_habit_sub_project.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
    }


    /**
     * Reloads the list on every change broadcast, including the ones this activity sends itself.
     * After a save, the list is therefore loaded once directly and once more by the receiver.
     */
    private fun registerChangeReceiver() {
        changeReceiver = RecordTypeChangeBroadcastReceiver({ loadRecordTypes() })
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
        registerReceiver(changeReceiver, filter)
    }

    private fun initData() {
        title = "时间分类"
        loadRecordTypes()
    }

    /**
     * Add mode picks the first color in new_array_colors that no loaded type already uses. For
     * example, with colors [A, B, C] and A taken, i=0 matches, i=1 does not, so the default is B.
     * If every color is used, the loop never breaks and index 0 is used. Edit mode prefills the
     * name field and the color dot from currentRecordType.
     */
    private fun showAddDialog(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.dialog_add_record_type,
            null as ViewGroup?
        )
        val iv_dot = contentView.findViewById<ImageView>(R.id.iv_dot)
        val et_add_group = contentView.findViewById<EditText>(R.id.et_add_group)
        val rv_colors = contentView.findViewById<RecyclerView>(R.id.rv_colors)
        val colors = context.resources.getStringArray(R.array.new_array_colors).toList()
        val colorItems = Items()
        if (!editing) {
            //如果 之前 添加过的就 不再次添加了。
            var defaultPosition = 0
            for (i in colors.indices) {
                var haveColor = false
                for (recordType in recordTypes!!) {
                    if (Color.parseColor(colors[i]) == recordType.typeColor) {
                        haveColor = true
                        break
                    }
                }
                if (!haveColor) {
                    defaultPosition = i
                    break
                }
            }
            colorItems.addAll(colors)
            currentRecordType = RecordType()
            // A new RecordType is created for every add dialog, so a cancelled add leaves nothing
            // behind.
            currentRecordType!!.typeColor = Color.parseColor(colorItems.get(defaultPosition) as String)
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(colorItems.get(defaultPosition) as String))
            iv_dot.setImageDrawable(colorDrawable)
        } else {
            colorItems.addAll(colors)
            et_add_group.setText(currentRecordType!!.typeName)
            colorDrawable = TextDrawable.builder().buildRound("", currentRecordType!!.typeColor)
            iv_dot.setImageDrawable(colorDrawable)
        }
        // Color taps only change this local value and the preview dot. It is copied onto
        // currentRecordType on confirm, so cancelling an edit leaves the listed object's color
        // untouched.
        var selectedColor = currentRecordType!!.typeColor
        // The color swatches are laid out 7 per row.
        rv_colors.layoutManager = GridLayoutManager(
            context,
            7,
            GridLayoutManager.VERTICAL,
            false
        )
        val colorListAdapter = MultiTypeAdapter(colorItems)
        colorListAdapter.register(
            String::class.java,
            ColorProvider(context) { position, color ->
                colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(color))
                iv_dot.setImageDrawable(colorDrawable)
                // The picked color is kept aside and applied to currentRecordType only when
                // the name is confirmed.
                selectedColor = Color.parseColor(color)
            }
        )
        rv_colors.adapter = colorListAdapter
        val dialogTitle: String = if (editing) "编辑" else "添加时间类型"
        val typeface: Typeface = FontUtils.getTypeface(context)
        val dialog =

                MaterialDialog(context).apply {
                    DialogFonts.apply(this, typeface, typeface, typeface)
                    customView(view = contentView, scrollable = true)
                    title(text = dialogTitle)
                    negativeButton(text = "取消")
                    positiveButton(text = "确定") { dialog ->
                        val name = et_add_group.text.toString().trim()
                        // A name that is empty after trimming only shows a toast. Nothing is
                        // written to the database.
                        if (!TextUtils.isEmpty(name)) {
                            currentRecordType!!.typeName = et_add_group.text.toString().trim()
                            currentRecordType!!.typeColor = selectedColor
                            if (editing) {
                                DatabaseManager.getInstance().updateRecordType(currentRecordType!!)
                            } else {
                                // A new type's orderId is the loaded count plus one. For example,
                                // 3 active types give orderId 4. saveOrder later rewrites it with
                                // the 0-based index.
                                currentRecordType!!.orderId = recordTypes!!.size + 1
                                DatabaseManager.getInstance().insertRecordType(currentRecordType!!)
                            }
                            // The reload runs before editing is cleared and the dialog is
                            // dismissed. Then widgets are refreshed, the change broadcast is sent,
                            // and a MemoHolder event is posted on EventBus.
                            loadRecordTypes()
                            editing = false
                            dialog.dismiss()
                            WidgetRefresher.updateWidgets(this@RecordTypeListActivity)
                            sendBroadcast(Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"))
                            EventBus.getDefault().post(MemoHolder())
                        } else {
                            ToastUtils.showToast("请输入名称")
                        }
                    }
                }
        dialog.cancelOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Confirming sets status to "1", updates the row, and reloads the list. It also refreshes
     * widgets and broadcasts the change. Unlike add and delete, it posts a RecordHolder event
     * rather than a MemoHolder.
     */
    private fun showArchiveDialog() {
        val typeface: Typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(text = "归档")
            message(text = "归档后，该项目会隐藏，但数据将保留。")
            positiveButton(text = "确定") {
                currentRecordType!!.status = "1"
                DatabaseManager.getInstance().updateRecordType(currentRecordType!!)
                loadRecordTypes()
                WidgetRefresher.updateWidgets(this@RecordTypeListActivity)
                sendBroadcast(Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"))
                EventBus.getDefault().post(RecordHolder())
            }
            negativeButton(text = "取消")
        }
        dialog.show()
    }

    private fun showDeleteDialog() {
        val typeface: Typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(text = "删除")
            message(text = "删除类型，将删除该类型下的所有记录，是否继续？")
            positiveButton(text = "确认") {
                // The type's records are deleted before the type itself, both keyed by typeId.
                DatabaseManager.getInstance().deleteRecordsByType(currentRecordType!!.typeId)
                DatabaseManager.getInstance().deleteRecordType(currentRecordType!!.typeId)
                // If the deleted type is the one stored as timingInvestId in SettingsStore, those
                // record defaults are reset so the setting no longer points at a removed type.
                if (typeHelper.timingInvestId == currentRecordType!!.typeId) {
                    RecordResetter.resetRecordDefaults(typeHelper)
                }
                loadRecordTypes()
                ToastUtils.showToast("删除成功")
                WidgetRefresher.updateWidgets(this@RecordTypeListActivity)
                sendBroadcast(Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"))
                EventBus.getDefault().post(MemoHolder())
            }
            negativeButton(text = "取消")
        }
        dialog.show()
    }

    /**
     * Rebuilds items as the freshly loaded record types followed by exactly one AddItem. It then
     * does a full adapter refresh, so any unsaved drag order in items is discarded.
     */
    private fun loadRecordTypes() {
        recordTypes = DatabaseManager.getInstance().getActiveRecordTypes()
        items!!.clear()
        items!!.addAll(recordTypes!!)
        items!!.add(AddItem("添加时间分类"))
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The receiver is unregistered only if registerChangeReceiver created it.
        if (changeReceiver != null) {
            unregisterReceiver(changeReceiver)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Removes callbacks posted under guideToken so none run while the activity is paused.
        UiHandler.removeCallbacks(guideToken)
    }
}
