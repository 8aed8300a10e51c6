/*
 * Shows memos in a RecyclerView as either text cards or square image tiles, and runs a
 * multi-select mode over them. Each bind stores the Memo as a view tag; clicks read it back to
 * either open MemoActivity or toggle selection, and a long press enters selection mode through
 * ModeListener and selects the pressed memo. Selected memos live in a map keyed by id;
 * deleteSelected and mergeSelectedMemos write through DatabaseManager, empty the map, call
 * SelectionListener.onUnselected and post ProgressHolder(0) on EventBus. Every selection change
 * triggers notifyDataSetChanged so cards redraw their selected look.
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
import com.bumptech.glide.request.RequestOptions;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Memo;
import com.jalvazo.liketime.domain.MemoItem;
import com.jalvazo.liketime.footer.ProgressHolder;
import com.jalvazo.liketime.ui.note.MemoActivity;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.PathUtils;
import com.jalvazo.liketime.util.DisplayUtil;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.widget.SupportRecyclerView;
import com.miroto.mumulibrary.appinfo.RoundCornerTransformation;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class MemoAdapter extends RecyclerView.Adapter<MemoAdapter.MemoHolder>
        implements View.OnClickListener, View.OnLongClickListener{

    /**
     * Caller's list, kept as given and read by position; the adapter itself never adds or removes
     * entries, even after a delete or merge.
     */
    private final List<Memo> memos;

    private final Context context;

    private final LayoutInflater inflater;

    private final ModeListener listener;

    private final SelectionListener selectionListener;

    /**
     * Null until the first toggle and again after setSelectionMode(false); keyed by memo id, so
     * one memo is selected at most once.
     */
    private HashMap<Long, Memo> selectedMemos;

    /**
     * When true, clicks toggle selection instead of opening a memo, and bound items show selected
     * or unselected styling.
     */
    private boolean multiSelect;

    public MemoAdapter(Context context,
                       List<Memo> memos,
                       ModeListener listener,
                       SelectionListener selectionListener) {
        this.context = context;
        this.memos = memos;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public MemoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemoHolder(inflater.inflate(R.layout.memo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemoHolder holder, int position) {
        Memo memo = memos.get(position);
        holder.content.setText(Html.fromHtml(memo.getMContent()));
        // Both clickable views carry the Memo so click handlers can fetch it without a position
        // lookup; only memo_data is read back in this class.
        holder.hover.setTag(R.string.memo_data, memo);
        holder.hover.setTag(R.string.memo_id, memo.id);
        holder.imageContainer.setTag(R.string.memo_data, memo);
        holder.imageContainer.setTag(R.string.memo_id, memo.id);
        // An mOrder of -1 marks the memo as uploading and shows the indicator; any other value
        // hides it but keeps its space.
        if (memo.mOrder == -1) {
            holder.uploading.setVisibility(View.VISIBLE);
        } else {
            holder.uploading.setVisibility(View.INVISIBLE);
        }
        // mAttributes holds a color string; Color.parseColor throws IllegalArgumentException for
        // text it cannot parse.
        if (!TextUtils.isEmpty(memo.mAttributes)) {
            holder.viewDot.setVisibility(View.VISIBLE);
            holder.viewDot.setBackgroundColor(Color.parseColor(memo.mAttributes));
        } else {
            holder.viewDot.setVisibility(View.INVISIBLE);
        }
        // Image tile only when there is a wall id and the content is empty or renders to under two
        // characters; a memo with a picture and the text "ok" still shows as a text card.
        if (!TextUtils.isEmpty(memo.getMWallId()) && (TextUtils.isEmpty(memo.getMContent())
                || Html.fromHtml(memo.getMContent()).length() < 2)) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.hover.setVisibility(View.GONE);

            // Square side is half the screen width less 12dp: on a 1080 px wide screen at density
            // 3, 540 - 36 = 504 px.
            int imgSize = DisplayUtil.getScreenWidth(context) / 2 - DensityUtils.dp2px(context, 12.0F);
            holder.ivBg.setLayoutParams(new RelativeLayout.LayoutParams(imgSize, imgSize));

            // A prefix of http also matches https, and such ids load from the network without a
            // file check.
            if (memo.getMWallId().startsWith("http")){
                holder.ivBg.setVisibility(View.VISIBLE);
                Glide.with(context).load(memo.getMWallId()).apply(getImageRequestOptions()).into(holder.ivBg);
            }else {
                // 处理过的本地图片
                if (PathUtils.exists(memo.getMWallId())) {
                    holder.ivBg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(memo.getMWallId()).apply(getImageRequestOptions()).into(holder.ivBg);
                } else {
                    // The local file is gone, so the path is recovered from the memo's MemoItem,
                    // written back into the memo and saved, letting later binds take the
                    // file-exists branch.
                    MemoItem memoItem = DatabaseManager.getInstance().getMemoItemByMemoId(memo.id);
                    if (memoItem != null) {
                        memo.setMWallId(memoItem.content);
                        DatabaseManager.getInstance().getDaoSession().getMemoDao().update(memo);
                        holder.ivBg.setVisibility(View.VISIBLE);
                        Glide.with(context).load(memo.getMWallId()).apply(getImageRequestOptions()).into(holder.ivBg);
                    } else {
                        holder.ivBg.setVisibility(View.GONE);
                    }
                }
            }

            Glide.with(context).load(memo.getMWallId()).apply(getImageRequestOptions()).into(holder.ivBg);
            holder.imageContainer.setLayoutParams(new RelativeLayout.LayoutParams(imgSize, imgSize));

            // The overlay shows only in selection mode and only for selected memos.
            if (!multiSelect) {
                holder.viewHover.setVisibility(View.GONE);
            } else if (isSelected(memo.id)) {
                holder.viewHover.setVisibility(View.VISIBLE);
            } else {
                holder.viewHover.setVisibility(View.GONE);
            }

            holder.imageContainer.setOnClickListener(this);
            holder.imageContainer.setOnLongClickListener(this);
            // mCreatedTime is a number stored as text; Long.parseLong throws NumberFormatException
            // if it is not numeric.
            if (!TextUtils.isEmpty(memo.mCreatedTime)) {
                holder.tvDate.setText(DateUtils.formatTime(context, Long.parseLong(memo.mCreatedTime)));
            } else {
                holder.tvDate.setText("");
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
            holder.hover.setVisibility(View.VISIBLE);
            // Three looks: normal outside selection mode, filled when selected, bordered when
            // unselected.
            if (!multiSelect) {
                holder.hover.setBackgroundResource(R.drawable.hover_background);
            } else if (isSelected(memo.id)) {
                holder.hover.setBackgroundResource(R.drawable.hover_multi_background_normal);
            } else {
                holder.hover.setBackgroundResource(R.drawable.hover_border_normal);
            }
            if (!TextUtils.isEmpty(memo.mCreatedTime)) {
                holder.date.setText(DateUtils.formatTime(context, Long.parseLong(memo.mCreatedTime)));
            } else {
                holder.date.setText("");
            }
            holder.hover.setOnClickListener(this);
            holder.hover.setOnLongClickListener(this);
        }
    }

    /**
     * Builds a new RequestOptions on every call, applying a RoundCornerTransformation to the
     * loaded bitmap.
     */
    public RequestOptions getImageRequestOptions() {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundCornerTransformation(context, 0.0F, 0.0F, 4.0F, 4.0F));
        return requestOptions;
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    @Override
    public void onClick(View v) {
        // Both clickable areas route to the same handler; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.hover:
                onItemClick(v);
                break;
            case R.id.rl_image_container:
                onItemClick(v);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onItemClick(final View view) {
        // Reads the Memo stored by onBindViewHolder, so only the two tagged views can call this.
        Memo memo = (Memo) view.getTag(R.string.memo_data);
        if (multiSelect) {
            toggleSelection(memo.id, memo, view);
            notifyDataSetChanged();
        } else {
            MemoActivity.Companion.start(context, memo.id);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Every branch returns true, consuming the press so no ordinary click fires after it.
        switch (v.getId()) {
            case R.id.hover:
                onItemLongClick(v);
                return true;
            case R.id.rl_image_container:
                onItemLongClick(v);
                return true;
            default:
                return true;
        }
    }

    private void onItemLongClick(View view) {
        // The first long press switches the whole list into selection mode before selecting; later
        // ones just toggle like a click.
        if (!multiSelect) {
            listener.onSelectionModeEntered(); // 进入多选
            setSelectionMode(true);
        }
        Memo memo = (Memo) view.getTag(R.string.memo_data);
        toggleSelection(memo.id, memo, view);
    }

    public void deleteSelected() {
        // Nothing happens without a selection; otherwise each selected memo is deleted from the
        // database, then onUnselected fires once for the whole batch and ProgressHolder(0) is
        // posted, while selection mode itself stays on.
        if (selectedMemos == null || selectedMemos.size() == 0) return;
        for (Long key : selectedMemos.keySet()) {
            DatabaseManager.getInstance().deleteMemo(selectedMemos.get(key));
        }
        selectedMemos.clear();
        selectionListener.onUnselected();
        ProgressHolder progressHolder = new ProgressHolder(0);
        EventBus.getDefault().post(progressHolder);
    }

    /**
     * Walks the memos list, so content is joined in list order. The last selected memo
     * iterated is reused as the merged record and keeps its id. Contents are joined with no
     * separator.
     */
    public void mergeSelectedMemos() {
        // Example: list order A, B, C with C and A selected gives content A then C; both are
        // removed from the database, and C, updated with that content and cursor 0, is inserted
        // again. Selected memos missing from memos are skipped and stay untouched.
        if (selectedMemos == null || selectedMemos.size() == 0) return;
        StringBuilder content = new StringBuilder("");

        Memo mergedMemo = null;
        for (Memo memo : memos) {
            if (!selectedMemos.containsKey(memo.id)) continue;
            mergedMemo = selectedMemos.get(memo.id);
            content.append(mergedMemo.getMContent());
            DatabaseManager.getInstance().removeMemo(mergedMemo);
        }
        if (mergedMemo != null) {
            mergedMemo.setMContent(content.toString());
            mergedMemo.setMCursorPosition(0);
            DatabaseManager.getInstance().insertMemo(mergedMemo);
        }
        selectedMemos.clear();
        selectionListener.onUnselected();
        ProgressHolder progressHolder = new ProgressHolder(0);
        EventBus.getDefault().post(progressHolder);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectionMode(boolean selected) {
        this.multiSelect = selected;
        // Leaving selection mode drops the whole selection without calling SelectionListener.
        if (!selected) selectedMemos = null;
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        if (selectedMemos == null) return 0;
        return selectedMemos.size();
    }

    @SuppressLint({"UseSparseArrays", "NotifyDataSetChanged"})
    public void toggleSelection(long id, Memo memo, View view) {
        if (selectedMemos == null) {
            selectedMemos = new HashMap<>();
        }
        if (!selectedMemos.containsKey(id)) {
            selectedMemos.put(id, memo);
            selectionListener.onSelected();
        } else {
            selectedMemos.remove(id);
            selectionListener.onUnselected();
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(long id) {
        return null != selectedMemos && selectedMemos.containsKey(id);
    }

    /**
     * Told once when a long press switches the adapter into selection mode.
     */
    public interface ModeListener {
        /**
         * 进入多选
         */
        void onSelectionModeEntered();
    }

    /**
     * Notified after each single toggle, and once through onUnselected after a delete or merge
     * empties the selection.
     */
    public interface SelectionListener {
        void onSelected();

        void onUnselected();
    }

    /**
     * Looks up every view of memo_item once; the private fields stay readable from the enclosing
     * adapter.
     */
    public static class MemoHolder extends SupportRecyclerView.SupportViewHolder {

        public TextView content;

        public TextView date;

        private final View hover;

        private final View uploading;

        private final View viewDot;

        private final ImageView ivBg;

        private final View imageContainer;

        private final View viewHover;

        private final TextView tvDate;

        public MemoHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.content);
            date = (TextView) view.findViewById(R.id.date);
            hover = view.findViewById(R.id.hover);
            uploading = view.findViewById(R.id.uploading);
            viewDot = view.findViewById(R.id.view_dot);
            ivBg = (ImageView) view.findViewById(R.id.iv_bg);
            imageContainer = view.findViewById(R.id.rl_image_container);
            viewHover = view.findViewById(R.id.view_hover);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
        }

    }
}
