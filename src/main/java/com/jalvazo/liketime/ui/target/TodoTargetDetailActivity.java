/*
 * Shows the detail screen for one to-do target: it resolves the target's record type and optional
 * sub-type, charts recorded minutes over a period and fills all-time summary figures. initViews
 * reads the target from the launching intent and picks a period model by targetType: a selectable
 * day range for types 0, 1 and 4, recent weeks for type 2, and recent months for type 3. It also
 * configures the chart. loadChartData then queries the database on an io thread, builds one chart
 * entry per day, week or month, and on the main thread installs matching axis labels and totals.
 * The period beans, currentStatisticBean and the computed totals are fields shared by those steps,
 * so initViews must run before loadChartData. A toolbar menu shares a screenshot of shareView once
 * storage permission is granted, or opens the target editor.
 */
package com.jalvazo.liketime.ui.target;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.HabitStatisticTypeBean;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.RecordAccumulate;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.domain.TodoTarget;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.CalendarUtils;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.util.StatisticTypeDialog;
import com.jalvazo.liketime.util.TodoDateUtil;
import com.jalvazo.liketime.util.UiHandler;
import com.jalvazo.liketime.util.DayAxisFormatter;
import com.jalvazo.liketime.util.WeekAxisFormatter;
import com.miroto.mumulibrary.base.BaseFragmentActivity;
import com.miroto.mumulibrary.extentions.ToastUtils;
import com.miroto.mumulibrary.helper.PermissionHelper;
import com.miroto.mumulibrary.permission.Permission;
import com.miroto.utillibrary.widget.TopToolBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class TodoTargetDetailActivity extends BaseFragmentActivity {

    private LineChart lineChart;
    private LineData lineData;

    private RecordType recordType;
    private RecordSubType subType;
    /**
     * Last list positions reported by the statistic dialog, one for day ranges (bean type 1) and
     * one for week ranges (bean type 2). Both start at -1 and are handed back to showDialog,
     * together with statisticType, each time the dialog opens.
     */
    private int dayPosition = -1;
    private int statisticType = 0;
    private int weekPosition = -1;

    /**
     * Read in loadChartData to decide whether each daily accumulate is recomputed with the
     * timing-invest id before it is charted.
     */
    public SettingsStore recordHelper;
    /**
     * Holds the chart-loading subscription. It must exist before loadChartData runs, because
     * onSubscribe adds to it, and it is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;


    /**
     * 总共记录多少天
     */
    private int rangeDays = 7;
    /**
     * Filled once in initViews: weekBeans for target type 2 and monthBeans for type 3. A bean's
     * list index is both its chart x value and the key the axis formatter uses to fetch its title.
     */
    private ArrayList<HabitStatisticTypeBean> monthBeans = new ArrayList<>();
    private ArrayList<HabitStatisticTypeBean> weekBeans = new ArrayList<>();

    /**
     * Deserialized from the intent in initViews. Judging by the target texts built there,
     * targetType 0 is a plain to-do, 1 daily, 2 weekly, 3 monthly and 4 a long-term goal.
     */
    private TodoTarget todoTarget;
    /**
     * recordCount, totalMinutes, periodMinutes and totalRecordTimes are written on the io thread
     * in loadChartData and read in onNext on the main thread. recordCount is the number of daily
     * accumulates over all time, totalMinutes is their sum, periodMinutes covers only the charted
     * period, and totalRecordTimes is the raw record count.
     */
    private int recordCount = 0;
    private int totalMinutes = 0;
    private int periodMinutes = 0;
    private long totalRecordTimes = 0;
    /**
     * The period currently charted for target types 0, 1 and 4. It stays null for types 2 and 3,
     * and loadChartData reads it only in the daily branch.
     */
    public HabitStatisticTypeBean currentStatisticBean;
    private TextView textTotal;
    private TextView textRecordCount;
    private TextView textRecordTime;
    private TextView textDays;
    private TextView textRecordAvg;
    private TextView textStatisticType;
    private TextView textTarget;
    private TextView textShareTitle;
    private View shareBottomLayout;
    private View shareView;

    /**
     * Builds a linear gradient from the record type's colour to transparent, using
     * GradientDrawable's default top-to-bottom orientation. It returns a new drawable on each
     * call, used both for the chart fill and the header background, and it requires recordType to
     * be set.
     */
    @NotNull
    private GradientDrawable createTypeGradient() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColors(new int[]{recordType.getTypeColor(), Color.TRANSPARENT});
        return drawable;
    }


    /**
     * Returns all-time daily accumulates for the type, or only for the sub-type when one is set.
     * loadChartData takes the list size as the number of recorded days.
     */
    private ArrayList<RecordAccumulate> getAccumulates() {
        ArrayList<RecordAccumulate> accumulates;
        if (subType == null) {
            accumulates = DatabaseManager.getInstance().getDailyAccumulatesByType(recordType.getTypeId());
        } else {
            accumulates = DatabaseManager.getInstance().getDailyAccumulatesBySubType(recordType.getTypeId(), subType.getId());
        }
        return accumulates;
    }

    /**
     * Counts individual records, not days, with the same type or sub-type filter as
     * getAccumulates.
     */
    private long getTotalRecordCount() {
        if (subType == null)
            return DatabaseManager.getInstance().countRecordsByType(recordType.getTypeId());
        else
            return DatabaseManager.getInstance().countRecordsByTypeAndSubType(recordType.getTypeId(), subType.getId());
    }


    /**
     * month is one-based, since the only caller passes Calendar.MONTH + 1. The result is the total
     * minutes of the single accumulate returned for that month.
     */
    private int getMonthlyMinutes(int year, int month) {
        RecordAccumulate accumulate;
        if (subType == null) {
            accumulate = DatabaseManager.getInstance().getMonthTypeAccumulate(year, month, todoTarget.timeId);
        } else {
            accumulate = DatabaseManager.getInstance().getMonthSubTypeAccumulate(year, month, todoTarget.timeId, todoTarget.subTimeId);
        }
        return accumulate.getTotalMinites();
    }

    /**
     * Returns the combined minutes of one accumulate covering the given dates. Months are
     * one-based here, because callers add 1 to Calendar.MONTH.
     */
    private int getRangeMinutes(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        RecordAccumulate accumulate;
        RecordSubType subType = this.subType;
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        if (subType == null) {
            accumulate = databaseManager.getTypeAccumulateBetweenDates(startYear, startMonth, startDay, endYear, endMonth, endDay, todoTarget.timeId);
        } else {
            accumulate = databaseManager.getSubTypeAccumulateBetween(startYear, startMonth, startDay, endYear, endMonth, endDay, todoTarget.timeId, todoTarget.subTimeId);
        }
        return accumulate.getTotalMinites();
    }

    /**
     * Returns one accumulate per day between the given dates. loadChartData matches each one to a
     * chart day by its year, one-based month and day.
     */
    private ArrayList<RecordAccumulate> getRangeAccumulates(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        ArrayList<RecordAccumulate> rangeAccumulates;
        RecordSubType subType = this.subType;
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        if (subType == null) {
            rangeAccumulates = databaseManager.getTypeDailyAccumulateBetweenDates(startYear, startMonth, startDay, endYear, endMonth, endDay, todoTarget.getTimeId());
        } else {
            rangeAccumulates = databaseManager.getSubTypeAccumulatesBetween(startYear, startMonth, startDay, endYear, endMonth, endDay, todoTarget.getSubTimeId());
        }
        return rangeAccumulates;
    }

    /**
     * PermissionHelper takes Kotlin function callbacks, which is why both handlers return Unit.
     */
    private void checkStoragePermissionAndShare() {
        PermissionHelper.INSTANCE.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permission -> onStoragePermissionGranted(permission),
                permission -> onStoragePermissionDenied(permission));
    }


    /**
     * Configures the chart once: the x axis is at the bottom with one label per integer step, the
     * y axis is left-only, starts at zero and hides its labels, a limit line marks the target, and
     * only horizontal zoom and drag are allowed.
     */
    private void setupChart(LineChart chart) {

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Tapping a point toasts its minutes, but only for positive values, so days with
                // nothing recorded stay silent.
                if ((int) e.getY() > 0) {
                    ToastUtils.showToast(DateFormatUtil.formatMinutesChinese((int) e.getY()), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // enable / disable grid background
        chart.setDrawGridBackground(false);
        // 文字描述
        chart.getDescription().setEnabled(false);

        chart.setDrawBorders(false);
        // X-Axis Style
        XAxis xAxis = chart.getXAxis();
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);

        // 自定义x坐标轴数据日期格式
        xAxis.setValueFormatter(new DayAxisFormatter());
        // A granularity of 1 keeps one label per integer x value, matching the whole-number x
        // positions built in loadChartData.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        // Y-Axis Style
        YAxis y = chart.getAxisLeft();

        // axis range
        y.setAxisMinimum(0f);
        // With labels hidden, the y axis only sets the scale. onNext also blanks its label text
        // through a formatter.
        y.setGranularity(1f);
        y.setDrawAxisLine(false);

        y.setDrawGridLines(false);
        y.setDrawZeroLine(false);
        y.setDrawLabels(false);
        int targetType = todoTarget.targetType;
        // Targets with a periodic amount (daily, weekly, monthly) get a horizontal limit line at
        // getTargetTotalTime(). Plain to-dos (0) and long-term goals (4) get none.
        if (targetType == 1 || targetType == 3 || targetType == 2) {
            LimitLine ll = new LimitLine(todoTarget.getTargetTotalTime());
            // moreOrLessType 0 is the "no less than" target (see appendMoreOrLess) and is drawn
            // green. Any other value means "no more than" and is drawn red.
            if (todoTarget.moreOrLessType == 0) {
                ll.setLineColor(getResources().getColor(R.color.green));
            } else {
                ll.setLineColor(getResources().getColor(R.color.red));
            }
            ll.setLineWidth(0.8f);
            y.addLimitLine(ll);
        }

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // 只有X轴缩放，Y轴禁止缩放
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        // 相连的两指只有X轴才会变化
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);
    }

    /**
     * Returns null in place of Kotlin's Unit, which the function type allows. It shares the
     * screenshot directly once permission is granted.
     */
    private Unit onStoragePermissionGranted(Permission permission) {
        shareScreenshot();
        return null;
    }

    private Unit onStoragePermissionDenied(Permission permission) {
        // A rationale flag of true means the user can still be asked again, so only a hint is
        // toasted. Otherwise the app's settings page is opened, since a new request would not show
        // a prompt.
        if (permission.getShouldShowRequestPermissionRationale()) {
            ToastUtils.showToast("分享失败，分享截图需要获取存储权限", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast("访问存储权限被拒绝获取，将会影响分享功能的使用，建议重新打开", Toast.LENGTH_SHORT);
            PermissionHelper.INSTANCE.openAppSettings(this);
        }
        return null;
    }

    /**
     * Appends "no less than" for moreOrLessType 0 and "no more than" for any other value, ahead of
     * the target time appended by initViews.
     */
    private void appendMoreOrLess(TodoTarget todoTarget, StringBuilder sb) {
        if (todoTarget.moreOrLessType == 0) {
            sb.append("不少于");
        } else {
            sb.append("不超过");
        }
    }

    /**
     * Shows a loading popup that the back key cannot dismiss, and reveals the share title and
     * bottom bar so they appear in the captured image. Both views are hidden again in the capture
     * callback.
     */
    private void shareScreenshot() {
        BasePopupView popup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .asLoading("截图中");
        popup.show();
        textShareTitle.setVisibility(View.VISIBLE);
        shareBottomLayout.setVisibility(View.VISIBLE);
        // The 300 ms delay lets the newly shown views be laid out and drawn before shareView is
        // captured.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                com.hd.viewcapture.CaptureManager viewCapturer = com.hd.viewcapture.ViewCapture.with(shareView).build();
                viewCapturer.setCallback(new com.hd.viewcapture.CaptureManager.OnSaveResultListener() {
                    @Override
                    public void onSaveResult(boolean isSuccess, String path, Uri uri) {
                        // On success, the saved image's Uri is sent through a system chooser as
                        // image/jpeg. On failure nothing is shared, but the views and popup are
                        // still reset.
                        if (isSuccess) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/jpeg");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(shareIntent, "分享到..."));
                        }
                        textShareTitle.setVisibility(View.GONE);
                        shareBottomLayout.setVisibility(View.GONE);
                        popup.dismiss();
                    }
                });
                viewCapturer.capture();
            }
        }, 300);
    }

    /**
     * The extra key must match the one read in initViews. A null target is simply not put into the
     * intent.
     */
    public static void start(Context context, TodoTarget todoTarget) {
        Intent intent = new Intent(context, TodoTargetDetailActivity.class);
        if (todoTarget != null) {
            intent.putExtra("todoTarget", todoTarget);
        }
        context.startActivity(intent);
    }

    /**
     * Appends one bean per month index j from startMonth to endMonth, both inclusive, for
     * startYear. j is zero-based, so titles show j + 1, and each bean stores its first and last
     * day as strings that loadChartData parses back with stringToDate.
     */
    private void addMonthBeans(int startYear, int startMonth, int endMonth) {
        int currentYear = CalendarUtils.getYear(new Date());
        int currentMonth = CalendarUtils.getMonth(new Date());
        for (int j = startMonth; j <= endMonth; j++) {
            HabitStatisticTypeBean habitStatisticTypeBean = new HabitStatisticTypeBean();
            String title;
            if (startYear != currentYear) {
                // For a year other than the current one, the title keeps the year's last two
                // digits. For example, j = 10 gives those digits followed by "年11月".
                title = String.valueOf(startYear).substring(2) + "年" + (j + 1) + "月";
            } else {
                // "本月" (this month) and "上月" (last month) are only chosen inside the current year.
                // A December from the previous year is therefore titled with its year prefix, even
                // when the current month is January.
                if (currentMonth == j) {
                    title = "本月";
                } else if (currentMonth - 1 == j) {
                    title = "上月";
                } else {
                    title = j + 1 + "月";
                }
            }
            String startDate = CalendarUtils.dateToString(CalendarUtils.getFirstDayOfMonth(startYear, j));
            String endDate = CalendarUtils.dateToString(CalendarUtils.getLastDayOfMonth(startYear, j));
            habitStatisticTypeBean.title = title;
            habitStatisticTypeBean.startDate = startDate;
            habitStatisticTypeBean.endDate = endDate;
            monthBeans.add(habitStatisticTypeBean);
        }
    }

    /**
     * Works like addMonthBeans, but over week numbers, which are used unshifted in titles. Each
     * bean spans from the first to the last day of week j of startYear, as computed by
     * CalendarUtils.
     */
    private void addWeekBeans(int startYear, int startPosition, int endPosition) {
        int currentYear = CalendarUtils.getYear(new Date());
        int currentWeek = CalendarUtils.getWeekOfYear(new Date());
        for (int j = startPosition; j <= endPosition; j++) {
            String title;
            HabitStatisticTypeBean weekBean = new HabitStatisticTypeBean();
            if (startYear != currentYear) {
                title = String.valueOf(startYear).substring(2) + "年" + j + "周";
            } else {
                if (currentWeek == j) {
                    title = "本周";
                } else if (currentWeek - 1 == j) {
                    title = "上周";
                } else {
                    title = j + "周";
                }
            }
            String startDate = CalendarUtils.dateToString(CalendarUtils.getFirstDayOfWeek(CalendarUtils.getDateOfWeek(startYear, j)));
            String endDate = CalendarUtils.dateToString(CalendarUtils.getLastDayOfWeek(CalendarUtils.getDateOfWeek(startYear, j)));
            weekBean.title = title;
            weekBean.startDate = startDate;
            weekBean.endDate = endDate;
            weekBeans.add(weekBean);
        }
    }

    /**
     * Runs the database work off the main thread and emits a single true when done. Which branch
     * builds the entries depends on targetType: daily points for 0, 1 and 4, one point per week
     * bean for 2, and one per month bean for 3. The all-time summary is computed after that,
     * whatever the type.
     */
    protected void loadChartData() {
        // 异步读取数据
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                ArrayList<Entry> values = new ArrayList<Entry>();
                if (todoTarget.targetType == 0 || todoTarget.targetType == 1 ||
                        todoTarget.targetType == 4) {
                    Calendar endCalendar = Calendar.getInstance();
                    Calendar startCalendar = Calendar.getInstance();
                    endCalendar.setTime(CalendarUtils.stringToDate(currentStatisticBean.endDate));
                    startCalendar.setTime(CalendarUtils.stringToDate(currentStatisticBean.startDate));
                    // rangeDays becomes the day count between the period's start and end dates.
                    // The loop below runs rangeDays + 1 times, which is why onNext divides by
                    // rangeDays + 1 for the daily average.
                    rangeDays = TodoDateUtil.daysBetween(TodoDateUtil.dateFormat.format(endCalendar.getTime()), TodoDateUtil.dateFormat.format(startCalendar.getTime()));
                    int startYear = startCalendar.get(Calendar.YEAR);
                    int startMonth = startCalendar.get(Calendar.MONTH);
                    int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                    int endYear = endCalendar.get(Calendar.YEAR);
                    int endMonth = endCalendar.get(Calendar.MONTH);
                    int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                    // Calendar.MONTH is zero-based, while the database queries take one-based
                    // months, hence the + 1.
                    ArrayList<RecordAccumulate> accumulates = getRangeAccumulates(
                            startYear, startMonth + 1, startDay,
                            endYear, endMonth + 1, endDay);
                    if (accumulates.size() != 0) { // 按设置重新计算每条累计的时长
                        if (recordHelper.isNeedDistinguish()) {
                            for (RecordAccumulate accumulate : accumulates) {
                                DatabaseManager.getInstance().computeTotalMinites(accumulate, recordHelper.getTimingInvestId());
                            }
                        }
                    }
                    // Bean types 0 and 2 derive the first x value from the start weekday. For
                    // example, a Wednesday start gives DAY_OF_WEEK 4, so xOffset is 3, which
                    // differs from Calendar.SUNDAY (1) and becomes -4. A Monday start gives 1,
                    // which equals that constant and stays 1. Every other bean type starts at x =
                    // 1.
                    int xOffset;
                    if (currentStatisticBean.type == 0 ||
                            currentStatisticBean.type == 2) {
                        xOffset = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                        if (xOffset != Calendar.SUNDAY) {
                            xOffset = xOffset - 7;
                        }
                    } else {
                        xOffset = 1;
                    }
                    // Walks the period one day at a time, starting from startCalendar, which is
                    // advanced in place. Each day gets exactly one entry at x = xOffset + time.
                    for (int time = 0; time <= rangeDays; time++) {
                        int year = startCalendar.get(Calendar.YEAR);
                        int month = startCalendar.get(Calendar.MONTH);
                        int day = startCalendar.get(Calendar.DAY_OF_MONTH);
                        float totalMinutes = 0f;
                        // Finds the day's accumulate by linear scan, taking the first match.
                        // Stored months are one-based, hence month + 1, and a day with no
                        // accumulate is plotted as 0.
                        for (RecordAccumulate accumulate : accumulates) {
                            if ((year == accumulate.getYear())
                                    && (month + 1 == accumulate.getMonth())
                                    && (day == accumulate.getDay())) {
                                totalMinutes = accumulate.getTotalMinites();
                                break;
                            }
                        }
                        values.add(new Entry(xOffset + time, totalMinutes));
                        startCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    // Sums the plotted minutes for the period total. Each step truncates to int,
                    // and fractional minutes cannot arise because the sources are ints.
                    periodMinutes = 0;
                    for (Entry entry : values) {
                        periodMinutes = (int) (periodMinutes + entry.getY());
                    }
                } else if (todoTarget.targetType == 2) {
                    // One entry per week bean, at x = list index, valued with that week's combined
                    // minutes.
                    periodMinutes = 0;
                    for (int j = 0; j < weekBeans.size(); j++) {
                        Calendar endCalendar = Calendar.getInstance();
                        Calendar startCalendar = Calendar.getInstance();
                        endCalendar.setTime(CalendarUtils.stringToDate(weekBeans.get(j).endDate));
                        startCalendar.setTime(CalendarUtils.stringToDate(weekBeans.get(j).startDate));
                        int startYear = startCalendar.get(Calendar.YEAR);
                        int startMonth = startCalendar.get(Calendar.MONTH);
                        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                        int endYear = endCalendar.get(Calendar.YEAR);
                        int endMonth = endCalendar.get(Calendar.MONTH);
                        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                        int minutes = getRangeMinutes(
                                startYear, startMonth + 1, startDay,
                                endYear, endMonth + 1, endDay);
                        values.add(new Entry(j, minutes));
                        periodMinutes = periodMinutes + minutes;
                    }
                } else if (todoTarget.targetType == 3) {
                    periodMinutes = 0;
                    // One entry per month bean, at x = list index. Only the bean's start date is
                    // used, to pick the year and the one-based month.
                    for (int j = 0; j < monthBeans.size(); j++) {
                        Calendar endCalendar = Calendar.getInstance();
                        Calendar startCalendar = Calendar.getInstance();
                        endCalendar.setTime(CalendarUtils.stringToDate(monthBeans.get(j).endDate));
                        startCalendar.setTime(CalendarUtils.stringToDate(monthBeans.get(j).startDate));
                        int startYear = startCalendar.get(Calendar.YEAR);
                        int startMonth = startCalendar.get(Calendar.MONTH);
                        int minutes = getMonthlyMinutes(startYear, startMonth + 1);
                        values.add(new Entry(j, minutes));
                        periodMinutes = periodMinutes + minutes;
                    }
                }
                // The dataset and its LineData are built on the io thread and only attached to the
                // chart in onNext.
                LineDataSet set1;
                set1 = new LineDataSet(values, recordType.getTypeName());
                set1.enableDashedLine(10f, 5f, 0f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));

                set1.setDrawFilled(true);
                set1.setFillDrawable(createTypeGradient());
                set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setCircleHoleRadius(2f);
                set1.setColor(Color.BLACK);
                set1.setCircleColor(Color.BLACK);
                set1.setHighLightColor(recordType.getTypeColor());
                // 值
                set1.setValueTextColor(Color.BLACK);
                // 根据天数修改
                if (rangeDays <= 10) {
                    set1.setValueTextSize(10f);
                } else {
                    set1.setValueTextSize(8f);
                }
                set1.setDrawValues(true);
                lineData = new LineData(set1);
                lineData.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Zero values get no label, so empty days, weeks or months show a bare
                        // point.
                        return value == 0 ? "" : DateFormatUtil.formatMinutesClock((int) value);
                    }
                });
                // The summary figures cover all of the type's or sub-type's history, not the
                // charted period.
                totalMinutes = 0;
                ArrayList<RecordAccumulate> accumulates = getAccumulates();
                recordCount = accumulates.size();
                for (RecordAccumulate accumulate : accumulates) {
                    totalMinutes = totalMinutes + accumulate.getTotalMinites();
                }
                totalRecordTimes = getTotalRecordCount();
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy dispose it, so onNext does
                        // not run after the screen is gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (!result) {
                            textTotal.setText("");
                        } else {
                            if (todoTarget.targetType == 0 || todoTarget.targetType == 1 ||
                                    todoTarget.targetType == 4) {
                                XAxis xAxis = lineChart.getXAxis();
                                // Matches the x-value scheme chosen in subscribe: bean types 0 and
                                // 2 use the weekday-based offsets with DayAxisFormatter, and other
                                // types use WeekAxisFormatter.
                                if (currentStatisticBean.type == 0 ||
                                        currentStatisticBean.type == 2) {
                                    xAxis.setValueFormatter(new DayAxisFormatter());
                                } else {
                                    xAxis.setValueFormatter(new WeekAxisFormatter());
                                }
                                lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                                    @Override
                                    public String getAxisLabel(float value, AxisBase axis) {
                                        return "";
                                    }
                                });
                                lineChart.setData(lineData);
                                lineChart.invalidate();
                                // Example of the daily average: periodMinutes 350 over rangeDays 6
                                // gives 350 / 7 = 50 minutes. The division is integer, so
                                // remainders are dropped.
                                if (periodMinutes > 0) {
                                    textTotal.setText("共" + DateFormatUtil.formatMinutesChinese(periodMinutes) +
                                            "  日均" + DateFormatUtil.formatMinutesChinese(periodMinutes / (rangeDays + 1)));
                                } else {
                                    textTotal.setText("");
                                }
                            } else if (todoTarget.targetType == 2) {
                                lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                    @Override
                                    public String getAxisLabel(float value, AxisBase axis) {
                                        int index = (int) value;
                                        // x values outside the bean list, such as positions
                                        // reached while dragging, are labelled "--" instead of
                                        // throwing.
                                        if (weekBeans.size() > index) {
                                            return weekBeans.get(index).title;
                                        } else {
                                            return "--";
                                        }
                                    }
                                });
                                lineChart.setData(lineData);
                                lineChart.invalidate();
                                // The weekly average divides the period total by the number of
                                // week beans, with integer division.
                                if (periodMinutes > 0) {
                                    textTotal.setText("共" + DateFormatUtil.formatMinutesChinese(periodMinutes)
                                            + "  周均" + DateFormatUtil.formatMinutesChinese(periodMinutes / weekBeans.size()));
                                } else {
                                    textTotal.setText("");
                                }
                            } else if (todoTarget.targetType == 3) {
                                lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                    @Override
                                    public String getAxisLabel(float value, AxisBase axis) {
                                        int index = (int) value;
                                        if (monthBeans.size() > index) {
                                            return monthBeans.get(index).title;
                                        } else {
                                            return "--";
                                        }
                                    }
                                });
                                lineChart.setData(lineData);
                                lineChart.invalidate();
                                // The monthly average divides by the number of month beans, with
                                // integer division.
                                if (periodMinutes > 0) {
                                    textTotal.setText("共" + DateFormatUtil.formatMinutesChinese(periodMinutes)
                                            + "  月均" + DateFormatUtil.formatMinutesChinese(periodMinutes / monthBeans.size()));
                                } else {
                                    textTotal.setText("");
                                }
                            }
                            // All-time figures: the record count with "次" (times), the recorded
                            // days with "天" (days), and the total time.
                            textRecordCount.setText(String.valueOf(totalRecordTimes) + "次");
                            textDays.setText(String.valueOf(recordCount) + "天");
                            textRecordTime.setText(DateFormatUtil.formatMinutesChinese(totalMinutes));
                            // The average per recorded day skips the division when there are no
                            // recorded days and shows "0".
                            if (recordCount != 0) {
                                textRecordAvg.setText(DateFormatUtil.formatMinutesChinese(totalMinutes / recordCount));
                            } else {
                                textRecordAvg.setText("0");
                            }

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
     * Builds month beans from six months ago to the current month, both inclusive, which gives
     * seven beans. Month indexes run from 0 to 11, as the year-spanning calls show. For example,
     * current month 2 starts at month 8 of the previous year and adds 8 to 11, then 0 to 2.
     */
    public void initMonthStatistics() {
        Calendar endCalendar = Calendar.getInstance();
        Date endDate = endCalendar.getTime();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.MONTH, -6);
        Date startDate = startCalendar.getTime();
        int startYear = CalendarUtils.getYear(startDate);
        int endYear = CalendarUtils.getYear(endDate);
        int startMonth = CalendarUtils.getMonth(startDate);
        int endMonth = CalendarUtils.getMonth(endDate);
        // When the range crosses a year boundary, the first year runs to month 11, the last year
        // starts at month 0, and any year in between is taken whole.
        if (startYear != endYear) {
            for (int i = startYear; i <= endYear; i++) {
                if (i == startYear) {
                    addMonthBeans(i, startMonth, 11);
                } else if (i == endYear) {
                    addMonthBeans(i, 0, endMonth);
                } else {
                    addMonthBeans(i, 0, 11);
                }
            }
        } else {
            addMonthBeans(startYear, startMonth, endMonth);
        }
    }


    /**
     * Builds week beans from the Monday seven weeks back through the current week. When the range
     * spans a new year, the first year runs to its last week number from getWeeksOfYear and the
     * next year starts at week 1.
     */
    public void initWeekStatistics() {
        Calendar endCalendar = Calendar.getInstance();
        Date endDate = endCalendar.getTime();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.WEEK_OF_YEAR, -7);
        // Setting Monday as the first day before selecting DAY_OF_WEEK = MONDAY moves a Sunday
        // back to the preceding Monday instead of forward to the next one.
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date startDate = startCalendar.getTime();
        int startYear = CalendarUtils.getYear(startDate);
        int endYear = CalendarUtils.getYear(endDate);
        int startWeek = CalendarUtils.getWeekOfYear(startDate);
        int endWeek = CalendarUtils.getWeekOfYear(endDate);
        if (startYear != endYear) {
            for (int i = startYear; i <= endYear; i++) {
                if (i == startYear) {
                    addWeekBeans(i, startWeek, CalendarUtils.getWeeksOfYear(i));
                } else if (i == endYear) {
                    addWeekBeans(i, 1, endWeek);
                } else {
                    addWeekBeans(i, 1, CalendarUtils.getWeeksOfYear(i));
                }
            }
        } else {
            addWeekBeans(startYear, startWeek, endWeek);
        }
    }

    /**
     * Must run after initViews, because it uses recordType for the colour and the title set there.
     * The right button opens the more menu, and the left one finishes the screen.
     */
    void setupToolBar() {
        TopToolBar topToolBar = findViewById(R.id.top_tool_bar);
        topToolBar.setBackgroundColor(recordType.getTypeColor());
        topToolBar.setTitle(getTitle().toString());
        topToolBar.setOnTopBarClickListener(new TopToolBar.OnTopBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onCloseClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                showMoreMenu(v);
            }
        });
    }

    protected void initViews() {
        findViewById(R.id.nsv);
        textShareTitle = findViewById(R.id.tv_share_title);
        shareBottomLayout = findViewById(R.id.cl_share_bottom);
        shareView = findViewById(R.id.shareView);

        todoTarget = (TodoTarget) getIntent().getSerializableExtra("todoTarget");
        // 根据todoTarget获取数据
        recordType = DatabaseManager.getInstance().getRecordType(todoTarget.getTimeId());
        if (recordType != null) {
            subType = DatabaseManager.getInstance().getRecordSubType(todoTarget.subTimeId);
            if (subType == null) {
                setTitle(recordType.getTypeName());
                textShareTitle.setText(recordType.getTypeName());
            } else {
                setTitle(recordType.getTypeName() + "•" + subType.getTitle());
                textShareTitle.setText(recordType.getTypeName() + "•" + subType.getTitle());

            }
        } else {
            // The target's record type has been deleted: there is nothing to show.
            finish();
            // Returning here skips all view and chart setup, and onCreate checks isFinishing() so
            // it stops too.
            return;
        }
        textStatisticType = findViewById(R.id.tv_statistictype);
        // Daily targets begin with a "last 7 days" period: today minus 6 days through today, so
        // seven days including today. The label can be changed through the statistic dialog.
        if (todoTarget.targetType == 0 || todoTarget.targetType == 1 ||
                todoTarget.targetType == 4) {
            currentStatisticBean = new HabitStatisticTypeBean();
            currentStatisticBean.type = 0;
            currentStatisticBean.title = "最近7天";
            Calendar endCalendar = Calendar.getInstance();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.add(Calendar.DATE, -6);
            currentStatisticBean.startDate = CalendarUtils.dateToString(startCalendar.getTime());
            currentStatisticBean.endDate = CalendarUtils.dateToString(endCalendar.getTime());
            textStatisticType.setText(currentStatisticBean.title);
            StatisticTypeDialog.Companion.getInstance().reloadItems();
            textStatisticType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticTypeDialog.Companion.getInstance().showDialog(TodoTargetDetailActivity.this,
                            statisticType, dayPosition, weekPosition, new StatisticTypeDialog.OnTypeSelectedListener() {

                                @Override
                                public void onSelected(@NotNull HabitStatisticTypeBean bean) {
                                    currentStatisticBean = bean;
                                    statisticType = bean.type;
                                    // The chosen position is stored per bean type, 1 for days and
                                    // 2 for weeks, so the dialog can be given both the next time
                                    // it opens.
                                    switch (statisticType) {
                                        case 1:
                                            dayPosition = bean.currentPosition;
                                            break;
                                        case 2:
                                            weekPosition = bean.currentPosition;
                                            break;
                                    }
                                    textStatisticType.setText(bean.title);
                                    // Reloads the chart and totals for the new period. Each call
                                    // adds one more subscription to compositeDisposable.
                                    loadChartData();
                                }
                            });

                }
            });
        } else if (todoTarget.targetType == 2) {
            // Weekly and monthly targets have a fixed period built from beans, with no dialog, so
            // currentStatisticBean stays null.
            textStatisticType.setText("最近8周");
            initWeekStatistics();
        } else if (todoTarget.targetType == 3) {
            textStatisticType.setText("最近6个月");
            initMonthStatistics();
        }
        lineChart = findViewById(R.id.linechart);
        setupChart(lineChart);
        textTotal = findViewById(R.id.tv_total);
        textRecordCount = findViewById(R.id.tv_total_record_size);
        textRecordTime = findViewById(R.id.tv_total_record_time);
        textDays = findViewById(R.id.tv_total_record_days);
        textRecordAvg = findViewById(R.id.tv_total_record_avg);
        GradientDrawable drawable = createTypeGradient();
        View topLayout = findViewById(R.id.mCoordinatorLayout);
        topLayout.setBackground(drawable);
        textTarget = findViewById(R.id.tv_target);
        StringBuilder sb = new StringBuilder();
        // The texts read plain to-do, "target: each day/week/month" followed by the more-or-less
        // qualifier, or a long-term goal "reach before" the end date.
        switch (todoTarget.targetType) {
            case 0:
                sb.append("普通待办");
                break;
            case 1:
                sb.append("目标：每天");
                appendMoreOrLess(todoTarget, sb);
                break;
            case 2:
                sb.append("目标：每周");
                appendMoreOrLess(todoTarget, sb);
                break;
            case 3:
                sb.append("目标：每月");
                appendMoreOrLess(todoTarget, sb);
                break;
            case 4:
                sb.append("长目标：在");
                sb.append(todoTarget.getTargetEndDate());
                sb.append("之前达到");
                break;
        }
        // Every target type except the plain to-do ends its text with the target total time.
        if (todoTarget.targetType != 0) {
            sb.append(DateFormatUtil.formatMinutesChinese(todoTarget.targetTotalTime));
        }
        textTarget.setText(sb.toString());

        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        TextView tvDate = findViewById(R.id.date);
        tvDate.setText(TodoDateUtil.formatDate(cal.getTime()));
        TextView week = findViewById(R.id.week);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1 gives a zero-based
        // index starting at Sunday.
        week.setText(TodoDateUtil.weekDayName(dayOfWeek - 1));
    }


    void showMoreMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.menu_todo_target_detail_more);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Share goes through the storage permission check. Edit opens the editor with this
                // target and finishes this screen, so it does not stay on the back stack.
                if (item.getItemId() == R.id.item_share) {
                    checkStoragePermissionAndShare();
                    return true;
                } else if (item.getItemId() == R.id.item_edit) {
                    AddTodoTargetActivity.Companion.start(TodoTargetDetailActivity.this, todoTarget, true);
                    TodoTargetDetailActivity.this.finish();
                    return true;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * The order matters: the settings store and layout come before initViews, compositeDisposable
     * must exist before loadChartData subscribes, and the toolbar needs the title set in
     * initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordHelper = new SettingsStore(this);
        setContentView(R.layout.activity_todo_target_detail);
        compositeDisposable = new CompositeDisposable();
        initViews();
        // initViews finishes the activity when the record type is missing, and the later steps
        // would then use views and fields that were never set.
        if (isFinishing()) return;
        setupListeners();
        loadChartData();
        setupToolBar();
    }

    protected void setupListeners() {
    }

    /**
     * Disposing the subscriptions stops a pending chart load from delivering into views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
