/*
 * Binds a RecordType into an editable list row, showing its name and a round colour dot. The row
 * has delete, edit, activate and row-click handlers, and all of them report to one
 * RecordTypeActionListener. Each clickable view carries the item as its tag, and each handler
 * reads the item from the tag and the adapter position at click time. Two one-time hints run in
 * sequence: a swipe-left hint at adapter position 2 until it is touched, then a drag-to-reorder
 * hint at position 3, but only once the first dismissal is recorded in SettingsStore. Any hint
 * left visible by an earlier bind is torn down first.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordType;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.UiHandler;

import com.amulyakhare.textdrawable.TextDrawable;

public class RecordTypeEditProvider2 extends LayoutItemProvider<RecordType> {

    /**
     * Null until setOnItemActionListener is called; every handler checks for null, so clicks
     * before that do nothing.
     */
    private RecordTypeActionListener actionListener;
    /**
     * Overwritten on every bind, so it holds only the drawable of the most recently bound row.
     */
    private TextDrawable dotDrawable;
    private Context context;


    public RecordTypeEditProvider2(Context context) {
        super(R.layout.item_recordtype_edit_provider);
        this.context = context;
    }

    @Override
    public void bind(RecyclerViewHolder holder, final RecordType item) {
        TextView textView = holder.getView(R.id.title);
        textView.setText(item.getTypeName());
        textView.setTag(item);
        // A round drawable with empty text, filled with the type's colour.
        dotDrawable = TextDrawable.builder().buildRound("", item.getTypeColor());
        ImageView ivDot = holder.getView(R.id.iv_dot);
        ivDot.setImageDrawable(dotDrawable);

        holder.getView(R.id.btn_delete).setTag(item);
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!= null){
                    RecordType data = (RecordType) v.getTag();
                    actionListener.onDelete(holder.getAdapterPosition(), data);
                }
            }
        });
        holder.getView(R.id.btn_edit).setTag(item);
        holder.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!= null){
                    RecordType data = (RecordType) v.getTag();
                    actionListener.onEdit(holder.getAdapterPosition(), data);
                }
            }
        });
        holder.getView(R.id.ll_main_container).setTag(item);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!= null){
                    RecordType data = (RecordType) v.getTag();
                    actionListener.onItemClick(holder.getAdapterPosition(), data);
                }
            }
        });
        // Status "1" relabels btn_complete as 激活, and other statuses leave the button's current
        // text; the click below calls onActivate whatever the status.
        if (!TextUtils.isEmpty(item.getStatus()) && "1".equals(item.getStatus())){
            ((Button)holder.getView(R.id.btn_complete)).setText("激活");
        }
        holder.getView(R.id.btn_complete).setTag(item);
        holder.getView(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener!= null){
                    RecordType data = (RecordType) v.getTag();
                    actionListener.onActivate(holder.getAdapterPosition(), data);
                }
            }
        });

        final SettingsStore settings = new SettingsStore(context);
        // Resets a row still showing a hint from an earlier bind by hiding it, dropping its touch
        // listener and stopping the animation, before the checks below decide whether this
        // position gets a hint.
        if (holder.getView(R.id.ll_guide).getVisibility() == View.VISIBLE){
            holder.getView(R.id.ll_guide).setVisibility(View.GONE);
            holder.getView(R.id.ll_guide).setOnTouchListener(null);
            holder.getView(R.id.tv_guide).clearAnimation();
        }
        //滑动菜单的引导提示显示逻辑
        if (!settings.isSlideMenuGuideRecordType() && holder.getAdapterPosition() ==2){
            // Reached only at position 2 while the swipe hint has not been recorded as seen.
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            TextView tvGuide = holder.getView(R.id.tv_guide);
            holder.setText(R.id.tv_guide,"<<< 向左滑动呼出菜单");
            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Recording the swipe hint as seen is also the precondition for the sort hint
                    // below; the view hides 500 ms later and the touch is not consumed.
                    settings.setSlideMenuGuideRecordType(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    },500);
                    return false;
                }
            });
            // Slides the text horizontally from its place to 20 px left over 800 ms, reversing
            // each pass, for 1001 passes.
            TranslateAnimation ta = new TranslateAnimation(0, -20f, 0, 0);
            ta.setInterpolator(new LinearInterpolator());
            ta.setDuration(800);
            ta.setRepeatCount(1000);
            ta.setRepeatMode(Animation.REVERSE);
            tvGuide.startAnimation(ta);
        }

        //排序提示显示逻辑
        if (settings.isSlideMenuGuideRecordType() &&
                !settings.isPressSortGuideRecordType() && holder.getAdapterPosition() ==3){
            // Reached only at position 3, after the swipe hint was dismissed and while the sort
            // hint flag is unset; before the swipe hint is touched, position 3 shows no hint.
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            TextView tvGuide = holder.getView(R.id.tv_guide);
            holder.setText(R.id.tv_guide,"长按↕上下拖动调整顺序");
            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records the sort hint as seen; the view hides after 500 ms and the touch is
                    // not consumed.
                    settings.setPressSortGuideRecordType(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    },500);
                    return false;
                }
            });

            // A vertical bounce from 10 px down to 10 px up, unlike the horizontal swipe hint
            // above.
            TranslateAnimation ta = new TranslateAnimation(0, 0, 10, -10);
            ta.setInterpolator(new LinearInterpolator());
            ta.setDuration(800);
            ta.setRepeatCount(1000);
            ta.setRepeatMode(Animation.REVERSE);
            tvGuide.startAnimation(ta);
        }

    }

    public void setOnItemActionListener(RecordTypeActionListener onEditClickListener){
        actionListener = onEditClickListener;
    }
    /**
     * Each method receives the adapter position read at click time and the item taken from the
     * clicked view's tag.
     */
    public interface RecordTypeActionListener{
        void onEdit(int position,RecordType item);
        void onDelete(int position,RecordType item);
        void onItemClick(int position,RecordType item);
        void onActivate(int position,RecordType item);
    }


}
