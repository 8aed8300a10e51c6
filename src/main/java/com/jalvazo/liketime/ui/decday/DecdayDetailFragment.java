/*
 * Renders one DecDay inside a page of the detail pager: background image or colour, day count to
 * its next occurrence, formatted date and title. newInstance stores the entry as a serializable
 * argument. initView binds the views, reads the entry back and calls initData, which runs again
 * whenever a DecDayRef for the same id arrives on the default EventBus.
 */
package com.jalvazo.liketime.ui.decday;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.footer.DecDayRef;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.view.CoolImageView;
import com.miroto.mumulibrary.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class DecdayDetailFragment extends BaseFragment {
    private DecDay decDay;
    private CoolImageView bgImage;
    private TextView dateText;
    private TextView dayText;
    private TextView titleText;

    public static DecdayDetailFragment newInstance(DecDay decDay) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("decday", decDay);
        DecdayDetailFragment detailFragment = new DecdayDetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_decday_detail;
    }

    public void initData() {
        // A bgType of 1 loads bgContent through Glide, centre-cropped; any other type needs
        // bgColor in a form Color.parseColor accepts, or it throws.
        if(decDay.bgType == 1) {
            Glide.with(this).load(decDay.bgContent).centerCrop().into(new DrawableImageViewTarget(bgImage));
        } else {
            bgImage.setBackgroundColor(Color.parseColor(decDay.bgColor));
        }

        // Moves targetDate to its next repeat per repeatType, truncates that to the start of the
        // day and counts days from today.
        int day = DateUtils.daysFromToday(DateUtils.startOfDay(DateUtils.nextRepeatDate(DateConverter.toDate(decDay.targetDate),decDay.repeatType)));
        // A negative count is shown as its absolute value with a plus sign, e.g. -3 becomes "3+";
        // a positive count is shown as is.
        if(day < 0){
            dayText.setText(-day + "+");
        } else if(day > 0){
            dayText.setText("" + day);
        } else {
            dayText.setText("0");
        }

        dateText.setText(DateUtils.formatDate(decDay.targetDate,7));
        titleText.setText(decDay.title);
    }

    @Override
    public void initView(@NotNull View inflateView) {
        // initView can run again on the same instance when its view is recreated, and EventBus
        // rejects a second registration, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bgImage = inflateView.findViewById(R.id.iv_bg);
        dateText = inflateView.findViewById(R.id.tv_date);
        dayText = inflateView.findViewById(R.id.tv_day);
        titleText = inflateView.findViewById(R.id.tv_title);

        decDay = (DecDay) getArguments().getSerializable("decday");
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DecDayRef decDayRef) {
        // Only an event carrying a DecDay with this page's id refreshes it; the views must already
        // be bound.
        if(decDayRef.decDay != null && decDayRef.decDay.id == decDay.id) {
            decDay = decDayRef.decDay;
            initData();
        }
    }
}
