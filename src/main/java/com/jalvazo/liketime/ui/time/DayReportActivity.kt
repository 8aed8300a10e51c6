/*
 * Shows one day's recorded time as a pie chart and a list, one slice and row per record type.
 * onCreate sets up the views, then initData takes the date from the intent and calls loadData.
 * loadData starts a LoadDataTask. The task queries the database in the background and fills the
 * activity's parallel lists and total, and its onPostExecute pushes them into the chart and the
 * adapter. Tapping a slice shows that type's name, duration and share in the chart centre. The
 * top-bar menu either picks another date, which runs loadData again, or captures shareContainer as
 * an image and shares it once storage permission is granted.
 */
package com.jalvazo.liketime.ui.time

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.hd.viewcapture.ViewCapture
import com.jalvazo.liketime.R
import com.jalvazo.liketime.bean.TimeEntry
import com.jalvazo.liketime.bean.TimePieEntry
import com.jalvazo.liketime.database.DatabaseManager
import com.jalvazo.liketime.domain.RecordAccumulate
import com.jalvazo.liketime.domain.RecordType
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.provider.ListSpacingItemDecoration
import com.jalvazo.liketime.provider.TimeEntryMultiCheckProvider
import com.jalvazo.liketime.util.DateFormatUtil
import com.jalvazo.liketime.util.DensityUtils
import com.jalvazo.liketime.util.UiHandler
import com.jalvazo.liketime.util.MinuteValueFormatter
import com.jalvazo.liketime.view.AutofitTextView
import com.jalvazo.liketime.view.viewflipper.FlippingImageView
import com.jalvazo.liketime.view.viewflipper.MyViewFlipper
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.helper.PermissionHelper
import com.miroto.utillibrary.widget.TopToolBar
import java.lang.ref.WeakReference
import java.util.Calendar
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Acts as its own chart-selection listener and date-picker callback, so both kinds of event come
 * back into this class.
 */
class DayReportActivity : BaseFragmentActivity(), OnChartValueSelectedListener, DatePickerDialog.OnDateSetListener {
    private lateinit var dateView: TextView
    private lateinit var weekView: TextView
    private lateinit var viewFlipper: MyViewFlipper
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Calendar numbers the days 1 to 7 with Sunday as
     * 1, and Sunday sits at index 0 here.
     */
    private val weekNames =
        arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    /**
     * The date being shown; month is 1-based here, unlike Calendar.MONTH, and all three are
     * rewritten from calendar on every loadData.
     */
    private var  year = 0
    private var  month = 0
    private var  day = 0
    /**
     * Today's date, used only as the fallback when the intent carries no date extras.
     */
    private var  currentYear = 0
    private var  currentMonth = 0
    private var  currentDay = 0
    private lateinit var centerText: AutofitTextView
    private lateinit var percentText: TextView
    private lateinit var pieChart: PieChart
    /**
     * Position in recordTypes of the last tapped slice; each new load resets it to 0.
     */
    private var selectedIndex = 0
    private var  dateDialog: DatePickerDialog? = null
    /**
     * pieEntries, pieColors, recordTypes and timeEntries are filled together by LoadDataTask in
     * the same order, one element per accumulate whose record type was found, so equal indexes
     * describe the same type.
     */
    private val pieEntries: ArrayList<PieEntry> = ArrayList()
    private val pieColors = ArrayList<Int>()
    private lateinit var typeLinker: Items
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var loadingImage: FlippingImageView;
    /**
     * Most recent load; loadData cancels it if still running before starting another.
     */
    private var loadTask: LoadDataTask? = null
    /**
     * Sum of minutes over all found types; it is the denominator for the centre percentage and is
     * passed to the chart's value formatter.
     */
    private var totalMinutes = 0
    /**
     * Null until the first background load assigns it; showMenu checks it before allowing a share.
     */
    private var accumulates: List<RecordAccumulate>? = null
    private val recordTypes: ArrayList<RecordType> = ArrayList()
    private lateinit var recyclerView: RecyclerView
    private lateinit var binder: TimeEntryMultiCheckProvider
    private lateinit var shareContainer: View
    private val timeEntries: ArrayList<TimeEntry> = ArrayList()
    /**
     * Holds the selected date; loadData reads year, month and day from it, so date changes go
     * through this object first.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Settings read on the background thread to choose which day query runs.
     */
    val viewModel by lazy { SettingsStore(this) }

    /**
     * index addresses recordTypes for the name and colour, while entry supplies the minutes; an
     * out-of-range index leaves the views unchanged. Example: 90 minutes of a 360-minute day gives
     * the formatted 90 minutes plus the percent of 90 in 360.
     */
    private fun showEntryDetail(index: Int, entry: RecordAccumulate) {
        if (recordTypes.size > index) {
            centerText.visibility = View.VISIBLE
            percentText.visibility = View.VISIBLE
            centerText!!.text = recordTypes[index].typeName
            centerText!!.setTextColor(recordTypes[index].typeColor)
            val timeText = DateFormatUtil.formatMinutesChinese(entry.totalMinites)
            val percentText = DateFormatUtil.formatPercent(totalMinutes, entry.totalMinites)
            // Duration on the first line, percentage on the second, both drawn in the type's
            // colour.
            this.percentText!!.text = "$timeText\n$percentText"
            this.percentText!!.setTextColor(recordTypes[index].typeColor)
        }
    }

    /**
     * Must run after initViews, because loadData ends in updateDateText, which writes to dateView.
     */
    fun initData(){
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH) + 1
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        year = intent.getIntExtra("year", currentYear)
        month = intent.getIntExtra("month", currentMonth)
        day = intent.getIntExtra("day", currentDay)
        calendar[Calendar.YEAR] = year
        // Calendar months are 0-based, so an extra month of 3 (March) becomes Calendar.MONTH 2.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        loadData()
    }

    /**
     * Configures the chart as a donut with no legend and no slice labels, and sets up a list
     * backed by typeLinker.
     */
    fun initViews(){
        shareContainer = findViewById(R.id.ll_share_container)
        centerText = findViewById(R.id.tv_center)
        percentText = findViewById(R.id.tv_percent)
        viewFlipper = findViewById(R.id.vf_container)
        loadingImage = findViewById(R.id.iv_loading)
        dateView = findViewById(R.id.date)
        weekView = findViewById(R.id.week)
        pieChart = findViewById(R.id.chart1)
        pieChart?.description?.isEnabled = false
        pieChart?.setExtraOffsets(5f, 10f, 5f, 5f)
        pieChart?.setDragDecelerationFrictionCoef(0.95f)
        pieChart?.setDrawHoleEnabled(true)
        pieChart?.setHoleColor(Color.WHITE)
        pieChart?.setTransparentCircleColor(Color.WHITE)
        pieChart?.setTransparentCircleAlpha(110)
        pieChart?.setHoleRadius(58f)
        pieChart?.setTransparentCircleRadius(61f)
        pieChart?.setDrawCenterText(true)
        pieChart?.setDrawEntryLabels(true)
        pieChart?.setUsePercentValues(false)
        pieChart?.setRotationEnabled(true)
        pieChart?.animateY(1000, Easing.EaseInOutQuad)
        // Slice taps are delivered to onValueSelected and onNothingSelected below.
        pieChart?.setOnChartValueSelectedListener(this)
        pieChart?.setEntryLabelColor(Color.WHITE)
        pieChart?.setEntryLabelTextSize(12f)
        val legend = pieChart?.legend
        legend?.isEnabled = false
        // This later call overrides the earlier setDrawEntryLabels(true), so slices show values
        // but no type names.
        pieChart?.setDrawEntryLabels(false)
        pieChart?.setUsePercentValues(false)
        binder = TimeEntryMultiCheckProvider(this)
        adapter = MultiTypeAdapter()
        adapter.register(TimeEntry::class.java, binder)
        // The adapter keeps this list; onPostExecute refills it in place and then notifies the
        // adapter.
        typeLinker = Items()
        recyclerView = findViewById(R.id.rv_time_entry)
        adapter.setItems(typeLinker)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            ListSpacingItemDecoration(
                DensityUtils.dp2px(
                    this,
                    6f
                )
            )
        )
        recyclerView.adapter = adapter
    }

    /**
     * The left button closes the screen, the right button opens the share/date menu, and the close
     * button does nothing.
     */
    private fun initTopBar(){
        findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title.toString())
        findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
                showMenu(v)
            }

            override fun onCloseClick(v: View?) {

            }

        })
    }

    /**
     * The order matters: the title is set before initTopBar reads it, and the views exist before
     * initData triggers a load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_day_report)
        title = "日报"
        initViews()
        initData()
        initTopBar()
    }

    /**
     * Rebuilds the chart data from scratch on each call; colours match slices by index because
     * pieColors was filled alongside pieEntries.
     */
    private fun updatePieChart() {
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 1f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 2f
        dataSet.setColors(pieColors)
        val pieData = PieData(dataSet)
        pieData.setValueFormatter(MinuteValueFormatter(totalMinutes))
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        pieChart.data = pieData
        // undo all highlights
        pieChart.highlightValues(null)
        // Forces a redraw with the new data.
        pieChart.invalidate()
    }

    /**
     * Entries of other types are ignored. The tapped slice's typeId is matched against
     * recordTypes; if nothing matches, selectedIndex keeps its previous value. If no accumulate
     * has that typeId, the method returns without updating the centre.
     */
    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        if (entry is TimePieEntry) {
            val type = entry.recordType
            for (i in 0 until recordTypes.size) {
                if (type!!.typeId == recordTypes[i].typeId) {
                    selectedIndex = i
                }
            }
            val accumulate = accumulates!!.firstOrNull { it.typeId == recordTypes.getOrNull(selectedIndex)?.typeId } ?: return
            showEntryDetail(selectedIndex, accumulate)
        }
    }

    override fun onNothingSelected() {}

    /**
     * Holds the activity only weakly so an in-flight load does not keep a closed screen alive.
     * Every phase returns early once the activity is gone. Results are -1 when the activity is
     * gone, 0 when the day has no rows, and 1 when rows came back.
     */
    class LoadDataTask  /*实例化读数据任务*/
    constructor(private val activityRef: WeakReference<DayReportActivity>) :
        AsyncTask<Void?, Void?, Int?>() {

        // Runs on the main thread before the query: it shows flipper child 1 and starts its
        // animation.
        override fun onPreExecute() {
            super.onPreExecute()
            val activity = activityRef.get();
            if (activity == null) return;
            activity.selectedIndex = 0
            activity.viewFlipper.displayedChild = 1
            activity.loadingImage.startFlipping()
        }

        override fun doInBackground(vararg voids: Void?): Int? {
            val activity = activityRef.get() ?: return -1;
            // With the setting on, the per-type query is run with sleepRecordTypeId; otherwise the
            // plain day query is used.
            if(activity.viewModel.isNeedDistinguish){
                activity.accumulates = DatabaseManager.getInstance().getDayAccumulatesForType(
                    activity.viewModel.sleepRecordTypeId,
                    activity.year, activity.month, activity.day
                )
            }else{
                activity.accumulates = DatabaseManager.getInstance().getDayAccumulates(
                    activity.year, activity.month, activity.day
                )
            }
            // Cleared first so that repeated loads replace the data rather than append to it.
            activity.recordTypes.clear()
            activity.timeEntries.clear()
            val size = activity.accumulates!!.size
            var result = 0
            activity.totalMinutes = 0
            if (size > 0) {
                activity.pieEntries.clear()
                activity.pieColors.clear()
                for (i in 0 until size) {
                    val entry =
                        activity.accumulates!![i]
                    val type =
                        DatabaseManager.getInstance().getRecordType(entry.typeId)
                    // Rows whose type cannot be found are skipped entirely: they add nothing to
                    // totalMinutes or to the lists, so the lists can be shorter than accumulates.
                    if (type != null) {
                        activity.recordTypes.add(type)
                        activity.totalMinutes += entry.totalMinites
                        activity.pieEntries.add(
                            TimePieEntry(
                                type,
                                entry.totalMinites,
                                type.typeName
                            )
                        )
                        activity.pieColors.add(type.typeColor)
                        activity.timeEntries.add(TimeEntry(type, entry.totalMinites))
                    }
                }
                // Set whenever the query returned at least one row, even if every type lookup
                // failed.
                result = 1
            }
            return result
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            val activity = activityRef.get() ?: return
            if (result == 1) {
                activity.viewFlipper.displayedChild = 0
                activity.showEntryDetail(0, activity.accumulates!![0])
                activity.updatePieChart()
                // The centre stays hidden after a load; a slice tap calls showEntryDetail, which
                // makes it visible again.
                activity.centerText.visibility = View.GONE
                activity.percentText.visibility = View.GONE
                activity.typeLinker.clear()
                activity.typeLinker.addAll(activity.timeEntries)
                activity.binder.setCount(activity.totalMinutes)
                activity.adapter.notifyDataSetChanged()
            } else if (result == 0) {
                // Flipper child 2 is shown for a day with no rows; a -1 result changes nothing.
                activity.viewFlipper.displayedChild = 2
            }
        }

    }

    /**
     * Derives the 1-based fields from calendar (Calendar.MONTH 0 gives month 1). It cancels any
     * running load so an older result cannot overwrite the new date.
     */
    private fun loadData() {
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH] + 1
        day = calendar[Calendar.DAY_OF_MONTH]
        if (loadTask != null) {
            if (loadTask!!.status == AsyncTask.Status.RUNNING) {
                loadTask!!.cancel(true)
            }
        }
        loadTask = LoadDataTask(WeakReference(this))
        loadTask!!.execute()
        // The date header changes at once, without waiting for the background query.
        updateDateText()
    }

    private fun updateDateText() {
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val week = calendar[Calendar.DAY_OF_WEEK]
        dateView.text = DateFormatUtil.formatDateDashed(year, month, day)
        // For example, DAY_OF_WEEK 1 reads weekNames[0].
        weekView.text = weekNames[week - 1]
    }

    /**
     * The picker's month is 0-based and goes straight into Calendar.MONTH. Picking May passes 4,
     * which loadData turns into month 5.
     */
    override fun onDateSet(dialog: DatePickerDialog, year: Int, month: Int, day: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        loadData()
    }

    /**
     * Share is refused with a toast until a load has produced a non-empty accumulates list; each
     * handled item returns true.
     */
    private fun showMenu(v: View?) {
        val popupMenu = PopupMenu(this, v)
        popupMenu.inflate(R.menu.menu_day_report)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                val id = item.itemId
                if (id == R.id.item_share) {
                    if (accumulates != null && !accumulates!!.isEmpty()) {
                        requestSharePermission()
                    } else {
                        ToastUtils.showToast("今日还没有记录哦~", Toast.LENGTH_SHORT)
                    }
                    return true
                } else if (id == R.id.item_calendar) {
                    showDatePicker()
                    return true
                }
                return false
            }
        })
        popupMenu.show()
    }

    /**
     * When granted, it captures and shares. When denied with a rationale available, it only shows
     * a toast. Otherwise it shows a toast and opens the app settings after one second.
     */
    private fun requestSharePermission(){
        PermissionHelper.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, { captureAndShare() }) { result ->
            if (result.shouldShowRequestPermissionRationale) {
                ToastUtils.showToastMessage("分享失败，分享截图需要获取存储权限")
            } else{
                ToastUtils.showToastMessage("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开")
                postDelayed(1000L) { PermissionHelper.openAppSettings(this) }
            }
        }
    }

    /**
     * Shows a loading popup and waits 300 ms before capturing shareContainer. On success it offers
     * the image URI through a share chooser. The popup is dismissed whether or not the capture
     * succeeded.
     */
    private fun captureAndShare() {
        val loadingPopup = com.lxj.xpopup.XPopup.Builder(this).asLoading("截图中...")
        loadingPopup.show()
        UiHandler.postDelayed( {
            val viewCapturer = ViewCapture.with(shareContainer).build()
            viewCapturer.setCallback { isSuccess, filePath, uri ->
                if (isSuccess) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/jpeg"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    startActivity(Intent.createChooser(intent, "分享到..."))
                }
                loadingPopup.dismiss()
            }
            viewCapturer.capture()
        }, 300)
    }

    /**
     * Reuses one dialog instance, re-initialised with the shown date each time (month minus one,
     * because the picker is 0-based), and caps selection at today's date.
     */
    private fun showDatePicker() {
        if (dateDialog == null) {
            dateDialog = DatePickerDialog.newInstance(this, year, month - 1, day)
        } else {
            dateDialog!!.initialize(
                this,
                year,
                month - 1,
                day
            )
        }
        dateDialog!!.setVersion(DatePickerDialog.Version.VERSION_2)
        dateDialog!!.setTitle("选择日期")
        dateDialog!!.show(supportFragmentManager, "Datepickerdialog")
        dateDialog!!.setMaxDate(Calendar.getInstance())
    }

    companion object {
        /**
         * Takes a 1-based month, matching what initData reads: month 3 means March and becomes
         * Calendar.MONTH 2.
         */
        fun start(context: Context, year: Int, month: Int, day: Int) {
            val intent = Intent(context, DayReportActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            context.startActivity(intent)
        }
    }
}
