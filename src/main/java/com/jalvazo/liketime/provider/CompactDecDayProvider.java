/*
 * Binds a DecDay into the item_decday_provider_0_100 row, showing its title, a day count with a
 * plus marker for past dates, and a colour bar. About 200 ms after binding, a posted task animates
 * the bar's width from the day block's width at that moment. The same task fades in the title,
 * which bind sets to zero alpha. Row clicks go to the listener set through setOnItemClickListener.
 * The row at adapter position 1 also shows a bouncing drag-to-reorder hint until it is touched,
 * and the dismissal is stored in SettingsStore.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.util.UiHandler;
import com.jalvazo.liketime.util.ViewAnimUtil;

/**
 * 0-100 长度的provider
 */
public class CompactDecDayProvider extends LayoutItemProvider<DecDay> {
    private Context context;
    /**
     * Null until setOnItemClickListener is called, and clicks do nothing while it is null; a later
     * call replaces it for every row, including rows already bound.
     */
    private CompactDecDayClickListener clickListener;

    public CompactDecDayProvider(Context context){
        super(R.layout.item_decday_provider_0_100);
        this.context = context;
    }



    @Override
    public void bind(RecyclerViewHolder holder, DecDay item) {
        // The item is kept as the container's tag, so the click handler reads the item this view
        // was bound to last rather than the first one; the position is also read at click time.
        holder.getView(R.id.ll_main_container).setTag(item);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!= null){
                    clickListener.onItemClick(holder.getAdapterPosition(),(DecDay) v.getTag());
                }
            }
        });

        holder.setText(R.id.title,item.title);
        // Starts transparent so the delayed fadeIn below has something to reveal.
        holder.getView(R.id.title).setAlpha(0);
        // Counts days from today to the start of the next repeat date; the branches show the
        // magnitude and use tv_plus for the sign, e.g. -3 shows "3" with tv_plus visible and 5
        // shows "5" without it.
        int day = DateUtils.daysFromToday(DateUtils.startOfDay(DateUtils.nextRepeatDate(DateConverter.toDate(item.targetDate), item.repeatType)));
        if (day< 0){
            holder.getView(R.id.tv_plus).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_day,day*-1+"");
        }else if (day > 0){
            holder.getView(R.id.tv_plus).setVisibility(View.GONE);
            holder.setText(R.id.tv_day,""+ day);
        }else {
            holder.setText(R.id.tv_day,"0");
            holder.getView(R.id.tv_plus).setVisibility(View.GONE);
        }
        // An empty bgColor is skipped and the bar keeps its current background; a non-empty string
        // that Color.parseColor cannot read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(item.bgColor)){
            holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor(item.bgColor));
        }

        // Runs 200 ms after bind, and ll_day's width is read when the task runs, not at bind time.
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimUtil.animateWidth(context,holder.getView(R.id.ll_day).getWidth(),holder.getView(R.id.view_color));
                ViewAnimUtil.fadeIn(context,holder.getView(R.id.title));
            }
        },200);

        final SettingsStore settings = new SettingsStore(context);
        //上下排序的引导提示显示逻辑
        if (!settings.isPressSortGuide() && holder.getAdapterPosition() ==1){
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            TextView tvGuide = holder.getView(R.id.tv_guide);
            holder.setText(R.id.tv_guide,"长按↕上下拖动可以调整顺序");
            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stores the dismissal and hides the hint 500 ms later; returning false leaves
                    // the touch unconsumed.
                    settings.setPressSortGuide(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    },500);
                    return false;
                }
            });

            // Moves the hint text vertically from 10 px below to 10 px above its place over 800
            // ms, reversing each pass; 1000 repeats give 1001 passes, about 801 seconds.
            TranslateAnimation ta = new TranslateAnimation(0, 0, 10, -10);
            ta.setInterpolator(new LinearInterpolator());
            ta.setDuration(800);
            ta.setRepeatCount(1000);
            ta.setRepeatMode(Animation.REVERSE);
            tvGuide.startAnimation(ta);
        }else {
            holder.getView(R.id.tv_guide).clearAnimation();
            holder.getView(R.id.ll_guide).setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(CompactDecDayClickListener listener){
        clickListener = listener;
    }

    public interface CompactDecDayClickListener{
        void onItemClick(int position,DecDay data);
    }
}
