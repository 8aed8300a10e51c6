/*
 * Binds a Note2 summary row: its text, a thumbnail and three date fields from createDate, with
 * taps on the main container sent to one OnNoteClickListener. The thumbnail is loaded through
 * Glide when imgUrl is a web address or an existing file. Otherwise the image path is taken from
 * the note's NoteItem in the database and saved back into the note, so binding can also write to
 * the database. All Glide loads share the options from buildRequestOptions.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Note2;
import com.jalvazo.liketime.domain.NoteItem;
import com.jalvazo.liketime.util.DateUtils;
import com.jalvazo.liketime.util.PathUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class NoteProvider extends LayoutItemProvider<Note2> {

    private OnNoteClickListener listener;
    private Context context;
    public NoteProvider(Context context) {
        super(R.layout.item_note2_provider);
        this.context = context;
    }

    @Override
    public void bind(RecyclerViewHolder holder, Note2 note2) {
        TextView tvTitle = (TextView) holder.getView(R.id.title);
        if (!TextUtils.isEmpty(note2.content)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(note2.content);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout when a note has no
            // text.
            tvTitle.setVisibility(View.INVISIBLE);
        }
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        if (TextUtils.isEmpty(note2.imgUrl)) {
            ivImg.setVisibility(View.GONE);
        } else if (note2.imgUrl.startsWith("http")) {
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(note2.imgUrl).apply(buildRequestOptions()).into(ivImg);
        } else if (PathUtils.exists(note2.imgUrl)) {
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(note2.imgUrl).apply(buildRequestOptions()).into(ivImg);
        } else {
            // The image path is not usable; look it up from the note's items and store it back
            NoteItem noteItem = DatabaseManager.getInstance().getNoteItem(note2.id);
            if (noteItem != null) {
                note2.imgUrl = noteItem.content;
                // Writing the recovered path back lets later binds take the file branch when that
                // path exists; if it does not, each bind repeats the lookup and update.
                DatabaseManager.getInstance().updateNote2(note2);
                Glide.with(context).load(note2.imgUrl).apply(buildRequestOptions()).into(ivImg);
                ivImg.setVisibility(View.VISIBLE);
            } else {
                ivImg.setVisibility(View.GONE);
            }
        }
        tvTitle.setTag(note2);
        int ll_main_container = R.id.ll_main_container;
        holder.getView(ll_main_container).setTag(note2);
        holder.getView(ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read from the holder when tapped, while the note comes from
                    // the container's tag set at bind.
                    listener.onNoteClick(holder.getAdapterPosition(), (Note2) v.getTag());
                }
            }
        });

        holder.setText(R.id.tv_day, DateUtils.formatDate(note2.createDate, 1));
        holder.setText(R.id.tv_week, DateUtils.formatDate(note2.createDate, 0));
        holder.setText(R.id.tv_time, DateUtils.formatDate(note2.createDate, 3));
    }

    /**
     * Skips the memory cache but caches on disk, disables the fade-in, and requests centre
     * cropping followed by a RoundedCorners transform with a 4 pixel radius.
     */
    public RequestOptions buildRequestOptions() {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate();
        return requestOptions.transform(new RoundedCorners(4));
    }

    public void setListener(OnNoteClickListener listener) {
        this.listener = listener;
    }

    public interface OnNoteClickListener {
        void onNoteClick(int position, Note2 note);
    }
}
