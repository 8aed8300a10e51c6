package com.jalvazo.liketime.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Background image of a dec-day page: its caller sets a picture (through Glide) or a plain
 * background colour.
 */
public class CoolImageView extends AppCompatImageView {

    public CoolImageView(Context context) {
        super(context);
    }

    public CoolImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
