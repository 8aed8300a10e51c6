/*
 * Shows how many minutes were logged under each subtype of one record type over a chosen day,
 * week, month or year, as a pie chart plus a checkable list. The calendar field holds the selected
 * date; refreshView turns it into selected fields and labels, then loadEntries queries
 * DatabaseManager on an io thread, fillAccumulateData builds pie slices and list rows, and the
 * result is applied on the main thread. Checking or unchecking a row runs loadAccumulates, which
 * rebuilds from the cached recordAccumulates without a new query and leaves checked subtypes out
 * of the pie and the total. Record-change broadcasts and NutMedalHolder events also reload, and
 * onDestroy undoes these registrations and disposes pending loads.
 */
package com.jalvazo.liketime.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TimeSubEntry;
import com.jalvazo.liketime.bean.TimeSubPieEntry;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.footer.NutMedalHolder;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.MinuteValueFormatter;
import com.jalvazo.liketime.provider.ListSpacingItemDecoration;
import com.jalvazo.liketime.provider.TimeEntryMultiCheckProvider2;
import com.jalvazo.liketime.receiver.ChangeListener;
import com.jalvazo.liketime.receiver.RecordChangeBroadcastReceiver;
import com.jalvazo.liketime.view.AutofitTextView;
import com.jalvazo.liketime.view.SwitchMultiButton;
import com.jalvazo.liketime.view.viewflipper.FlippingImageView;
import com.jalvazo.liketime.view.viewflipper.MyViewFlipper;
import com.miroto.mumulibrary.base.BaseFragmentActivity;
import com.miroto.utillibrary.widget.TopToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class SubAccumulateActivity extends BaseFragmentActivity implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Holds the subscriptions of both loaders; disposing it in onDestroy stops results from being
     * delivered to this activity after it is destroyed.
     */
    private CompositeDisposable disposables;
    /**
     * Today's date, captured once in initFromIntent with a 1-based month; compared with the
     * selected period to hide the next button and to show the "today" and "this week" labels.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    /**
     * Week number of today, counted with Monday as the first day so it matches weekOfYear computed
     * in refreshView.
     */
    private int todayWeek;

    /**
     * Re-derived from calendar on every refreshView; the month is 1-based.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int weekOfYear;

    /**
     * Monday-to-Sunday bounds of the selected week, filled only when viewMode is 2 and read by the
     * week query in loadEntries.
     */
    private int weekStartYear;
    private int weekStartMonth;
    private int weekStartDay;

    private int weekEndYear;
    private int weekEndMonth;
    private int weekEndDay;

    private RecordType recordType;
    /**
     * Subtype ids the user has checked, with -1 for the unclassified bucket; checked subtypes are
     * listed but kept out of the pie and the total. Copied before each background run so the
     * worker never sees later main-thread edits.
     */
    private HashMap<Long, TimeSubEntry> checkedTypes = new HashMap<>();
    /**
     * True until the first loadEntries result arrives; while true the loading view is shown and
     * the unclassified bucket starts out checked.
     */
    private boolean firstLoad = true;
    /**
     * The latest loadEntries subscription, kept so the next load can remove it from disposables.
     */
    private Disposable loadDisposable;

    private RecordChangeBroadcastReceiver changeReceiver;


    /**
     * Unregisters the EventBus subscriber and the broadcast receiver registered in onCreate, then
     * disposes in-flight loads so none reaches the views afterwards.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (changeReceiver != null) {
            unregisterReceiver(changeReceiver);
        }
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * The RecordType travels as a Serializable extra under "recordType", which initFromIntent
     * casts back; starting this activity any other way leaves recordType null.
     */
    public static void start(Context context, RecordType recordType) {
        Intent starter = new Intent(context, SubAccumulateActivity.class);
        starter.putExtra("recordType", recordType);
        context.startActivity(starter);
    }


    private SwitchMultiButton switchButton;
    private TextView preText;
    private TextView nextText;
    private TextView currentText;
    private View centerLayout;
    private AutofitTextView centerText;
    private TextView percentText;
    private PieChart pieChart;
    private TextView timeScopeText;
    private MyViewFlipper viewFlipper;
    private FlippingImageView loadingView;

    // 0: year, 1: month, 2: week, 3: day
    private int viewMode = 3;

    private TimeEntryMultiCheckProvider2 timeEntryAdapter;
    private MultiTypeAdapter multiTypeAdapter;
    private RecyclerView recyclerView;
    private Items itemList;


    /**
     * Must run after setContentView. Sets up the pie as a ring with no legend and no slice labels,
     * showing raw minute values, and wires the list adapter whose check changes drive
     * loadAccumulates.
     */
    protected void initViews() {
        switchButton = findViewById(R.id.switchmultibutton);
        preText = findViewById(R.id.tv_pre_month);
        nextText = findViewById(R.id.tv_next_month);
        currentText = findViewById(R.id.tv_current_month);
        centerLayout = findViewById(R.id.ll_center);
        centerText = findViewById(R.id.tv_center);
        percentText = findViewById(R.id.tv_percent);
        timeScopeText = findViewById(R.id.tv_time_scope);
        viewFlipper = findViewById(R.id.vf_container);
        loadingView = findViewById(R.id.iv_loading);


        preText.setOnClickListener(this);
        nextText.setOnClickListener(this);
        centerLayout.setOnClickListener(this);

        pieChart = findViewById(R.id.chart1);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);


        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius, so 58 against 61 leaves a thin translucent
        // ring around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationEnabled(false);

        // Runs once here; later setData calls in setupPieData redraw without animating.
        pieChart.animateY(1000, Easing.EaseInOutQuad);

        pieChart.setOnChartValueSelectedListener(this);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        // Percent mode is off so MinuteValueFormatter receives slice minutes rather than
        // percentages.
        pieChart.setUsePercentValues(false);

        timeEntryAdapter = new TimeEntryMultiCheckProvider2(this);
        timeEntryAdapter.setListener(new TimeEntryMultiCheckProvider2.OnCheckChangeListener() {
            @Override
            public void onCheckAdded() {
                // Takes the adapter's full checked map and recomputes the chart from the cached
                // accumulates; no database query is made.
                checkedTypes = timeEntryAdapter.getCheckedEntries();
                loadAccumulates();
            }

            @Override
            public void onCheckRemoved() {
                checkedTypes = timeEntryAdapter.getCheckedEntries();
                loadAccumulates();
            }

            @Override
            public void onItemClick(int pos) {

            }
        });
        // itemList is the adapter's backing list; both loaders clear and refill it in place and
        // then call notifyDataSetChanged.
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(TimeSubEntry.class, timeEntryAdapter);
        itemList = new Items();
        recyclerView = findViewById(R.id.rv_time_entry);
        multiTypeAdapter.setItems(itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Spacing of 6dp between rows, converted to pixels for this screen.
        recyclerView.addItemDecoration(new ListSpacingItemDecoration(DensityUtils.dp2px(this, 6f)));
        recyclerView.setAdapter(multiTypeAdapter);
    }


    /**
     * The selected date. moveNext and movePrevious step it; a mode switch or a NutMedalHolder
     * event resets it to the current time.
     */
    private Calendar calendar = Calendar.getInstance();


    /**
     * setContentView comes before initViews so findViewById finds the views; initFromIntent
     * triggers the first load through refreshView; initToolBar runs after initFromIntent because
     * it reads the title set there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_accumulate);
        EventBus.getDefault().register(this);
        registerChangeReceiver();
        disposables = new CompositeDisposable();
        initViews();
        initModeSwitch();
        initFromIntent();
        initToolBar();
    }


    /**
     * Carries inputs to the worker (checked map, firstLoad flag, accumulates) and results back
     * (rows, pie entries, colors, visible total). isSuccess is false when the list is empty or the
     * query throws.
     */
    private class AccumulateData implements Serializable {
        private static final long serialVersionUID = -193591255202372257L;
        public boolean isSuccess;
        public int totalMinites = 0;
        public List<RecordAccumulate> recordAccumlateList = new ArrayList<>();
        public List<RecordSubType> recordTypeList = new ArrayList<>();
        public ArrayList<PieEntry> entries = new ArrayList<>();
        public ArrayList<Integer> entryColors = new ArrayList<>();
        public ArrayList<TimeSubEntry> timePieEntries = new ArrayList<>();
        public HashMap<Long, TimeSubEntry> checkedTypes = new HashMap<>();
        public boolean firstLoad;
    }

    /**
     * The most recently loaded accumulates, reused by loadAccumulates when only the checked set
     * changes.
     */
    private List<RecordAccumulate> recordAccumulates;

    /**
     * Recomputes pie and list for a new checked set. On success it replaces chart data, rows and
     * totals but leaves the flipper and checkedTypes alone; on an empty result nothing on screen
     * changes.
     */
    private void loadAccumulates() {
        final HashMap<Long, TimeSubEntry> checkedSnapshot = new HashMap<>(checkedTypes);
        final boolean firstLoadSnapshot = firstLoad;
        Observable.create(new ObservableOnSubscribe<AccumulateData>() {
            @Override
            public void subscribe(ObservableEmitter<AccumulateData> emitter) throws Exception {
                AccumulateData accumulateData = new AccumulateData();
                accumulateData.checkedTypes = checkedSnapshot;
                accumulateData.firstLoad = firstLoadSnapshot;
                // Uses the cached list instead of querying, so it reflects the period of the last
                // loadEntries.
                accumulateData.recordAccumlateList = recordAccumulates;

                fillAccumulateData(accumulateData);
                emitter.onNext(accumulateData);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccumulateData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AccumulateData accumulateData) {
                        // When isSuccess is false the previous chart and list stay as they were.
                        if (accumulateData.isSuccess) {
                            totalMinutes = accumulateData.totalMinites;
                            recordAccumulates = accumulateData.recordAccumlateList;
                            recordTypes = accumulateData.recordTypeList;

                            setupPieData(accumulateData);

                            // New data clears any highlighted slice, so the center details are
                            // hidden to match.
                            centerText.setVisibility(View.GONE);
                            percentText.setVisibility(View.GONE);

                            itemList.clear();
                            itemList.addAll(accumulateData.timePieEntries);

                            timeEntryAdapter.setTotalMinutes(accumulateData.totalMinites);
                            multiTypeAdapter.notifyDataSetChanged();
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
     * One subtype per accumulate, in the same order, including checked ones and the synthetic -1
     * bucket.
     */
    private List<RecordSubType> recordTypes = new ArrayList<>();
    /**
     * Sum of unchecked minutes only, used as the denominator in showCenterInfo; for example, 60
     * and 30 unchecked with 20 checked gives 90.
     */
    private int totalMinutes = 0;

    /**
     * Shows the slice's subtype title, its minutes and its share of totalMinutes in the subtype's
     * color; a 30-minute slice out of 90 visible minutes passes 90 and 30 to formatPercent.
     */
    private void showCenterInfo(TimeSubPieEntry entry) {

        centerText.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        centerText.setText(entry.getRecordType().getTitle());
        centerText.setTextColor(Color.parseColor(entry.getRecordType().getColor()));
        percentText.setText(DateFormatUtil.formatMinutesChinese((int) entry.getValue()) + "\n"
                + DateFormatUtil.formatPercent(totalMinutes, (int) entry.getValue()));
        percentText.setTextColor(Color.parseColor(entry.getRecordType().getColor()));
    }


    /**
     * Queries the selected period and replaces chart, list and checked state. Only the first load
     * shows the loading child; later reloads keep old content until the new result is applied.
     */
    private void loadEntries() {
        if (firstLoad) {
            viewFlipper.setDisplayedChild(1);
            loadingView.start();
        }
        final HashMap<Long, TimeSubEntry> checkedSnapshot = new HashMap<>(checkedTypes);
        final boolean firstLoadSnapshot = firstLoad;
        Observable.create(new ObservableOnSubscribe<AccumulateData>() {
            @Override
            public void subscribe(ObservableEmitter<AccumulateData> emitter) throws Exception {
                AccumulateData accumulateData = new AccumulateData();
                accumulateData.checkedTypes = checkedSnapshot;
                accumulateData.firstLoad = firstLoadSnapshot;

                try {
                    // viewMode is read on the worker thread when it runs. The week case uses the
                    // range refreshView computed just before calling this method.
                    switch (viewMode) {
                        case 0:
                            accumulateData.recordAccumlateList = DatabaseManager.getInstance()
                                    .getSubTypeAccumulatesOfYear(selectedYear, recordType.getTypeId());

                            break;
                        case 1:
                            accumulateData.recordAccumlateList = DatabaseManager.getInstance()
                                    .getSubTypeAccumulatesOfMonth(selectedYear, selectedMonth, recordType.getTypeId());

                            break;
                        case 2:
                            accumulateData.recordAccumlateList = DatabaseManager.getInstance()
                                    .getSubTypeAccumulatesByRange(weekStartYear, weekStartMonth, weekStartDay, weekEndYear, weekEndMonth, weekEndDay, recordType.getTypeId());
                            break;
                        case 3:
                            accumulateData.recordAccumlateList = DatabaseManager.getInstance()
                                    .getSubTypeAccumulatesOfDay(selectedYear, selectedMonth, selectedDay, recordType.getTypeId());
                            break;
                    }

                    fillAccumulateData(accumulateData);
                } catch (Exception e) {
                    accumulateData.isSuccess = false;
                }

                emitter.onNext(accumulateData);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccumulateData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // CompositeDisposable.remove also disposes the earlier load, so a slower
                        // stale query cannot overwrite a newer result.
                        if (loadDisposable != null) {
                            disposables.remove(loadDisposable);
                        }
                        loadDisposable = d;
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(AccumulateData accumulateData) {
                        if (accumulateData.isSuccess) {
                            totalMinutes = accumulateData.totalMinites;
                            recordAccumulates = accumulateData.recordAccumlateList;
                            recordTypes = accumulateData.recordTypeList;

                            setupPieData(accumulateData);

                            centerText.setVisibility(View.GONE);
                            percentText.setVisibility(View.GONE);

                            itemList.clear();
                            itemList.addAll(accumulateData.timePieEntries);
                            // Rows and accumulates share indices because fillAccumulateData adds
                            // exactly one row per accumulate, which lets index i pick the row for
                            // the -1 bucket.
                            if (accumulateData.timePieEntries.size() > 0) {
                                // The firstLoad test in the loop condition means this only runs on
                                // the first result; it puts the default-checked unclassified row
                                // into checkedTypes so later check changes keep it excluded.
                                for (int i = 0; accumulateData.firstLoad && i < accumulateData.recordAccumlateList.size(); i++) {
                                    if (accumulateData.recordAccumlateList.get(i).getTypeId() == -1L) {
                                        checkedTypes.put(-1L, accumulateData.timePieEntries.get(i));
                                    }
                                }
                                timeEntryAdapter.setCheckedEntries(checkedTypes);
                            }
                            timeEntryAdapter.setTotalMinutes(accumulateData.totalMinites);

                            multiTypeAdapter.notifyDataSetChanged();
                            viewFlipper.setDisplayedChild(0);
                        } else {
                            // Child 2 is shown both when the period has no records and when the
                            // query failed.
                            viewFlipper.setDisplayedChild(2);
                        }
                        // Cleared whatever the outcome, so a failed first load does not show the
                        // loading view again.
                        firstLoad = false;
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
     * Builds one list row and one recordTypeList entry per accumulate, and a pie slice, color and
     * total only for unchecked ones. Example: A=60, B=30, unclassified=20 on first load with
     * nothing checked gives rows A, B and a checked unclassified row, slices A and B, total 90;
     * checking B later leaves slice A and total 60.
     */
    private void fillAccumulateData(AccumulateData accumulateData) {
        accumulateData.recordTypeList.clear();
        accumulateData.timePieEntries.clear();
        final int num = accumulateData.recordAccumlateList.size();
        // Reset before summing; entries and colors are cleared only when there is data, which
        // suits callers that pass a fresh AccumulateData.
        accumulateData.totalMinites = 0;
        if (num > 0) {
            accumulateData.entries.clear();
            accumulateData.entryColors.clear();

            for (int i = 0; i < accumulateData.recordAccumlateList.size(); i++) {
                RecordAccumulate accumulate = accumulateData.recordAccumlateList.get(i);
                RecordSubType recordType;
                if (accumulate.getTypeId() != -1) {
                    recordType = DatabaseManager.getInstance().getRecordSubType(accumulate.getTypeId());
                } else {
                    // Type id -1 marks minutes with no subtype; they get a synthetic subtype under
                    // the current record type with a fixed gray color and the label 未归类.
                    recordType = new RecordSubType(-1L, this.recordType.getTypeId(), "#BEBEBE", "未归类", 0, 0, "", 0);
                }
                accumulateData.recordTypeList.add(recordType);
                TimeSubEntry pieEntry = new TimeSubEntry(recordType, accumulate.getTotalMinites());

                // The lookup uses the accumulate's type id, so key -1 in the checked map matches
                // the unclassified bucket.
                if (!accumulateData.checkedTypes.containsKey(accumulate.getTypeId())) {
                    // On the first load the unclassified bucket is treated as checked even though
                    // the snapshot does not contain it yet.
                    if (accumulateData.firstLoad && accumulate.getTypeId() == -1L) {
                        pieEntry.setCheck(true);
                    } else {
                        accumulateData.totalMinites += accumulate.getTotalMinites();
                        accumulateData.entries.add(new TimeSubPieEntry(recordType,
                                accumulate.getTotalMinites(), recordType.getTitle()));
                        accumulateData.entryColors.add(Color.parseColor(recordType.getColor()));
                        pieEntry.setCheck(false);
                    }

                } else {
                    pieEntry.setCheck(true);
                }

                accumulateData.timePieEntries.add(pieEntry);
            }
            // Success only means there were records; if every subtype is checked the pie is empty
            // and the total is 0.
            accumulateData.isSuccess = true;
        } else {
            accumulateData.isSuccess = false;
        }
    }


    /**
     * Any record-change broadcast reloads the currently selected period without moving the
     * calendar.
     */
    private void registerChangeReceiver() {
        changeReceiver = new RecordChangeBroadcastReceiver(new ChangeListener() {
            @Override
            public void onChanged() {
                refreshView();
            }
        });
        IntentFilter filter = new IntentFilter("com.example.itime.BROADCAST_ACTION_RECORD_CHANGE");
        registerReceiver(changeReceiver, filter);
    }

    /**
     * Builds a fresh data set from the prepared entries and colors; the formatter receives the
     * visible total so slice values are formatted against it.
     */
    private void setupPieData(AccumulateData accumulateData) {

        PieDataSet dataSet = new PieDataSet(accumulateData.entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(2f);
        dataSet.setColors(accumulateData.entryColors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MinuteValueFormatter(accumulateData.totalMinites));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clearing the highlight keeps the chart consistent with the hidden center text the
        // callers set right after.
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    /**
     * Delivered on the main thread; jumps back to the current date and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccumulateTypeChange(NutMedalHolder event) {
        calendar = Calendar.getInstance();
        refreshView();
    }


    /**
     * The center layout is registered for clicks but its case takes no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pre_month:
                movePrevious();
                break;
            case R.id.tv_next_month:
                moveNext();
                break;
            case R.id.ll_center:
                break;
            default:
                break;
        }
    }


    /**
     * Sets Monday as first day before reading WEEK_OF_YEAR so todayWeek uses the same rule as
     * refreshView, then triggers the first load.
     */
    protected void initFromIntent() {
        recordType = (RecordType) getIntent().getSerializableExtra("recordType");
        setTitle(recordType.getTypeName() + "-统计");
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        todayWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        refreshView();
    }


    /**
     * Copies the selected date out of calendar, sets navigation labels for the current viewMode,
     * and ends with loadEntries, which depends on the fields set here.
     */
    private void refreshView() {
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Hidden by default; only week mode shows the date range.
        timeScopeText.setVisibility(View.GONE);

        switch (viewMode) {
            case 0:
                currentText.setText("" + selectedYear);
                preText.setText("" + (selectedYear - 1));
                nextText.setText("" + (selectedYear + 1));
                // The next button is hidden when the selected period is the current one.
                if (todayYear == selectedYear) {
                    nextText.setVisibility(View.GONE);
                } else {
                    nextText.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                currentText.setText(DateFormatUtil.formatYearMonthLabel(selectedYear, selectedMonth, 0));
                preText.setText(DateFormatUtil.formatMonthLabel(selectedYear, selectedMonth, -1));
                nextText.setText(DateFormatUtil.formatMonthLabel(selectedYear, selectedMonth, +1));
                if (todayYear == selectedYear && todayMonth == selectedMonth) {
                    nextText.setVisibility(View.GONE);
                } else {
                    nextText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Week labels and the "本周" check use WEEK_OF_YEAR of the selected date, counted
                // in weeks that start on Monday like the range worked out below.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

                // Works on a clone so walking to Monday leaves the selected date untouched.
                Calendar weekCalendar = (Calendar) calendar.clone();
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. For Wednesday (4) the offset 2-4 =
                // -2 lands on Monday; Sunday would give +1, the next Monday, so it steps back 6
                // days instead.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    weekCalendar.add(Calendar.DAY_OF_MONTH, -6);
                } else {
                    weekCalendar.add(Calendar.DAY_OF_MONTH, 2 - calendar.get(Calendar.DAY_OF_WEEK));
                }

                weekStartYear = weekCalendar.get(Calendar.YEAR);
                weekStartMonth = weekCalendar.get(Calendar.MONTH) + 1;
                weekStartDay = weekCalendar.get(Calendar.DAY_OF_MONTH);

                // Six days after Monday is Sunday; YEAR and MONTH are read again, so a week
                // starting in late December ends with weekEndYear one higher.
                weekCalendar.add(Calendar.DAY_OF_MONTH, 6);

                weekEndYear = weekCalendar.get(Calendar.YEAR);
                weekEndMonth = weekCalendar.get(Calendar.MONTH) + 1;
                weekEndDay = weekCalendar.get(Calendar.DAY_OF_MONTH);

                preText.setText(weekOfYear - 1 + "周");
                nextText.setText(weekOfYear + 1 + "周");
                // "本周" needs both the same year and the same Monday-based week number as today.
                if (todayYear == selectedYear && todayWeek == weekOfYear) {
                    currentText.setText("本周");
                    nextText.setVisibility(View.GONE);
                } else {
                    currentText.setText(weekOfYear + "周");
                    nextText.setVisibility(View.VISIBLE);
                }
                timeScopeText.setText(DateFormatUtil.formatDateString(weekStartYear, weekStartMonth, weekStartDay)
                        + "至"
                        + DateFormatUtil.formatDateString(weekEndYear, weekEndMonth, weekEndDay));
                timeScopeText.setVisibility(View.VISIBLE);
                break;
            case 3:
                preText.setText("前一天");
                nextText.setText("后一天");
                // "今天" is shown only when year, month and day all match today.
                if (todayYear == selectedYear && todayMonth == selectedMonth && todayDay == selectedDay) {
                    currentText.setText("今天");
                    nextText.setVisibility(View.GONE);
                } else {
                    currentText.setText(DateFormatUtil.formatMonthDay(selectedMonth, selectedDay));
                    nextText.setVisibility(View.VISIBLE);
                }
                break;
        }
        loadEntries();
    }

    /**
     * Tab positions map to viewMode in reverse: tab 0 is day (3), 1 is week (2), 2 is month (1), 3
     * is year (0). Every switch resets the date to now before reloading.
     */
    protected void initModeSwitch() {
        switchButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                switch (position) {
                    case 0:
                        viewMode = 3;
                        break;
                    case 1:
                        viewMode = 2;
                        break;
                    case 2:
                        viewMode = 1;
                        break;
                    case 3:
                        viewMode = 0;
                        break;
                }
                calendar = Calendar.getInstance();
                refreshView();
            }
        });
    }

    /**
     * Takes its title from getTitle, so it must run after initFromIntent has set the title; the
     * right button opens NewSubAnalysisActivity for the same record type.
     */
    void initToolBar() {
        TopToolBar toolBar = findViewById(R.id.top_tool_bar);
        toolBar.setTitle(getTitle().toString());
        toolBar.setOnTopBarClickListener(new TopToolBar.OnTopBarClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
                NewSubAnalysisActivity.start(SubAccumulateActivity.this, recordType);
            }

            @Override
            public void onCloseClick(View view) {

            }
        });
    }


    /**
     * Steps the selected date by one period of the current mode; refreshView then recomputes
     * labels and the week range. Calendar clamps month steps, so moving one month from the 31st
     * lands on the last day of a shorter month.
     */
    public void moveNext() {
        switch (viewMode) {
            case 3:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                break;
            case 1:
                calendar.add(Calendar.MONTH, 1);
                break;
            case 0:
                calendar.add(Calendar.YEAR, 1);
                break;
        }
        refreshView();
    }

    /**
     * Mirror of moveNext, stepping one period back.
     */
    public void movePrevious() {
        switch (viewMode) {
            case 3:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case 1:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 0:
                calendar.add(Calendar.YEAR, -1);
                break;
        }
        refreshView();
    }

    /**
     * Only TimeSubPieEntry slices, which fillAccumulateData builds, update the center details.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e instanceof TimeSubPieEntry) {

            TimeSubPieEntry pieEntry = (TimeSubPieEntry) e;
            RecordSubType recordType = pieEntry.getRecordType();

            for (int i = 0; i < recordTypes.size(); i++) {
                if (recordType.getTypeId() < recordTypes.get(i).getTypeId()) {
                } else if (recordType.getTypeId()
                        == recordTypes.get(i).getTypeId()) {
                } else {
                }
            }
            showCenterInfo(pieEntry);

        }

    }

    /**
     * Leaves the center details as they are when the selection is cleared.
     */
    @Override
    public void onNothingSelected() {

    }
}
