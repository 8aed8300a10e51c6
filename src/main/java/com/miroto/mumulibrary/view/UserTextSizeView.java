package com.miroto.mumulibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.miroto.mumulibrary.helper.DisplaySettings;

/**
 * 使用用户设置的字体大小的TextView，继承{@link FontTextView}
 *
 */
public class UserTextSizeView extends FontTextView {


    /**
     * Instantiates a new User text size view.
     *
     * @param context the context
     */
    public UserTextSizeView(Context context) {
        super(context);
        applyTextSize();
    }

    /**
     * Called after FontTextView's constructor has set the typeface, so only the size changes here.
     * The user size, in sp, replaces any textSize from XML or a style.
     */
    private void applyTextSize() {
        setTextSize(DisplaySettings.INSTANCE.getUserTextSize());
    }

    /**
     * Instantiates a new User text size view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public UserTextSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextSize();
    }

    /**
     * Instantiates a new User text size view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public UserTextSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextSize();
    }


}
