/*
 * Binds a date string into a single header row, showing DateUtils.formatDate part 6 of that string
 * with a diamond symbol on each side.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.util.DateUtils;

public class NoteItemHeaderProvider extends LayoutItemProvider<String> {

    public NoteItemHeaderProvider(Context context) {
        super(R.layout.provider_note_item_header);
    }

    @Override
    public void bind(final RecyclerViewHolder holder, String bean) {
        holder.setText(R.id.tv_year_month, "◆  " + DateUtils.formatDate(bean, 6) + "  ◆");
    }

}
