/*
 * Shows record types in a swipeable list and lets the user edit, delete, reactivate or open each
 * one. RecordTypeEditProvider2 binds each RecordType row and reports row actions back through a
 * listener. Those handlers store the target in selectedType and open a MaterialDialog. Each
 * confirmed change is written through DatabaseManager, and loadRecordTypes then refills the shared
 * items list. A record-type-change broadcast also goes out, which this activity's own receiver
 * hears and answers by reloading again. onCreate must build the adapter before loading data, and
 * the receiver it registers is released in onDestroy.
 */
package com.jalvazo.liketime.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.MemoHolder
import com.jalvazo.liketime.footer.RecordHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.ColorProvider
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.RecordTypeEditProvider2
import com.jalvazo.liketime.receiver.RecordTypeChangeBroadcastReceiver
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.RecordResetter
import com.jalvazo.liketime.view.SwipeItemLayout
import com.jalvazo.liketime.widget.WidgetRefresher
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.utillibrary.widget.TopToolBar

import com.amulyakhare.textdrawable.TextDrawable

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

/**
 * Dialog state lives in fields (isEditMode, selectedType, pickedColor) that the nested save action
 * reads and writes, so only one add or edit dialog's state is held at a time.
 */
class RecordTypeCompleteListActivity : BaseFragmentActivity() {
    /**
     * Built on first access; the delete dialog compares its timingInvestId with the deleted type's
     * id.
     */
    val config: SettingsStore by lazy { SettingsStore(this) }

    /**
     * Set by onEdit before the dialog opens and cleared only after a successful save;
     * showAddDialog reads it to choose between editing selectedType and creating a new RecordType.
     */
    private var isEditMode = false
    /**
     * Same instance handed to the adapter; loadRecordTypes clears and refills it in place, so it
     * must not be replaced after setupRecyclerView.
     */
    private var items: Items? = null
    private var adapter: MultiTypeAdapter? = null
    private var dotDrawable: TextDrawable? = null
    private var selectedType: RecordType? = null
    /**
     * Color int for the dialog's dot; starts as selectedType's color and is copied onto it only
     * when the save action runs.
     */
    private var pickedColor = 0
    /**
     * Last list loaded from the database; its size decides the orderId given to a newly inserted
     * type.
     */
    private var recordTypes: List<RecordType>? = null
    private var changeReceiver: RecordTypeChangeBroadcastReceiver? = null
    private lateinit var recordTypeBinder: RecordTypeEditProvider2


    /**
     * Reads the activity title, so it must run after initData sets it; the right button is hidden
     * and the left one finishes the activity.
     */
    private fun setupToolBar() {
        val topToolBar = findViewById<TopToolBar>(R.id.top_tool_bar)
        topToolBar.setTitle(title.toString())
        topToolBar.hideRight()
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {

            }

            override fun onCloseClick(view: View?) {
            }
        })
    }

    private fun setupRecyclerView() {

        // 创建适配器并注册类型
        adapter = MultiTypeAdapter()
        // Assigned here, before the listener is set on it, because the lateinit field would throw
        // if read earlier.
        recordTypeBinder = RecordTypeEditProvider2(this)
        adapter!!.register(RecordType::class.java, recordTypeBinder)

        // 设置操作监听
        recordTypeBinder.setOnItemActionListener(object : RecordTypeEditProvider2.RecordTypeActionListener {
            override fun onEdit(position: Int, recordType: RecordType) {
                isEditMode = true
                selectedType = recordType
                showAddDialog(this@RecordTypeCompleteListActivity)
            }

            override fun onDelete(position: Int, recordType: RecordType) {
                selectedType = recordType
                showDeleteDialog()
            }

            // Passes the row's RecordType as a Serializable under the key "recordType".
            override fun onItemClick(position: Int, recordType: RecordType) {
                val bundle = Bundle()
                bundle.putSerializable("recordType", recordType)
                ActivityLauncher.startActivity(
                    this@RecordTypeCompleteListActivity,
                    RecordTypeDetailActivity::class.java,
                    bundle
                )
            }

            override fun onActivate(position: Int, recordType: RecordType) {
                selectedType = recordType
                showEnableDialog()
            }
        })

        // 初始化数据
        items = Items()
        adapter!!.setItems(items!!)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_habit_sub_project)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Spacing of 0.5dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(
            ListSpacingItemDecoration(
                DensityUtils.dp2px(this, 0.5F)
            )
        )
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(
            SwipeItemLayout.OnSwipeItemTouchListener(
                this
            )
        )
    }

    private fun registerChangeReceiver() {
        // Reload runs on every matching broadcast, including the ones this activity sends itself
        // after a change.
        changeReceiver = RecordTypeChangeBroadcastReceiver {
            loadRecordTypes()
        }
        registerReceiver(
            changeReceiver,
            IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
        )
    }

    private fun showAddDialog(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_record_type, null)
        val ivDot = view.findViewById<ImageView>(R.id.iv_dot)
        val etGroup = view.findViewById<EditText>(R.id.et_add_group)
        val rvColors = view.findViewById<RecyclerView>(R.id.rv_colors)

        // 颜色列表
        val colors = resources.getStringArray(R.array.new_array_colors).toList()
        val colorItems = Items(colors)

        // Add mode creates a fresh RecordType with the first array color; edit mode pre-fills the
        // name and dot from the existing selectedType.
        if (!isEditMode) {
            selectedType = RecordType()
            selectedType!!.typeColor = Color.parseColor(colorItems[0] as String)//默认选中第一个颜色
            dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(colorItems[0] as String))
            ivDot.setImageDrawable(dotDrawable)
        } else {
            etGroup.setText(selectedType!!.typeName)
            dotDrawable =
                TextDrawable.builder().buildRound("", selectedType!!.typeColor)
            ivDot.setImageDrawable(dotDrawable)
        }
        // Starts pickedColor from selectedType, so saving without touching the palette keeps the
        // current color.
        pickedColor = selectedType!!.typeColor

        // 设置颜色选择器
        rvColors.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        val colorAdapter = MultiTypeAdapter(colorItems)
        colorAdapter.register(String::class.java, ColorProvider(context) { position, color ->
            onColorChosen(ivDot, position, color)
        })
        rvColors.adapter = colorAdapter

        // 显示对话框
        val dialogTitle = if (isEditMode) "编辑" else "添加时间类型"
        val typeface = FontUtils.getTypeface(context)
        MaterialDialog(context).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            customView(view = view, scrollable = true)
            title(text = dialogTitle)
            negativeButton(text = "取消")
            positiveButton(
                text = "确定",
                click = RecordTypeSaveAction(etGroup, this@RecordTypeCompleteListActivity)
            )
            cancelOnTouchOutside(false)
        }.show()
    }

    private fun onColorChosen(dotImage: ImageView, position: Int, color: String) {
        dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(color))
        dotImage.setImageDrawable(dotDrawable)
        // The chosen color is kept in pickedColor, and the save action puts it on selectedType
        // without reading the dot view.
        pickedColor = Color.parseColor(color)
    }

    private fun showEnableDialog() {
        val typeface = FontUtils.getTypeface(this)
        MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(text = "激活")
            message(text = "激活后，该项目会重新显示。")
            positiveButton(text = "确定") {
                // Status is changed on the in-memory object, then written with updateRecordType
                // before the list is reloaded.
                selectedType!!.status = "0"
                DatabaseManager.getInstance().updateRecordType(selectedType)
                loadRecordTypes()
                WidgetRefresher.updateWidgets(this@RecordTypeCompleteListActivity)

                sendBroadcast(
                    Intent(
                        "com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"
                    )
                )
                EventBus.getDefault().post(RecordHolder())
                dismiss()
            }
            negativeButton(text = "取消")
        }.show()
    }

    private fun showDeleteDialog() {
        val typeface = FontUtils.getTypeface(this)
        MaterialDialog(this).apply {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(text = "删除")
            message(text = "删除类型，将删除该类型下的所有记录，是否继续？")
            positiveButton(text = "确定") {
                // Records of the type are deleted before the type itself, using the same typeId
                // for both calls.
                DatabaseManager.getInstance().deleteRecordsByType(selectedType!!.typeId)
                DatabaseManager.getInstance().deleteRecordType(selectedType!!.typeId)
                // If the deleted type is the one stored as timingInvestId, the settings are reset
                // so they no longer point at a missing type.
                if (this@RecordTypeCompleteListActivity.config.timingInvestId == selectedType!!.typeId) {
                    RecordResetter.resetRecordDefaults(this@RecordTypeCompleteListActivity.config)
                }
                loadRecordTypes()
                showToast("删除成功")

                // This broadcast also reaches this activity's receiver, so the list reloads a
                // second time after the direct loadRecordTypes call.
                sendBroadcast(
                    Intent(
                        "com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"
                    )
                )

                EventBus.getDefault().post(MemoHolder())

                dismiss()
            }
            negativeButton(text = "取消")
        }.show()
    }

    private fun loadRecordTypes() {
        // Requires setupRecyclerView to have run first, since items and adapter are read with !!
        // and would throw if still null.
        recordTypes = DatabaseManager.getInstance().enabledRecordTypes
        items!!.clear()
        items!!.addAll(recordTypes!!)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Click handler for the dialog's positive button; MaterialDialog calls invoke with the dialog
     * instance.
     */
    private class RecordTypeSaveAction(
        private val editText: EditText,
        private val activity: RecordTypeCompleteListActivity
    ) : Function1<MaterialDialog, Unit> {
        override fun invoke(materialDialog: MaterialDialog) {
            // Only a name that is not blank after trimming is saved; otherwise a toast is shown
            // and nothing is written.
            if (!TextUtils.isEmpty(editText.text.toString().trim())) {
                activity.selectedType!!.typeName = editText.text.toString().trim()
                activity.selectedType!!.typeColor = activity.pickedColor
                if (activity.isEditMode) {
                    DatabaseManager.getInstance().updateRecordType(activity.selectedType)
                } else {
                    // New types go after the loaded ones: with 4 types listed, the new orderId is
                    // 5.
                    activity.selectedType!!.orderId = activity.recordTypes!!.size + 1
                    DatabaseManager.getInstance().insertRecordType(activity.selectedType)
                }
                activity.loadRecordTypes()
                // Reset here so the next dialog opened from the list defaults to add mode unless
                // onEdit sets it again.
                activity.isEditMode = false
                materialDialog.dismiss()
                activity.sendBroadcast(Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE"))
                EventBus.getDefault().post(MemoHolder())
            } else {
                showToast("请输入名称")
            }
        }
    }

    private fun initData() {
        // Set before setupToolBar runs, which copies this title into the toolbar.
        title = "已归档"
        loadRecordTypes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_type_list)

        // Order matters: the adapter and items must exist before initData loads rows, and the
        // title before setupToolBar reads it.
        setupRecyclerView()
        initData()
        registerChangeReceiver()
        setupToolBar()
    }

    override fun onDestroy() {
        // Null-safe so onDestroy does not fail if onCreate stopped before the receiver was
        // registered.
        changeReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
