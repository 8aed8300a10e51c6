/*
 * Binds Memo objects to RecyclerView cards in one of two styles and tracks a multi-select state
 * shared by all cards. A memo with a wall id and little or no text gets a square image card; any
 * other memo gets a text card showing its HTML content. Both card kinds carry their Memo in a view
 * tag and send clicks to this adapter, which either forwards them to the item click listener or,
 * in multi-select mode, adds or removes the memo in selectedMemos. A long press enters
 * multi-select mode, and every selection change calls notifyDataSetChanged so all cards redraw
 * their selected look.
 */
package com.jalvazo.liketime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Memo;
import com.jalvazo.liketime.domain.MemoItem;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.DisplayUtil;
import com.jalvazo.liketime.util.PathUtils;
import com.jalvazo.liketime.widget.SupportRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MemoWidgetAdapter extends RecyclerView.Adapter<MemoWidgetAdapter.MemoHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private LayoutInflater inflater;

    /**
     * While true, clicks toggle selection instead of reaching itemClickListener, and
     * onBindViewHolder draws selected and unselected states.
     */
    private boolean multiSelectMode;
    /**
     * Selected memos keyed by id, so each id is held at most once; set to null when multi-select
     * mode ends and recreated by toggleSelection.
     */
    private HashMap<Long, Memo> selectedMemos;
    private MemoItemClickListener itemClickListener;
    private MemoSelectionStartListener selectionStartListener;
    private MemoSelectionListener selectionListener;

    private List<Memo> memos;

    public MemoWidgetAdapter(Context context, List<Memo> memos, MemoItemClickListener itemClickListener,
                             MemoSelectionStartListener selectionStartListener, MemoSelectionListener selectionListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.memos = memos;
        this.selectedMemos = new HashMap<>();
        this.itemClickListener = itemClickListener;
        this.selectionStartListener = selectionStartListener;
        this.selectionListener = selectionListener;
    }


    public interface MemoItemClickListener {
        void onItemClick(View v);
    }

    public interface MemoSelectionStartListener {
        void onSelectionStart();
    }

    public interface MemoSelectionListener {
        void onSelectionAdded();
        void onSelectionRemoved();
    }


    @NonNull
    @Override
    public MemoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemoHolder holder = new MemoHolder(inflater.inflate(R.layout.memo_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MemoHolder holder, int position) {
        Memo memo = memos.get(position);
        holder.contentView.setText(Html.fromHtml(memo.getMContent()));
        // The Memo stored under R.string.memo_data is what onClick and onLongClick read back, so
        // it is set on both the text card and the image container, whichever one ends up visible.
        holder.hoverView.setTag(R.string.memo_data, memo);
        holder.hoverView.setTag(R.string.memo_id, memo.id);
        holder.imageContainer.setTag(R.string.memo_data, memo);
        holder.imageContainer.setTag(R.string.memo_id, memo.id);
        // An mOrder of -1 shows the uploading indicator; any other value hides it with INVISIBLE,
        // which keeps its layout space.
        if (memo.mOrder == -1) {
            holder.uploadingView.setVisibility(View.VISIBLE);
        } else {
            holder.uploadingView.setVisibility(View.INVISIBLE);
        }
        // A non-empty mAttributes goes through Color.parseColor, which accepts forms such as
        // "#RRGGBB" and throws IllegalArgumentException on text it cannot parse.
        if (TextUtils.isEmpty(memo.mAttributes)) {
            holder.dotView.setVisibility(View.INVISIBLE);
        } else {
            holder.dotView.setVisibility(View.VISIBLE);
            holder.dotView.setBackgroundColor(Color.parseColor(memo.mAttributes));
        }
        // 有照片并且没有文字显示照片样式
        if (!TextUtils.isEmpty(memo.getMWallId()) && ((TextUtils.isEmpty(memo.getMContent())) || (Html.fromHtml(memo.getMContent()).length() < 2))) {
            // Reached when the wall id is set and the content is empty or renders to fewer than 2
            // characters; content "x" renders to length 1 and so selects the image card.
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.hoverView.setVisibility(View.GONE);
            // 处理图片
            int viewWidth = (DisplayUtil.getScreenWidth(context) / 2) - DensityUtils.dp2px(context, 12.0F);
            // The image is a square whose side is half the screen width minus
            // DensityUtils.dp2px(context, 12); with a 1080-pixel screen and 36 returned by that
            // call, each side is 540 - 36 = 504 pixels.
            holder.bgImageView.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewWidth));
            // 对于图片的处理
            if (memo.getMWallId().startsWith("http")) {
                // 云端记事
                holder.bgImageView.setVisibility(View.VISIBLE);
                // A wall id starting with "http" is handed to Glide as a remote URL.
                Glide.with(context).load(memo.getMWallId()).into(holder.bgImageView);
            } else {
                holder.bgImageView.setVisibility(View.VISIBLE);
                // Otherwise the wall id is treated as a local path; if PathUtils reports it
                // missing, the MemoItem found for this memo id supplies a replacement path, which
                // is written into the memo and saved through the Memo DAO before loading, and
                // without such an item the image view is hidden.
                if (PathUtils.exists(memo.getMWallId())) {
                    Glide.with(context).load(memo.getMWallId()).into(holder.bgImageView);
                } else {
                    MemoItem memoItem = DatabaseManager.getInstance().getMemoItemByMemoId(memo.id);
                    if (memoItem != null) {
                        memo.setMWallId(memoItem.content);
                        DatabaseManager databaseManager = DatabaseManager.getInstance();
                        databaseManager.getDaoSession().getMemoDao().update(memo);
                        Glide.with(context).load(memo.getMWallId()).into(holder.bgImageView);
                    } else {
                        holder.bgImageView.setVisibility(View.GONE);
                    }
                }
            }
            Glide.with(context).load(memo.getMWallId()).into(holder.bgImageView);
            holder.imageContainer.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewWidth));
            // 是否选中的图层
            if (!multiSelectMode) {
                // The overlay shows only in multi-select mode and only for a memo whose id is in
                // selectedMemos.
                holder.hoverOverlay.setVisibility(View.GONE);
            } else {
                if (isSelected(memo.id)) {
                    holder.hoverOverlay.setVisibility(View.VISIBLE);
                } else {
                    holder.hoverOverlay.setVisibility(View.GONE);
                }
            }
            // Only the visible card kind gets the listeners; onClick accepts both R.id.hover and
            // R.id.rl_image_container.
            holder.imageContainer.setOnClickListener(this);
            holder.imageContainer.setOnLongClickListener(this);
            // mCreatedTime is epoch milliseconds as text. When it is empty, the date is cleared,
            // and a non-numeric value makes Long.parseLong throw.
            if (!TextUtils.isEmpty(memo.mCreatedTime)) {
                holder.dateTextView.setText(DateUtils.formatTime(context, Long.parseLong(memo.mCreatedTime)));
            } else {
                holder.dateTextView.setText("");
            }
        } else {
            // In the text card the background marks three states: plain outside multi-select, and
            // selected or unselected inside it.
            holder.imageContainer.setVisibility(View.GONE);
            holder.hoverView.setVisibility(View.VISIBLE);
            if (!multiSelectMode) {
                holder.hoverView.setBackgroundResource(R.drawable.hover_background);
            } else {
                if (isSelected(memo.id)) {
                    holder.hoverView.setBackgroundResource(R.drawable.hover_multi_background_normal);
                } else {
                    holder.hoverView.setBackgroundResource(R.drawable.hover_border_normal);
                }
            }
            if (!TextUtils.isEmpty(memo.mCreatedTime)) {
                holder.dateView.setText(DateUtils.formatTime(context, Long.parseLong(memo.mCreatedTime)));
            } else {
                holder.dateView.setText("");
            }
            holder.hoverView.setOnClickListener(this);
            holder.hoverView.setOnLongClickListener(this);
        }
    }

    /**
     * Turning the mode off drops every selection by nulling the map; isSelected treats null as
     * nothing selected and toggleSelection creates a new map. The full refresh rebinds every card
     * so overlays and backgrounds match the new mode.
     */
    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        if (!multiSelectMode)
            selectedMemos = null;
        notifyDataSetChanged();
    }

    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    public boolean isSelected(long id) {
        return selectedMemos != null && selectedMemos.containsKey(id);
    }


    @SuppressLint("UseSparseArrays")
    public void toggleSelection(long id, Memo model, View view) {
        // Adds the memo when its id is absent and removes it when present, calling the matching
        // selection callback each time; selectionListener is called without a null check, so it
        // must be given to the constructor.
        if (selectedMemos == null)
            selectedMemos = new HashMap<>();
        if (!selectedMemos.containsKey(id)) {
            selectedMemos.put(id, model);
            // 增加选中
            selectionListener.onSelectionAdded();
        } else {
            selectedMemos.remove(id);
            // 减少选中
            selectionListener.onSelectionRemoved();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    @Override
    public void onClick(View v) {
        // Only the two card views are handled, and the memo comes from the tag set in
        // onBindViewHolder; outside multi-select mode the click goes to itemClickListener if one
        // exists.
        switch (v.getId()) {
            case R.id.hover:
            case R.id.rl_image_container:
                Memo model = (Memo) v.getTag(R.string.memo_data);
                if (multiSelectMode) {
                    toggleSelection(model.id, model, v);
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The first long press notifies selectionStartListener, enters multi-select mode and then
        // toggles the pressed memo, so that memo starts selected; a long press during multi-select
        // toggles like a click. Returning true consumes the event so no click follows.
        if (!multiSelectMode) {
            selectionStartListener.onSelectionStart();
            setMultiSelectMode(true);
        }
        Memo memo = (Memo) v.getTag(R.string.memo_data);
        toggleSelection(memo.id, memo, v);
        return true;
    }

    /**
     * Holds both card layouts of memo_item: the text card (hoverView with contentView and
     * dateView) and the image card (imageContainer with bgImageView, hoverOverlay and
     * dateTextView), while uploadingView and dotView are set for both styles.
     */
    public static class MemoHolder extends SupportRecyclerView.SupportViewHolder {
        private View hoverView;
        public TextView contentView;
        public TextView dateView;
        private View uploadingView;
        private View dotView;

        private ImageView bgImageView;
        private View imageContainer;
        private View hoverOverlay;
        private TextView dateTextView;

        public MemoHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content);
            dateView = itemView.findViewById(R.id.date);
            hoverView = itemView.findViewById(R.id.hover);
            uploadingView = itemView.findViewById(R.id.uploading);
            dotView = itemView.findViewById(R.id.view_dot);

            bgImageView = itemView.findViewById(R.id.iv_bg);
            imageContainer = itemView.findViewById(R.id.rl_image_container);
            hoverOverlay = itemView.findViewById(R.id.view_hover);
            dateTextView = itemView.findViewById(R.id.tv_date);
        }
    }
}
