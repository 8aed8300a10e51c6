/*
 * Shows one record type's per-day time totals for a date range, typically one week, and opens a
 * single day's record list when a row is tapped. onCreate prepares the disposable container, reads
 * the range and type from the intent extras, sets the title and adapter, then loads. Loading runs
 * a database query on a background thread, drops days with zero minutes and replaces the shared
 * records list on the main thread. A record-change broadcast reruns the same load, and onDestroy
 * unregisters that receiver and disposes any pending load.
 */
package com.jalvazo.liketime.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import com.jalvazo.liketime.R
import com.jalvazo.liketime.adapter.WeekRecordAdapter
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
import java.util.Calendar
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WeekDayRecordListActivity : BaseFragmentActivity() {
    /**
     * The SettingsStore is built on the first read of helper, which happens inside the background
     * load and only once a query returns at least one day.
     */
    private val helperLazy = lazy { SettingsStore(this) }
    val helper by helperLazy
    private val calendar = Calendar.getInstance()
    private var currentWeek = 0
    private var currentYear = 0
    /**
     * Created in onCreate before initData, because onSubscribe adds to it with !!, so no load may
     * start before this is set.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Range bounds come from intent extras and go unchanged into the query, so any missing extra
     * becomes 0.
     */
    private var startYear = 0
    private var startMonth = 0
    private var startDay = 0
    private var endYear = 0
    private var endMonth = 0
    private var endDay = 0
    private var typeId: Long = 0
    private var adapter: WeekRecordAdapter? = null
    /**
     * This same list instance is given to the adapter, so loads change it in place and the click
     * handler indexes it by row position.
     */
    private val records = ArrayList<RecordAccumulate>()
    private var changeReceiver: RecordChangeBroadcastReceiver? = null
    private var weekOfYear = 0
    private var year = 0
    private var recordType: RecordType? = null
    private fun initListView() {
        // position indexes records, which mirrors the adapter rows, so the tapped day's date plus
        // this screen's typeId open a list for that one day.
        findViewById<ListView>(R.id.list_view).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val bundle = Bundle()
            bundle.putInt("year", records[position].year)
            bundle.putInt("month", records[position].month)
            bundle.putInt("day", records[position].day)
            bundle.putLong("typeId", typeId)
            ActivityLauncher.startActivity(this@WeekDayRecordListActivity, RecordListActivity::class.java, bundle)
        }
    }

    //注册监听records变化
    private fun registerChangeReceiver() {
        // Any record-change broadcast reruns the whole query for the same range and type.
        changeReceiver = RecordChangeBroadcastReceiver { loadRecords() }
        val filter = IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE")
        registerReceiver(changeReceiver, filter)
    }

    private fun loadRecords() {
        // subscribeOn applies to this create block wherever it sits in the chain, so the query
        // runs on the io scheduler while observeOn delivers results on the main thread.
        Observable.create<List<RecordAccumulate>> { emitter ->
            val records = DatabaseManager.getInstance().getTypeDailyAccumulateBetweenDates(startYear, startMonth, startDay, endYear, endMonth, endDay, typeId)
            // The size check skips reading the settings when nothing was found, and minutes are
            // recomputed against the sleep type only when that setting is on.
            if (records.size != 0 && helper.isNeedDistinguish) {
                for (accumulate in records) {
                    DatabaseManager.getInstance().computeTotalMinites(accumulate, helper.sleepRecordTypeId)
                }
            }
            // Days left with zero minutes are removed in place; for example, days with 30, 0 and
            // 45 minutes leave two rows.
            val iterator = records.iterator()
            while (iterator.hasNext()) {
                val accumulate = iterator.next()
                if (accumulate.totalMinites == 0) {
                    iterator.remove()
                }
            }
            emitter.onNext(records)
            emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<List<RecordAccumulate>> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so onDestroy can dispose a load that is still running.
                        compositeDisposable!!.add(d)
                    }

                    override fun onNext(accumulates: List<RecordAccumulate>) {
                        // An empty result clears the rows already shown.
                        records.clear()
                        records.addAll(accumulates)
                        adapter!!.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        // Errors are only logged, and the rows already shown stay as they were.
                        Log.error(e)
                    }

                    override fun onComplete() {}
                })
    }

    private fun initData() {
        startYear = intent.getIntExtra("sYear", 0)
        startMonth = intent.getIntExtra("sMonth", 0)
        startDay = intent.getIntExtra("sDay", 0)
        endYear = intent.getIntExtra("eYear", 0)
        endMonth = intent.getIntExtra("eMonth", 0)
        endDay = intent.getIntExtra("eDay", 0)
        weekOfYear = intent.getIntExtra("weekOfYear", 0)
        typeId = intent.getLongExtra("typeId", 0)
        year = intent.getIntExtra("year", 0)
        recordType = DatabaseManager.getInstance().getRecordType(typeId)
        // For an unknown type the screen finishes with a toast, and the adapter is never created.
        if (recordType == null) {
            finish()
            ToastUtils.showToast("类型不存在", Toast.LENGTH_SHORT)
        } else {
            // Set before WEEK_OF_YEAR is read, so today's week number is counted with weeks that
            // start on Monday.
            calendar.firstDayOfWeek = Calendar.MONDAY
            currentWeek = calendar[Calendar.WEEK_OF_YEAR]
            currentYear = calendar[Calendar.YEAR]
            // If year is the current year and weekOfYear equals today's week, the title gets the
            // this-week suffix; otherwise the number is shown, e.g. week 12 gives typeName +
            // "(12周)".
            if (year == currentYear && currentWeek == weekOfYear) {
                title = recordType!!.typeName + "(本周)"
            } else {
                title = recordType!!.typeName + "(" + weekOfYear + "周)"
            }
            adapter = WeekRecordAdapter(this@WeekDayRecordListActivity, records)
            findViewById<ListView>(R.id.list_view).adapter = adapter
            findViewById<TopToolBar>(R.id.top_tool_bar).setBackgroundColor(recordType!!.typeColor)
            loadRecords()
        }
    }

    fun setupToolBar() {
        // This relies on initData having set title first, which the call order in onCreate
        // ensures.
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {}
            override fun onCloseClick(view: View) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
        setContentView(R.layout.activity_week_day_record_list)
        initListView()
        initData()
        registerChangeReceiver()
        setupToolBar()
    }

    override fun onDestroy() {
        // A local copy lets the null check and the unregister call use the same value.
        val receiver = changeReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
        super.onDestroy()
    }
}
