/*
 * Runs a full-screen flip clock that shows hours, minutes and optional seconds, today's date, and
 * the name and time of any active timing. onCreate creates the settings store and window flags,
 * builds the views and listeners, then calls updateTime, which seeds the three clocks and starts a
 * one-second ticker. The ticker compares the wall clock with the cached hourValue, minuteValue and
 * secondValue fields, flips a clock when its unit changes, and hides the control group after a
 * short countdown. EventBus events drive the timing text and name, and onDestroy stops the ticker,
 * the rotation listener and the subscription.
 */
package com.jalvazo.liketime.ui.time;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.footer.TimeTypeHolder;
import com.jalvazo.liketime.data.Constants;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.holder.timing.Timestamp;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.AutoRotateListener;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.util.TodoDateUtil;
import com.jalvazo.liketime.view.clock.FlipClockView;
import com.miroto.mumulibrary.base.BaseFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FlipClockActivity extends BaseFragmentActivity {
    public SettingsStore dataStore;

    private FlipClockView hourClock;
    private FlipClockView secondClock;
    private FlipClockView minuteClock;
    private TextView dateText;
    private ImageView closeButton;
    private Switch secondSwitch;
    private ConstraintLayout clRoot;
    private Group group;
    private ConstraintLayout timingLayout;
    private TextView timingText;
    private TextView timingNameText;
    /**
     * Number of ticks left before the control group hides again; it is reset to 5 whenever the
     * group is shown or the seconds switch changes.
     */
    private int countdown = 5;
    private int hourValue = 0;
    /**
     * Keeps the zero reading from being rewritten on every event once the timing has reached its
     * full duration.
     */
    private boolean zeroShown = false;
    /**
     * Timing type read from the store: 0 is shown as counting up, while 1 and 2 are shown as time
     * remaining.
     */
    private int recordType;
    private CompositeDisposable disposable;

    private AutoRotateListener orientationHelper;

    private int minuteValue = 0;
    private int secondValue = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, FlipClockActivity.class);
        context.startActivity(starter);
    }

    /**
     * If enabled, prevent the device from going to sleep. Essentially do "flags |=
     * FLAG_KEEP_SCREEN_ON".
     */
    public static void setKeepScreenOn(Activity activity, boolean keepScreenOn) {
        Window win = activity.getWindow();
        if (keepScreenOn) {
            win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * A stored invest id of -1 means no timing is set, so both timing texts are hidden; otherwise
     * the type name is shown, with the subtype title appended after a "·" when that subtype is
     * found.
     */
    private void updateTimingName() {
        long investId = dataStore.getTimingInvestId();
        long subInvestId = dataStore.getTimingSubInvestId();
        recordType = dataStore.getTimingType();
        if (investId != -1) {
            RecordType recordType = DatabaseManager.getInstance().getRecordType(investId);
            RecordSubType recordSubType = DatabaseManager.getInstance().getRecordSubType(subInvestId);
            String timingName = recordType.getTypeName();
            if (recordSubType != null) {
                timingName += "·" + recordSubType.getTitle();
            }
            timingNameText.setText(timingName);
            timingText.setVisibility(View.VISIBLE);
            timingNameText.setVisibility(View.VISIBLE);
        } else {
            timingText.setVisibility(View.GONE);
            timingNameText.setVisibility(View.GONE);
        }
    }

    /**
     * For type 0 the stamp is shown as is; for types 1 and 2 it is subtracted from the total, e.g.
     * total 1500 and stamp 300 give 1200. A stamp past the total leaves the text unchanged.
     */
    private void updateTiming(long timing) {
        switch (recordType) {
            case 0:
                timingText.setText(DateUtils.formatDuration(timing));
                break;
            case 1:
                long totalTime = TimingDateHelper.getTimingDuration(this);
                if (totalTime == timing) {
                    if (!zeroShown) {
                        timingText.setText(DateUtils.formatDuration(0));
                    }
                } else if (totalTime > timing) {
                    zeroShown = false;
                    timingText.setText(DateUtils.formatDuration(totalTime - timing));
                }
                break;
            case 2:
                long totalTomato = TimingDateHelper.getTimingDuration(this);
                if (totalTomato == timing) {
                    if (!zeroShown) {
                        timingText.setText(DateUtils.formatDuration(0));
                        zeroShown = true;
                    }
                } else if (totalTomato > timing) {
                    zeroShown = false;
                    timingText.setText(DateUtils.formatDuration(totalTomato - timing));
                }
                break;
        }
    }

    /**
     * Subtracting 1 turns Calendar's DAY_OF_WEEK, where Sunday is 1, into a zero-based index for
     * weekDayName. The cached values set here are the baseline the ticker compares against, so
     * they must be set before startTicker.
     */
    private void updateTime() {
        SimpleDateFormat si_matter = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        String str_date = si_matter.format(calendar.getTime());
        String str_week = TodoDateUtil.weekDayName(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        dateText.setText(str_date + "    " + str_week);
        hourValue = calendar.get(Calendar.HOUR_OF_DAY);
        minuteValue = calendar.get(Calendar.MINUTE);
        secondValue = calendar.get(Calendar.SECOND);
        hourClock.setClockTime(Constants.hourArray[hourValue]);
        minuteClock.setClockTime(Constants.miniArray[minuteValue]);
        secondClock.setClockTime(Constants.miniArray[secondValue]);
        startTicker();
    }

    /**
     * Listeners are attached after initViews has set the switch from the store, so that initial
     * setChecked does not write the preference back or reset the countdown.
     */
    protected void setListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlipClockActivity.this.finish();
            }
        });
        clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FlipClockActivity.this.group.getVisibility() == View.VISIBLE) {
                    FlipClockActivity.this.group.setVisibility(View.GONE);
                } else {
                    FlipClockActivity.this.group.setVisibility(View.VISIBLE);
                    FlipClockActivity.this.countdown = 5;
                }
            }
        });
        secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlipClockActivity.this.countdown = 5;
                FlipClockActivity.this.dataStore.setClockShowSecond(isChecked);
                if (isChecked) {
                    Calendar calendar = Calendar.getInstance();
                    FlipClockActivity.this.secondValue = calendar.get(Calendar.SECOND);
                    FlipClockActivity.this.secondClock.setVisibility(View.VISIBLE);
                    FlipClockActivity.this.secondClock.setClockTime(Constants.miniArray[secondValue]);
                } else {
                    FlipClockActivity.this.secondClock.setVisibility(View.GONE);
                }
            }
        });
        timingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long recorId = FlipClockActivity.this.dataStore.getTimingInvestId();
                long subRecordId = FlipClockActivity.this.dataStore.getTimingSubInvestId();
                // The timing screen is opened only when a timing record id is stored; -1 means
                // there is nothing to open.
                if (recorId != -1) {
                    TimingActivity.Companion.start(FlipClockActivity.this, recorId, subRecordId, false);
                }
            }
        });
    }

    /**
     * Auto-rotate handling is enabled only when the system setting ACCELEROMETER_ROTATION reads 1;
     * a missing setting defaults to 0 and leaves it off. The max values 24, 60 and 60 match the
     * ranges of hours, minutes and seconds.
     */
    protected void initViews() {
        orientationHelper = new AutoRotateListener(this);
        ContentResolver resolver = this.getContentResolver();
        boolean autoRotateOn;
        // Check if system-wide auto-rotate setting is active

        autoRotateOn = (Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1);

        if (autoRotateOn) {
            orientationHelper.enable();
        }
        // findViewById
        dateText = findViewById(R.id.tv_date);
        clRoot = findViewById(R.id.cl_root);
        group = findViewById(R.id.group);
        secondSwitch = findViewById(R.id.switch_show_second);
        timingLayout = findViewById(R.id.cl_timing);
        timingText = findViewById(R.id.tv_timing);
        timingNameText = findViewById(R.id.tv_timing_name);
        closeButton = findViewById(R.id.iv_close);
        hourClock = findViewById(R.id.fcv_hour);
        secondClock = findViewById(R.id.fcv_second);
        minuteClock = findViewById(R.id.fcv_minute);
        hourClock.setClockBackground(getResources().getDrawable(R.drawable.time_bg));
        minuteClock.setClockBackground(getResources().getDrawable(R.drawable.time_bg));
        secondClock.setClockBackground(getResources().getDrawable(R.drawable.time_second_bg));
        hourClock.setMaxValue(24);
        minuteClock.setMaxValue(60);
        secondClock.setMaxValue(60);

        // set clock visibility
        secondSwitch.setChecked(dataStore.isClockShowSecond());
        if (secondSwitch.isChecked()) {
            secondClock.setVisibility(View.VISIBLE);
        } else {
            secondClock.setVisibility(View.GONE);
        }
    }

    /**
     * interval(0, 1000) emits its first tick at once and then every second on the main thread, and
     * its subscription is added to the disposable, so disposable must already exist when this
     * runs.
     */
    public void startTicker() {
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                // First step: any clock whose shown value has drifted from the cached value is set
                // straight to that value without a flip.
                int currentHour = hourClock.getCurrentValue();
                int currentMinute = minuteClock.getCurrentValue();
                int currentSecond = secondClock.getCurrentValue();

                if (currentHour != hourValue) {
                    hourClock.setClockTime(Constants.hourArray[hourValue]);
                }
                if (currentMinute != minuteValue) {
                    minuteClock.setClockTime(Constants.miniArray[minuteValue]);
                }
                if (currentSecond != secondValue) {
                    secondClock.setClockTime(Constants.miniArray[secondValue]);
                }

                // Second step: each unit that differs from the clock is cached and flipped, e.g.
                // 10:59:59 to 11:00:00 flips all three. Seconds are checked only while the second
                // clock is visible, so hiding it stops second flips.
                Calendar calendar = Calendar.getInstance();
                if (hourValue != calendar.get(Calendar.HOUR_OF_DAY)) {
                    hourValue = calendar.get(Calendar.HOUR_OF_DAY);
                    hourClock.flip();
                }
                if (minuteValue != calendar.get(Calendar.MINUTE)) {
                    minuteValue = calendar.get(Calendar.MINUTE);
                    minuteClock.flip();
                }
                if (secondClock.getVisibility() == View.VISIBLE) {
                    if (secondValue != calendar.get(Calendar.SECOND)) {
                        secondValue = calendar.get(Calendar.SECOND);
                        secondClock.flip();
                    }
                }
                // The group is hidden only on the tick where the count reaches exactly 0; after
                // that it keeps falling below zero until a tap or switch change resets it to 5.
                countdown--;
                if (countdown == 0 && FlipClockActivity.this.group.getVisibility() == View.VISIBLE) {
                    FlipClockActivity.this.group.setVisibility(View.GONE);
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        dataStore = new SettingsStore(this);
        setKeepScreenOn(this, true);
        // The no-title feature and the fullscreen flag apply only outside portrait, and the window
        // feature has to be requested before setContentView adds content.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip_clock);
        EventBus.getDefault().register(this);
        // Must exist before updateTime, since the ticker's onSubscribe adds to it.
        disposable = new CompositeDisposable();

        initViews();
        setListeners();
        // updateTime reads dataStore, the views from initViews and the disposable, so it has to
        // come last.
        updateTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Called whether or not initViews enabled the listener.
        orientationHelper.disable();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the name reflects a timing that was started or changed on
        // another screen.
        updateTimingName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingEvent(Timestamp stamp) {
        updateTiming(stamp.timeMillis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingIntervalChange(TimeTypeHolder holder) {
        updateTimingName();
    }
}
