/*
 * Binds category-label strings as tappable tags and tracks which are selected. Selection lives in
 * a map from label text to the adapter position where it was tapped. Each toggle updates the map,
 * tells the listener, and refreshes the whole adapter. bind then colours each label from the map:
 * the theme's colorPrimary with white text when selected, and transparent with dark gray text
 * otherwise.
 */
package com.jalvazo.liketime.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.liketime.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 选择类别的标签
 */

public class TextSelectProvider extends LayoutItemProvider<String> {

    private Context context;
    /**
     * Null until the first toggle or setSelected. It is keyed by label text, so duplicate labels
     * share one selection.
     */
    private HashMap<String, Integer> selected;
    private OnTextSelectListener listener;


    public TextSelectProvider(Context context) {
        super(R.layout.item_text);
        this.context = context;
    }

    /**
     * Returns null, not an empty list, when nothing is selected. Otherwise it returns the stored
     * positions in ascending order: selections made at 4, 0 and 2 give [0, 2, 4].
     */
    public List<Integer> getSelectedValues() {
        if (selected == null || selected.size() == 0) return null;
        List<Integer> selectedTimeEntry = new ArrayList<>();
        Iterator<String> it = selected.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            selectedTimeEntry.add(selected.get(key));
        }
        Collections.sort(selectedTimeEntry);
        return selectedTimeEntry;
    }

    public boolean isSelected(String key) {
        return selected != null && selected.containsKey(key);
    }

    /**
     * Stores the caller's map itself, so later toggles change that same map. The adapter is
     * refreshed to recolour every label.
     */
    public void setSelected(HashMap<String, Integer> selected) {
        this.selected = selected;
        getAdapter().notifyDataSetChanged();
    }

    public void setListener(OnTextSelectListener listener) {
        this.listener = listener;
    }

    @SuppressLint("UseSparseArrays")
    public void toggleSelection(String key, Integer index, View view) {
        if (selected == null) selected = new HashMap<>();
        if (!selected.containsKey(key)) {
            selected.put(key, index);
            if (listener != null) listener.onSelected();
        } else {
            selected.remove(key);
            if (listener != null) listener.onDeselected();
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void bind( final RecyclerViewHolder holder, final String data) {
        final TextView textView = (TextView) holder.getView(R.id.tv_text);
        textView.setText(data);
        // The label text is the tag, so a tap toggles by text, paired with the position read at
        // tap time.
        textView.setTag(data);
        ((TextView) holder.getView(R.id.tv_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection((String) v.getTag(), holder.getAdapterPosition(), v);
            }
        });

        if (isSelected(data)) {
            TypedValue typedValue = new TypedValue();
            // colorPrimary is resolved from the current theme, so the selected colour follows the
            // app theme.
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            textView.setBackgroundColor(typedValue.data);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            textView.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }

    }

    public interface OnTextSelectListener {
        void onSelected();

        void onDeselected();
    }
}
