package com.jalvazo.liketime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root LinearLayout of a window that resizes for the soft keyboard: a height that drops by more
 * than a quarter is taken as the keyboard opening, and the next growth as it closing. The
 * listener gets the keyboard height (the height lost or regained).
 */
public class AdjustSizeLinearLayout extends LinearLayout {

    public interface SoftKeyBoardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private SoftKeyBoardListener softKeyBoardListener;
    private boolean keyboardShown;

    public AdjustSizeLinearLayout(Context context) {
        super(context);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftKeyBoardListener(SoftKeyBoardListener listener) {
        this.softKeyBoardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, and a width change is a rotation, not the keyboard.
        if (oldh == 0 || w != oldw || softKeyBoardListener == null) {
            return;
        }
        if (!keyboardShown && oldh - h > oldh / 4) {
            keyboardShown = true;
            softKeyBoardListener.onKeyboardShown(oldh - h);
        } else if (keyboardShown && h > oldh) {
            keyboardShown = false;
            softKeyBoardListener.onKeyboardHidden(h - oldh);
        }
    }
}
