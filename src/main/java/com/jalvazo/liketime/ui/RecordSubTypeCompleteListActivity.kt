/*
 * Shows the sub types of one record type, read from DatabaseManager, as a swipeable list, and lets
 * the user reactivate, delete or edit each one through MaterialDialog popups. A row callback first
 * stores the row in selectedSubType and sets editMode, and only then opens a dialog. The dialog
 * callbacks and SaveSubTypeAction read that shared state back. Every database change ends with
 * loadRecordSubTypes, which refills the one Items instance the adapter holds. onCreate must build
 * the adapter before initData loads data, because loadRecordSubTypes dereferences items and
 * adapter with !!.
 */
package com.jalvazo.liketime.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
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
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.RecordSubTypeHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.ColorProvider
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.RecordTypeEditProvider
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.RecordResetter
import com.jalvazo.liketime.view.SwipeItemLayout
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import com.amulyakhare.textdrawable.TextDrawable
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

class RecordSubTypeCompleteListActivity : BaseFragmentActivity() {

    /**
     * Assigned only by loadRecordSubTypes. SaveSubTypeAction reads its size to number a new sub
     * type, so it must be loaded before a save.
     */
    internal lateinit var recordSubTypeList: List<RecordSubType>
    private var items: Items? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Set to true by the edit and container clicks and reset only by SaveSubTypeAction after a
     * successful save, so cancelling the dialog leaves it true.
     */
    internal var editMode: Boolean = false
    private var colorDrawable: TextDrawable? = null
    /**
     * The row the current dialog acts on; it is null until a row callback or the non-edit branch
     * of showEditDialog sets it, and every dialog dereferences it with !!.
     */
    internal var selectedSubType: RecordSubType? = null
    /**
     * Colour chosen in the edit dialog; SaveSubTypeAction copies it into selectedSubType.
     */
    internal var pickedColor: String? = null
    private var recordType: RecordType? = null
    private var subTypeBinder: RecordTypeEditProvider? = null
    /**
     * Created on first access, which is the delete confirmation.
     */
    val presenter: SettingsStore by lazy { SettingsStore(this) }

    /**
     * Reads the activity title, so it must run after initData has set it.
     */
    private fun setupTopBar() {
        (findViewById<TopToolBar>(R.id.top_tool_bar)).setTitle(this.title.toString())
        (findViewById<TopToolBar>(R.id.top_tool_bar)).hideRight()
        (findViewById<TopToolBar>(R.id.top_tool_bar)).setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
            }

            override fun onCloseClick(view: View?) {

            }

        })
    }


    /**
     * Deletes the sub type's records before the sub type row. If the deleted id equals the one
     * SettingsStore returns from getTimingSubInvestId, the stored defaults are reset through
     * RecordResetter.
     */
    private fun showDeleteDialog() {
        val ttf = FontUtils.getTypeFaceFromAssetsFiles(this)
        val dialog: MaterialDialog = MaterialDialog(this).apply {
            DialogFonts.apply(this, ttf, ttf, ttf)
            title(text = "删除")
            message(text = "删除类型，将删除该类型下的所有记录，是否继续？")
            positiveButton(text = "确定") {
                DatabaseManager.getInstance()
                    .deleteRecordsBySubType(selectedSubType!!.id.toString())
                DatabaseManager.getInstance().deleteRecordSubType(selectedSubType!!.id)
                if (presenter.getTimingSubInvestId() == selectedSubType!!.id) {
                    RecordResetter.resetRecordDefaults(presenter)
                }
                loadRecordSubTypes()
                ToastUtils.showToast("删除成功")
                it.dismiss()
            }
            negativeButton(text = "取消")
        }
        dialog.show()
    }

    /**
     * Needs recordType, items and adapter to be set, or the !! calls throw. It replaces the whole
     * list and rebinds every row rather than diffing.
     */
    internal fun loadRecordSubTypes() {
        recordSubTypeList =
            DatabaseManager.getInstance().getEnabledRecordSubTypes(recordType!!.typeId)
        items!!.clear()
        items!!.addAll(recordSubTypeList)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Registers one binder for RecordSubType. Its four callbacks map to the dialogs: complete
     * opens reactivation, delete opens deletion, and both edit and container clicks open the edit
     * dialog.
     */
    fun setupRecyclerView() {
        adapter = MultiTypeAdapter()
        subTypeBinder = RecordTypeEditProvider(this)
        adapter!!.register(
            RecordSubType::class.java,
            subTypeBinder!!
        )
        subTypeBinder!!.setOnEditListener(object : RecordTypeEditProvider.RecordTypeEditListener {
            override fun onCompleteClick(position: Int, recordSubType: RecordSubType) {
                selectedSubType = recordSubType
                showActivateDialog()
            }

            override fun onDeleteClick(position: Int, recordSubType: RecordSubType) {
                selectedSubType = recordSubType
                showDeleteDialog()
            }

            override fun onEditClick(position: Int, recordSubType: RecordSubType) {
                editMode = true
                selectedSubType = recordSubType
                showEditDialog(this@RecordSubTypeCompleteListActivity)
            }

            override fun onContainerClick(position: Int, recordSubType: RecordSubType) {
                editMode = true
                selectedSubType = recordSubType
                showEditDialog(this@RecordSubTypeCompleteListActivity)

            }
        })
        items = Items()
        // The adapter keeps this same Items object, which is why clear and addAll in
        // loadRecordSubTypes show up in the list.
        adapter!!.items = items!!
        findViewById<RecyclerView>(R.id.rv_habit_sub_project).layoutManager = LinearLayoutManager(this)
        // The 0.5 dp spacing is converted to pixels for the current screen density.
        findViewById<RecyclerView>(R.id.rv_habit_sub_project).addItemDecoration(
            ListSpacingItemDecoration(
                DensityUtils.dp2px(this, 0.5f)
            )
        )
        findViewById<RecyclerView>(R.id.rv_habit_sub_project).adapter = adapter
        // Lets rows be swiped open to reveal their buttons.
        findViewById<RecyclerView>(R.id.rv_habit_sub_project).addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
    }

    /**
     * In edit mode the name and colour dot come from selectedSubType. Otherwise a new
     * RecordSubType is built with this type's id, status 0 and the first palette colour.
     */
    fun showEditDialog(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_record_type, null)
        val dotImage = view.findViewById<ImageView>(R.id.iv_dot)
        val editText: EditText = view.findViewById(R.id.et_add_group)
        val rv_colors: RecyclerView = view.findViewById(R.id.rv_colors)
        val mDatas = context.resources.getStringArray(R.array.new_array_colors).toList()
        val colors = Items(mDatas)
        var title = "添加子类型"
        if (editMode) {
            title = "编辑"
            editText.setText(selectedSubType!!.title)
            // Color.parseColor throws IllegalArgumentException if the stored colour string cannot
            // be parsed.
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(selectedSubType!!.color))
            dotImage.setImageDrawable(colorDrawable);
        } else {
            selectedSubType = RecordSubType()
            selectedSubType!!.typeId = recordType!!.typeId
            selectedSubType!!.status = 0
            selectedSubType!!.color = colors[0] as String
            colorDrawable =
                TextDrawable.builder().buildRound("", Color.parseColor(colors[0] as String))
            dotImage.setImageDrawable(colorDrawable)
        }
        // Starts from the sub type's current colour, so saving without tapping a swatch keeps that
        // colour.
        pickedColor = selectedSubType!!.color

        rv_colors.layoutManager =
            GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        val adapter = MultiTypeAdapter(colors)
        rv_colors.adapter = adapter
        // A picked color is kept in pickedColor; it reaches selectedSubType and the database only
        // when the positive button saves.
        val colorBinder = ColorProvider(context, ColorProvider.ColorClickListener { _, item ->
            colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(item))
            dotImage.setImageDrawable(colorDrawable)
            pickedColor = item

        })
        adapter.register(String::class.java, colorBinder)

        val ttf = FontUtils.getTypeFaceFromAssetsFiles(context)
        val dialog = MaterialDialog(context).apply {
            DialogFonts.apply(this, ttf, ttf, ttf)
            title(text = title)
            customView(view = view, scrollable = true)
            // Validation, persistence and dismissal are handled by SaveSubTypeAction.
            positiveButton(text = "确定", click = SaveSubTypeAction(editText, this@RecordSubTypeCompleteListActivity))
            negativeButton(text = "取消")
            // Stops a tap outside the dialog from dismissing it, which would lose the typed name.
            cancelOnTouchOutside(false)
        }
        dialog.show()
    }

    /**
     * Sets status back to 0 and saves the row. It then reloads the list and posts a fresh
     * RecordSubTypeHolder on the default EventBus for any subscribers.
     */
    fun showActivateDialog() {
        val ttf = FontUtils.getTypeFaceFromAssetsFiles(this)
        val dialog: MaterialDialog = MaterialDialog(this).apply {
            DialogFonts.apply(this, ttf, ttf, ttf)
            title(text = "激活")
            message(text = "激活后，该类型将重新显示。")
            positiveButton(text = "确定") {
                selectedSubType!!.status = 0
                DatabaseManager.getInstance().updateRecordSubType(selectedSubType)
                loadRecordSubTypes()
                EventBus.getDefault().post(RecordSubTypeHolder())
                it.dismiss()
            }
            negativeButton(text = "取消")
        }
        dialog.show()

    }

    /**
     * Reads the "recordType" extra that launch puts in the intent; a missing or null extra makes
     * the !! throw. The title becomes the type name followed by a fixed suffix.
     */
    fun initData() {
        recordType = intent.getSerializableExtra("recordType") as RecordType?
        title = recordType!!.typeName + "-已归档"
        loadRecordSubTypes()
    }

    /**
     * Order matters: setupRecyclerView creates items and adapter, initData loads data and sets the
     * title, and setupTopBar displays that title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_type_list)
        setupRecyclerView()
        initData()
        setupTopBar()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns true without inflating any menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {

        /**
         * The RecordType travels as a Serializable extra; passing null makes initData throw when
         * the activity starts.
         */
        fun launch(context: Context, recordType: RecordType?) {
            val intent = Intent(context, RecordSubTypeCompleteListActivity::class.java)
            intent.putExtra("recordType", recordType)
            context.startActivity(intent)
        }


    }
}
