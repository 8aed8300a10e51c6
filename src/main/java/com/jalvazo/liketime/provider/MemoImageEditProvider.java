/*
 * Binds one memo image into an editable list row that spans the screen width and keeps the image's
 * aspect ratio. It loads the image with Glide and shows a delete icon. Taps on the row and on the
 * icon are reported through OnMemoOperationListener. Both handlers send the adapter position that
 * was stored as a view tag during bind.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.MemoItem;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.DisplayUtil;

/**
 * 备忘Memo显示图片列表
 */
public class MemoImageEditProvider extends LayoutItemProvider<MemoItem> {

    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private MemoImageEditProvider.OnMemoOperationListener listener;


    public MemoImageEditProvider(Context context) {
        super(R.layout.provider_memo_editimage);
        this.context = context;
    }

    public void setOnOperationListener(MemoImageEditProvider.OnMemoOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(RecyclerViewHolder holder, MemoItem data) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        int screenwidth = DisplayUtil.getScreenWidth(context);
        // Height is scaled from noteStyle by integer division. For example, a 1080 px screen with
        // an 800x600 style gives 1080*600/800 = 810 px. noteStyle.width must be non-zero.
        ViewGroup.LayoutParams lpAvatar = new LinearLayout.LayoutParams(screenwidth, (screenwidth * data.noteStyle.height) / data.noteStyle.width);

        // Padding is 12 dp left and right and 4 dp top and bottom, inside the full-width box, so
        // the image is inset from the screen edges.
        iv_image.setPadding(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 4));
        iv_image.setLayoutParams(lpAvatar);
        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);

        // bg_default_image is shown while the content loads.
        Glide.with(context).load(data.content).placeholder(R.drawable.bg_default_image).into(iv_image);
        // The position is captured at bind time, so a click reports the index as of the last bind,
        // not one read at click time.
        holder.itemView.setTag(holder.getAdapterPosition());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemoImageEditProvider.this.listener != null) {
                    MemoImageEditProvider.this.listener.onItemClick((Integer) v.getTag());
                }
            }
        });

        // The delete icon carries its own copy of the bound position, so onDelete receives the
        // same index as onItemClick.
        iv_delete.setTag(holder.getAdapterPosition());
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemoImageEditProvider.this.listener != null) {
                    MemoImageEditProvider.this.listener.onDelete((Integer) v.getTag());
                }
            }
        });

    }

    public interface OnMemoOperationListener {
        void onDelete(int position);

        void onItemClick(int position);

    }
}
