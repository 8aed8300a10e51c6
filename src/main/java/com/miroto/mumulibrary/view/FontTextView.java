package com.miroto.mumulibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.miroto.mumulibrary.appinfo.FontUtils;

/**
 * The type Font text view.
 * 自定义字体的TextView
 */
public class FontTextView extends AppCompatTextView {

    /**
     * Instantiates a new Font text view.
     *
     * @param context the context
     */
    public FontTextView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs after the superclass constructor, so the FontUtils typeface replaces one given in XML
     * or a style. Any exception is swallowed and the current typeface stays. BlodTextView and
     * UserTextSizeView build on this.
     */
    private void init(Context context) {
        try {
            setTypeface(FontUtils.getTypeface(context));
        } catch (Exception e) {

        }
    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        super.setText(text, type);
    }

    /**
     * Instantiates a new Font text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Instantiates a new Font text view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
