/*
 * Lists one record type's monthly totals for one year, and a tapped month opens that month's
 * per-day list. onCreate reads the year and type from the intent, sets the title, loads the months
 * and colours the toolbar, while a record-change broadcast triggers a reload. Each load queries
 * the database directly on the calling thread and installs a new adapter. The screen closes when
 * the year has no months left.
 */
package com.jalvazo.liketime.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import com.jalvazo.liketime.R
import com.jalvazo.liketime.adapter.MonthRecordAdapter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver
import com.jalvazo.liketime.util.ActivityLauncher
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import java.util.Calendar

class YearMonthRecordListActivity : BaseFragmentActivity() {
    private val calendar = Calendar.getInstance()
    private var currentYear = 0
    private var year = 0
    private var typeId: Long = 0
    private var adapter: MonthRecordAdapter? = null
    private var changeReceiver: RecordChangeBroadcastReceiver? = null
    private var recordType: RecordType? = null
    fun setupListView() {
        findViewById<ListView>(R.id.list_view).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val bundle = Bundle()
            bundle.putInt("year", year)
            // The year comes from this screen, and the month comes from the row at the tapped
            // position in the last loaded records.
            bundle.putInt("month", records!![position].month)
            bundle.putLong("typeId", typeId)
            ActivityLauncher.startActivity(this@YearMonthRecordListActivity, MonthDayRecordListActivity::class.java, bundle)
        }
    }

    private fun registerChangeReceiver() {
        // Each change broadcast repeats the month query for the same year and type.
        changeReceiver = RecordChangeBroadcastReceiver { loadRecords() }
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
        registerReceiver(changeReceiver, filter)
    }

    /**
     * Stays null until the first load, and each load replaces it as a whole.
     */
    private var records: List<RecordAccumulate>? = null
    private fun loadRecords() {
        // The query runs synchronously, unlike the week screen's background load.
        records = DatabaseManager.getInstance().getMonthAccumulates(year, typeId)
        // An empty year closes the screen, for example after the last record of the year is
        // removed and a reload follows, though the adapter below is still built.
        if (records!!.isEmpty()) {
            finish()
        }
        // A fresh adapter is attached on every load instead of notifying an existing one.
        adapter = MonthRecordAdapter(this@YearMonthRecordListActivity, records)
        findViewById<ListView>(R.id.list_view).adapter = adapter
    }

    fun setupToolBar() {
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {}
            override fun onCloseClick(view: View) {}
        })
    }

    fun initData() {
        year = intent.getIntExtra("year", 0)
        typeId = intent.getLongExtra("typeId", 0)
        recordType = DatabaseManager.getInstance().getRecordType(typeId)
        if (recordType == null) {
            ToastUtils.showToast("该类型不存在", Toast.LENGTH_SHORT)
            finish()
        } else {
            currentYear = calendar[Calendar.YEAR]
            // The current year gets the this-year suffix; any other year shows its number, e.g.
            // typeName + "(2020年)".
            if (currentYear == year) {
                title = recordType!!.typeName + "(本年)"
            } else {
                title = recordType!!.typeName + "(" + year + "年)"
            }
            // Runs after setContentView in onCreate, so the list view and toolbar found here
            // already exist.
            loadRecords()
            findViewById<TopToolBar>(R.id.top_tool_bar).setBackgroundColor(recordType!!.typeColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_year_month_record_list)
        setupListView()
        initData()
        registerChangeReceiver()
        setupToolBar()
    }

    override fun onDestroy() {
        val receiver = changeReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        super.onDestroy()
    }
}
