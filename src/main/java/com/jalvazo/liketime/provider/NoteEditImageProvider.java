/*
 * Binds an image item of the note editor. The image is sized to the screen width, with its height
 * scaled to keep the ratio stored in noteStyle, and is loaded through Glide. A delete button is
 * shown only while the item is focused. Taps on the image and on the delete button both report the
 * adapter position captured at bind time to one OnImageOperationListener.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.NoteItem;
import com.jalvazo.liketime.util.DensityUtils;
import com.jalvazo.liketime.util.DisplayUtil;

public class NoteEditImageProvider extends LayoutItemProvider<NoteItem> {

    private final Context context;
    private OnImageOperationListener listener;
    public NoteEditImageProvider(Context context) {
        super(R.layout.provider_note_editimage);
        this.context = context;
    }

    @Override
    public void bind(RecyclerViewHolder holder, NoteItem noteItem) {
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        int screenWidth = DisplayUtil.getScreenWidth(context);
        // Multiplying before dividing keeps integer precision: an 800 by 600 style on a 1080 px
        // screen gives 600 * 1080 / 800 = 810 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, noteItem.noteStyle.height * screenWidth / noteItem.noteStyle.width);
        ivImage.setPadding(DensityUtils.dp2px(context, 12.0F), 0, DensityUtils.dp2px(context, 12.0F), 0);
        ivImage.setLayoutParams(params);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        if (noteItem.isFocurs) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }

        Glide.with(context).load(noteItem.content).placeholder(R.drawable.bg_default_image).into(ivImage);

        // The position is stored at bind time, and both click handlers read it back from the tag
        // rather than from the holder.
        holder.itemView.setTag(holder.getAdapterPosition());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick((int) v.getTag());
                }
            }
        });

        ivDelete.setTag(holder.getAdapterPosition());
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageDelete((int)v.getTag());
                }
            }
        });

    }

    public void setOnOperationListener(OnImageOperationListener listener) {
        this.listener = listener;
    }

    public interface OnImageOperationListener {
        void onImageClick(int position);
        void onImageDelete(int position);
    }
}
