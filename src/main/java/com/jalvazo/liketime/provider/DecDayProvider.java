/*
 * Binds a DecDay into the item_decday_provider row, showing either a Glide-loaded background image
 * or a background colour, plus the formatted target date, the title, a day count and a repeat
 * label. Row clicks go to the listener set with setOnDecDayClickListener. The listener receives
 * the adapter position at click time and the item read back from the container's tag.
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

public class DecDayProvider extends LayoutItemProvider<DecDay> {

    private Context context;
    /**
     * Null until setOnDecDayClickListener is called; clicks are ignored while it is null.
     */
    private DecDayClickListener clickListener;

    public DecDayProvider(Context context) {
        super(R.layout.item_decday_provider);
        this.context = context;
    }

    @Override
    public void bind(RecyclerViewHolder holder, DecDay item) {
        holder.getView(R.id.ll_main_container).setTag(item);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null ){
                    clickListener.onItemClick(holder.getAdapterPosition(),(DecDay) v.getTag());
                }
            }
        });

        ImageView imageView = holder.getView(R.id.iv_bg);
        // bgType 1 treats bgContent as an image source and loads it center-cropped into iv_bg; any
        // other value hides iv_bg and falls back to bgColor, which is applied only when non-empty
        // and must parse with Color.parseColor.
        if (item.bgType == 1){
            //背景图片
            Glide.with(context).load(item.bgContent).centerCrop().into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }else {
            //背景颜色
            imageView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.bgColor)){
                holder.getView(R.id.ll_main_container).setBackgroundColor(Color.parseColor(item.bgColor));
            }
        }

        holder.setText(R.id.tv_time, DateUtils.formatDate(item.targetDate,7));
        holder.setText(R.id.title,item.title);
        // Days from today to the start of the next repeat date, e.g. -3 shows "3+", 12 shows "12",
        // and 0 shows 今.
        int day = DateUtils.daysFromToday(DateUtils.startOfDay(DateUtils.nextRepeatDate(DateConverter.toDate(item.targetDate), item.repeatType)));
        if (day< 0){
            holder.setText(R.id.tv_day,-day+"+");
        }else if (day > 0){
            holder.setText(R.id.tv_day,""+ day);
        }else {
            holder.setText(R.id.tv_day,"今");
        }
        // repeatType 0 hides the label, 1 shows the monthly text and 2 the yearly text; any other
        // value leaves tv_repeat as the previous bind left it.
        switch (item.repeatType) {
            case 0:
                holder.getView(R.id.tv_repeat).setVisibility(View.GONE);
                break;
            case 1://每月
                holder.getView(R.id.tv_repeat).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_repeat,"每月");
                break;
            case 2:
                holder.getView(R.id.tv_repeat).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_repeat,"每年");
                break;
        }
    }

    public void setOnDecDayClickListener(DecDayClickListener listener){
        clickListener = listener;
    }

    public interface DecDayClickListener{
        void onItemClick(int position,DecDay data);
    }
}
