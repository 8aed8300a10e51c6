// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by Maven Central; 2.x
// is served only under other packages and built on the support library). A ViewGroup holding a header, the content
// and a footer: pulling the content down past the header (or up past the footer, or scrolling a RecyclerView to its
// end with auto load-more) or autoRefresh() moves it through the library's states, tells the header/footer, and
// calls the refresh / load-more listener; finishRefresh / finishLoadMore close it again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;
    private int footerHeightPx = -1;
    private int headerHeight;
    private int footerHeight;
    private RefreshState state = RefreshState.None;
    private float spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private RecyclerView watchedList;
    private final int touchSlop;
    private final RefreshKernel kernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };
    private final RecyclerView.OnScrollListener autoLoadWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The srl attributes of the layout XML, such as enable flags, header and footer heights,
        // drag rates and colours, are not read, unlike SmartRefreshLayout 1.x. Every instance
        // starts with the field defaults above.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && footer == null) footer = (RefreshFooter) child;
            else if (content == null) content = child;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshInternal)) content = child;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        footerHeightPx = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        headerHeight = 0;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        footerHeight = 0;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This finishes with no delay. The no-argument finishRefresh of SmartRefreshLayout waits,
        // when needed, until the refresh has been shown for a minimum time.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, null);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing && state != RefreshState.RefreshReleased) return;
            setState(RefreshState.RefreshFinish);
            int wait = header != null ? header.onFinish(this, success) : 0;
            postDelayed(() -> animateSpinner(0, () -> {
                setState(RefreshState.None);
                if (noMoreData != null) setNoMoreData(noMoreData);
            }), Math.max(0, wait));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (state != RefreshState.Loading && state != RefreshState.LoadReleased) return;
            setState(RefreshState.LoadFinish);
            int wait = footer != null ? footer.onFinish(this, success) : 0;
            // The spinner only slides back to 0 here. By default, SmartRefreshLayout also scrolls
            // the content by the footer's offset, so the newly loaded items come into view.
            postDelayed(() -> animateSpinner(0, () -> {
                setState(RefreshState.None);
                if (noMoreData) setNoMoreData(true);
            }), Math.max(0, wait));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        setState(RefreshState.PullDownToRefresh);
        startRefreshing();
        return true;
    }

    // ---- states ----

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    private void startRefreshing() {
        setState(RefreshState.RefreshReleased);
        if (header != null) header.onReleased(this, headerHeight, headerHeight * 2);
        animateSpinner(headerHeight, () -> {
            setState(RefreshState.Refreshing);
            if (header != null) header.onStartAnimator(this, headerHeight, headerHeight * 2);
            if (refreshListener != null) refreshListener.onRefresh(this);
            else finishRefresh(3000);
        });
    }

    private void startLoading() {
        setState(RefreshState.LoadReleased);
        if (footer != null) footer.onReleased(this, footerHeight, footerHeight * 2);
        animateSpinner(-footerHeight, () -> {
            setState(RefreshState.Loading);
            if (footer != null) footer.onStartAnimator(this, footerHeight, footerHeight * 2);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
            else finishLoadMore(2000);
        });
    }

    private void autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || !enableAutoLoadMore || noMoreData || footer == null) return;
        setState(RefreshState.PullUpToLoad);
        startLoading();
    }

    private void moveSpinner(float value, boolean isDragging) {
        spinner = value;
        if (content != null) content.setTranslationY(value);
        if (header != null) {
            header.getView().setTranslationY(value);
            if (value >= 0 && headerHeight > 0) {
                header.onMoving(isDragging, value / headerHeight, (int) value, headerHeight, headerHeight * 2);
            }
        }
        if (footer != null) {
            footer.getView().setTranslationY(value);
            if (value <= 0 && footerHeight > 0) {
                footer.onMoving(isDragging, -value / footerHeight, (int) -value, footerHeight, footerHeight * 2);
            }
        }
    }

    private void animateSpinner(float target, Runnable end) {
        if (animator != null) animator.cancel();
        if (spinner == target) {
            end.run();
            return;
        }
        ValueAnimator a = ValueAnimator.ofFloat(spinner, target);
        a.setDuration(250);
        a.addUpdateListener(v -> moveSpinner((Float) v.getAnimatedValue(), false));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) end.run();
            }
        });
        animator = a;
        a.start();
    }

    // ---- touch ----

    private View scrollable() {
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view == null) return null;
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drags are found only by intercepting touch events. SmartRefreshLayout 1.x also acts as a
     * nested scrolling parent and child, taking over scrolls passed up from the list.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        checkStartDrag(ev);
        return dragging;
    }

    private void checkStartDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            View target = scrollable();
            // Pulling down needs a header, so with none set, no refresh drag ever starts.
            // SmartRefreshLayout 1.x creates its default header when none has been given.
            if (dy > touchSlop && enableRefresh && header != null && (target == null || !target.canScrollVertically(-1))) {
                dragging = true;
            } else if (dy < -touchSlop && enableLoadMore && !noMoreData && footer != null
                    && (target == null || !target.canScrollVertically(1))) {
                dragging = true;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            checkStartDrag(ev);
            if (!dragging) return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // The offset is half the finger's travel and has no upper limit.
                // SmartRefreshLayout also starts at half but damps the drag, so it levels off at a
                // multiple of the header height.
                float offset = (ev.getY() - downY) * DRAG_RATE;
                if (offset >= 0 && header != null && enableRefresh) {
                    moveSpinner(offset, true);
                    setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0 && footer != null && enableLoadMore) {
                    moveSpinner(offset, true);
                    setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefreshing();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoading();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    setState(state == RefreshState.PullDownToRefresh ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
                return true;
        }
        return true;
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                content.measure(innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                contentHeight = content.getMeasuredHeight();
                height = contentHeight + getPaddingTop() + getPaddingBottom();
            } else {
                content.measure(innerWidth, MeasureSpec.makeMeasureSpec(
                        Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
            }
        }
        if (header != null) {
            View v = header.getView();
            v.measure(innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (v.getMeasuredHeight() != headerHeight) {
                headerHeight = v.getMeasuredHeight();
                header.onInitialized(kernel, headerHeight, headerHeight * 2);
            }
        }
        if (footer != null) {
            View v = footer.getView();
            v.measure(innerWidth, footerHeightPx >= 0 ? MeasureSpec.makeMeasureSpec(footerHeightPx, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (v.getMeasuredHeight() != footerHeight) {
                footerHeight = v.getMeasuredHeight();
                footer.onInitialized(kernel, footerHeight, footerHeight * 2);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (content != null) content.layout(left, top, right, top + content.getMeasuredHeight());
        if (header != null) header.getView().layout(left, top - headerHeight, right, top);
        if (footer != null) footer.getView().layout(left, bottom, right, bottom + footerHeight);
        View target = findScrollable(content);
        if (target != watchedList) {
            if (watchedList != null) watchedList.removeOnScrollListener(autoLoadWatcher);
            watchedList = target instanceof RecyclerView ? (RecyclerView) target : null;
            if (watchedList != null) watchedList.addOnScrollListener(autoLoadWatcher);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get plain ViewGroup.LayoutParams, so margins and the layout_srl attributes are
        // ignored. SmartRefreshLayout uses its own margin-aware LayoutParams.
        return new LayoutParams(getContext(), attrs);
    }
}
