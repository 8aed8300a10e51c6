/*
 * Shows a plain string item as the title row of a shared list.
 */
package com.jalvazo.liketime.provider;

import com.jalvazo.liketime.R;

public class ShareTopTitleProvider extends LayoutItemProvider<String> {

    public ShareTopTitleProvider() {
        super(R.layout.provider_share_top_title);
    }


    @Override
    public void bind(RecyclerViewHolder holder, String title) {

        holder.setText(R.id.tv_title, title);
    }
}
