package com.miroto.mumulibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.miroto.mumulibrary.appinfo.FontUtils;

/**
 * The type Font button.
 * 自定义字体的Button
 *
 * @see AppCompatButton
 */
public class FontButton extends AppCompatButton {

    /**
     * Instantiates a new Font button.
     *
     * @param context the context
     */
    public FontButton(Context context) {
        super(context);
        applyTypeface(context);
    }

    /**
     * Applies the shared custom typeface after the superclass constructor, so it replaces any
     * typeface from XML attributes. Any exception from FontUtils is swallowed, and the button
     * keeps its current typeface.
     */
    private void applyTypeface(Context context) {
        try {
            setTypeface(FontUtils.getTypeface(context));
        } catch (Exception e) {

        }
    }

    /**
     * Instantiates a new Font button.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    /**
     * Instantiates a new Font button.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }
}
