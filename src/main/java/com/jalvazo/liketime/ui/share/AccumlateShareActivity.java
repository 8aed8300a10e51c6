/*
 * Shows a shareable pie chart of the time accumulated per record type for the year, month, week or
 * day that holds a date passed in the launching intent, with the scope read from stored settings.
 * Startup runs initViews and then initDate, which calls refreshScopeTitle; that sets the title and
 * week bounds and calls reloadRecords. reloadRecords queries the database on an IO thread, appends
 * a grey "unrecorded" entry for the remaining minutes of the period, and builds chart and list
 * data through fillAccumulateData. Checking or unchecking list rows reruns fillAccumulateData over
 * the cached totals through loadShareData, leaving checked types out of the chart. The share
 * button asks for storage permission, captures the share container as an image and sends it
 * through a chooser; the next onResume after a successful capture records a check-in.
 */
package com.jalvazo.liketime.ui.share;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.lxj.xpopup.core.BasePopupView;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TimeEntry;
import com.jalvazo.liketime.bean.TimePieEntry;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Record;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.prefs.CheckInManager;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.share.model.PieChartResult;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.TodoDateUtil;
import com.jalvazo.liketime.util.UiHandler;
import com.jalvazo.liketime.util.MinuteValueFormatter;
import com.jalvazo.liketime.provider.ListSpacingItemDecoration;
import com.jalvazo.liketime.provider.TimeEntryCheckProvider;
import com.jalvazo.liketime.view.AutofitTextView;
import com.miroto.mumulibrary.base.BaseFragmentActivity;
import com.miroto.mumulibrary.extentions.ToastUtils;
import com.miroto.mumulibrary.permission.Permission;
import com.miroto.mumulibrary.helper.PermissionHelper;
import com.miroto.utillibrary.widget.TopToolBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.Items;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AccumlateShareActivity extends BaseFragmentActivity implements OnChartValueSelectedListener {
    private View shareContainer;
    private PieChart pieChart;
    private AutofitTextView centerText;
    private TextView percentText;
    private TextView titleText;
    private TextView scopeText;
    /**
     * Row binder for the TimeEntry list; its check state decides which types are left out of the
     * chart.
     */
    private TimeEntryCheckProvider timeEntryBinder;
    private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
    private Items items;
        private CompositeDisposable disposables;
        /**
         * Accumulates from the last successful load, including the appended -1 unrecorded entry;
         * loadShareData reuses them so toggling rows needs no new query.
         */
        private List<RecordAccumulate> accumulateList;
    /**
     * Type ids of rows currently checked, with -1 for the unrecorded row; fillAccumulateData
     * leaves every type in this map out of the chart and out of its total.
     */
    private HashMap<Long, TimeEntry> checkedEntries = new HashMap<>();
    /**
     * While true, fillAccumulateData leaves the -1 entry out of the chart even when it is not in
     * checkedEntries. It starts true, so the first load shows recorded types only. It becomes
     * false after a successful reloadRecords, which has put -1 into checkedEntries instead.
     */
    private boolean hideUnrecorded = true;
    /**
     * Minutes in the whole period, used to size the unrecorded entry.
     */
    private int timeCapacity = 0;
    private List<RecordType> recordTypes = new ArrayList<>();
    /**
     * Set when a capture was sent to the share chooser; onResume consumes it once.
     */
    private boolean pendingShareReport = false;
    /**
     * Sum of minutes of the slices shown in the chart, and the base for the percentage in
     * showSelectedEntry.
     */
    private int totalMinutes = 0;
    /**
     * Date the activity was opened for; the month is 1-based, as in the intent extras, and
     * selectedWeek is filled only for the week scope.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int selectedWeek;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int currentWeek;
    /**
     * First and last day (Monday to Sunday) of the selected week, set by refreshScopeTitle and
     * read by reloadRecords for the week query.
     */
    private int weekStartYear;
    private int weekStartMonth;
    private int weekStartDay;
    private int weekEndYear;
    private int weekEndMonth;
    private int weekEndDay;
    /**
     * Moved to the selected date by initDate; the week scope reads its week and weekday from it,
     * and the month scope reads the month's length.
     */
    private Calendar calendar = Calendar.getInstance();
    private SettingsStore scopeSelector;
    /**
     * 0 is year, 1 month, 2 week and 3 day, as handled by refreshScopeTitle and reloadRecords.
     */
    private int scopeMode;

    /**
     * Returns null as the Kotlin Unit that the permission helper's callbacks expect; granting
     * starts the capture right away.
     */
    private Unit onStoragePermissionGranted(Permission permission) {
        captureAndShare();
        return null;
    }

    /**
     * When the system may still show a rationale, only a toast is shown; otherwise the request
     * counts as permanently denied and the app settings screen is opened so the user can grant it
     * there.
     */
    private Unit onStoragePermissionDenied(Permission permission) {
        if (permission.getShouldShowRequestPermissionRationale()) {
            ToastUtils.showToast("分享失败，分享截图需要获取存储权限", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开", Toast.LENGTH_SHORT);
            PermissionHelper.INSTANCE.openAppSettings(this);
        }
        return null;
    }

    /**
     * Builds one pie data set from the entries and colors prepared by fillAccumulateData; the two
     * lists are filled together, so each slice gets the color of its own record type.
     */
    private void setupPieChart(PieChartResult dat){
        PieDataSet dataSet = new PieDataSet(dat.entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(2f);

        dataSet.setColors(dat.entryColors);

        PieData data = new PieData(dataSet);
        // The formatter gets the total of the included slices, not the period capacity.
        data.setValueFormatter(new MinuteValueFormatter(dat.totalMinites));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    private void captureAndShare() {
        // The loading popup stays up until the capture callback reports back, whether or not
        // saving worked.
        BasePopupView loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).asLoading("截图中...");
        loadingPopup.show();
        // The capture runs 300 ms later on the UI handler rather than at once.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the views inside shareContainer end up in the image.
                com.hd.viewcapture.CaptureManager capturer = com.hd.viewcapture.ViewCapture.with(shareContainer).build();
                capturer.setCallback(new com.hd.viewcapture.CaptureManager.OnSaveResultListener() {
                    @Override
                    public void onSaveResult(boolean isSuccess, String message, Uri uri) {
                        // On failure nothing is shared and no check-in is scheduled; only the
                        // popup is dismissed.
                        if (isSuccess) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("image/jpeg");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(intent, "分享到..."));
                            // Marks the share so that returning from the chooser triggers one
                            // check-in in onResume.
                            pendingShareReport = true;
                        }
                        loadingPopup.dismiss();
                    }
                });
                capturer.capture();
            }
        }, 300);
    }

    /**
     * The month is expected 1-based, since initDate subtracts 1 before setting the calendar;
     * missing extras fall back to today.
     */
    public static void start(Context context, int year, int month, int day) {
        Intent intent = new Intent(context, AccumlateShareActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scopeSelector = new SettingsStore(this);
        setContentView(R.layout.activity_accumulate_share);
        setTitle("分享预览");
        initViews();
        initListeners();
        initDate();
        initToolbar();
    }

    @Override
    public void onDestroy() {
        // Cancels pending loads so their results are not delivered to the views of a destroyed
        // activity.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before checking in, so the check-in happens once per successful
        // share and not on every later resume.
        if (pendingShareReport) {
            pendingShareReport = false;
            CheckInManager.INSTANCE.manualCheckIn(0);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e instanceof TimePieEntry) {
            TimePieEntry entry = (TimePieEntry) e;
            RecordType rkey = entry.getRecordType();
            for (int i = 0; i < recordTypes.size(); i++){
                if(rkey.getTypeId() < recordTypes.get(i).getTypeId()){

                }else if(rkey.getTypeId() == recordTypes.get(i).getTypeId()){

                }else{

                }
            }
            showSelectedEntry(entry);
        }
    }

    @Override
    public void onNothingSelected() {
    }
    /**
     * Monday is set as the first day before WEEK_OF_YEAR is read, so currentWeek and the later
     * selectedWeek count weeks the same way.
     */
    protected void initDate() {
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        Intent intent = getIntent();
        this.selectedYear = intent.getIntExtra("year", currentYear);
        this.selectedMonth = intent.getIntExtra("month", currentMonth);
        this.selectedDay = intent.getIntExtra("day", currentDay);

        // Calendar months are 0-based, hence the -1 when moving the calendar to the selected date.
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth - 1);
        calendar.set(Calendar.DATE, selectedDay);
        refreshScopeTitle();
    }

    /**
     * The left button closes the screen; the right button starts the share flow through the
     * permission request.
     */
    void initToolbar() {
        TopToolBar toolbar = findViewById(R.id.top_tool_bar);
        toolbar.setTitle(getTitle().toString());
        toolbar.setOnTopBarClickListener(new TopToolBar.OnTopBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                requestSharePermission();
            }

            @Override
            public void onCloseClick(View v) {

            }
        });
    }


    /**
     * Rereads the scope from settings on each call. It sets the title and, for the week scope, the
     * week bounds before reloading, because reloadRecords reads those bounds.
     */
    private void refreshScopeTitle() {
        this.scopeMode = this.scopeSelector.getAccumulateType();
        // The range line is hidden for every scope except the week.
        scopeText.setVisibility(View.GONE);
        switch (this.scopeMode) {
            case 0:
                titleText.setText("" + selectedYear);
                break;
            case 1:
                titleText.setText(DateFormatUtil.formatYearMonthLabel(selectedYear, selectedMonth, 0));
                break;
            case 2:
                this.selectedWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                Calendar tempCalendar = (Calendar) calendar.clone();
                // Calendar numbers SUNDAY 1 and MONDAY 2, so MONDAY minus the weekday is the step
                // back to Monday: Wednesday (4) gives -2. For Sunday that would be +1, the next
                // Monday, so Sunday steps back 6 days to stay in its Monday-first week.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    tempCalendar.add(Calendar.DATE, -6);
                } else {
                    tempCalendar.add(Calendar.DATE, Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK));
                }
                this.weekStartYear = tempCalendar.get(Calendar.YEAR);
                this.weekStartMonth = tempCalendar.get(Calendar.MONTH) + 1;
                this.weekStartDay = tempCalendar.get(Calendar.DATE);
                // Six days after Monday is the Sunday that ends the week; year and month are read
                // again because the week may cross a month or year boundary.
                tempCalendar.add(Calendar.DATE, 6);
                this.weekEndYear = tempCalendar.get(Calendar.YEAR);
                this.weekEndMonth = tempCalendar.get(Calendar.MONTH) + 1;
                this.weekEndDay = tempCalendar.get(Calendar.DATE);
                // The "this week" label appears only when both the year and the week number match
                // today's.
                if (currentYear == selectedYear && currentWeek == selectedWeek) {
                    titleText.setText("本周");
                } else {
                    titleText.setText(selectedWeek + "周");
                }
                scopeText.setText(DateFormatUtil.formatDateString(weekStartYear, weekStartMonth, weekStartDay)
                        + "至" + DateFormatUtil.formatDateString(weekEndYear, weekEndMonth, weekEndDay));
                scopeText.setVisibility(View.VISIBLE);
                break;
            case 3:
                // The day scope shows the "today" label only when all three parts match the
                // current date.
                if (currentYear == selectedYear &&
                        currentMonth == selectedMonth &&
                        currentDay == selectedDay) {
                    titleText.setText("今天");
                } else {
                    titleText.setText(DateFormatUtil.formatMonthDay(selectedMonth, selectedDay));
                }
                break;
        }
        reloadRecords();
    }

    protected void initViews() {
        this.scopeMode = scopeSelector.getAccumulateType();
        // Created before initDate runs, so reloadRecords can register its subscription.
        disposables = new CompositeDisposable();
        shareContainer = findViewById(R.id.ll_share_container);
        titleText = (TextView) findViewById(R.id.tv_current_month);
        centerText = (AutofitTextView) findViewById(R.id.tv_center);
        percentText = (TextView) findViewById(R.id.tv_percent);
        scopeText = (TextView) findViewById(R.id.tv_time_scope);

        // The date and weekday header always shows the real current day, not the selected date.
        Calendar c = Calendar.getInstance();
        int wd = c.get(Calendar.DAY_OF_WEEK);
        TextView dateTv = (TextView) findViewById(R.id.date);
        dateTv.setText(TodoDateUtil.formatDate(c.getTime()));
        TextView weekTv = (TextView) findViewById(R.id.week);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so wd - 1 gives a 0-based index that starts at
        // Sunday.
        weekTv.setText(TodoDateUtil.weekDayName(wd - 1));
        pieChart = (PieChart) findViewById(R.id.chart1);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole takes 58% of the chart radius, with a 61% translucent ring just around it, both
        // white.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setDrawEntryLabels(true);
        pieChart.setUsePercentValues(false);

        pieChart.setRotationEnabled(false);

        pieChart.animateY(1000, Easing.EaseInOutQuad);
        pieChart.setOnChartValueSelectedListener(this);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12);



        // Legend and slice labels end up off, so the list rows identify slices by color; values
        // stay plain minutes rather than percentages.
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(false);

        this.timeEntryBinder = new TimeEntryCheckProvider(this);
        // Both selection callbacks take the binder's current selection and rebuild chart data from
        // the cached accumulates without a new query.
        this.timeEntryBinder.setListener(new TimeEntryCheckProvider.OnTimeEntryListener() {
            @Override
            public void onSelected() {
                checkedEntries = timeEntryBinder.getSelected();
                loadShareData();
            }

            @Override
            public void onDeselected() {
                checkedEntries = timeEntryBinder.getSelected();
                loadShareData();
            }

            @Override
            public void onItemClick(int position) {

            }
        });


        // items is the adapter's backing list; the load handlers clear and refill it, then call
        // notifyDataSetChanged.
        adapter = new MultiTypeAdapter();
        adapter.register(TimeEntry.class, timeEntryBinder);
        items = new Items();
        recyclerView = findViewById(R.id.rv_time_entry);
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListSpacingItemDecoration(DensityUtils.dp2px(this, 6)));
        recyclerView.setAdapter(adapter);
    }

    protected void initListeners() {

    }
    /**
     * Rebuilds chart data from accumulateList on an IO thread using the current checkedEntries,
     * then updates the chart and list on the main thread. It expects accumulateList from an
     * earlier successful reload. Unlike reloadRecords, it does not re-add -1 to the selection, so
     * the unrecorded row follows the binder's selection.
     */
    private void loadShareData(){

        Observable.create(new ObservableOnSubscribe<PieChartResult>() {
            @Override
            public void subscribe(ObservableEmitter<PieChartResult> emitter) throws Exception {
                PieChartResult result = new PieChartResult();
                result.recordAccumlateList = accumulateList;
                fillAccumulateData(result);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PieChartResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(PieChartResult result) {
                // A failed result (empty accumulates) leaves the chart and list unchanged.
                if (result.isSuccess) {
                    totalMinutes = result.totalMinites;
                    accumulateList = result.recordAccumlateList;
                    recordTypes = result.recordTypeList;
                    setupPieChart(result);
                    // The center texts are hidden because the new data clears any selected slice.
                    centerText.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                    items.clear();
                    items.addAll(result.timePieEntries);

                    // The binder gets the total of the shown slices, matching the chart's base.
                    timeEntryBinder.setTotal(result.totalMinites);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * The percentage is the entry's minutes over totalMinutes, the total of the shown slices, so
     * it shifts as rows are checked or unchecked.
     */
    private void showSelectedEntry(TimePieEntry entry) {
        centerText.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        centerText.setText(entry.getRecordType().getTypeName());
        centerText.setTextColor(entry.getRecordType().getTypeColor());

        percentText.setText(DateFormatUtil.formatMinutesChinese((int)entry.getValue()) + "\n" + DateFormatUtil.formatPercent(totalMinutes, (int) entry.getValue()));
        percentText.setTextColor(entry.getRecordType().getTypeColor());
    }
    /**
     * Picks the query by scope, sums the recorded minutes, and appends an unrecorded entry worth
     * the rest of the period before building chart data.
     */
    private void reloadRecords() {
        Observable.create(new ObservableOnSubscribe<PieChartResult>() {
            @Override
            public void subscribe(ObservableEmitter<PieChartResult> emitter) throws Exception {
                PieChartResult result = new PieChartResult();
                try {
                    switch (scopeMode) {
                        case 0:
                            result.recordAccumlateList = DatabaseManager.getInstance().getYearAccumulates(selectedYear);
                            break;
                        case 1:
                            result.recordAccumlateList =
                                    DatabaseManager.getInstance().getMonthlyAccumulates(selectedYear, selectedMonth);
                            break;
                        case 2:
                            result.recordAccumlateList =
                                    DatabaseManager.getInstance().getTypeAccumulatesBetween(weekStartYear, weekStartMonth, weekStartDay,
                                            weekEndYear, weekEndMonth, weekEndDay);
                            break;
                        case 3:
                            // In the day scope with distinguishing enabled, accumulates come from
                            // a query given the sleep record type id. The total below then comes
                            // from the day's records rather than from these accumulates.
                            if (scopeSelector.isNeedDistinguish()){
                                result.recordAccumlateList =
                                        DatabaseManager.getInstance().getDayAccumulatesForType(scopeSelector.getSleepRecordTypeId(),selectedYear, selectedMonth, selectedDay);
                            }else{
                                result.recordAccumlateList =
                                        DatabaseManager.getInstance().getDayAccumulates(selectedYear, selectedMonth, selectedDay);
                            }

                            break;
                    }
                    // For example, a day with 300 and 180 minutes accumulated gives 480 here.
                    int totalMinuteCount = 0;
                    if (scopeMode == 3 && scopeSelector.isNeedDistinguish()){
                        List<Record> sessions = DatabaseManager.getInstance().getRecordsOnDate(selectedYear, selectedMonth, selectedDay);
                        for(Record record: sessions){
                            totalMinuteCount += record.getIntervalMinites();
                        }
                    }else{
                        for (RecordAccumulate ra : result.recordAccumlateList) {
                            totalMinuteCount += ra.getTotalMinites();
                        }
                    }
                    switch (scopeMode) {
                        case 0:
                            // Capacity in minutes: a fixed 365 days for a year, the selected
                            // month's actual length, 7 days for a week, and 1440 for a day.
                            timeCapacity = 60 * 24 * 365;
                            break;
                        case 1:
                            // calendar holds the selected date, so a 29-day February gives
                            // 60*24*29 = 41760.
                            timeCapacity = 60 * 24 * calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            break;
                        case 2:
                            timeCapacity = 60 * 24 * 7;
                            break;
                        case 3:
                            timeCapacity = 60 * 24;
                            break;
                        default:
                            timeCapacity = totalMinutes;
                            break;
                    }

                    // Remaining minutes of the period go into an "unrecorded" entry with type id -1
                    if (result.recordAccumlateList.size() > 0) {
                        // Example: a day capacity of 1440 minus 480 recorded gives 960 unrecorded
                        // minutes. When recorded time exceeds the capacity, the entry is kept with
                        // 0 minutes. An empty list gets no unrecorded entry, so fillAccumulateData
                        // reports failure.
                        RecordAccumulate ra = new RecordAccumulate();
                        ra.setTypeId(-1L);
                        if (timeCapacity > totalMinuteCount) {
                            ra.setTotalMinites(timeCapacity - totalMinuteCount);
                        } else {
                            ra.setTotalMinites(0);
                        }
                        result.recordAccumlateList.add(ra);
                    }
                } catch (Exception e) {
                    // Any query failure becomes a result with isSuccess false instead of an error
                    // signal, so onNext takes the failure path.
                    result.isSuccess = false;
                    emitter.onNext(result);
                    emitter.onComplete();
                    return;
                }

                // Runs outside the try, reading hideUnrecorded and checkedEntries as they stand at
                // this moment.
                fillAccumulateData(result);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PieChartResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(PieChartResult result) {
                if (result.isSuccess) {
                    totalMinutes = result.totalMinites;
                    accumulateList = result.recordAccumlateList;
                    recordTypes = result.recordTypeList;
                    setupPieChart(result);
                    centerText.setVisibility(View.GONE);
                    percentText.setVisibility(View.GONE);
                    items.clear();
                    items.addAll(result.timePieEntries);
                    // The last list row is the -1 unrecorded entry, since it is appended last and
                    // its synthetic type is never null. Putting it into checkedEntries keeps it
                    // out of the chart in later toggles.
                    if (result.timePieEntries.size() > 0){
                        checkedEntries.put(-1L, result.timePieEntries.get(result.timePieEntries.size() - 1));
                        timeEntryBinder.setSelected(checkedEntries);
                    }
                    timeEntryBinder.setTotal(result.totalMinites);
                    adapter.notifyDataSetChanged();
                    // From here on, checkedEntries alone decides whether the unrecorded entry is
                    // shown.
                    hideUnrecorded = false;
                }else{
                    // A failed load restores the default of hiding the unrecorded entry in the
                    // next build.
                    hideUnrecorded = true;
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Turns accumulates into chart entries, colors, a type list and list rows, clearing earlier
     * output first; an empty list only sets isSuccess to false.
     */
    private void fillAccumulateData(PieChartResult dat) {
        dat.recordTypeList.clear();
        dat.timePieEntries.clear();
        int mSize = dat.recordAccumlateList.size();
        dat.totalMinites = 0;
        if (mSize <= 0) {
            dat.isSuccess = false;
        } else {
            dat.entries.clear();
            dat.entryColors.clear();
            for (int i = 0; i < dat.recordAccumlateList.size(); i++) {
                RecordType recordType = null;
                RecordAccumulate ra = dat.recordAccumlateList.get(i);
                // Type -1 has no database row, so it gets a grey synthetic type named as
                // unrecorded.
                if (ra.getTypeId() != -1) {
                    recordType = DatabaseManager.getInstance().getRecordType(ra.getTypeId());
                } else {
                    recordType = new RecordType(-1L, "未记录", 0xffbebebe, 1, "", "0");
                }
                // Accumulates whose type lookup returns null get no chart entry and no list row.
                if (recordType != null) {
                    dat.recordTypeList.add(recordType);
                    TimeEntry timeEntry = new TimeEntry(recordType, ra.getTotalMinites());
                    // A type enters the chart and totalMinites only when it is not checked, and
                    // the -1 entry also needs hideUnrecorded to be false; every type still gets a
                    // row with its check flag. For example, A 120, B 60 and unrecorded 1260 on the
                    // first load give two slices and a total of 180.
                    if (!checkedEntries.containsKey(ra.getTypeId())) {
                        if (!hideUnrecorded || ra.getTypeId() != -1) {
                            dat.totalMinites += ra.getTotalMinites();
                            dat.entries.add(
                                    new TimePieEntry(recordType, ra.getTotalMinites(),
                                            recordType.getTypeName()));
                            dat.entryColors.add(recordType.getTypeColor());
                            timeEntry.setCheck(false);
                        }else{
                            timeEntry.setCheck(true);
                        }
                    }else{
                        timeEntry.setCheck(true);
                    }
                    dat.timePieEntries.add(timeEntry);
                }
            }
            dat.isSuccess = true;
        }
    }

    /**
     * Storage write permission is requested before each share; the capture runs only in the
     * granted callback.
     */
    private void requestSharePermission() {
        PermissionHelper.INSTANCE.request(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permission -> onStoragePermissionGranted(permission),
                permission -> onStoragePermissionDenied(permission)
                );
    }
}
