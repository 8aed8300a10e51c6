/*
 * Binds color strings to swatch rows inflated from item_colors and forwards taps to a
 * ColorClickListener, keeping no selection state. Each bind tints the swatch drawable with the
 * parsed color through ColorSwatchDrawable and sets a click handler that passes the row's layout
 * position and the color string.
 */
package com.jalvazo.liketime.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.view.ColorSwatchDrawable;

public class ColorProvider extends LayoutItemProvider<String> {
    public interface ColorClickListener {
        // event of color clicked
        void onColorClick(int location, String color);
    }

    private Context context;
    private ColorClickListener listener;

    public ColorProvider(Context context, ColorClickListener listener) {
        super(R.layout.item_colors);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(RecyclerViewHolder holder, String color) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.color_picker_swatch);
        ImageView iv_colorKey = holder.getView(R.id.iv_color);
        // Color.parseColor throws IllegalArgumentException on an unrecognized string. For example,
        // "#3F51B5" parses, but a misspelled name makes the bind fail.
        int color_value = Color.parseColor(color);
        iv_colorKey.setImageDrawable(new ColorSwatchDrawable(new Drawable[]{drawable}, color_value));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read when the row is tapped, so it matches the row's
                    // current place rather than its position at bind time.
                    listener.onColorClick(holder.getLayoutPosition(), color);
                }
            }
        });
    }
}
