/*
 * Shows one day's accumulated time records as a list and lets the user share a JPEG screenshot of
 * that list. onCreate builds the adapter, then initData reads the day from the intent (defaulting
 * to today) and loadRecords queries the database on an IO thread, filling the list on the main
 * thread. The toolbar's right button asks for storage permission, captures shareContainer and
 * opens a send chooser. When the activity resumes after a launched share, a check-in is recorded.
 * The year, month and day fields, records and disposables are shared across these steps.
 */
package com.jalvazo.liketime.ui.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hd.viewcapture.ViewCapture
import com.lxj.xpopup.XPopup
import com.jalvazo.liketime.R
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.footer.TimePlanHolder
import com.jalvazo.liketime.share.model.RecordTotals
import com.jalvazo.liketime.prefs.CheckInManager
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.AccumulateItemBinder
import com.jalvazo.liketime.provider.ShareBottomProvider
import com.jalvazo.liketime.provider.ShareTopTitleProvider
import com.jalvazo.liketime.ui.RecordListActivity
import com.jalvazo.liketime.util.ActivityLauncher
import com.jalvazo.liketime.util.DateUtils
import com.jalvazo.liketime.util.UiHandler
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.utillibrary.widget.TopToolBar
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar

class OverviewShareActivity : BaseFragmentActivity() {
    private var year = 0
    private var month = 0
    private var day = 0

    private var disposables: CompositeDisposable? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    private var items: Items? = null
    private var recordList: List<RecordAccumulate>? = null
    private var recordProvider: AccumulateItemBinder? = null

    private var shareContainer: View? = null
    private var shareLaunched = false

    /**
     * Created lazily on first access, which happens inside loadRecords on the IO thread.
     */
    val helper by lazy {  SettingsStore(this) }

    var records: List<RecordAccumulate>?
        get() = recordList
        set(records) {
            recordList = records
        }

    private fun requestStoragePermission() {
        PermissionHelper.request(
            this,
            "android.permission.WRITE_EXTERNAL_STORAGE",
            {
                captureScreenshot()
            },
            {
                // If a rationale should be shown, only a toast appears; otherwise the app settings
                // screen opens one second after the toast.
                if (it.shouldShowRequestPermissionRationale) {
                    showToast("分享失败，分享截图需要获取存储权限")
                } else {
                    showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                    postDelayed(1000L) { PermissionHelper.openAppSettings(this) }
                }
            }
        )
    }

    private fun initToolBar() {
        val topToolBar: TopToolBar = findViewById(R.id.top_tool_bar)
        topToolBar.setTitle(title.toString())
        topToolBar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(view: View?) {
                // records stays null until a load returns at least one entry, so an empty day
                // never reaches the permission request.
                if (records == null || records!!.isEmpty()) {
                    toast("今日还没有记录哦~", Toast.LENGTH_SHORT)
                    return
                }
                requestStoragePermission()
            }

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onCloseClick(view: View?) {}
        })
    }

    private fun captureScreenshot() {
        val loadingPopup = XPopup.Builder(this)
            .asLoading("截图中...")
        loadingPopup.show()
        // The capture runs 300 ms after the loading popup is shown, posted through UiHandler.
        UiHandler.postDelayed({
            val capture = ViewCapture.with(shareContainer!!).build()
            // The third callback argument is attached as EXTRA_STREAM. The popup is dismissed
            // whether or not the capture succeeded.
            capture.setCallback { isSuccess, absolutePath, it ->
                if (isSuccess) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/jpeg"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, it)
                    startActivity(Intent.createChooser(shareIntent, "分享到..."))
                    // Read and cleared in onResume, so the check-in happens once per successful
                    // share launch.
                    shareLaunched = true
                }
                loadingPopup.dismiss()
            }
            capture.capture()
        }, 300L)
    }

    private fun loadRecords() {
        Observable.create { emitter: ObservableEmitter<RecordTotals> ->
            val recordTotals = RecordTotals()
            val recordAccumulates: MutableList<RecordAccumulate>

            // When the setting is on, the query is limited to helper.sleepRecordTypeId; otherwise
            // all of the day's accumulates are loaded.
            recordAccumulates = if (helper.isNeedDistinguish) {
                DatabaseManager.getInstance().getDayAccumulatesForType(helper.sleepRecordTypeId,year, month, day)
            } else {
                DatabaseManager.getInstance().getDayAccumulates(year, month, day)
            }

            recordTotals.recordAccumulates = recordAccumulates
            var total = 0
            var max = 0
            if (recordAccumulates.isNotEmpty()) {
                // max is taken from the first entry rather than searched for, while total sums
                // every entry. For minutes [90, 30, 20] this gives max 90 and total 140.
                max = recordAccumulates[0].totalMinites
                for (i in recordAccumulates.indices) {
                    total += recordAccumulates[i].totalMinites
                }
                recordTotals.maxValue = max
                recordTotals.totalValue = total
                recordTotals.isSuccess = true
            } else {
                // On an empty result onNext leaves the list and records untouched.
                recordTotals.isSuccess = false
            }
            emitter.onNext(recordTotals)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RecordTotals> {
                override fun onSubscribe(d: Disposable) {
                    // Tracked so onDestroy can dispose the subscription. This needs disposables to
                    // be created before initData runs.
                    disposables!!.add(d)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(recordTotals: RecordTotals) {
                    if (recordTotals.isSuccess) {
                        records = (recordTotals.recordAccumulates)
                        // Max and total are handed to the binder before notifyDataSetChanged, so
                        // the rows are bound with the current day's values.
                        recordProvider!!.setMaxValue(recordTotals.maxValue)
                        recordProvider!!.setTotalValue(recordTotals.totalValue)
                        // The list order is the date header string, then one row per record, then
                        // the footer. Each item type is matched by the registrations in initViews.
                        items!!.clear()
                        items!!.add(DateUtils.formatDate(year, month, day))
                        items!!.addAll(recordTotals.recordAccumulates)
                        items!!.add(TimePlanHolder())
                        adapter!!.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }

                override fun onComplete() {}
            })
    }

    fun initViews() {
        shareContainer = findViewById(R.id.ll_share_container)
        recyclerView = findViewById(R.id.recyclerView)
        adapter = MultiTypeAdapter()
        items = Items()
        recordProvider = AccumulateItemBinder()
        // The position is an adapter index. Any failure, such as records still being null, is
        // caught and logged instead of crashing.
        recordProvider!!.setOnItemClickListener { position: Int ->
            try {
                val bundle = Bundle()
                bundle.putInt("year", year)
                bundle.putInt("month", month)
                bundle.putInt("day", day)
                // the first item in the list is the date header
                bundle.putLong("typeId", records!![position - 1].typeId)
                ActivityLauncher.startActivity(this, RecordListActivity::class.java, bundle)
            } catch (e: Exception) {
                logError(e)
            }
        }
        // Items are matched to binders by class: String gives the header, RecordAccumulate gives a
        // record row, and TimePlanHolder gives the footer.
        adapter!!.register(String::class.java, ShareTopTitleProvider())
        adapter!!.register(RecordAccumulate::class.java, recordProvider!!)
        adapter!!.register(TimePlanHolder::class.java, ShareBottomProvider())
        adapter!!.items = items!!
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
    }

    fun initData() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, so the fallback adds one. Any month extra is therefore
        // expected to be one-based as well.
        this.year = intent.getIntExtra("year", year)
        this.month = intent.getIntExtra("month", month + 1)
        this.day = intent.getIntExtra("day", day)

        loadRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initData, because loadRecords' onSubscribe calls disposables!!.
        disposables = CompositeDisposable()
        setContentView(R.layout.activity_overview_share)
        setTitle("分享预览")
        // Must precede initData, because onNext dereferences items, adapter and recordProvider
        // with !!.
        initViews()
        initData()
        initToolBar()
    }

    override fun onDestroy() {
        // Disposing stops a pending database load from delivering into the destroyed activity.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This is true only after startActivity for the chooser ran, so ordinary resumes do not
        // check in.
        if (shareLaunched) {
            shareLaunched = false
            CheckInManager.manualCheckIn(0)
        }
    }

    companion object {
        /**
         * The month is passed through unchanged, so callers must use the same one-based month that
         * initData assumes.
         */
        fun start(context: Context, year: Int, month: Int, day: Int) {
            val intent = Intent(context, OverviewShareActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            context.startActivity(intent)
        }
    }
}
