/*
 * Binds the header rows of the settings list. It claims every position whose item reports
 * isHeader, shows the item's title, and passes clicks to a listener with the item's id and the
 * item. The style given at construction picks one of two layouts: 0 gives the first, and any other
 * value gives the second.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.miroto.utillibrary.R;
import com.miroto.utillibrary.data.model.SettingItem;
import com.miroto.utillibrary.settingstickyrecyclerview.base.AdapterDelegate;

import java.util.List;

public class HeaderDelegate extends AdapterDelegate<List<SettingItem>> {

    public interface OnHeaderItemClickListener {
        void onHeaderItemClick(int id, SettingItem selfItem);
    }

    private OnHeaderItemClickListener headerClickListener;
    private int layoutStyle = 0;

    public HeaderDelegate(int style) {
        layoutStyle = style;
    }

    @Override
    public int getLayoutId() {
        return (layoutStyle == 0) ? R.layout.list_item_setting_header : R.layout.list_item_setting_header2;
    }

    @Override
    public boolean isForPosition(@NonNull List<SettingItem> items, int position) {
        // NormalDelegate claims exactly the other items, so each position matches one of the two
        // delegates.
        SettingItem item = items.get(position);
        return item.isHeader();
    }

    @Override
    public void bindItem(List<SettingItem> items, ViewHolder holder, int position) {
        SettingItem item = items.get(position);

        // set up item ui
        holder.setText(R.id.title_txt, item.getTitle());

        // set up item click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Replaced on every bind and tied to this bind's item, so a recycled view reports the
            // item it now shows; headerClickListener is read at click time, so it may be set after
            // binding.
            @Override
            public void onClick(View v) {
                if (headerClickListener != null) {
                    headerClickListener.onHeaderItemClick(item.getId(), item);
                }
            }
        });
    }

    public void setOnHeaderItemClickListener(OnHeaderItemClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

}
