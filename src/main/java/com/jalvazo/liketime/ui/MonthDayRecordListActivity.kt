/*
 * Shows, for one record type and one month, a row per day with that day's accumulated minutes, and
 * opens that day's record list when a row is tapped. The intent supplies year, month and typeId.
 * initData resolves the type, sets the title and toolbar colour, and binds DayRecordAdapter to the
 * shared records list. loadRecords then queries the database on an IO thread and refills records
 * on the main thread. A record-change broadcast re-runs loadRecords, and onDestroy unregisters the
 * receiver and disposes pending queries. disposables must exist before initData runs, because
 * loading adds its subscription to it.
 */
package com.jalvazo.liketime.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import com.jalvazo.liketime.R
import com.jalvazo.liketime.adapter.DayRecordAdapter
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver
import com.jalvazo.liketime.util.ActivityLauncher
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * 某月某类型的所有记录以天作区分的显示
 *
 */
class MonthDayRecordListActivity : BaseFragmentActivity() {
    /**
     * Snapshot taken when the activity is created; it is used only to tell whether the shown month
     * is the current one.
     */
    private val calendar = Calendar.getInstance()
    private var year = 0
    /**
     * Holds the 1-based month from the intent; it is compared with Calendar.MONTH + 1.
     */
    private var month = 0
    private var typeId: Long = 0
    private var recordType: RecordType? = null
    private var currentYear = 0
    private var currentMonth = 0
    val helper: SettingsStore by lazy { SettingsStore(this) }
    /**
     * Shared by reference with DayRecordAdapter, so loadRecords clears and refills this same list
     * rather than replacing it.
     */
    private val records: MutableList<RecordAccumulate> = ArrayList()
    private var adapter: DayRecordAdapter? = null
    private var disposables: CompositeDisposable? = null
    private fun initListClick() {
        val listView = findViewById<View>(R.id.list_view) as ListView
        listView.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val bundle = Bundle()
            bundle.putInt("year", year)
            bundle.putInt("month", month)
            // The row position indexes records directly, so the tapped day's number is passed on.
            // No from extra is sent, so RecordListActivity uses its default of 0.
            bundle.putInt("day", records[position].day)
            bundle.putLong("typeId", typeId)
            ActivityLauncher.startActivity(this@MonthDayRecordListActivity, RecordListActivity::class.java, bundle)
        })
    }

    private var receiver: RecordChangeBroadcastReceiver? = null
    private fun registerChangeReceiver() {
        // Any record-change broadcast reloads the whole month rather than updating single rows.
        receiver = RecordChangeBroadcastReceiver { loadRecords() }
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
        registerReceiver(receiver, filter)
    }

    private fun loadRecords() {
        Observable.create(ObservableOnSubscribe<List<RecordAccumulate>> { emitter ->
            val recordAccumulates: MutableList<RecordAccumulate> = DatabaseManager.getInstance().getDayAccumulatesOfMonth(year, month, typeId)
            // Totals are recomputed against the sleep type id only when distinguishing is on and
            // at least one day exists; otherwise the totals from getDayAccumulatesOfMonth stand.
            if (recordAccumulates.size != 0 && helper.isNeedDistinguish) {
                for (recordAccumulate in recordAccumulates) {
                    DatabaseManager.getInstance().computeTotalMinites(recordAccumulate, helper.sleepRecordTypeId)
                }
            }
            // Days totalling zero minutes are removed through the iterator so they get no row;
            // e.g. totals 30, 0 and 45 leave two rows.
            val iterator = recordAccumulates.iterator()
            while (iterator.hasNext()) {
                val accumulate = iterator.next()
                if (accumulate.totalMinites == 0) {
                    iterator.remove()
                }
            }
            emitter.onNext(recordAccumulates)
            emitter.onComplete()
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<List<RecordAccumulate>> {
                    override fun onSubscribe(disposable: Disposable) {
                        // Tracking the subscription lets onDestroy cancel a query that is still
                        // running.
                        disposables!!.add(disposable)
                    }

                    override fun onNext(recordAccumulates: List<RecordAccumulate>) {
                        // If a reload finds no day with a non-zero total, the screen closes
                        // instead of showing an empty list.
                        if (recordAccumulates.isEmpty()) {
                            finish()
                        } else {
                            records.clear()
                            records.addAll(recordAccumulates)
                            adapter!!.notifyDataSetChanged()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // Errors are only logged, and the list keeps its previous contents.
                        Log.e(throwable)
                    }

                    override fun onComplete() {}
                })
    }

    private fun initData() {
        year = intent.getIntExtra("year", 0)
        month = intent.getIntExtra("month", 0)
        typeId = intent.getLongExtra("typeId", 0)
        recordType = DatabaseManager.getInstance().getRecordType(typeId)
        // For an unknown type the activity finishes and returns before the adapter is created or
        // anything is loaded.
        if (recordType == null) {
            finish()
            ToastUtils.showToast("类型不存在", Toast.LENGTH_SHORT)
            return
        }
        currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 matches the intent's month; e.g. in March
        // MONTH is 2, giving 3.
        currentMonth = calendar[Calendar.MONTH] + 1
        // The current month gets the this-month suffix; any other month shows its number, e.g.
        // month 5 gives typeName(5月).
        if (currentYear == year && currentMonth == month) {
            title = recordType!!.typeName + "(本月)"
        } else {
            title = recordType!!.typeName + "(" + month + "月)"
        }
        // The adapter must exist before loadRecords runs, since onNext calls adapter!!.
        adapter = DayRecordAdapter(this, records)
        val listView = findViewById<View>(R.id.list_view) as ListView
        listView.adapter = adapter
        val toolBar = findViewById<View>(R.id.top_tool_bar) as TopToolBar
        toolBar.setBackgroundColor(recordType!!.typeColor)
        loadRecords()
    }

    /**
     * 设置标题
     */
    fun initTopBar() {
        val toolBar = findViewById<View>(R.id.top_tool_bar) as TopToolBar
        // Reads the title set in initData, so onCreate calls this after initData.
        toolBar.setTitle(title.toString())
        toolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {}
            override fun onCloseClick(v: View) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first because loadRecords, reached from initData, adds its subscription here.
        disposables = CompositeDisposable()
        setContentView(R.layout.activity_month_day_record_list)
        initListClick()
        initData()
        registerChangeReceiver()
        initTopBar()
    }

    override fun onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onDestroy()
    }
}
