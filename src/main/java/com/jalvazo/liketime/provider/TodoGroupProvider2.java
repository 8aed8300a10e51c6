/*
 * Binds a MemoTodoGroup into a row with a colored dot, a title, an item count and four actions
 * (open, edit, delete, complete) that go to one optional OnGroupActionListener. Each action view
 * carries the group as its tag, and the click handler reads it back together with the row's
 * adapter position. The row also shows one-time hints whose flags live in SettingsStore. The swipe
 * hint appears at position 2, and only after its flag is set can the drag-to-sort hint appear at
 * position 3. Touching a hint sets its flag and hides the hint half a second later.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.MemoTodoGroup;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.UiHandler;

import com.amulyakhare.textdrawable.TextDrawable;

public class TodoGroupProvider2 extends LayoutItemProvider<MemoTodoGroup> {

    private Context context;
    private TextDrawable dotDrawable;

    public TodoGroupProvider2(Context context) {
        super(R.layout.item_todo_group_provider);
        this.context = context;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, MemoTodoGroup bean) {

        TextView title = holder.getView(R.id.title);
        title.setText(bean.content);

        title.setTag(bean);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so bean.color
        // must be a valid color such as "#FF5722". The empty text gives a plain round dot.
        dotDrawable = TextDrawable.builder().buildRound("",
                Color.parseColor(bean.color));
        ImageView iv_dot = holder.getView(R.id.iv_dot);
        iv_dot.setImageDrawable(dotDrawable);

        holder.getView(R.id.btn_delete).setTag(bean);
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });

        holder.getView(R.id.btn_edit).setTag(bean);
        holder.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });

        holder.getView(R.id.ll_main_container).setTag(bean);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });

        // Status 1 replaces the complete button's label with the activate text. The same
        // onComplete callback fires in both states.
        if(bean.status == 1){
            ((Button)holder.getView(R.id.btn_complete)).setText("激活");
        }

        holder.getView(R.id.btn_complete).setTag(bean);
        holder.getView(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComplete(holder.getAdapterPosition(), (MemoTodoGroup) v.getTag());
                }
            }
        });


        holder.setText(R.id.tv_numbers, bean.numbers+"");


        // The guide is hidden and its animation cleared before the checks, so a reused row shows a
        // hint only if this position still qualifies.
        SettingsStore settingsStore = new SettingsStore(context);
        holder.getView(R.id.ll_guide).setVisibility(View.GONE);
        holder.getView(R.id.tv_guide).clearAnimation();
        // Only the row at adapter position 2 shows the swipe hint, and only while the slide-menu
        // flag is still unset.
        if(!settingsStore.isSlideMenuGuide() && holder.getAdapterPosition() == 2){
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_guide,"<<< 向左滑动呼出菜单");

            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the touch carry on to the row, so the swipe that opens
                    // the menu still works. The flag is saved at once, but the hint stays on
                    // screen for 500 ms before it becomes INVISIBLE.
                    settingsStore.setSlideMenuGuide(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    },500);
                    return false;
                }
            });

            // Moves the hint 20 px to the left and back. Each pass takes 800 ms and reverses on
            // repeat, and with 1000 repeats the motion runs about 800 s unless it is cleared.
            TranslateAnimation animation = new TranslateAnimation(0, -20,0,0);
            animation.setInterpolator(new LinearInterpolator());//不停顿
            animation.setDuration(800);
            animation.setRepeatCount(1000);
            animation.setRepeatMode(Animation.REVERSE);
            holder.getView(R.id.tv_guide).startAnimation(animation);
        }


        // The sort hint waits until the swipe hint is done, so the two never show together. It
        // then appears at position 3 until its own flag is set.
        if(settingsStore.isSlideMenuGuide() && holder.getAdapterPosition() == 3 && !settingsStore.isTodoPressSortGuide()){
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_guide,"长按↕上下拖动调整顺序");

            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    settingsStore.setTodoPressSortGuide(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    },500);
                    return false;
                }
            });

            // Moves the hint vertically from +10 to −10 px with the same timing, matching the
            // up-and-down drag gesture.
            TranslateAnimation animation = new TranslateAnimation(0, 0,10,-10);
            animation.setInterpolator(new LinearInterpolator());//不停顿
            animation.setDuration(800);
            animation.setRepeatCount(1000);
            animation.setRepeatMode(Animation.REVERSE);
            holder.getView(R.id.tv_guide).startAnimation(animation);

        }

    }

    /**
     * Callbacks for the four row actions. Each one gets the adapter position at click time and the
     * group taken from the clicked view's tag.
     */
    public static interface OnGroupActionListener {
        void onItemClick(int position, MemoTodoGroup bean);

        void onDelete(int position, MemoTodoGroup bean);

        void onEdit(int position, MemoTodoGroup bean);

        void onComplete(int position, MemoTodoGroup bean);
    }

    private OnGroupActionListener listener;

    public void setOnGroupActionListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

}
