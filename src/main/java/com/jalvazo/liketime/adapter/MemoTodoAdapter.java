package com.jalvazo.liketime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.MemoTodo2;
import com.jalvazo.liketime.domain.RepeatRule;
import com.jalvazo.liketime.util.DragHitTester;
import com.jalvazo.liketime.util.TodoDateUtil;
import com.miroto.mumulibrary.extentions.ResourceKt;

import java.util.ArrayList;

public class MemoTodoAdapter
        extends RecyclerView.Adapter<MemoTodoAdapter.ViewHolder>
        implements DraggableItemAdapter<MemoTodoAdapter.ViewHolder>,
                   SwipeableItemAdapter<MemoTodoAdapter.ViewHolder> {

    private final ArrayList<MemoTodo2> todos;

    /**
     * Callbacks to the owner: removal and pin arrive after the slide animation ends, onSwipeReset
     * when a drag starts, and onItemMoved once when a drag finishes, with its start and end
     * positions.
     */
    public interface OnTodoActionListener {
        void onItemRemoved(int position, MemoTodo2 removed);
        void onItemMoved(int fromPosition, int toPosition);
        void onSwipeReset();
        void onItemPinned(int position, MemoTodo2 removed);
        void onItemClicked(int position, MemoTodo2 todo);
        void onStatusChanged(MemoTodo2 todo);
    }

    private OnTodoActionListener listener;
    private final Context context;
    public void setListener(OnTodoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views of one item_todo row, looked up once when the row is inflated.
     */
    public static class ViewHolder extends AbstractDraggableSwipeableItemViewHolder {

        private final LinearLayout container, contentView;
        private final TextView contentText, ruleTipText;
        private final View dragHandle;
        private final CheckBox completeCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            contentText = itemView.findViewById(R.id.tv_todo_content);
            completeCheckBox = itemView.findViewById(R.id.cb_complete);
            ruleTipText = itemView.findViewById(R.id.tv_rule_tip);
            contentView = itemView.findViewById(R.id.ll_content_view);
        }

        /**
         * The library slides this view on swipe, and onCheckCanStartDrag measures touches from its
         * left and top.
         */
        @Override
        @NonNull
        public View getSwipeableContainerView() {
            return container;
        }
    }

    public static class RemoveSwipeAction extends SwipeResultActionRemoveItem {
        private MemoTodoAdapter adapter;
        private final int position;
        private MemoTodo2 swipedTodo;

        /**
         * The position is taken at swipe time and used for both the removal and the report.
         */
        RemoveSwipeAction(MemoTodoAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onCleanUp() {
            super.onCleanUp();
            // The other two callbacks read adapter, so they depend on running before this clears
            // it.
            adapter = null;
        }

        @Override
        public void onPerformAction() {
            super.onPerformAction();
            // Removes first, then notifies at the same index so RecyclerView animates that row out
            // and shifts later rows up by one.
            swipedTodo = adapter.todos.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        public void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            // swipedTodo is still null if onPerformAction never ran, and then nothing is reported.
            if (adapter.listener != null && swipedTodo != null) {
                adapter.listener.onItemRemoved(position, swipedTodo);
            }
        }
    }

    public MemoTodoAdapter(ArrayList<MemoTodo2> todos, Context context) {
        this.todos = todos;
        setHasStableIds(true);
        this.context = context;
    }

    public static class PinSwipeAction extends SwipeResultActionMoveToSwipedDirection {
        private MemoTodoAdapter adapter;
        private final int position;
        private MemoTodo2 swipedTodo;

        PinSwipeAction(MemoTodoAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }

        @Override
        public void onPerformAction() {
            super.onPerformAction();
            // The list is left as it is; notifyItemChanged rebinds the row, and onBindViewHolder
            // sets its slide amount back to 0.
            swipedTodo = adapter.todos.get(position);
            adapter.notifyItemChanged(position);
        }

        @Override
        public void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (adapter.listener != null && swipedTodo != null) {
                adapter.listener.onItemPinned(position, swipedTodo);
            }
        }
    }

    private void strikeThrough(@NonNull TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.text_second_color_primary));
        // setFlags replaces every paint flag with just strike-through plus antialias.
        // clearStrikeThrough sets the flags to 0 and then turns antialias back on, and both use
        // the same colour, so only the strike differs.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    private void clearStrikeThrough(@NonNull TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.text_second_color_primary));
        textView.getPaint().setFlags(0);
        textView.getPaint().setAntiAlias(true);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.contentText.setText(todos.get(position).content);
        if (todos.get(position).status == 0) {
            clearStrikeThrough(holder.contentText);
            holder.ruleTipText.setTextColor(ResourceKt.getColor(R.color.subject_color));
            holder.ruleTipText.getPaint().setFlags(0);
            holder.ruleTipText.getPaint().setAntiAlias(true);
            holder.completeCheckBox.setChecked(false);
        } else {
            strikeThrough(holder.contentText);
            strikeThrough(holder.ruleTipText);
            holder.completeCheckBox.setChecked(true);
        }

        // repeatType 0 hides the tip. Any other value parses the repeatRule JSON into a RepeatRule
        // on every bind and shows its description.
        if (todos.get(position).repeatType == 0) {
            holder.ruleTipText.setVisibility(View.GONE);
        } else {
            holder.ruleTipText.setVisibility(View.VISIBLE);
            holder.ruleTipText.setText(TodoDateUtil.describeRepeatCycle(JSON.parseObject(todos.get(position).repeatRule, RepeatRule.class), context));
        }

        // Replaced on each bind. The setChecked calls above still fire the listener from an
        // earlier bind of a recycled holder, but for status 0 or 1 the guards below make that call
        // return at once.
        holder.completeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the live position because drags can move rows after binding. NO_POSITION
                // means the row is waiting for layout, so the toggle is ignored.
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                MemoTodo2 todo = todos.get(p);

                if (todo.status == 0 && !isChecked) return;
                if (todo.status == 1 && isChecked) return;

                if (isChecked) {
                    strikeThrough(holder.contentText);
                    strikeThrough(holder.ruleTipText);
                    todo.status = 1;
                } else {
                    clearStrikeThrough(holder.contentText);
                    holder.ruleTipText.setTextColor(TodoDateUtil.getSubjectColor(context));
                    holder.ruleTipText.getPaint().setFlags(0);
                    holder.ruleTipText.getPaint().setAntiAlias(true);
                    if (todos.get(p).repeatType == 1) {
                        holder.ruleTipText.setText(TodoDateUtil.describeRepeatCycle(JSON.parseObject(todos.get(p).repeatRule, RepeatRule.class), context));
                    }
                    todo.status = 0;
                }
                if (listener != null) {
                    listener.onStatusChanged(todo);
                }
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                if (listener != null) {
                    listener.onItemClicked(p, todos.get(p));
                }
            }
        });

        // Puts the swipeable container back at rest, so a recycled or pinned row is not shown slid
        // aside.
        holder.setSwipeItemHorizontalSlideAmount(0);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onSetSwipeBackground(@NonNull ViewHolder holder, int position, int state) {
        // The left, right and neutral states pick their backgrounds. Any other state passes
        // 0, which removes the background.
        int bg = 0;
        switch (state) {
            case SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND:
                bg = R.drawable.bg_swipe_item_left;
                break;
            case SwipeableItemConstants.DRAWABLE_SWIPE_RIGHT_BACKGROUND:
                bg = R.drawable.bg_swipe_item_right;
                break;
            case SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND:
                bg = R.drawable.bg_swipe_item_neutral;
                break;
        }
        holder.itemView.setBackgroundResource(bg);
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(@NonNull ViewHolder holder, int position, int result) {
        // A left swipe builds a removal and a right swipe a pin. Every other result returns null, so
        // nothing is removed or pinned.
        switch (result) {
            case SwipeableItemConstants.RESULT_SWIPED_LEFT:
                return new RemoveSwipeAction(this, position);
            case SwipeableItemConstants.RESULT_SWIPED_RIGHT:
                return new PinSwipeAction(this, position);
            default:
                return null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSwipeItemStarted(@NonNull ViewHolder holder, int position) {
        // Rebinds every visible row, which also sets each row's slide amount back to 0.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemDragStarted(int itemPosition) {
        // Rebinds every row and tells the listener to reset its swipe state before the drag goes
        // on.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSwipeReset();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // The listener gets the start and end positions whether result is true or false, and even
        // when they are the same.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop target is accepted here; onMoveItem applies the status rule.
        return true;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // A move happens only when both ends are not status 1. Removing and then inserting shifts
        // the rows between them: with [A,B,C], moving 0 to 2 gives [B,C] and then [B,C,A].
        if (fromPosition != toPosition && todos.get(fromPosition).status != 1 && todos.get(toPosition).status != 1) {
            todos.add(toPosition, todos.remove(fromPosition));
        }
    }

    @Override
    public int getItemCount() {
        return todos.size();
    }

    @Override
    public long getItemId(int position) {
        return todos.get(position).id;
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int itemPosition, int touchX, int touchY) {
        View dragHandle = holder.dragHandle;
        View container = holder.container;

        // Turns the touch, given in itemView coordinates, into coordinates inside the container,
        // whose left and top plus its translation are subtracted. Adding 0.5f before the int cast
        // rounds positive values, so left 0 with translationX 12.7 gives offsetX 13, and touchX 40
        // becomes 27.
        final int offsetX = container.getLeft() + (int) (container.getTranslationX() + 0.5f);
        final int offsetY = container.getTop() + (int) (container.getTranslationY() + 0.5f);

        return DragHitTester.hitTest(dragHandle, touchX - offsetX, touchY - offsetY);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull ViewHolder holder, int position) {
        // With null, no range limits where the drag can go.
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, whatever viewType is.
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_todo, parent, false));
    }

    @Override
    public int onGetSwipeReactionType(@NonNull ViewHolder holder, int itemPosition, int touchX, int touchY) {
        // The result depends only on whether the drag handle was hit: no swipe on the handle,
        // either horizontal swipe anywhere else.
        if (onCheckCanStartDrag(holder, itemPosition, touchX, touchY)) {
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        } else {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, matching the single layout above.
        return 0;
    }
}
