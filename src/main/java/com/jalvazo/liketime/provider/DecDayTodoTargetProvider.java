/*
 * Binds a countdown-day entry into the to-do style card. It shows the target date, the title, a
 * day count with "今" (today) for zero, and a repeat label. The background is either an image
 * loaded with Glide or a plain colour on the container. The row is tagged with its DecDay, so the
 * click listener receives the bound entry and its current adapter position.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.data.converter.DateConverter;
import com.jalvazo.liketime.domain.DecDay;
import com.jalvazo.liketime.util.DateUtils;

import java.util.Calendar;

public class DecDayTodoTargetProvider extends LayoutItemProvider<DecDay> {
    private Context context;
    /**
     * Optional; when unset, clicks on the row do nothing.
     */
    private OnTodoClickListener listener;


    public DecDayTodoTargetProvider(Context context) {
        super(R.layout.item_decday_todo_target_provider);
        this.context = context;
    }

    public void setListener(OnTodoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, final DecDay day) {
        holder.getView(R.id.ll_main_container).setTag(day);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DecDayTodoTargetProvider.this.listener != null) {
                    DecDayTodoTargetProvider.this.listener.onItemClick(holder.getAdapterPosition(), (DecDay) v.getTag());
                }
            }
        });

        ImageView iv_bg = (ImageView) holder.getView(R.id.iv_bg);
        // bgType 1 treats bgContent as an image source loaded centre-cropped. Any other value
        // hides the image and, if bgColor is non-empty, paints the container instead.
        if (day.bgType == 1) {
            Glide.with(context).load(day.bgContent).centerCrop().into(iv_bg);
            iv_bg.setVisibility(View.VISIBLE);
        } else {
            iv_bg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(day.bgColor)) {
                holder.getView(R.id.ll_main_container).setBackgroundColor(Color.parseColor(day.bgColor));
            }
        }
        // The meaning of format code 7 is defined by DateUtils.formatDate.
        holder.setText(R.id.tv_time, DateUtils.formatDate(day.targetDate, 7));
        holder.setText( R.id.title, day.title);
        // As in the other countdown providers, the next repeat of the target date is taken at
        // start of day, and a signed day difference is computed from it.
        Calendar cal1 = DateUtils.nextRepeatDate(DateConverter.toCalendar(day.targetDate), day.repeatType);
        cal1 = DateUtils.startOfDay(cal1);
        int differ = DateUtils.daysFromToday(cal1);
        // A past date gets a trailing plus: differ -5 becomes "5+". Zero shows "今".
        if (differ < 0) {
            holder.setText( R.id.tv_day, (-differ) + "+");
        } else if (differ > 0) {
            holder.setText( R.id.tv_day, differ + "");
        } else {
            holder.setText( R.id.tv_day, "今");
        }
        // repeatType 0 hides the label, 1 shows "每月" (monthly) and 2 shows "每年" (yearly). Any
        // other value leaves tv_repeat as it was.
        switch (day.repeatType) {
            case 0:
                holder.getView(R.id.tv_repeat).setVisibility(View.GONE);
                break;
            case 1:
                holder.getView(R.id.tv_repeat).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_repeat, "每月");
                break;
            case 2:
                holder.getView(R.id.tv_repeat).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_repeat, "每年");
                break;
        }
    }


    public interface OnTodoClickListener {
        void onItemClick(int position, DecDay decDay);
    }

}
