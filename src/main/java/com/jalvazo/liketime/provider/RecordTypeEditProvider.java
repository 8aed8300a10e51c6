/*
 * Binds RecordSubType rows for an editing list. Each row shows the title and a colored dot and
 * exposes delete, edit, complete and container taps through a RecordTypeEditListener. Every click
 * handler reads the item from the clicked view's tag and the position from the holder at click
 * time. The same bind runs a two-step hint flow saved in SettingsStore: a left-swipe hint on the
 * row at position 2 until it is touched, then a long-press reorder hint on the row at position 3.
 * No taps are reported until setOnEditListener supplies a listener.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.RecordSubType;
import com.jalvazo.liketime.prefs.SettingsStore;
import com.jalvazo.liketime.util.UiHandler;

import com.amulyakhare.textdrawable.TextDrawable;

public class RecordTypeEditProvider extends LayoutItemProvider<RecordSubType> {
    public interface RecordTypeEditListener {
        // edit item
        void onEditClick(int position, RecordSubType recordSubType);

        // delete item
        void onDeleteClick(int position, RecordSubType recordSubType);

        // change item status between on me or in-active
        void onCompleteClick(int position, RecordSubType recordSubType);

        void onContainerClick(int position, RecordSubType recordType);
    }

    /**
     * Used only to build the SettingsStore that remembers which hints were seen.
     */
    private Context context;

    private RecordTypeEditListener listener;
    /**
     * Rebuilt on every bind. Each row's ImageView holds its own instance, and the field keeps only
     * the last one.
     */
    private TextDrawable dotDrawable;

    public RecordTypeEditProvider(Context context) {
        super(R.layout.item_recordtype_edit_provider);
        this.context = context;

    }

    @Override
    public void bind(RecyclerViewHolder holder, RecordSubType recordSubType) {
        TextView textView = holder.getView(R.id.title);
        textView.setText(recordSubType.getTitle());

        textView.setTag(recordSubType);

        // With an empty label, buildRound draws a plain filled circle in the item's color.
        dotDrawable = TextDrawable.builder().buildRound("", Color.parseColor(recordSubType.getColor()));
        ImageView iv = holder.getView(R.id.iv_dot);
        iv.setImageDrawable(dotDrawable);

        // listener
        holder.getView(R.id.btn_delete).setTag(recordSubType);
        // Each action view carries the bound item in its tag, so the handler reports the item from
        // the latest bind of this holder.
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(holder.getAdapterPosition(), (RecordSubType) view.getTag());
                }
            }
        });



        // edit listener
        holder.getView(R.id.btn_edit).setTag(recordSubType);
        holder.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(holder.getAdapterPosition(), (RecordSubType) view.getTag());
                }
            }
        });



        // main container listener
        holder.getView(R.id.ll_main_container).setTag(recordSubType);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onContainerClick(holder.getAdapterPosition(), (RecordSubType) view.getTag());
                }
            }
        });

        // complete listener
        if (recordSubType.getStatus() == 1) {
            // Status 1 switches the label to "激活" (activate). The same onCompleteClick fires in
            // either case.
            Button btn = (Button)holder.getView(R.id.btn_complete);
            btn.setText("激活");
        }
        holder.getView(R.id.btn_complete).setTag(recordSubType);
        holder.getView(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCompleteClick(holder.getAdapterPosition(), (RecordSubType) view.getTag());
                }
            }
        });

        final SettingsStore settings = new SettingsStore(context);
        // The hint is hidden and its animation stopped first, because a recycled holder may still
        // show a hint or run an animation from an earlier row.
        holder.getView(R.id.ll_guide).setVisibility(View.GONE);
        holder.getView(R.id.tv_guide).clearAnimation();
        // guide to swipe left
        if (!settings.isSlideMenuGuideRecordSubtype() && holder.getAdapterPosition() == 2) {
            // The swipe hint appears only on the row at adapter position 2, and only while the
            // swipe hint is not yet marked as seen.
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_guide, "<<< 向左滑动呼出菜单");
            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Any touch marks the hint as seen and hides it after 500 ms. Returning false
                    // lets the row keep handling the touch.
                    settings.setSlideMenuGuideRecordSubtype(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    return false;
                }
            });
            // Moves the text 20 px left and back. At 800 ms per pass, 1000 repeats give 1001
            // passes, about 13 minutes.
            TranslateAnimation mAnimation = new TranslateAnimation(0, -20, 0, 0);
            mAnimation.setInterpolator(new LinearInterpolator());
            mAnimation.setDuration(800);
            mAnimation.setRepeatCount(1000);
            mAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            // setup animation
            holder.getView(R.id.tv_guide).startAnimation(mAnimation);
        }

        // guide to press and move
        if (settings.isSlideMenuGuideRecordSubtype() && holder.getAdapterPosition() == 3 && !settings.isPressSortGuideRecordSubtype()) {
            // The reorder hint shows only after the swipe hint is seen, on the row at position 3,
            // until it is touched too.
            holder.getView(R.id.ll_guide).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_guide, "长按↕上下拖动调整顺序");
            holder.getView(R.id.ll_guide).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    settings.setPressSortGuideRecordSubtype(true);
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.ll_guide).setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                    return false;
                }
            });
            // Swings the text vertically from +10 px to -10 px, a 20 px travel, with the same
            // timing as the swipe hint.
            TranslateAnimation mAnimation = new TranslateAnimation(0, 0, 10, -10);
            mAnimation.setInterpolator(new LinearInterpolator());
            mAnimation.setDuration(800);
            mAnimation.setRepeatCount(1000);
            mAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            // setup animation
            holder.getView(R.id.tv_guide).startAnimation(mAnimation);
        }
    }

    public void setOnEditListener(RecordTypeEditListener listener) {
        this.listener = listener;
    }
}
