package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.MemoTodoGroup;

import com.amulyakhare.textdrawable.TextDrawable;

// Todo分组展示
public class TodoGroupProvider extends LayoutItemProvider<MemoTodoGroup> {
    public interface TodoGroupListener {
        // delete todogroup
        void onDeleteClick(int position, MemoTodoGroup memoTodoGroup);

        // change todogroup status from on me to in-active
        void onCompleteClick(int position, MemoTodoGroup memoTodoGroup);

        // open todogroup
        void onOpenClick(int position, MemoTodoGroup memoTodoGroup);
    }

    private TodoGroupListener listener;
    /**
     * Reassigned on every bind; each row's ImageView keeps its own drawable.
     */
    private TextDrawable colorDot;

    public TodoGroupProvider(Context context) {
        super(R.layout.item_complite_todo_group_provider);
    }

    @Override
    public void bind(RecyclerViewHolder holder, MemoTodoGroup memoTodoGroup) {
        // set color dot
        TextView textView = holder.getView(R.id.title);
        textView.setText(memoTodoGroup.content);

        textView.setTag(memoTodoGroup);

        // memoTodoGroup.color must be a string that Color.parseColor accepts, such as "#4CAF50".
        // Otherwise the bind throws IllegalArgumentException.
        colorDot = TextDrawable.builder().buildRound("", Color.parseColor(memoTodoGroup.color));
        ImageView iv = holder.getView(R.id.iv_dot);
        iv.setImageDrawable(colorDot);

        // listeners
        holder.getView(R.id.btn_delete).setTag(memoTodoGroup);
        // The position is read at tap time. It is -1 (NO_POSITION) if the row no longer has an
        // adapter position.
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(holder.getAdapterPosition(), (MemoTodoGroup) view.getTag());
                }
            }
        });


        // Open a todo list
        holder.getView(R.id.ll_main_container).setTag(memoTodoGroup);
        // A tap anywhere on the main container opens the group, with the same tag and position
        // lookup as delete.
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOpenClick(holder.getAdapterPosition(), (MemoTodoGroup) view.getTag());
                }
            }
        });

        // Logically close
        if (memoTodoGroup.status == 1) {
            // Status 1 switches the label to "激活" (activate). The button still calls
            // onCompleteClick, and the listener decides what follows.
            Button btn = holder.getView(R.id.btn_complete);
            btn.setText("激活");
        }
        holder.getView(R.id.btn_complete).setTag(memoTodoGroup);
        holder.getView(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCompleteClick(holder.getAdapterPosition(), (MemoTodoGroup) view.getTag());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null silences all three actions.
     */
    public void setOnItemListener(TodoGroupListener listener) {
        this.listener = listener;
    }
}
