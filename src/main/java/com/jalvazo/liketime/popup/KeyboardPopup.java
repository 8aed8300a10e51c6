/*
 * Measures the soft keyboard by placing an invisible popup over the activity that resizes with the
 * input method, and passes each reading to one KeyboardListener. The constructor sets up the popup
 * and registers a layout listener on its content view. showPopup attaches the popup once the
 * activity window has a token. Each layout pass then runs checkKeyboardHeight, which subtracts the
 * visible frame's bottom from the display height and reports that height with the orientation.
 * dismissPopup detaches the listener before it closes the popup.
 */
package com.jalvazo.liketime.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jalvazo.liketime.R;

public class KeyboardPopup extends PopupWindow {
    private final Activity activity;
    private final View contentView;
    private final FrameLayout contentFrame;
    private final View contentChild;
    private KeyboardListener listener;


    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;

        // 填充内容布局
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popupwindow, null, false);
        // 设置内容布局
        setContentView(contentView);
        // 始终显示软键盘，并随键盘调整大小
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Together with ADJUST_RESIZE, this makes the popup's window respond to the input method,
        // so its visible frame shrinks when the keyboard opens.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // 获取 activity 的 content 视图
        contentFrame = activity.findViewById(android.R.id.content);
        // The content frame must already have a child when the popup is built; otherwise this is
        // null and the first layout pass fails while reading its height.
        contentChild = contentFrame.getChildAt(0);
        // 宽度为 0，高度充满
        setWidth(0);
        // Zero width keeps the popup out of sight, while full height lets its visible frame end
        // where the keyboard begins.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 监听布局变化
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (contentView != null) {
                    // fullHeight is captured only on the first layout pass; later passes skip
                    // straight to the keyboard check.
                    if (firstLayout) {
                        fullHeight = contentChild.getHeight();
                        firstLayout = false;
                    }
                    checkKeyboardHeight();
                }
            }
        });
    }


    private int getOrientation() {
        return activity.getResources()
                .getConfiguration().orientation;
    }


    private boolean firstLayout = true;
    private int fullHeight;
    /**
     * These hold the last nonzero height seen in each orientation; a reading of 0 leaves both
     * unchanged.
     */
    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;

    /**
     * 计算键盘高度
     */
    private void checkKeyboardHeight() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        Rect current = new Rect();
        contentView.getWindowVisibleDisplayFrame(current);

        int orientation = getOrientation();
        // 计算键盘高度
        int keyboardHeight = point.y - current.bottom;
        // Example: a display height of 1920 and a visible bottom of 1200 give 720, which is stored
        // and reported; a visible bottom of 1920 gives 0, which is reported as closed.
        if (keyboardHeight == 0) {
            // 键盘已关闭
            notifyKeyboardChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            portraitKeyboardHeight = keyboardHeight;
            notifyKeyboardChanged(portraitKeyboardHeight, orientation);
        } else {
            // 横屏
            landscapeKeyboardHeight = keyboardHeight;
            notifyKeyboardChanged(landscapeKeyboardHeight, orientation);
        }
    }


    /**
     * 监听器回调
     */
    private void notifyKeyboardChanged(int keyboardHeight, int orientation) {
        // This runs on every layout pass, so the listener can receive the same height repeatedly
        // and has to tolerate duplicates.
        if (listener != null) listener.onKeyboardChanged(keyboardHeight, orientation);
    }


    /**
     * 关闭弹窗
     */
    public void dismissPopup() {
        // The listener is cleared first, so layout passes that happen while dismissing reach no
        // listener.
        listener = null;
        dismiss();
    }

    /**
     * 设置监听
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }


    /**
     * 显示弹窗
     */
    public void showPopup() {
        // showAtLocation needs the activity window's token. While the token is null the call is
        // skipped, and showPopup has to be called again later.
        if (!isShowing() && contentFrame.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(contentFrame, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
