package com.miroto.mumulibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/*
 * BlodTextView
 */
public class BlodTextView extends FontTextView {
    /**
     * Instantiates a new Blod text view.
     *
     * @param context the context
     */
    public BlodTextView(Context context) {
        super(context);
        applyBold();
    }

    /**
     * Turns on synthetic bold drawing on the paint, so text looks bold even when the custom font
     * from FontTextView has no bold face. Every constructor calls this after super.
     */
    private void applyBold() {
        getPaint().setFakeBoldText(true);
    }

    /**
     * Instantiates a new Blod text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public BlodTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBold();
    }

    /**
     * Instantiates a new Blod text view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public BlodTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBold();
    }
}
