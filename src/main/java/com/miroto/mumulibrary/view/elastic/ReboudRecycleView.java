/*
 * Lets a RecyclerView be pulled past either end by growing the padding on the side being pulled,
 * then eases that padding back on release. onTouchEvent keeps the last touch coordinate on one
 * axis. The first MOVE of a gesture only records that anchor. Later MOVEs add a third of each step
 * to the padding while the list cannot scroll further that way. UP or CANCEL start a 300 ms
 * decelerating animator back to the layout padding. The value set through setOritation chooses Y
 * with top and bottom padding (0) or X with left and right padding (1).
 */
package com.miroto.mumulibrary.view.elastic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lets the list be pulled past its ends by growing its padding, and animates the
 * padding back when the finger lifts.
 */
public class ReboudRecycleView extends RecyclerView {

    /**
     * Holds Y or X depending on orientation, and is overwritten after every MOVE, so each delta is
     * only the travel since the previous event, not since DOWN.
     */
    private float lastTouch;//上次滑动坐标
    /**
     * Set on DOWN and on every rebound animation frame, so the next MOVE takes a fresh anchor
     * instead of measuring from a stale coordinate.
     */
    private boolean needsAnchor = true;//需要重置锚点
    private int orientation;//当前滑动方向 0：垂直 1：水平
    /**
     * When false, onTouchEvent leaves the padding alone and hands every event straight to
     * RecyclerView.
     */
    private boolean enabled = true;//是否启用RecycleView弹性滑动

    /**
     * Field initializers run after the superclass constructor, so these hold the padding read from
     * the layout attributes. The resets and the rebound animations return to them.
     */
    private int originTop = getPaddingTop();//原始Padding
    private int originBottom = getPaddingBottom();//原始Padding
    private int originLeft = getPaddingLeft();//原始Padding
    private int originRight = getPaddingRight();//原始Padding

    public ReboudRecycleView(Context context) {
        this(context,null);
    }

    public ReboudRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ReboudRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Starts vertical; setOritation can switch it to horizontal (1).
        orientation = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if(!enabled){
            return super.onTouchEvent(e);
        }

        int action = e.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Each new gesture must take a new anchor, otherwise the first MOVE would be
                // measured from where the last gesture ended.
                needsAnchor = true;
                break;

            case MotionEvent.ACTION_MOVE:
                //在第一次进行移动手势的时候需要更新坐标
                if(needsAnchor){
                    if(orientation == 0){
                        lastTouch = e.getY();
                    }else if(orientation == 1){
                        lastTouch = e.getX();
                    }
                    needsAnchor = false;
                    // Returning false skips the superclass for this one MOVE, so RecyclerView does
                    // not scroll on the event that only records the anchor.
                    return false;
                }

                // Only stays 0 if orientation is neither 0 nor 1, which setOritation does not
                // allow.
                float now = 0f;

                if (orientation == 0) {
                    now = e.getY();
                    //垂直方向
                    if (!canScrollVertically(-1)) {//已滑到顶部
                        // Positive when the finger moves down, which is the pull direction at the
                        // top.
                        float delta = now - lastTouch;
                        if(delta >= 10f ){//确定手势下拉而不是误触 仅进行阻尼处理

                            // The cast applies to delta before the division, so 31.8 px of travel
                            // gives 31 / 3 = 10 px; steps of 10 to 11.99 px add 3 px.
                            int ofsetY = (int)delta / 3;
                            // Adds to the current padding, so it builds up over MOVEs: three 30 px
                            // steps raise the top padding by 30 px in all.
                            setPadding(getPaddingLeft(), getPaddingTop() + ofsetY, getPaddingRight(), getPaddingBottom());

                        }else if(delta <=-10f){
                            //OOPS man ! please refresh padding
                            setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);

                        }

                    }else if(!canScrollVertically(1)){ //已滑到底部
                        // Reversed so that upward finger travel is positive at the bottom edge.
                        float delta = lastTouch - now;
                        if(delta >= 10f ){//确定手势上拉而不是误触 仅进行阻尼处理

                            int ofsetY = (int)delta / 3;
                            // The pull at the bottom edge grows bottom padding, leaving the top as
                            // it is.
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()+ofsetY);

                        }else if(delta <=-10f){
                            //OOPS man ! please refresh padding
                            setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);

                        }
                    }else{
                        //OOPS man ! please refresh padding
                        setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                    }
                } else if (orientation == 1) {
                    now = e.getX();
                    //水平方向
                    if (!canScrollHorizontally(-1)) {//已滑到最左侧
                        // Positive when the finger moves right, the pull direction at the left
                        // edge.
                        float delta = now - lastTouch;
                        if(delta >= 10f ){//确定手势右滑而不是误触 仅进行阻尼处理

                            int ofsetX = (int)delta / 3;
                            // Grows left padding by a third of the step, truncated, just like the
                            // vertical case.
                            setPadding(getPaddingLeft() + ofsetX, getPaddingTop(), getPaddingRight(), getPaddingBottom());
                        }else if(delta <=-10f){
                            //OOPS man ! please refresh padding
                            setPadding(originLeft, originTop, originRight, originBottom);

                        }
                    }else if(!canScrollHorizontally(1)){//已滑到最右侧
                        // Reversed so that leftward finger travel is positive at the right edge.
                        float delta = lastTouch - now;
                        if(delta >= 10f ){//确定手势左滑而不是误触 仅进行阻尼处理

                            int ofsetY = (int)delta / 3;
                            // Grows right padding; the variable name is kept from the vertical
                            // branch.
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight()+ofsetY, getPaddingBottom());

                        }else if(delta <=-10f){
                            //OOPS man ! please refresh padding
                            setPadding(originLeft, originTop, originRight, originBottom);

                        }
                    }else{
                        //OOPS man ! please refresh padding
                        setPadding(originLeft, originTop, originRight, originBottom);
                    }
                }

                // Updated even when nothing changed, so a slow drag whose per-event steps stay
                // under 10 px never stretches the list.
                lastTouch = now;

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Only one side rebounds per release: the leading side (top or left) is checked
                // first, and the trailing side only when the leading one is not stretched.
                if(orientation == 0){

                    //如果松手之前在滑动 则进行还原（回弹）
                    if(getPaddingTop() > originTop){
                        // Runs from the current stretched padding down to the layout value over
                        // 300 ms, slowing toward the end.
                        ValueAnimator animator = ValueAnimator.ofInt(getPaddingTop(), originTop);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(300);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {

                                setPadding(getPaddingLeft(), (int)animation.getAnimatedValue(), getPaddingRight(), getPaddingBottom());

                                // A MOVE that arrives while the padding is still easing back will
                                // anchor again rather than jump by the distance covered meanwhile.
                                needsAnchor = true;
                            }
                        });
                        animator.start();

                    }else if(getPaddingBottom() > 0){

                        // Same rebound for the bottom edge, animating only the bottom padding.
                        ValueAnimator animator = ValueAnimator.ofInt(getPaddingBottom(), originBottom);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(300);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int)animation.getAnimatedValue());

                                needsAnchor = true;
                            }
                        });
                        animator.start();

                    }

                }else if(orientation == 1){

                    //如果松手之前在滑动 则进行还原（回弹）
                    if(getPaddingLeft() > originLeft){
                        // Horizontal rebound for the left edge, returning the left padding to
                        // originLeft.
                        ValueAnimator animator = ValueAnimator.ofInt(getPaddingLeft(), originLeft);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(300);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setPadding((int)animation.getAnimatedValue(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

                                needsAnchor = true;
                            }
                        });
                        animator.start();

                    }else if(getPaddingRight() > originRight){

                        // Horizontal rebound for the right edge, returning the right padding to
                        // originRight.
                        ValueAnimator animator = ValueAnimator.ofInt(getPaddingRight(), originRight);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(300);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setPadding(getPaddingLeft(), getPaddingTop(), (int)animation.getAnimatedValue(), getPaddingBottom());

                                needsAnchor = true;
                            }
                        });
                        animator.start();

                    }

                }
                break;
        }

        // RecyclerView still gets every event here, including the releases that start a rebound,
        // so its own scrolling and flinging go on.
        return super.onTouchEvent(e);
    }

    /**
     * 设置RecycleView的方向：（默认垂直 vertical：0,horizontal:1）
     */
    public void setOritation(int orit){
        // Any value but 0 or 1 falls back to vertical; for example 2 stores 0.
        orientation = (orit == 0 || orit == 1 ? orit : 0);
    }

    public void setRootScroll(ReboundScrollView root){
    }

    public int getOritation(){
        return orientation;
    }

}
