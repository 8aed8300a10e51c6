package com.jalvazo.liketime.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row with a menu behind it: the first child is the row, the other children are menu
 * buttons laid out to its right, shown by swiping the row left. The swiping is done by
 * {@link OnSwipeItemTouchListener} on the RecyclerView that holds the rows.
 */
public class SwipeItemLayout extends ViewGroup {

    private int menuWidth;
    private ValueAnimator settleAnimator;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int height = main.getMeasuredHeight();
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(main.getMeasuredWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
    }

    void dragBy(int dx) {
        scrollTo(Math.max(0, Math.min(menuWidth, getScrollX() - dx)), 0);
    }

    void settle(boolean open) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = ValueAnimator.ofInt(getScrollX(), open ? menuWidth : 0);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        settleAnimator.start();
    }

    /**
     * Swipes the SwipeItemLayout rows of a RecyclerView: a horizontal drag opens or closes the
     * row's menu, and touching another row (or the open row outside its menu) closes it.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout target;
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        /** The gesture began by closing another row's menu, so a tap ends it without a click. */
        private boolean closing;
        private RecyclerView.Adapter<?> watched;
        /** A row rebound to other data would show the menu that was open, so a data change closes it. */
        private final RecyclerView.AdapterDataObserver closeOnChange = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                closeNow();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                closeNow();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                closeNow();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                closeNow();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                closeNow();
            }
        };

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            float x = e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(x, e.getY());
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    downX = x;
                    downY = e.getY();
                    lastX = x;
                    dragging = false;
                    // Taking the down would keep the rest of the gesture from the list's other touch
                    // listeners (a drag helper's long press would fire), so only the up is taken.
                    closing = openItem != null && openItem != target;
                    if (closing) {
                        openItem.settle(false);
                        openItem = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (target != null && !dragging && Math.abs(x - downX) > touchSlop
                            && Math.abs(x - downX) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                    if (!dragging && closing) {
                        return true;
                    }
                    // A tap on the visible part of the open row closes it instead of clicking it; a
                    // tap on its menu clicks the button and closes the menu.
                    if (!dragging && target != null && target == openItem) {
                        target.settle(false);
                        openItem = null;
                        return x < target.getRight() - target.getScrollX();
                    }
                    break;
            }
            return dragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || target == null) {
                return;
            }
            float x = e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    target.dragBy((int) (x - lastX));
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean open = target.getScrollX() > target.menuWidth / 2;
                    target.settle(open);
                    openItem = open ? target : null;
                    dragging = false;
                    if (open && rv.getAdapter() != watched) {
                        if (watched != null) {
                            watched.unregisterAdapterDataObserver(closeOnChange);
                        }
                        watched = rv.getAdapter();
                        watched.registerAdapterDataObserver(closeOnChange);
                    }
                    break;
            }
        }

        private void closeNow() {
            if (openItem != null) {
                if (openItem.settleAnimator != null) {
                    openItem.settleAnimator.cancel();
                }
                openItem.scrollTo(0, 0);
                openItem = null;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
