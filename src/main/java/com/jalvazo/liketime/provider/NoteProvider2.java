/*
 * Binds a Note into a list row that shows either the note's image or its text, plus two parts of
 * its creation date formatted by DateUtils. The row's container forwards clicks to an optional
 * OnNoteClickListener with the note and its adapter position. If no listener is set, clicks do
 * nothing.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvazo.liketime.R;
import com.jalvazo.liketime.domain.Note;
import com.jalvazo.liketime.util.DateUtils;

public class NoteProvider2 extends LayoutItemProvider<Note> {


    private Context context;

    public NoteProvider2(Context context) {
        super(R.layout.item_note_provider);
        this.context = context;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, Note bean) {

        View rcl_bg = holder.getView(R.id.rcl_bg);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        ImageView tv_top_dot = holder.getView(R.id.tv_top_dot);
        ImageView tv_bottom_dot = holder.getView(R.id.tv_bottom_dot);
        TextView title = holder.getView(R.id.title);
        TextView content = holder.getView(R.id.content);

        // 判断是否有图片
        if (!TextUtils.isEmpty(bean.imgUrl)) {

            rcl_bg.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(bean.imgUrl)
                    .centerCrop()
                    .into(iv_bg);

            tv_top_dot.setVisibility(View.GONE);
            tv_bottom_dot.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            content.setVisibility(View.GONE);

        }else{

            // In the text-only layout every view's visibility is set in both branches, so a row
            // reused from an image note does not keep its image card or its hidden text views.
            rcl_bg.setVisibility(View.GONE);

            tv_top_dot.setVisibility(View.VISIBLE);
            tv_bottom_dot.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(bean.title)){
                title.setVisibility(View.VISIBLE);
                title.setText(bean.title);
            }else{
                title.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(bean.content)){
                content.setVisibility(View.VISIBLE);
                content.setText(bean.content);
            }else{
                content.setVisibility(View.GONE);
            }

        }

        // The note is read back from the tag at click time, so the listener gets whichever note
        // was last bound to this row, along with the row's current adapter position.
        holder.getView(R.id.cv_container).setTag(bean);
        holder.getView(R.id.cv_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), (Note) v.getTag());
                }
            }
        });


        holder.setText(R.id.tv_day, DateUtils.formatDate(bean.createDate, 1));
        holder.setText(R.id.tv_year_month, DateUtils.formatDate(bean.createDate, 9));


    }

    public static interface OnNoteClickListener {
        void onItemClick(int position, Note bean);
    }

    private OnNoteClickListener listener;

    public void setOnNoteClickListener(OnNoteClickListener listener) {
        this.listener = listener;
    }

}
