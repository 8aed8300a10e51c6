package com.jalvazo.liketime.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.TodoTimeTypeBean;

public class TodoTimeTypeProvider extends LayoutItemProvider<TodoTimeTypeBean> {

    private final Context context;


    public TodoTimeTypeProvider(Context context) {
        super(R.layout.item_todo_time_type_provider);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(final RecyclerViewHolder holder, TodoTimeTypeBean bean) {

        TextView title = holder.getView(R.id.title);
        title.setText(bean.title);

        TextView tv_numbers = holder.getView(R.id.tv_numbers);
        tv_numbers.setText(bean.number+"");

        ImageView iv_dot = holder.getView(R.id.iv_dot);

        // Types 0 to 3 each pick their own icon. Type 4 has no case here; it gets its icon in the
        // check below, which also sets its text color and count visibility.
        switch (bean.type){
            case 0:
                iv_dot.setImageResource(R.drawable.todo_ic_sun);
                break;
            case 1:
                iv_dot.setImageResource(R.drawable.todo_ic_rainbow);
                break;
            case 2:
                iv_dot.setImageResource(R.drawable.todo_ic_someday);
                break;
            case 3:
                iv_dot.setImageResource(R.drawable.todo_ic_upcoming);
                break;
        }

        // Both branches set the text color and count visibility, so a reused row does not keep the
        // add-group styling. 0xff1296db is an opaque ARGB color.
        if(bean.type == 4){
            iv_dot.setImageResource(R.drawable.todo_add_group);
            title.setTextColor(0xff1296db);
            tv_numbers.setVisibility(View.GONE);
        }else{
            title.setTextColor(context.getResources().getColor(R.color.common_text_color));
            tv_numbers.setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.ll_main_container).setTag(bean);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), (TodoTimeTypeBean) v.getTag());
                }
            }
        });
    }

    public static interface OnTimeTypeClickListener {
        void onItemClick(int position, TodoTimeTypeBean bean);
    }

    private OnTimeTypeClickListener listener;

    public void setOnTimeTypeClickListener(OnTimeTypeClickListener listener) {
        this.listener = listener;
    }

}
