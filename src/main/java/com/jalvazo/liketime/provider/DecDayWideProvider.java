/*
 * Binds a countdown-day entry into the wide card layout. The steps match the compact card, but the
 * title is always in a single view. bind tags the row with the DecDay for click reporting and
 * shows the signed day count with a plus marker for negative values. It colours the strip, then
 * posts a 200 ms delayed strip-width animation and title fade-in. Row position 1 shows the bobbing
 * drag hint until the SettingsStore preference records that it was pressed.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.util.ViewAnimUtil;
import com.jalvazo.liketime.util.UiHandler;

import java.util.Calendar;

/**
 * 宽幅布局
 */

public class DecDayWideProvider extends LayoutItemProvider<DecDay> {
    private Context context;
    /**
     * Receives the adapter position read at click time together with the DecDay stored in the
     * container's tag.
     */
    private DecDayWideProvider.OnDecDayClickListener listener;

    public DecDayWideProvider(Context context) {
        super(R.layout.item_decday_provider_300_1000);
        this.context = context;
    }

    public void setListener(DecDayWideProvider.OnDecDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, final DecDay day) {
        holder.getView(R.id.ll_main_container).setTag(day);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DecDayWideProvider.this.listener != null) {
                    DecDayWideProvider.this.listener.onItemClick(holder.getAdapterPosition(), (DecDay) v.getTag());
                }
            }
        });
        // The title starts transparent and becomes visible only through the delayed fadeIn.
        holder.getView(R.id.title).setAlpha(0);
        holder.setText(R.id.title, day.title);
        // The target date is advanced by repeatType to its next occurrence and truncated to
        // midnight, so differ counts whole days.
        Calendar targetCalender = DateConverter.toCalendar(day.targetDate);
        Calendar cal1 = DateUtils.nextRepeatDate(targetCalender, day.repeatType);
        cal1 = DateUtils.startOfDay(cal1);
        int differ = DateUtils.daysFromToday(cal1);

        // Example: differ -12 shows "12" with tv_plus visible. Positive values show the number
        // plainly, and zero shows "0".
        if (differ < 0) {
            holder.getView(R.id.tv_plus).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_day, differ * -1 + "");
        } else if (differ > 0) {
            holder.getView(R.id.tv_plus).setVisibility(View.GONE);
            holder.setText(R.id.tv_day,differ + "");
        } else {
            holder.setText(R.id.tv_day,"0");
            holder.getView(R.id.tv_plus).setVisibility(View.GONE);
        }


        // parseColor throws IllegalArgumentException on an unparseable colour string. An empty
        // bgColor leaves the strip unchanged.
        if (!TextUtils.isEmpty(day.bgColor)) {
            ((View) holder.getView(R.id.view_color)).setBackgroundColor(Color.parseColor(day.bgColor));
        }

        // Deferred so ll_day has a laid-out width for the strip animation to target.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimUtil.animateWidth(context, holder.getView(R.id.ll_day).getWidth(), holder.getView(R.id.view_color));
                ViewAnimUtil.fadeIn(context, holder.getView(R.id.title));
            }
        }, 200);
        // A new SettingsStore is created on each bind and shared with the touch listener, which
        // writes the pressed flag.
        SettingsStore ss = new SettingsStore(context);
        if (!ss.isPressSortGuide()) {
            if (holder.getAdapterPosition() == 1) {
                holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guide, "长按↕上下拖动可以调整顺序");
                holder.getView(R.id.ll_guide).setOnTouchListener(new GuideTouchListener(ss, holder));
                TranslateAnimation tansAnimation = new TranslateAnimation(0, 0, 10, -10);//当在Y轴上移动的时候x轴应设置为0，否则会有移动效果
                tansAnimation.setInterpolator(new LinearInterpolator());
                tansAnimation.setDuration(800);
                tansAnimation.setRepeatCount(1000);
                tansAnimation.setRepeatMode(Animation.REVERSE);
                holder.getView(R.id.tv_guide).startAnimation(tansAnimation);

            } else {
                holder.getView(R.id.tv_guide).clearAnimation();
                holder.getView(R.id.ll_guide).setVisibility(View.GONE);
            }
        }
    }

    public interface OnDecDayClickListener {
        void onItemClick(int position, DecDay decDay);
    }


}
