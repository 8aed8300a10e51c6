/*
 * Shows every record of one type on one day as a circular timeline followed by the record rows,
 * and routes taps to the edit, add or timing screens. The intent gives year, month, day, typeId
 * and an optional from flag. initData resolves the type and the title. loadRecords rebuilds the
 * shared Items list as one CircleTimeLineBean followed by the records, building one TimeLinePice
 * per record in the same order, so a timeline tap index maps straight into mRecordList. onCreate
 * must run initAdapters before initData, because loading writes into items and adapter, and
 * initTopBar afterwards, because it reads the title. A record-change broadcast reloads the day.
 */
package com.jalvazo.liketime.ui

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.CircleTimeLineBean
import com.jalvazo.liketime.domain.Record
import com.jalvazo.liketime.domain.RecordSubType
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.domain.TimeLinePice
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.fragment.dialog.AddTimeRecordDialogFragment
import com.jalvazo.liketime.fragment.dialog.SetTimerDialogFragment
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.CircleTimeLineBinder
import com.jalvazo.liketime.provider.RecordProvider
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver
import com.jalvazo.liketime.ui.time.TimingActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DialogFonts
import com.miroto.mumulibrary.appinfo.FontUtils
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar

/**
 * 某天某个类型的记录列表
 *
 */
class RecordListActivity : BaseFragmentActivity() {
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0
    private val calendar = Calendar.getInstance()
    private var year = 0
    private var month = 0
    private var day = 0
    private var typeId: Long = 0
    val helper: SettingsStore by lazy { SettingsStore(this) }
    private var recordType: RecordType? = null
    /**
     * Read from the from extra, which defaults to 0; loadRecords checks it.
     */
    private var from = 0 // 为1时不区分睡眠时间
    private var adapter: MultiTypeAdapter? = null
    /**
     * Index 0 holds the timeline bean and the records follow, so record i sits at adapter position
     * i + 1.
     */
    private var items: Items? = null
    private var recordProvider: RecordProvider? = null
    private var timelineProvider: CircleTimeLineBinder? = null
    private fun initAdapters() {
        items = Items()
        adapter = MultiTypeAdapter()
        recordProvider = RecordProvider()
        recordProvider!!.setOnEditClickListener(object : RecordProvider.OnEditClickListener {
            override fun onEditClick(record: Record) {
                val bundle = Bundle()
                // The whole Record is serialized into the bundle for EditRecordActivity.
                bundle.putSerializable("record", record)
                ActivityLauncher.startActivity(this@RecordListActivity, EditRecordActivity::class.java, bundle)
            }

        })
        timelineProvider = CircleTimeLineBinder()
        timelineProvider!!.setOnItemClickListener(object : CircleTimeLineBinder.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Timeline taps are forwarded as the piece index, which equals the record's index
                // in mRecordList.
                this@RecordListActivity.onItemClick(position)
            }
        })
        // Items are dispatched by class: Record items go to RecordProvider and the timeline bean
        // goes to CircleTimeLineBinder.
        adapter!!.register(Record::class.java, recordProvider!!)
        adapter!!.register(CircleTimeLineBean::class.java, timelineProvider!!)
        adapter!!.setItems(items!!)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private var receiver: RecordChangeBroadcastReceiver? = null
    private fun registerChangeReceiver() {
        val r = RecordChangeBroadcastReceiver { loadRecords() }
        receiver = r
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
        this.registerReceiver(r, filter)
    }

    private fun onItemClick(position: Int) {
        // An index of -1 is handled apart from record indices and starts or resumes timing instead
        // of opening a record.
        if (position == -1) {
            val investId = helper.timingInvestId
            val timingSubTypeId = helper.timingSubInvestId

            if (investId != -1L) { // 如果计时按钮正在计时
                // Resumes TimingActivity with the stored type and subtype; otherwise fast mode
                // shows the timer dialog and normal mode opens SetTimerActivity, both given 0.
                TimingActivity.start(this, investId, timingSubTypeId, false)
            } else {
                if (helper.isFastMode) {
                    SetTimerDialogFragment.newInstance(0)
                            .show(supportFragmentManager, "setTimerDialogFragment")
                } else {
                    SetTimerActivity.start(this, 0)
                }
            }
            return
        }
        if (mRecordList[position].typeId == -1L) { // 点击未记录区域
            if (helper.isFastMode) {
                // The tapped gap record is passed along with the date. Fast mode shows the dialog
                // at once with showNow; otherwise AddRecordActivity opens.
                AddTimeRecordDialogFragment.AddTimeRecordCompanion.newInstance(0, year, month, day,
                        mRecordList[position]).showNow(supportFragmentManager, "AddTimeRecordDialogFragment")
            } else {
                AddRecordActivity.start(this@RecordListActivity, 0, year, month, day, mRecordList[position])
            }
        } else {
            // Any real record opens the edit screen with that record.
            val bundle = Bundle()
            bundle.putSerializable("record", mRecordList[position])
            ActivityLauncher.startActivity(this@RecordListActivity, EditRecordActivity::class.java, bundle)
        }
    }

    /**
     * Assigned only by loadRecords; onItemClick indexes it, so it must be loaded before any tap.
     */
    private lateinit var mRecordList: List<Record>

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecords() {
        // For example, if the sleep type id is 5, typeId is 5, distinguishing is on and from is 0,
        // getRecordsOfDay is used. With from set to 1 or any other type, getRecordsOfDayByType is
        // used.
        mRecordList = if (from != 1 && helper.isNeedDistinguish && helper.sleepRecordTypeId == typeId) { // 该类型是睡眠时间
            DatabaseManager.getInstance().getRecordsOfDay(year, month, day, typeId)
        } else {
            DatabaseManager.getInstance().getRecordsOfDayByType(year, month, day, typeId)
        }
        if (mRecordList.isEmpty()) {
            // finish() only schedules the close, so the method goes on and still fills items with
            // a timeline that has no pieces.
            finish()
        }
        // Cleared and rebuilt in full on every load, including broadcast reloads.
        items!!.clear()
        val timeLinePices: MutableList<TimeLinePice> = ArrayList()
        for (record in mRecordList) {
            val piece = TimeLinePice()
            piece.startTime = record.startTime
            piece.endTime = record.endTime
            // Each piece keeps both the raw start and end times and their values from
            // DateFormatUtil.parseMinutes.
            piece.startMinite = DateFormatUtil.parseMinutes(record.startTime)
            piece.endMinite = DateFormatUtil.parseMinutes(record.endTime)
            // Gap records (typeId -1) and records whose type cannot be found are both drawn in the
            // same grey with the unrecorded label.
            if (record.typeId == -1L) {
                piece.piceColor = 0xFFBBBBBB.toInt()
                piece.typeName = "未记录(点我)"
            } else {
                // The type is looked up again on every load and stored on the record itself, so
                // the record items added below carry it.
                record.recordType = DatabaseManager.getInstance().getRecordType(record.typeId)
                if (record.recordType != null) {
                    // 判断有无子分类
                    var subType: RecordSubType? = null
                    // subTypeId is a string; when it is null or empty the lookup is skipped, and
                    // otherwise it is converted with toLong.
                    if (!TextUtils.isEmpty(record.subTypeId)) {
                        subType = DatabaseManager.getInstance().getRecordSubType(record.subTypeId!!.toLong())
                    }
                    // 如果子分类存在，就set子分类
                    if (subType != null) {
                        // A subtype that is found overrides the type's colour and name. Its colour
                        // is a string parsed by Color.parseColor, while the type's colour is
                        // already an int.
                        piece.piceColor = Color.parseColor(subType.color)
                        piece.typeName = subType.title
                    } else {
                        piece.piceColor = record.recordType!!.typeColor
                        piece.typeName = record.recordType!!.typeName
                    }
                    // Stores the subtype on the record, or null when there is none.
                    record.recordSubType = subType
                } else {
                    piece.piceColor = 0xFFBBBBBB.toInt()
                    piece.typeName = "未记录(点我)"
                }
            }
            timeLinePices.add(piece)
        }
        val circleTimeLineBean = CircleTimeLineBean()
        circleTimeLineBean.mTimeLinePiceList = timeLinePices
        // The timeline goes first, then the records, which matches the position layout described
        // for items.
        items!!.add(circleTimeLineBean)
        items!!.addAll(mRecordList)
        // A full refresh is used because the whole list was rebuilt.
        adapter!!.notifyDataSetChanged()
    }

    private fun initData() {
        currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based; adding 1 matches the intent's 1-based month.
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DAY_OF_MONTH]
        year = intent.getIntExtra("year", 0)
        month = intent.getIntExtra("month", 0)
        day = intent.getIntExtra("day", 0)
        typeId = intent.getLongExtra("typeId", 0)
        from = intent.getIntExtra("from", 0)
        recordType = DatabaseManager.getInstance().getRecordType(typeId)
        if (recordType == null) {
            finish()
            ToastUtils.showToast("类型不存在", Toast.LENGTH_SHORT)
            return
        }
        // The title suffix depends on the date: today gets the today suffix, another day of this
        // month shows the day, e.g. (8日), and any other month shows both, e.g. (5月8日).
        if (currentYear == year && currentMonth == month && currentDay == day) {
            title = recordType!!.typeName + "(今天)"
        } else if (currentYear == year && currentMonth == month) {
            title = recordType!!.typeName + "(" + day + "日)"
        } else {
            title = recordType!!.typeName + "(" + month + "月" + day + "日)"
        }
        // Loading happens only after the type is confirmed, since the early return above skips it.
        loadRecords()
        val toolBar = findViewById<View>(R.id.top_tool_bar) as TopToolBar
        toolBar.setBackgroundColor(recordType!!.typeColor)
    }

    /**
     * 设置标题
     */
    fun initTopBar() {
        val toolBar = findViewById<View>(R.id.top_tool_bar) as TopToolBar
        toolBar.setTitle(title.toString())
        toolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(v: View) { // 子分类统计界面
                //先查询该类型下的子分类大小进行判断
                if (recordType == null) {
                    return
                }
                val subTypes = DatabaseManager.getInstance().getRecordSubTypesOfType(
                        recordType!!.typeId)
                // With no subtypes, a dialog offers to open RecordTypeDetailActivity with the type
                // serialized; otherwise the subtype statistics screen opens.
                if (subTypes.size < 1) {
                    val typeface =
                            FontUtils.getTypeface(this@RecordListActivity)
                    MaterialDialog(this@RecordListActivity).show {
                        // The same app typeface is applied to all three font slots of the dialog.
                        DialogFonts.apply(this, typeface, typeface, typeface)
                        title(text = "提示")
                        message(text = "子分类统计图表，该时间类型没有子分类哦~")
                        positiveButton(text = "前往添加") {
                            // 前往类型详情界面去添加子分类
                            val bundle = Bundle()
                            bundle.putSerializable("recordType", recordType)
                            ActivityLauncher.startActivity(this@RecordListActivity, RecordTypeDetailActivity::class.java, bundle)
                        }
                        negativeButton(text = "取消")
                    }
                } else { // 有子分类
                    SubAccumulateActivity.start(this@RecordListActivity, recordType!!)
                }
            }

            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onCloseClick(v: View) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_list)
        initAdapters()
        initData()
        registerChangeReceiver()
        initTopBar()
    }

    override fun onDestroy() {
        // receiver is null only if onCreate did not reach registerChangeReceiver.
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        super.onDestroy()
    }
}
