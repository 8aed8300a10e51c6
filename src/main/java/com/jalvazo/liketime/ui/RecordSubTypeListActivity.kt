/*
 * Shows the sub-types of the record type passed in the intent and lets the user add, edit,
 * archive, delete and drag-reorder them. The RecyclerView mixes sub-type rows with one trailing
 * add row, each drawn by its own registered binder. Click handlers set currentSubType and editMode
 * before opening a dialog, and the dialog buttons read those fields. Each change is written
 * through DatabaseManager, after which loadSubTypes reloads the list from the database and a
 * TimePlanItemHolder event is posted. onCreate must call initViews, then initData, then
 * initToolBar, because loading needs the adapter and the toolbar needs the title.
 */
package com.jalvazo.liketime.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.bean.AddItem
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.RecordSubTypeHolder
import com.jalvazo.liketime.footer.TimePlanItemHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.AddItemBinder
import com.jalvazo.liketime.provider.ColorProvider
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.RecordTypeEditProvider
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.RecordResetter
import com.jalvazo.liketime.view.MyItemTouchHelperCallback
import com.jalvazo.liketime.view.OnListChangedCallback
import com.jalvazo.liketime.view.SwipeItemLayout
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.utillibrary.widget.TopToolBar
import com.amulyakhare.textdrawable.TextDrawable
import java.util.Collections
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
  记录子分类列表页面
 */
class RecordSubTypeListActivity : BaseFragmentActivity(), OnListChangedCallback {

    /**
     * 保存RecyclerView数据的集合
     */
    private var adapterItems: Items? = null

    /**
     * 按数据类型分发列表项的适配器
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * The sub-type the open dialog acts on. Each click handler sets it, and the add flow replaces
     * it with a new, unsaved object.
     */
    private var currentSubType: RecordSubType? = null
    private var recyclerView: RecyclerView? = null
    private var touchCallback: MyItemTouchHelperCallback? = null
    private var subTypeProvider: RecordTypeEditProvider? = null
    /**
     * True when the dialog edits currentSubType and false when it creates one. It is reset to
     * false after a save and before the delete confirmation opens.
     */
    private var editMode = false
    /**
     * The color picked in the palette during the current dialog. Null means the color already
     * stored on currentSubType is kept.
     */
    private var selectedColor: String? = null

    /**
     * 列表项拖拽排序
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private var recordType: RecordType? = null
    /**
     * Filled by loadSubTypes. showSubTypeDialog reads it to find unused colors and the next order
     * number, so it must not run before initData.
     */
    private lateinit var recordSubTypeList: List<RecordSubType>

    //辅助类
    private val lazyHelper: SettingsStore by lazy { SettingsStore(this) }

    /**
     * 颜色圆点图形
     */
    private var dotDrawable: TextDrawable? = null

    /**
     * Swaps two entries in the backing list only when neither position is the last index, which
     * holds the add row. With 3 sub-types plus the add row (size 4), a move from 1 to 2 swaps, but
     * a move from 2 to 3 is ignored. Nothing is stored here; saveOrder persists the order.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val data = adapterItems
        if (data != null) {
            if (fromPosition != data.size - 1) {
                if (toPosition != data.size - 1) {
                    Collections.swap(data, fromPosition, toPosition)
                    adapter!!.notifyItemMoved(fromPosition, toPosition)
                }
            }
        }
    }

    /**
     * Writes each sub-type's 0-based list index as its order number, one database update per row.
     * The type check skips the add row, and one event is posted at the end.
     */
    override fun saveOrder() {
        for (i in adapterItems!!.indices) {
            if (adapterItems!![i] is RecordSubType) {
                val subType = adapterItems!![i] as RecordSubType
                subType.setOrderNum(i)
                DatabaseManager.getInstance().updateRecordSubType(subType)
            }
        }
        EventBus.getDefault().post(TimePlanItemHolder())
    }

    fun initData() {
        // If the extra is missing, this yields null and the recordType!! on the next line throws.
        recordType = intent.getSerializableExtra("recordType") as RecordType?
        title = "${recordType!!.getTypeName()}-子分类"
        loadSubTypes()
    }

    private fun loadSubTypes() {
        recordSubTypeList = DatabaseManager.getInstance().getRecordSubTypesOfType(recordType!!.getTypeId())
        // Clears and refills the same Items instance instead of replacing it, because the adapter
        // keeps the reference handed to it in initViews.
        adapterItems!!.clear()
        adapterItems!!.addAll(recordSubTypeList)
        // The add item must stay last. onItemMove relies on this.
        adapterItems!!.add(AddItem("添加子分类"))
        // Rows may be added, removed or reordered, so the whole adapter is refreshed.
        adapter!!.notifyDataSetChanged()
    }

    fun initViews() {
        //新建适配器对象，用于对不同类型的长列表项进行分类处理。
        adapter = MultiTypeAdapter()
        //找到RV。
        recyclerView = findViewById(R.id.rv_habit_sub_project)
        //注册列表项类型。
        adapter!!.register(RecordSubType::class.java, RecordTypeEditProvider(this@RecordSubTypeListActivity).also { subTypeProvider = it })
        // The add row always opens the dialog in create mode.
        adapter!!.register(AddItem::class.java, AddItemBinder(this).apply {
            setOnAddClickListener {
                editMode = false
                showSubTypeDialog(this@RecordSubTypeListActivity)
            }
        })
        // A row click and the edit button both open the edit dialog, while delete and complete
        // open confirmations. Each handler stores the row's sub-type first, because the dialogs
        // read currentSubType.
        subTypeProvider!!.setOnEditListener(object : RecordTypeEditProvider.RecordTypeEditListener {
            override fun onContainerClick(position: Int, recordSubType: RecordSubType) {
                editMode = true
                currentSubType = recordSubType
                showSubTypeDialog(this@RecordSubTypeListActivity)
            }

            override fun onDeleteClick(position: Int, recordSubType: RecordSubType) {
                currentSubType = recordSubType
                showDeleteDialog()
            }

            override fun onCompleteClick(position: Int, recordSubType: RecordSubType) {
                currentSubType = recordSubType
                showArchiveDialog()
            }

            override fun onEditClick(position: Int, recordSubType: RecordSubType) {
                editMode = true
                currentSubType = recordSubType
                showSubTypeDialog(this@RecordSubTypeListActivity)
            }
        })
        //新建集合对象：接受活动需要与适配器之间互传的信息内容（引用类型List）。
        adapterItems = Items()
        // The adapter is given this list, which loadSubTypes later mutates in place.
        adapter!!.setItems(adapterItems!!)
        //配置RecyclerView。
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // Puts 0.5dp of spacing between rows, converted to pixels for this device.
        recyclerView!!.addItemDecoration(ListSpacingItemDecoration(DensityUtils.dp2px(this@RecordSubTypeListActivity, 0.5f)))
        recyclerView!!.adapter = adapter

        //设置拖动监听
        val callback = MyItemTouchHelperCallback(this@RecordSubTypeListActivity)
        touchCallback = callback
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)
        //设置侧滑菜单的触摸处理
        recyclerView!!.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
    }

    /**
     * 设置标题栏：左侧返回，右侧跳转至 RecordSubTypeCompleteListActivity 活动页面。
     */
    private fun initToolBar() {
        // Reads the title set in initData, so this must run after it.
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
                // Opens RecordSubTypeCompleteListActivity for the same record type.
                RecordSubTypeCompleteListActivity.launch(this@RecordSubTypeListActivity, recordType)
            }

            override fun onCloseClick(view: View?) {}
        })
    }

    /**
     * In create mode, builds a new RecordSubType carrying the type id, status 0 and a default
     * color. In edit mode, fills the name field and the color dot from currentSubType. Both modes
     * show the full recommended palette.
     */
    private fun showSubTypeDialog(context: Context) {
        // 弹出编辑窗口
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_record_type, null)
        val dot = contentView.findViewById<ImageView>(R.id.iv_dot)
        val etGroup = contentView.findViewById<EditText>(R.id.et_add_group)
        val colorRecycler = contentView.findViewById<RecyclerView>(R.id.rv_colors)
        val recommendColors = context.resources.getStringArray(R.array.new_array_colors).toList()
        val items = Items()
        //找出第一个尚未被使用的颜色，全部已用时取第一个。
        var position = 0
        // Cleared so that a color picked in an earlier dialog is not applied to this one.
        selectedColor = null
        if (!editMode) {
            for (j in recommendColors.indices) {
                var find = false
                for (subType in recordSubTypeList) {
                    if (TextUtils.equals(recommendColors[j], subType.getColor())) {
                        find = true
                        break
                    }
                }
                if (!find) {
                    position = j
                    break
                }
            }
            items.addAll<String>(recommendColors)
            currentSubType = RecordSubType()
            currentSubType!!.setTypeId(recordType!!.getTypeId())
            currentSubType!!.setStatus(0)
            currentSubType!!.setColor(items[position] as String)
            // Draws a round dot with no text, filled with the chosen color.
            dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(items[position] as String))
            dot.setImageDrawable(dotDrawable)
        } else {
            items.addAll<String>(recommendColors)
            etGroup.setText(currentSubType!!.getTitle())
            dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(currentSubType!!.getColor()))
            dot.setImageDrawable(dotDrawable)
        }

        // The palette is laid out as a vertical grid of 7 columns.
        colorRecycler.layoutManager = GridLayoutManager(context, 7, RecyclerView.VERTICAL, false)
        // 加载可选颜色
        val adapterColors = MultiTypeAdapter(items)
        adapterColors.register(String::class.java, ColorProvider(context, object : ColorProvider.ColorClickListener {
            override fun onColorClick(position: Int, color: String?) {
                // Picking a color only updates the dot and selectedColor. currentSubType changes
                // only on confirm, so cancelling leaves an edited sub-type untouched.
                onColorSelected(dot, position, color)
            }
        }))
        colorRecycler.adapter = adapterColors

        //设定字体样式
        val typeface = FontUtils.getTypeface(context)
        var msg: String
        if (editMode) {
            msg = "编辑"
        } else {
            msg = "添加子类型"
        }
        MaterialDialog(context).show {
            DialogFonts.apply(this, typeface, typeface, typeface)
            customView(null, contentView, true, false, false, false)
            title(null, msg)
            negativeButton(null, "取消")
            // 点击确定：校验名称后保存子类型
            positiveButton(null, "确定") { materialDialog ->
                if (!TextUtils.isEmpty(etGroup.text.toString().trim())) {
                    currentSubType!!.setTitle(etGroup.text.toString().trim())
                    if (selectedColor != null) {
                        currentSubType!!.setColor(selectedColor)
                    }
                    if (editMode) {
                        DatabaseManager.getInstance().updateRecordSubType(currentSubType)
                    } else {
                        // Appends after the existing rows: with 3 sub-types the new order number
                        // is 4. saveOrder, by contrast, numbers rows from 0.
                        currentSubType!!.setOrderNum(recordSubTypeList.size + 1)
                        DatabaseManager.getInstance().insertRecordSubType(currentSubType)
                    }
                    //重新加载所有子类型并更新界面
                    loadSubTypes()
                    editMode = false
                    materialDialog.dismiss()
                    EventBus.getDefault().post(TimePlanItemHolder())
                } else {
                    showToast("请输入名称")
                }
            }
            // The dialog closes only through its buttons.
            cancelable(false) //不允许用户按下返回键或点击阴影区域将它取消
            if (editMode) {
                // Shown only when editing. It keeps currentSubType set for the confirmation
                // dialog.
                neutralButton(null, "删除") {
                    editMode = false
                    it.dismiss()
                    showDeleteDialog()
                }
            }
        }
    }

    /**
     * Replaces the dot drawable with one in the picked color and records the color for the confirm
     * button.
     */
    private fun onColorSelected(dotImage: ImageView, position: Int, color: String?) {
        dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(color))
        dotImage.setImageDrawable(dotDrawable)
        selectedColor = color
    }

    /**
     * Confirming sets status to 1 (new sub-types start at 0), saves the sub-type and reloads the
     * list.
     */
    private fun showArchiveDialog() {
        //设定字体样式
        val typeface = FontUtils.getTypeface(this)
        MaterialDialog(this@RecordSubTypeListActivity).show {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(null, "归档")
            message(null, "归档后，该项目会隐藏；但数据将保留。")
            positiveButton(null, "确定") {
                currentSubType!!.setStatus(1)
                DatabaseManager.getInstance().updateRecordSubType(currentSubType)
                loadSubTypes()
                EventBus.getDefault().post(TimePlanItemHolder())
            }
            negativeButton(null, "取消")
        }
    }

    /**
     * Confirming first deletes the records of the sub-type, whose id is passed as a string, and
     * then the sub-type itself. If the saved timing sub-type id equals the deleted id,
     * RecordResetter resets the record defaults in SettingsStore.
     */
    private fun showDeleteDialog() {
        //设定字体样式
        val typeface = FontUtils.getTypeface(this)
        MaterialDialog(this@RecordSubTypeListActivity).show {
            DialogFonts.apply(this, typeface, typeface, typeface)
            title(null, "删除")
            message(null, "删除类型，将删除该类型下的所有记录，是否继续？")
            positiveButton(null, "确定") {
                DatabaseManager.getInstance().deleteRecordsBySubType(currentSubType!!.getId().toString())
                DatabaseManager.getInstance().deleteRecordSubType(currentSubType!!.getId())
                val recentType = getHelper().getTimingSubInvestId()
                if (recentType == currentSubType!!.getId()) {
                    RecordResetter.resetRecordDefaults(getHelper())
                }
                loadSubTypes()
                showToast("删除成功")
                EventBus.getDefault().post(TimePlanItemHolder())
            }
            negativeButton(null, "取消")
        }
    }

    /**
     * 监听事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: RecordSubTypeHolder?) {
        loadSubTypes()
    }

    override fun onActionDone() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_type_list)
        // Registered before the views exist; onEvent calls loadSubTypes, which needs the adapter,
        // so events arriving before initViews would fail.
        EventBus.getDefault().register(this)
        initViews()
        initData()
        initToolBar()
    }

    /**
     * Returns the SettingsStore, which is created on the first call and then reused.
     */
    fun getHelper(): SettingsStore {
        return lazyHelper
    }

    /**
     * 启动记录子分类列表页面。
     */
    companion object Launcher {
        /**
         * Puts the type under the "recordType" key that initData reads. A null type makes initData
         * throw.
         */
        fun start(context: Context, type: RecordType?) {
            val intent = Intent(context, RecordSubTypeListActivity::class.java)
            intent.putExtra("recordType", type)
            context.startActivity(intent)
        }
    }
}
