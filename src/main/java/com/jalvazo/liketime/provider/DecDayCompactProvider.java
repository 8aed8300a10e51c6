/*
 * Binds one countdown-day entry into the compact card layout, with a signed day count, a colour
 * strip and a sort hint. bind tags the row with its DecDay so clicks can report it to the
 * listener. It computes the days between today and the next occurrence of the target date. It then
 * posts a delayed animation that widens the colour strip and fades the title in. On the row at
 * adapter position 1, it shows a bobbing drag-to-reorder hint until the SettingsStore flag says
 * the hint has been pressed.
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
import com.jalvazo.liketime.util.UiHandler;
import com.jalvazo.liketime.util.ViewAnimUtil;

import java.util.Calendar;

/**
 * 紧凑型倒数日
 */

public class DecDayCompactProvider extends LayoutItemProvider<DecDay> {
    /**
     * Held so the delayed animation runnable and the per-bind SettingsStore can use it after bind
     * returns.
     */
    private Context context;
    private DecDayCompactProvider.OnDecDayClickListener listener;


    public DecDayCompactProvider(Context context) {
        super(R.layout.item_decday_provider_200_300);
        this.context = context;
    }

    public void setListener(DecDayCompactProvider.OnDecDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, final DecDay day) {

        // The DecDay is kept as the view tag, so a click reports the entry bound last, while
        // getAdapterPosition is read at click time.
        holder.getView(R.id.ll_main_container).setTag(day);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DecDayCompactProvider.this.listener != null) {
                    DecDayCompactProvider.this.listener.onItemClick(holder.getAdapterPosition(), (DecDay) v.getTag());
                }
            }
        });
        // Both titles start fully transparent, so the one left visible below appears only through
        // the fade-in posted later.
        holder.getView(R.id.title).setAlpha(0);
        holder.getView(R.id.title2).setAlpha(0);
        // Titles shorter than four characters go to title2 and longer ones to title. For example,
        // "Mom" (3) uses title2 and "Birthday" (8) uses title; the unused view is made INVISIBLE
        // so it keeps its space.
        if (day.title.length() < 4) {
            holder.setText(R.id.title2, day.title);
            holder.getView(R.id.title2).setVisibility(View.VISIBLE);
            holder.getView(R.id.title).setVisibility(View.INVISIBLE);
        } else {
            holder.setText(R.id.title, day.title);
            holder.getView(R.id.title2).setVisibility(View.INVISIBLE);
            holder.getView(R.id.title).setVisibility(View.VISIBLE);
        }
        // The target date is moved on by nextRepeatDate according to repeatType and cut to start
        // of day, so daysFromToday counts whole days.
        Calendar targetCalender = DateConverter.toCalendar(day.targetDate);
        Calendar cal1 = DateUtils.nextRepeatDate(targetCalender, day.repeatType);
        cal1 = DateUtils.startOfDay(cal1);
        int differ = DateUtils.daysFromToday(cal1);

        // A negative count shows its magnitude with the plus marker: differ -3 shows "3" with
        // tv_plus visible. Zero and positive counts hide the marker.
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

        // Color.parseColor needs a string like "#RRGGBB" and throws IllegalArgumentException for
        // anything it cannot parse. An empty value keeps the strip's current background.
        if (!TextUtils.isEmpty(day.bgColor)) {
            ((View) holder.getView(R.id.view_color)).setBackgroundColor(Color.parseColor(day.bgColor));
        }

        // The 200 ms delay gives the row time to be laid out, so ll_day reports a measured width
        // that the colour strip can animate to.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimUtil.animateWidth(context, holder.getView(R.id.ll_day).getWidth(), holder.getView(R.id.view_color));
                if (day.title.length() < 4)
                    ViewAnimUtil.fadeIn(context, holder.getView(R.id.title2));
                else ViewAnimUtil.fadeIn(context, holder.getView(R.id.title));
            }
        }, 200);


        // The hint is handled only while the "sort guide pressed" preference is unset;
        // GuideTouchListener sets it on the first touch.
        SettingsStore ss = new SettingsStore(context);
        if (!ss.isPressSortGuide()) {
            if (holder.getAdapterPosition() == 1) {
                holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guide, "长按↕上下拖动可以调整顺序");
                holder.getView(R.id.ll_guide).setOnTouchListener(new GuideTouchListener(ss, holder));
                TranslateAnimation tansAnimation = new TranslateAnimation(0, 0, 10, -10);//当在Y轴上移动的时候x轴应设置为0，否则会有移动效果
                tansAnimation.setInterpolator(new LinearInterpolator());
                tansAnimation.setDuration(800);
                // With REVERSE mode, the text swings between +10 and -10 px, each pass taking 800
                // ms, for 1000 repeats.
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
