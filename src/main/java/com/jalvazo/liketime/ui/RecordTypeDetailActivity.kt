/*
 * Shows one record type passed in through the starting Intent: its name and colour dot, usage
 * totals worked out on an io thread, and a horizontal row of its sub-types that ends in an edit
 * tile. onCreate sets things up in order: click listeners, then initData (which reads the type),
 * then the sub-type row, then the toolbar. Edit, archive, activate and delete each go through a
 * MaterialDialog whose confirm handler writes through DatabaseManager, refreshes the header and
 * home widgets, and sends the record-type-change broadcast. recordType is the state every handler
 * shares and dereferences with !!. EventBus events about sub-types or time plans rebuild the
 * sub-type row while the activity is registered, from onCreate to onDestroy.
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
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.amulyakhare.textdrawable.TextDrawable
import com.jalvazo.liketime.R
import com.jalvazo.liketime.util.DialogFonts
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.footer.RecordSubTypeHolder
import com.jalvazo.liketime.footer.TimePlanItemHolder
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.ColorProvider
import com.jalvazo.liketime.provider.SubTypeCheckProvider
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.RecordResetter
import com.jalvazo.liketime.widget.WidgetRefresher
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.view.FontTextView
import com.miroto.utillibrary.widget.TopToolBar

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordTypeDetailActivity : BaseFragmentActivity() {
    /**
     * Holds the most recently built round colour dot. The header and the edit dialog both
     * overwrite it whenever either one redraws.
     */
    private var dotDrawable: TextDrawable? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Filled by setupSubTypeList. The last element is always the appended edit tile, so size
     * equals the number of real sub-types plus one.
     */
    private lateinit var recordSubTypes: MutableList<RecordSubType>
    private var recordType: RecordType? = null
    /**
     * recordDays, totalMinutes and recordCount are written by the background job in initData and
     * read on the main thread in onNext.
     */
    private var recordDays = 0
    private var totalMinutes = 0
    private var recordCount: Long = 0
    /**
     * Created in onCreate before initData, because initData's onSubscribe adds to it with !!.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Created on first use, which is when the delete dialog looks up the currently timed type.
     */
    val presenter: SettingsStore by lazy {
        SettingsStore(this)
    }

    /**
     * 显示编辑对话框
     */
    private fun showEditDialog(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_record_type, null)
        val ivDot = contentView.findViewById<ImageView>(R.id.iv_dot)
        val etName = contentView.findViewById<EditText>(R.id.et_add_group)
        val rvColor = contentView.findViewById<RecyclerView>(R.id.rv_colors)
        // Each colour is a string, and the click handler turns it into an int with
        // Color.parseColor.
        val colors = context.resources.getStringArray(R.array.new_array_colors).toList()
        val items = Items(colors)

        etName.setText(recordType!!.typeName)
        // Starts as the current colour, so confirming without tapping a swatch keeps the existing
        // colour.
        var pickedColor = recordType!!.typeColor
        dotDrawable = TextDrawable.builder().buildRound("", recordType!!.typeColor)
        ivDot.setImageDrawable(dotDrawable)

        // Seven swatches per row.
        rvColor.layoutManager = GridLayoutManager(context, 7, RecyclerView.VERTICAL, false)
        val adapter = MultiTypeAdapter(items)
        adapter.register(String::class.java, ColorProvider(context, ColorProvider.ColorClickListener { _, color ->
            dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(color))
            ivDot.setImageDrawable(dotDrawable)
            // The chosen colour is held in the dialog at once. It reaches recordType and the
            // database only when 确定 is pressed with a non-empty name.
            pickedColor = Color.parseColor(color)
        }))
        rvColor.adapter = adapter
        val typeface = FontUtils.getTypeface(context)

        val dialog = MaterialDialog(context)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.customView(view = contentView, scrollable = true)
        dialog.title(text = "编辑")
        dialog.positiveButton(text = "确定") {
            // A name made only of spaces trims to empty and is rejected with a toast. An accepted
            // name is stored trimmed.
            if (!TextUtils.isEmpty(etName.text.toString().trim())) {
                recordType!!.typeName = etName.text.toString().trim()
                recordType!!.typeColor = pickedColor
                // The database write comes before updateHeader, and updateHeader reads the
                // in-memory recordType, so the header shows the values just saved.
                DatabaseManager.getInstance().updateRecordType(recordType!!)
                updateHeader()
                WidgetRefresher.updateWidgets(this@RecordTypeDetailActivity)
                //发送广播
                val intent = Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
                // The broadcast has no extras, so receivers only learn that some type changed.
                sendBroadcast(intent)
            } else {
                showToast("请输入名称")
            }
        }
        dialog.negativeButton(text = "取消")
        // Stops a stray tap outside the dialog from throwing away a typed name.
        dialog.cancelOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog() {
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(text = "删除")
        dialog.message(text = "删除类型，将删除该类型下的所有记录，是否继续？")
        dialog.positiveButton(text = "确定") {
            // Records of the type are deleted first, then the type row itself.
            DatabaseManager.getInstance().deleteRecordsByType(recordType!!.typeId)
            DatabaseManager.getInstance().deleteRecordType(recordType!!.typeId)
            //被删除的类型正在计时则重置
            presenter.getTimingInvestId().also {
                if (it == recordType!!.typeId) {
                    // Only runs when the deleted type is the one whose id the settings store holds
                    // as timing.
                    RecordResetter.resetRecordDefaults(presenter)
                }
            }
            showToast("删除成功")
            // finish only schedules the close, so the broadcast below still runs.
            finish()
            //发送广播
            val intent = Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
            sendBroadcast(intent)
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }

    /**
     * 显示归档确认对话框
     */
    private fun showArchiveDialog() {
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(text = "归档")
        dialog.message(text = "归档后，该项目会隐藏；但数据将保留。")
        dialog.positiveButton(text = "确定") {
            // In this code, status "1" marks a type as archived and "0" as active. updateHeader
            // then relabels the button.
            recordType!!.status = "1"
            DatabaseManager.getInstance().updateRecordType(recordType!!)
            updateHeader()
            WidgetRefresher.updateWidgets(this@RecordTypeDetailActivity)
            //发送广播
            val intent = Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
            sendBroadcast(intent)
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }

    /**
     * 显示激活确认对话框
     */
    private fun showActivateDialog() {
        val typeface = FontUtils.getTypeface(this)
        val dialog = MaterialDialog(this)
        DialogFonts.apply(dialog, typeface, typeface, typeface)
        dialog.title(text = "激活")
        dialog.message(text = "激活后，该项目会重新显示。")
        dialog.positiveButton(text = "确定") {
            recordType!!.status = "0"
            DatabaseManager.getInstance().updateRecordType(recordType!!)
            updateHeader()
            WidgetRefresher.updateWidgets(this@RecordTypeDetailActivity)
            //发送广播
            val intent = Intent("com.example.itime.BROADCAST_ACTION_RECORD_TYPE_CHANGE")
            sendBroadcast(intent)
        }
        dialog.negativeButton(text = "取消")
        dialog.show()
    }

    /**
     * Redraws the name, dot and toggle label from recordType. A status of "1" shows 激活; any other
     * value, including null or empty, shows 归档.
     */
    private fun updateHeader() {
        val tvName = findViewById<FontTextView>(R.id.tv_name)
        tvName.setText(recordType!!.typeName)
        dotDrawable = TextDrawable.builder().buildRound("", recordType!!.typeColor)
        val ivDot = findViewById<ImageView>(R.id.iv_dot)
        ivDot.setImageDrawable(dotDrawable)

        if (!TextUtils.isEmpty(recordType!!.status)) {
            if ("1" == recordType!!.status) {
                findViewById<FontTextView>(R.id.btn_complete).text = "激活"
                return
            }
        }
        findViewById<FontTextView>(R.id.btn_complete).text = "归档"
    }

    /**
     * Listeners only fire on user taps, which come after onCreate has run initData, so recordType
     * is set by then.
     */
    fun bindClickListeners() {
        // 编辑按钮
        findViewById<FontTextView>(R.id.btn_edit).setOnClickListener { view -> onEditClick(view) }

        // 完成按钮
        findViewById<FontTextView>(R.id.btn_complete).setOnClickListener { view -> onCompleteClick(view) }

        // 删除按钮
        findViewById<FontTextView>(R.id.btn_delete).setOnClickListener { view -> onDeleteClick(view) }
    }

    /**
     * 编辑按钮点击事件
     */
    private fun onEditClick(view: View) {
        showEditDialog(this)
    }

    /**
     * 完成按钮点击事件
     */
    private fun onCompleteClick(view: View) {
        // Uses the same status rule as updateHeader, so the dialog matches the button's label.
        if (!TextUtils.isEmpty(recordType!!.status)) {
            if ("1" == recordType!!.status) {
                showActivateDialog()
                return
            }
        }
        showArchiveDialog()
    }

    /**
     * 删除按钮点击事件，弹出删除确认对话框
     */
    private fun onDeleteClick(view: View) {
        showDeleteDialog()
    }

    /**
     * 设置子分类列表
     */
    private fun setupSubTypeList() {
        //加载数据
        recordSubTypes = DatabaseManager.getInstance().getRecordSubTypesOfType(recordType!!.typeId)
        // Adds a tile drawn with a pencil glyph after the database rows. For example, 3 stored
        // sub-types give a list of 4, and position 3 is the tile.
        val addSubGroup = RecordSubType().run {
            color = "#FF556270"
            title = "✎"
            this
        }
        recordSubTypes.add(addSubGroup)
        //配置Adapter
        adapter = MultiTypeAdapter().apply {
            val items = Items().apply {
                addAll(recordSubTypes)
            }
            val provider = SubTypeCheckProvider(this@RecordTypeDetailActivity, 0).apply {
                setOnItemSelectListener { position -> onSubTypeClick(position) }
            }
            register(RecordSubType::class.java, provider)
            setItems(items)
        }
        //设置Adapter
        findViewById<RecyclerView>(R.id.rv_record_subtype).layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_record_subtype).adapter = adapter
    }

    /**
     * 子分类点击事件
     */
    private fun onSubTypeClick(position: Int) {
        // Only the trailing edit tile reacts here; taps on real sub-types do nothing in this
        // method.
        if (position == recordSubTypes.size - 1) {
            RecordSubTypeListActivity.start(this, recordType)
        }
    }

    private fun setupToolBar() {
        // Reads the title set by setTitle in initData, which is why setupToolBar runs after
        // initData.
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(view: View?) {
                // A size above 1 means at least one real sub-type exists besides the edit tile.
                if (recordSubTypes.size > 1) {
                    SubAccumulateActivity.start(this@RecordTypeDetailActivity, recordType)
                } else {
                    showToast("子分类统计图表，该时间类型没有子分类哦~")
                }
            }

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onCloseClick(view: View?) {

            }
        })
    }

    fun initData() {
        setTitle("详情")
        // The non-null cast throws if the Intent has no "recordType" extra.
        recordType = intent.getSerializableExtra("recordType") as RecordType
        if (!TextUtils.isEmpty(recordType!!.status)) {
            // Only status "1" changes the label here; otherwise the button keeps its layout text.
            if ("1" == recordType!!.status) {
                findViewById<FontTextView>(R.id.btn_complete).text = "激活"
            }
        }
        val tvName = findViewById<FontTextView>(R.id.tv_name)
        tvName.setText(recordType!!.typeName)
        dotDrawable = TextDrawable.builder().buildRound("", recordType!!.typeColor)
        val ivDot = findViewById<ImageView>(R.id.iv_dot)
        ivDot.setImageDrawable(dotDrawable)

        // 计算记录总天数, 总时间, 次均记录时间
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            val records = DatabaseManager.getInstance().getDailyAccumulatesByType(recordType!!.typeId)
            // Counts one per daily accumulate row returned for this type.
            recordDays = records.size
            for (record in records) {
                // Adds onto the field's current value instead of a local sum.
                totalMinutes += record.totalMinites
            }
            recordCount = DatabaseManager.getInstance().countRecordsByType(recordType!!.typeId)
            emitter.onNext(true)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription lets onDestroy dispose it, so onNext does
                        // not touch views after destroy.
                        disposables!!.add(d)
                    }

                    override fun onNext(aBoolean: Boolean) {
                        findViewById<FontTextView>(R.id.tv_total_record_size).text = recordCount.toString()
                        findViewById<FontTextView>(R.id.tv_total_record_days).text = recordDays.toString()
                        findViewById<FontTextView>(R.id.tv_total_record_time).text = DateFormatUtil.formatMinutesChinese(totalMinutes)
                        // The average uses integer division. For example, 300 minutes over 4 days
                        // gives 75. With zero days, the division is skipped and "0" is shown.
                        if (recordDays != 0) {
                            findViewById<FontTextView>(R.id.tv_total_record_avg).text = DateFormatUtil.formatMinutesChinese(totalMinutes / recordDays)
                        } else {
                            findViewById<FontTextView>(R.id.tv_total_record_avg).text = "0"
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failure is only logged, and the total views keep whatever they showed
                        // before.
                        e.logError()
                    }

                    override fun onComplete() {}
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_type_detail)
        disposables = CompositeDisposable()
        // Registers this activity for the two @Subscribe methods below until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
        bindClickListeners()
        initData()
        setupSubTypeList()
        setupToolBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Disposing cancels any totals job still running, so its results are dropped.
        disposables?.let {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * Delivered on the main thread because setupSubTypeList touches views. Both events lead to the
     * same full reload of the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: RecordSubTypeHolder?) {
        //刷新子分类列表
        setupSubTypeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: TimePlanItemHolder?) {
        //刷新子分类列表
        setupSubTypeList()
    }
}
