package com.jalvazo.liketime.provider;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.domain.TodoTarget;
import com.jalvazo.liketime.util.DateFormatUtil;
import com.jalvazo.liketime.util.DateUtils;

import java.util.Date;

public class TodoTargetProvider extends LayoutItemProvider<TodoTarget> {


    public TodoTargetProvider() {
        super(R.layout.item_todo_target_item);
    }

    /**
     * moreOrLessType 0 appends the at-least symbol (≥). Any other value appends the at-most symbol
     * (≤).
     */
    private void appendMoreOrLessSymbol(TodoTarget todoTarget, StringBuilder sb) {
        if (todoTarget.moreOrLessType == 0) {
            sb.append("≥");
        } else {
            sb.append("≤");
        }
    }

    @Override
    public void bind(final RecyclerViewHolder holder, TodoTarget bean) {

        CircleProgressbar mCircularSeekBar = holder.getView(R.id.cpb);
        TextView tv_percent = holder.getView(R.id.tv_percent);

        RecordType recordType = bean.getRecordType();
        // A null record type means the type no longer exists. The card hides its values and
        // progress and deletes this target by id, yet still shows it for this bind.
        if (recordType == null) {
            // 处理被删除的目标
            holder.setText(R.id.tv_title, "该类型已被删除");
            holder.getView(R.id.tv_accumulate).setVisibility(View.GONE);
            holder.getView(R.id.tv_value).setVisibility(View.GONE);
            tv_percent.setVisibility(View.GONE);
            mCircularSeekBar.setVisibility(View.GONE);
            DatabaseManager.getInstance().deleteTodoTarget(bean.getId());
        } else {
            RecordSubType recordSubType = bean.getRecordSubType();
            if (recordSubType == null) {
                holder.setText(R.id.tv_title, recordType.getTypeName());
            } else {
                holder.setText(R.id.tv_title, recordType.getTypeName() + "•" + recordSubType.getTitle());
            }
            ConstraintLayout root_layout = holder.getView(R.id.root_layout);
            root_layout.setBackgroundColor(recordType.getTypeColor());

            StringBuilder sb_str = new StringBuilder(); // 首行
            StringBuilder sb_accumulate = new StringBuilder(); // 下一行
            // targetType picks the rule text. 0 is a plain to-do with no progress ring; 1 to 3 are
            // daily, weekly or monthly with a ≥ or ≤ symbol; 4 is a long target. The second
            // builder gets the matching period word.
            switch (bean.targetType) {
                case 0:
                    sb_str.append("普通待办");
                    sb_accumulate.append("今日");
                    mCircularSeekBar.setVisibility(View.GONE);
                    break;
                case 1:
                    sb_str.append("每天");
                    appendMoreOrLessSymbol(bean, sb_str);
                    sb_accumulate.append("今日");
                    break;
                case 2:
                    sb_str.append("每周");
                    appendMoreOrLessSymbol(bean, sb_str);
                    sb_accumulate.append("本周");
                    break;
                case 3:
                    sb_str.append("每月");
                    appendMoreOrLessSymbol(bean, sb_str);
                    sb_accumulate.append("本月");
                    break;
                case 4:
                    sb_str.append("长目标");
                    sb_accumulate.append("已投入");
                    break;
            }
            // Every type except 0 appends the target minutes and shows progress as an integer
            // percent capped at 100. A recordTime of 30 against a target of 120 gives 30*100/120 =
            // 25. A recordTime of 150 against 120 takes the else branch and shows 100%.
            if (bean.targetType != 0) {
                sb_str.append(DateFormatUtil.formatMinutesChinese(bean.targetTotalTime));

                mCircularSeekBar.setVisibility(View.VISIBLE);

                if (bean.recordTime <= bean.targetTotalTime) {
                    mCircularSeekBar.setProgress(bean.recordTime * 100 / bean.targetTotalTime);
                    tv_percent.setText(bean.recordTime * 100 / bean.targetTotalTime + "%");
                } else {
                    mCircularSeekBar.setProgress(100);
                    tv_percent.setText("100%");
                }
                tv_percent.setVisibility(View.VISIBLE);

            } else {
                tv_percent.setVisibility(View.GONE);
                mCircularSeekBar.setVisibility(View.GONE);
            }

            holder.getView(R.id.tv_value).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_value, sb_str.toString());


            // The accumulated line appears only when some time has been recorded. With zero it is
            // hidden, and the period word already in the builder goes unused.
            if (bean.recordTime != 0) {
                sb_accumulate.append(DateFormatUtil.formatMinutesChinese((int) bean.recordTime));
                holder.getView(R.id.tv_accumulate).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_accumulate, sb_accumulate.toString());
            } else {
                holder.getView(R.id.tv_accumulate).setVisibility(View.GONE);
            }
        }


        // The tags are set on every bind so that clicks deliver the currently bound target,
        // including one just deleted in the null-type branch.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(holder.getAdapterPosition(), (TodoTarget) v.getTag());
            }
        });


        holder.getView(R.id.tv_start).setTag(bean);
        holder.getView(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStart(holder.getAdapterPosition(), (TodoTarget) v.getTag());
                }
            }
        });


        TextView tv_decday = holder.getView(R.id.tv_decday);

        // Only long targets show the countdown. The end date string is parsed, truncated to the
        // start of that day and compared with today. A negative day count means the end date has
        // passed.
        if (bean.targetType == 4) {
            tv_decday.setVisibility(View.VISIBLE);
            Date date = DateUtils.parseDate(bean.getTargetEndDate());
            Date today = DateUtils.startOfDay(date);
            int decDays = DateUtils.daysFromToday(today);
            if (decDays < 0) {
                tv_decday.setText("已超过计划时间");
            } else {
                tv_decday.setText("倒计时" + decDays + "天");
            }
        } else {
            tv_decday.setVisibility(View.GONE);
        }
    }


    /**
     * Callbacks for tapping the card and its start button. Both receive the adapter position at
     * click time.
     */
    public static interface OnTargetActionListener {
        void onItemClick(int position, TodoTarget bean);

        void onStart(int position, TodoTarget bean);
    }

    private OnTargetActionListener listener;

    public void setOnTargetActionListener(OnTargetActionListener listener) {
        this.listener = listener;
    }


}
