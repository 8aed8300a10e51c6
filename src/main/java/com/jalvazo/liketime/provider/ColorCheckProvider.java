/*
 * Binds color strings to swatch rows with a check mark and reports taps to a ColorSelectListener.
 * Each bind parses the string into a swatch drawable and wires a click that stores the tapped
 * color in selectedColor before notifying the listener. The check shows only on the row whose
 * string equals selectedColor, which setSelectedColor can preset.
 */
package com.jalvazo.liketime.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.view.ColorSwatchDrawable;

// color selector
public class ColorCheckProvider extends LayoutItemProvider<String> {
    public interface ColorSelectListener {
        // item select
        void onColorSelect(int location, String color);
    }

    private Context context;

    private ColorSelectListener listener;

    /**
     * An empty value means no row is checked. Matching is exact string equality, so "#ff0000" and
     * "#FF0000" count as different colors.
     */
    private String selectedColor = "";

    public ColorCheckProvider(Context context, ColorSelectListener listener) {
        super(R.layout.item_color3);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void bind(RecyclerViewHolder holder, String color) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.color_picker_swatch);

        // color picker
        ImageView iv = holder.getView(R.id.iv_color);
        int colorValue = Color.parseColor(color);
        iv.setImageDrawable(new ColorSwatchDrawable(new Drawable[]{drawable}, colorValue));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The color is recorded only when a listener exists. Other rows change their
                    // check mark only on their next bind, because bind is the only place its
                    // visibility is set.
                    selectedColor = color;
                    listener.onColorSelect(holder.getLayoutPosition(), color);
                }
            }
        });

        // default selected color
        if (TextUtils.isEmpty(selectedColor) || !selectedColor.equals(color)) {
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        }
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }
}
