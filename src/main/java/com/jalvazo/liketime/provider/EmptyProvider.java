/*
 * Supplies the placeholder layout for an EmptyItem; it has no data to bind.
 */
package com.jalvazo.liketime.provider;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.bean.EmptyItem;

public class EmptyProvider extends LayoutItemProvider<EmptyItem> {

    public EmptyProvider() {
        super(R.layout.provider_empty);
    }


    @Override
    public void bind(RecyclerViewHolder holder, EmptyItem data) {

    }
}
