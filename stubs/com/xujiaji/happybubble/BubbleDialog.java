// Stand-in for HappyBubble's bubble dialog (com.xujiaji.happybubble, not served by Maven Central): shows the content
// on a rounded card next to the clicked view (above it, or below when there is no room above); a touch outside closes
// it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog<C extends BubbleDialog> extends Dialog {
    private final FrameLayout bubble;
    private View clickedView;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubble = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        bubble.setPadding(pad, pad, pad, pad);
        // A plain rounded white card is all that is drawn. HappyBubble's bubble layout also draws
        // an arrow that points at the clicked view, and this stub has none.
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(8 * density);
        bubble.setBackground(card);
        setContentView(bubble);
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    public C addContentView(View view) {
        bubble.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        bubble.addView(view);
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    public C setClickedView(View view) {
        clickedView = view;
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    public C setTransParentBackground() {
        transparentBackground = true;
        return (C) this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (transparentBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (clickedView != null) {
                int[] at = new int[2];
                clickedView.getLocationOnScreen(at);
                int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                bubble.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int width = bubble.getMeasuredWidth();
                int height = bubble.getMeasuredHeight();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.x = Math.max(0, Math.min(at[0] + clickedView.getWidth() / 2 - width / 2, screenWidth - width));
                lp.y = at[1] - height >= 0 ? at[1] - height : at[1] + clickedView.getHeight();
                window.setAttributes(lp);
            }
        }
        super.show();
    }
}
