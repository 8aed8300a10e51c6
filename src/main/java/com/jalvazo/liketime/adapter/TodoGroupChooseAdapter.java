/*
 * Lists MemoTodoGroup entries in a RecyclerView, each row showing the group's content and a round
 * dot filled with its color. Every ButtonVH holds a reference to the adapter and reports a row
 * click as its adapter position through the GroupSelectListener given to setListener.
 */
package com.jalvazo.liketime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.MemoTodoGroup;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.List;

public class TodoGroupChooseAdapter extends RecyclerView.Adapter<TodoGroupChooseAdapter.ButtonVH> {


    private List<MemoTodoGroup> groups;
    private TextDrawable colorDrawable;
    private GroupSelectListener listener;

    public TodoGroupChooseAdapter(Context context, List<MemoTodoGroup> groups) {
        this(groups);
    }


    private TodoGroupChooseAdapter(List<MemoTodoGroup> groups) {
        this.groups = groups;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ButtonVH holder, final int position) {
        holder.titleView.setText(groups.get(position).content);
        MemoTodoGroup group = groups.get(position);
        // group.color goes through Color.parseColor, so it must be a form that method accepts,
        // such as "#RRGGBB", and other text throws IllegalArgumentException; the empty label
        // leaves only the colored circle.
        colorDrawable = TextDrawable.builder().buildRound("", Color.parseColor(group.color));
        holder.dotView.setImageDrawable(colorDrawable);

    }

    @Override
    public ButtonVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed to each holder so the holder's click handler can reach listener.
        return new ButtonVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todo_group_choose, parent, false), this);
    }

    public void setListener(GroupSelectListener listener) {
        this.listener = listener;
    }

    public interface GroupSelectListener {
        void onGroupSelected(int position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class ButtonVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView titleView;
        final TodoGroupChooseAdapter adapter;
        private ImageView dotView;

        public ButtonVH(View itemView, TodoGroupChooseAdapter adapter) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dotView = (ImageView) itemView.findViewById(R.id.iv_dot);
            this.adapter = adapter;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // listener is read without a null check, so setListener must run before a row can be
            // clicked. getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row has
            // been removed but layout has not yet caught up.
            adapter.listener.onGroupSelected(getAdapterPosition());
        }
    }
}
