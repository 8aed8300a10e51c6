/*
 * Binds plain strings into item_schulte_type_provider rows and shows each one as the row's title.
 * When a row is tapped, the string and the adapter position go to the listener set by
 * setOnItemClickListener.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.liketime.R;

/**
 * 舒尔特记录类型列表
 */
public class SchulteTypeProvider extends LayoutItemProvider<String> {

    private SchulteTypeClickListener clickListener;

    public SchulteTypeProvider(Context context) {
        super(R.layout.item_schulte_type_provider);
    }



    @Override
    public void bind(RecyclerViewHolder holder, String item) {
        TextView view =  holder.getView(R.id.title);
        view.setText(item);
        view.setTag(item);

        // The click handler reads the string back from this tag, so it reports the value from the
        // latest bind.
        holder.getView(R.id.ll_main_container).setTag(item);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null ){
                    clickListener.onItemClick(holder.getAdapterPosition(),(String) v.getTag());
                }
            }
        });
    }

    public void setOnItemClickListener(SchulteTypeClickListener listener){
        clickListener = listener;
    }

    public interface SchulteTypeClickListener{
        void onItemClick(int position,String type);
    }
}
