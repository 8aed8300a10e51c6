package com.jalvazo.liketime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.jalvazo.liketime.domain.MemoTodoGroup;
import com.jalvazo.liketime.domain.RepeatRule;
import com.jalvazo.liketime.util.TodoDateUtil;
import com.jalvazo.liketime.util.DragHitTester;
import com.miroto.mumulibrary.extentions.ResourceKt;

import com.amulyakhare.textdrawable.TextDrawable;
import me.drakeet.multitype.Items;

/**
 * 在集合中建立分割项
 * 分割项布局：item_todo_day_group.xml
 */
public class MemoTodoDayAdapter
        extends RecyclerView.Adapter<MemoTodoDayAdapter.ViewHolder>
        implements DraggableItemAdapter<MemoTodoDayAdapter.ViewHolder>,
        SwipeableItemAdapter<MemoTodoDayAdapter.ViewHolder> {

    private final Items items;

    /**
     * Works like the flat adapter's listener, except that positions are indices into the mixed
     * list, headers included.
     */
    public interface OnTodoDayActionListener {
        void onItemRemoved(int position, MemoTodo2 removed);

        void onItemMoved(int fromPosition, int toPosition);

        void onSwipeReset();

        void onItemPinned(int position, MemoTodo2 removed);

        void onItemClicked(int position, MemoTodo2 todo);

        void onStatusChanged(MemoTodo2 todo);
    }

    private OnTodoDayActionListener listener;
    private final Context context;

    public void setListener(OnTodoDayActionListener listener) {
        this.listener = listener;
    }

    /**
     * One holder class serves both layouts; findViewById gives null for any id the inflated layout
     * lacks, and onBindViewHolder touches only the views that belong to the row's type.
     */
    public static class ViewHolder extends AbstractDraggableSwipeableItemViewHolder {

        private final LinearLayout container, contentView;
        private final TextView contentText, ruleTipText, groupTitle;
        private final ImageView groupDot;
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
            groupTitle = itemView.findViewById(R.id.title);
            groupDot = itemView.findViewById(R.id.iv_dot);
        }

        @Override
        @NonNull
        public View getSwipeableContainerView() {
            return container;
        }
    }

    public static class RemoveSwipeAction extends SwipeResultActionRemoveItem {
        private MemoTodoDayAdapter adapter;
        private final int position;
        private MemoTodo2 swipedTodo;


        RemoveSwipeAction(MemoTodoDayAdapter adapter, int position) {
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
            // position counts header rows, so rows after it, headers included, shift up by one.
            swipedTodo = (MemoTodo2) adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        public void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (adapter.listener != null && swipedTodo != null) {
                adapter.listener.onItemRemoved(position, swipedTodo);
            }
        }
    }

    public MemoTodoDayAdapter(Items items, Context context) {
        this.items = items;
        setHasStableIds(true);
        this.context = context;
    }

    public static class PinSwipeAction extends SwipeResultActionMoveToSwipedDirection {
        private MemoTodoDayAdapter adapter;
        private final int position;
        /**
         * Keeps the list as it is and rebinds the row; the bind sets its slide amount back to 0.
         */
        private MemoTodo2 swipedTodo;

        PinSwipeAction(MemoTodoDayAdapter adapter, int position) {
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
            swipedTodo = (MemoTodo2) adapter.items.get(position);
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
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Overwritten on each header bind, so it holds only the most recently built dot; each header's
     * ImageView keeps its own drawable.
     */
    private TextDrawable groupDrawable;

    /**
     * 从给定的项position向上找，找到与它同属一个分割项的节点的起始索引
     *
     * @param sectionPosition 要查找的项索引（不能是分割项）
     * @return 属于这个分割项的所有节点的起始索引
     */
    private int findGroupStart(int sectionPosition) {
        // A header position throws instead of returning a bound.
        if (items.get(sectionPosition) instanceof MemoTodoGroup) {
            throw new IllegalStateException("section item is expected");
        }
        // Walks up until the row above is a header or index 0 is reached. With [G1,a,b,G2,c],
        // starting at 2 (b) returns 1 (a).
        while (sectionPosition > 0 && !(items.get(sectionPosition - 1) instanceof MemoTodoGroup)) {
            sectionPosition--;
        }
        return sectionPosition;
    }

    /**
     * 从给定的项position向下找，找到与它同属一个分割项的节点的结束索引
     *
     * @param sectionPosition 要查找的项索引（不能是分割项）
     * @return 属于这个分割项的所有节点的结束索引
     */
    private int findGroupEnd(int sectionPosition) {
        if (items.get(sectionPosition) instanceof MemoTodoGroup) {
            throw new IllegalStateException("section item is expected");
        }
        // Walks down until the row below is a header or the last index is reached. With
        // [G1,a,b,G2,c], starting at 1 returns 2, and starting at 4 stops at 4, the last index.
        final int lastIndex = getItemCount() - 1;
        while (sectionPosition < lastIndex && !(items.get(sectionPosition + 1) instanceof MemoTodoGroup)) {
            sectionPosition++;
        }
        return sectionPosition;
    }

    private void clearStrikeThrough(@NonNull TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.text_second_color_primary));
        textView.getPaint().setFlags(0);
        textView.getPaint().setAntiAlias(true);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (items.get(position) instanceof MemoTodo2) {
            MemoTodo2 todo = (MemoTodo2) items.get(position);
            holder.contentText.setText(todo.content);
            if (todo.status == 0) {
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

            // repeatType 0 hides the tip. Any other value parses repeatRule into a RepeatRule on
            // each bind to build its text.
            if (todo.repeatType == 0) {
                holder.ruleTipText.setVisibility(View.GONE);
            } else {
                holder.ruleTipText.setVisibility(View.VISIBLE);
                holder.ruleTipText.setText(TodoDateUtil.describeRepeatCycle(JSON.parseObject(todo.repeatRule, RepeatRule.class), context));
            }

            holder.completeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the live position, since drags and removals can shift rows after
                    // binding. The status guards ignore the setChecked calls above when they fire
                    // the listener from an earlier bind.
                    int p = holder.getAdapterPosition();
                    if (p == RecyclerView.NO_POSITION) return;
                    MemoTodo2 todo = (MemoTodo2) items.get(p);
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
                        if (todo.repeatType == 1) {
                            holder.ruleTipText.setText(TodoDateUtil.describeRepeatCycle(JSON.parseObject(todo.repeatRule, RepeatRule.class), context));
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
                        listener.onItemClicked(p, (MemoTodo2) items.get(p));
                    }
                }
            });
        }

        if (items.get(position) instanceof MemoTodoGroup) {
            MemoTodoGroup group = (MemoTodoGroup) items.get(position);
            holder.groupTitle.setText(group.content);
            // Color.parseColor throws IllegalArgumentException if group.color is not a colour
            // string it can read. The empty label draws a plain filled circle.
            groupDrawable = TextDrawable.builder()
                    .buildRound("",
                            Color.parseColor(group.color));
            holder.groupDot.setImageDrawable(groupDrawable);
        }

        // Runs for both row types, so recycled rows always start at rest.
        holder.setSwipeItemHorizontalSlideAmount(0);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onSetSwipeBackground(@NonNull ViewHolder holder, int position, int state) {
        int bg = 0;
        // The left, right and neutral states pick their backgrounds. Any other state passes
        // 0, which removes the background.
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
        // A left swipe removes and a right swipe pins. Anything else returns null and leaves the list unchanged.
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
        // Rebinds every visible row, which sets every slide amount back to 0.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemDragStarted(int itemPosition) {
        // Rebinds all rows and asks the listener to reset its swipe state as the drag begins.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSwipeReset();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Reports the start and end positions, headers counted, whether result is true or false.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition != toPosition && ((MemoTodo2) items.get(fromPosition)).status != 1 && ((MemoTodo2) items.get(toPosition)).status != 1) {
            items.add(toPosition, items.remove(fromPosition));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        if (items.get(position) instanceof MemoTodo2) {
            return ((MemoTodo2) items.get(position)).id;
        } else if (items.get(position) instanceof MemoTodoGroup) {
            return -((MemoTodoGroup) items.get(position)).id - 100L;
        }
        return -1L;
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull ViewHolder holder, int position, int touchX, int touchY) {
        // Headers never start a drag.
        if (!(items.get(position) instanceof MemoTodo2)) {
            return false;
        }

        View dragHandle = holder.dragHandle;
        View container = holder.container;

        // Moves the touch into the container's coordinate space, rounding its translation by
        // adding 0.5f. For example, top 8 with translationY 2.4 gives offsetY 10.
        final int offsetX = container.getLeft() + (int) (container.getTranslationX() + 0.5f);
        final int offsetY = container.getTop() + (int) (container.getTranslationY() + 0.5f);

        return DragHitTester.hitTest(dragHandle, touchX - offsetX, touchY - offsetY);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull ViewHolder holder, int position) {
        return new ItemDraggableRange(findGroupStart(position), findGroupEnd(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_todo, parent, false));
        }
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_todo_day_group, parent, false));
    }

    @Override
    public int onGetSwipeReactionType(@NonNull ViewHolder holder, int itemPosition, int touchX, int touchY) {
        if (items.get(itemPosition) instanceof MemoTodoGroup) {
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        }
        if (onCheckCanStartDrag(holder, itemPosition, touchX, touchY)) {
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        } else {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 only for a MemoTodo2; any other element, a header included, returns 1.
        return !(items.get(position) instanceof MemoTodo2) ? 1 : 0;
    }
}
