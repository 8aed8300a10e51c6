/*
 * Wraps one scrollable child in a pull-to-refresh and pull-up-to-load container.
 * dispatchTouchEvent turns vertical drags at the child's edges into damped offsets (pullDownY,
 * pullUpY) and steps a small state machine through pull, release and busy states. When the finger
 * lifts past a threshold, it calls the OnPullRefreshListener. onLayout reads the same offsets to
 * slide a head view above the child, the child itself and a load-more view below it.
 * startBackAnimation springs the offsets back, and callers must invoke finishRefresh after their
 * work so the layout leaves the busy state and collapses.
 */
package com.miroto.mumulibrary.view.refresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.miroto.mumulibrary.R;

public class PullToRefreshLayout extends FrameLayout {

    /* ---------> View */
    private PullToRefreshHeadLayout headLayout;
    /**
     * Inflated in onFinishInflate and laid out directly under pullableView; its first child's
     * height becomes loadMoreThreshold.
     */
    private View loadMoreView;
    private LottieAnimationView loadingView;
    /**
     * Defaults to child 0 on the first layout unless setPullableView was called earlier.
     */
    private View pullableView;

    // 状态：0 下拉刷新，1 释放刷新，2 正在刷新，3 释放加载，4 正在加载，5 刷新或加载完毕
    private int state = 0; // 状态

    public float pullDownY = 0; // 下拉的距离，拉
    /**
     * Never positive: 0 when at rest, negative while the content is pushed upward.
     */
    private float pullUpY = 0; // 上拉的距离，推

    /**
     * Pull-down distance in pixels that switches state 0 to 1; it is also the height held while
     * refreshing.
     */
    private final float refreshThreshold = 120;
    /**
     * Replaced on the first onLayout by the measured height of the load-more view's first child,
     * so 180 only matters before then.
     */
    private float loadMoreThreshold = 180; // 上拉的距离大于该值时才会达到释放加载的状态

    private boolean initialized = false;
    private float lastY;
    /**
     * Each raw finger delta is divided by this; it is recomputed after every move, so resistance
     * grows with the distance pulled.
     */
    private float dampingFactor = 1.1f; // 拉动时的阻尼系数

    private float downX;
    private float downY;
    /**
     * 0 for normal moves; -1 after a finger is added or lifted, so the next move only resets it
     * and skips one delta, which avoids a jump when the tracked pointer changes.
     */
    private int touchMoveState;
    public boolean touchEnable = true;
    /**
     * Used only while touchEnable is false, to let touches inside this rectangle still reach the
     * children.
     */
    public Rect targetRect = null;
    private TouchCallback touchCallback;

    /**
     * These two flags lock one direction once a drag crosses back over zero, so a single gesture
     * can switch from pulling down to pushing up and back.
     */
    private boolean canPullDown = true;
    private boolean canPullUp = true;

    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;

    private RotateAnimation reverseAnimation; // 向上旋转箭头
    private RotateAnimation rotateAnimation; // 向下旋转箭头

    // 结束刷新后开始回弹前的延迟（毫秒）
    private int refreshDelay = 0;

    protected OnPullRefreshListener refreshListener;


    /**
     * Callbacks from a finger lift: onRefresh runs only if canRefresh returns true, and onLoadMore
     * only if canLoadMore does.
     */
    public interface OnPullRefreshListener {

        /* 能否刷新，如果可以的话会回调 onRefresh 方法 */
        boolean canRefresh();

        /* 刷新操作 */
        void onRefresh(PullToRefreshLayout view);

        /* 能否加载更多 */
        boolean canLoadMore();

        /* 加载更多操作 */
        void onLoadMore(PullToRefreshLayout view);

    }

    /**
     * Fired on every ACTION_DOWN, but only while touch handling is enabled.
     */
    public interface TouchCallback {

        void onTouchDown();

    }

    /* 获取当前的动画 */
    private ValueAnimator getValueAnimator() {
        // 刷新
        if (state == 2 && pullDownY >= refreshThreshold) {
            // Example: refreshing with pullDownY 200 shrinks the pull back to 120 over 150 ms and
            // then holds there.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(pullDownY, refreshThreshold);
            valueAnimator.setDuration(150);
            return valueAnimator;
        }

        // 加载
        if (state == 4 && pullUpY < -loadMoreThreshold) {
            // Example: with loadMoreThreshold 180 and pullUpY -200, the animation runs to -180 so
            // the load-more view stays fully shown.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(pullUpY, -loadMoreThreshold);
            valueAnimator.setDuration(150);
            return valueAnimator;
        }

        // 其他状态
        if (pullDownY > 0) {
            // In every other case, the offset that is not at rest decelerates back to 0 over 300
            // ms; null means nothing needs to move.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(pullDownY, 0);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            return valueAnimator;
        } else {
            if (pullUpY < 0) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(pullUpY, 0);
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                return valueAnimator;
            } else {
                return null;
            }
        }
    }

    /* 是否到达顶部 / 底部，可以拉动 */
    private boolean isAtTop() {
        if (!getPullDownEnable()) return false;

        if (pullableView instanceof PullableChild) {
            // A PullableChild must also report its own edge; canScrollVertically(-1) being false
            // means the content cannot scroll further up.
            return ((PullableChild) pullableView).isAtEdge() && !ViewCompat.canScrollVertically(pullableView, -1);
        } else {
            return !ViewCompat.canScrollVertically(pullableView, -1);
        }
    }
    private boolean isAtBottom() {
        // Checked before any scroll test, so setPullUpEnable(false) blocks pushing up even when
        // the content is at its bottom.
        if (!getPullUpEnable()) return false;

        if (pullableView instanceof PullableChild) {
            return ((PullableChild) pullableView).isAtEdge() && !ViewCompat.canScrollVertically(pullableView, 1);
        } else {
            return !ViewCompat.canScrollVertically(pullableView, 1);
        }
    }

    /* 改变状态 */
    private void setState(int state) {
        // Only states 0, 2, 4 and 5 have visual side effects; 1 and 3 just record that releasing
        // now would refresh or load.
        this.state = state;
        if (state == 0) { // 下拉刷新
            headLayout.stopLoading();
            loadMoreView.animate().alpha(1).setDuration(200).start();
        } else if (state == 2) { // 正在刷新
            headLayout.startLoading();
        } else if (state == 4) { // 正在加载
            loadingView.playAnimation();
        } else if (state == 5) { // 刷新或加载完毕
            headLayout.stopLoading();
        }
    }

    private void initAnimations(Context context) {
        // The casts require both resources to define rotate animations; any other animation type
        // would throw here, during construction.
        reverseAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.microtalk_refresh_reverse_anim);
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.microtalk_refresh_rotating);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        reverseAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setInterpolator(linearInterpolator);
    }

    private void initLoadingView() {
        // Needs loadMoreView, so this must run after the load-more layout has been inflated.
        loadingView = loadMoreView.findViewById(R.id.loading_icon);
        loadingView.setAnimation("pull_loading_anim.json");
        loadingView.loop(true);
        loadingView.setScaleX(2);
        loadingView.setScaleY(2);
        // The frame is later driven by the pull distance in onLayout rather than by playback,
        // until state 4 plays it.
        loadingView.setFrame(0);
    }

    /**
     * 重置标志，上下都可以拉
     */
    private void resetFlags() {
        canPullDown = true;
        canPullUp = true;
    }


    private void startBackAnimation() {
        ValueAnimator valueAnimator = getValueAnimator();
        // null means both offsets are already at rest.
        if (valueAnimator == null) return;

        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value goes into whichever offset is not at rest, with pull-down
                // checked first.
                if (pullDownY > 0) {
                    pullDownY = (float) valueAnimator.getAnimatedValue();
                } else if (pullUpY < 0) {
                    pullUpY = (float) valueAnimator.getAnimatedValue();
                }

                // Each offset is clamped to 0 from its own side. Whenever a clamp branch runs
                // while not refreshing (2) or loading (4), state returns to 0, which stops the
                // head loading and fades the load-more view back in.
                if (pullDownY <= 0) {
                    pullDownY = 0;
                    if (state != 2 && state != 4) {
                        setState(0);
                    }
                }
                if (pullUpY >= 0) {
                    pullUpY = 0;
                    if (state != 2 && state != 4) {
                        setState(0);
                    }
                }

                if (pullDownY != 0) {
                    headLayout.setHeadLayoutHeight((int) (pullDownY + pullUpY));
                }
                requestLayout();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            // With touch disabled, the event reaches the children only when targetRect contains
            // it, because of short-circuiting. The method returns false only when that child
            // dispatch also declined the event; otherwise it swallows the event.
            if (targetRect != null && targetRect.contains((int) event.getX(), (int) event.getY()) && !super.dispatchTouchEvent(event)) {
                return false;
            } else {
                return true;
            }
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: { // 手指第一次接触
                downX = event.getX();
                downY = lastY = event.getY();

                touchMoveState = 0;
                resetFlags();
                headLayout.onRefreshComplete();
                if (touchCallback != null) {
                    touchCallback.onTouchDown();
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN: // 多点触控时有手指按下或离开屏幕
                // Marks the next move to be skipped, so the pull is not shifted by the distance
                // between the two fingers.
                touchMoveState = -1;
                break;
            case MotionEvent.ACTION_MOVE: {
                // 如果滑动方向与竖直方向的夹角大于 60°，不进行下面的操作，防止与其他左右滑动手势冲突
                double xielv = Math.atan(Math.abs(event.getX() - downX) / Math.abs(event.getY() - downY));
                // 1.0471976 约 60°
                if ((float) xielv > 1.0471976) {
                    // The angle is the drag's deviation from vertical. Example: dx 100 and dy 50
                    // gives atan(2), about 1.107, so the event is skipped. If dy is 0, the float
                    // division gives infinity, atan gives pi/2, and the event is skipped too.
                    lastY = event.getY();
                    break;
                }

                if (touchMoveState == 0) {
                    // Pulling down is refused while loading (4), and pushing up is refused while
                    // refreshing (2), so the two busy modes never mix.
                    if (isAtTop() && canPullDown && state != 4) { // 下拉
                        pullDownY = pullDownY + (event.getY() - lastY) / dampingFactor;
                        // Dragging back past the start locks pull-down and unlocks push-up for the
                        // rest of this gesture.
                        if (pullDownY < 0) {
                            pullDownY = 0;
                            canPullDown = false;
                            canPullUp = true;
                        }
                        if (state != 2) {
                        }
                    } else if (isAtBottom() && canPullUp && state != 2) { // 上拉
                        pullUpY = pullUpY + (event.getY() - lastY) / dampingFactor;
                        if (pullUpY > 0) {
                            pullUpY = 0;
                            canPullDown = true;
                            canPullUp = false;
                        }
                        // Integer division: with a measured height of 1000, the push-up stops at
                        // -250.
                        if (pullUpY < -getMeasuredHeight() / 4) {
                            pullUpY = -getMeasuredHeight() / 4;
                        }
                    } else { // 都不可拉
                        resetFlags();
                    }
                } else {
                    touchMoveState = 0;
                }

                lastY = event.getY();

                // With h as the measured height and d as the total pull: d 0 gives 2 + 2*tan(0) =
                // 2, d h/2 gives 2 + 2*tan(pi/4) = 4, and as d nears h the tangent, and with it
                // the resistance, grows without bound.
                dampingFactor = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));

                if (pullDownY != 0) { // 只有下拉才让头布局提前出现，并且影响头布局高度
                    // The head height follows the offset only on pull-down; on push-up only the
                    // relayout moves the views.
                    headLayout.setHeadLayoutHeight((int) (pullDownY + pullUpY));
                }
                requestLayout();

                // Crossing a threshold in either direction toggles between idle and release-ready,
                // so backing off before lifting cancels the action.
                if (pullDownY <= refreshThreshold && state == 1) {
                    setState(0);
                }
                if (pullDownY >= refreshThreshold && state == 0) {
                    setState(1);
                }
                if (-pullUpY <= loadMoreThreshold && state == 3) {
                    setState(0);
                }
                if (-pullUpY >= loadMoreThreshold && state == 0) {
                    setState(3);
                }

                // Once the total pull exceeds the platform's touch slop, the children receive
                // ACTION_CANCEL instead, which ends their own press or scroll handling of this
                // gesture.
                if (pullDownY + Math.abs(pullUpY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: { // 最后一个手指离开屏幕
                if (pullDownY > refreshThreshold || -pullUpY > loadMoreThreshold) {
                    // 拉动距离满足条件
                }

                if (state == 1) {
                    // The state moves to 2 even without a listener or when canRefresh returns
                    // false; only finishRefresh's delayed message leaves it. The same holds for
                    // state 4 below.
                    setState(2);
                    if (refreshListener != null && refreshListener.canRefresh()) {
                        refreshListener.onRefresh(PullToRefreshLayout.this);
                    }

                } else if (state == 3) {
                    setState(4);
                    if (refreshListener != null && refreshListener.canLoadMore()) {
                        refreshListener.onLoadMore(PullToRefreshLayout.this);
                    }
                }

                headLayout.resetHead();
                // Animates toward the refresh or load height when busy, and otherwise back to 0.
                startBackAnimation();
            }
            break;
        }
        //分发给子控件
        super.dispatchTouchEvent(event);
        // Always consuming the event keeps this layout receiving the rest of the gesture, whatever
        // the children returned.
        return true;
    }

    public boolean getPullDownEnable() {
        return pullDownEnable;
    }

    public boolean getPullUpEnable() {
        return pullUpEnable;
    }

    //通知完成刷新。
    @SuppressLint("HandlerLeak")
    public void finishRefresh(int refreshResult) {
        // Result 0 hides the load-more view, scrolls the content with no delay, and
        // animateScroll(1000) runs as well. Result 2 waits 10 ms. Any other value keeps the
        // previous refreshDelay.
        loadingView.cancelAnimation();
        switch (refreshResult) {
            case 0:
                //设置加载更多为全透明。
                loadMoreView.animate().alpha(0).setDuration(0).start();
                refreshDelay = 0;
                animateScroll(1000);
                break;
            case 2:
                refreshDelay = 10;
                break;
        }
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, normally the UI thread. Once the delay passes, any non-idle state becomes 5 and
        // the offsets spring back.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (state != 0) {
                    setState(5);
                    startBackAnimation();
                }
            }
        }.sendEmptyMessageDelayed(0, refreshDelay);
    }

    public void animateScroll(int duration) {
        // The 0..100 range only times the updates; each frame scrolls the content down by 3
        // pixels. At about 60 frames per second, a 1000 ms run moves roughly 180 pixels.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pullableView, "number",
                0, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pullableView.scrollBy(0, 3);
            }
        });

        animator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.i("easySender","onFinishInflate");
        // addView appends, so the head and load-more views come after the XML children, and child
        // 0 stays the content used as pullableView.
        headLayout = (PullToRefreshHeadLayout) LayoutInflater.from(getContext()).inflate(R.layout.refresh_head, this, false);
        addView(headLayout);

        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more, this, false);
        addView(loadMoreView);

        initLoadingView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!initialized) {
            if (pullableView == null) {
                pullableView = getChildAt(0);
            }
            initialized = true;
            // 上拉阈值取加载更多布局第一个子控件的高度
            loadMoreThreshold = ((ViewGroup) loadMoreView).getChildAt(0).getMeasuredHeight();
        }
        // 按拉动距离摆放子布局
        headLayout.layout(0, (int) (pullDownY + pullUpY) - headLayout.getMeasuredHeight(), headLayout.getMeasuredWidth(), (int) (pullDownY + pullUpY));

        // All three views shift by the same combined offset. Example: pullUpY -90 moves the
        // content up 90 pixels, and the load-more view follows directly below it.
        pullableView.layout(0, (int) (pullDownY + pullUpY),
                pullableView.getMeasuredWidth(), (int) (pullDownY + pullUpY) + pullableView.getMeasuredHeight());
        // Scrubs the loading animation by distance. Example: an offset of -90 shows frame 9.
        loadingView.setFrame(Math.abs((int) (pullDownY + pullUpY)) / 10);
        loadMoreView.layout(0, (int) (pullDownY + pullUpY) + pullableView.getMeasuredHeight(),
                loadMoreView.getMeasuredWidth(), (int) (pullDownY + pullUpY) + pullableView.getMeasuredHeight()
                        + loadMoreView.getMeasuredHeight());

    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        refreshListener = listener;
    }

    public void setPullDownEnable(boolean pullDownEnable) {
        this.pullDownEnable = pullDownEnable;
    }

    public void setPullUpEnable(boolean pullUpEnable) {
        this.pullUpEnable = pullUpEnable;
    }

    public void setPullableView(View pullableView) {
        this.pullableView = pullableView;
    }

    public void setTargetRect(Rect targetRect) {
        this.targetRect = targetRect;
    }

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    // ---------------------- 构造方法初始化 ---------------------
    public PullToRefreshLayout(Context context) {
        super(context);
        // Every constructor loads the arrow animations; the child views are created only later, in
        // onFinishInflate.
        initAnimations(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations(context);
    }

}
