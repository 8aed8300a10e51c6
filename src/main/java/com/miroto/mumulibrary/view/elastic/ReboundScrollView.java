/*
 * Stretches a ScrollView's single child past the top or bottom by laying the child out at an
 * offset, rather than scrolling, while the drag continues at an edge. dispatchTouchEvent anchors
 * the finger on DOWN and adds vertical travel made at an edge to totalOffset. It moves the child
 * by 14% of that total and reports the offset to a ReboundListener. UP or CANCEL animate the
 * offset back to zero and drop touches until that ends. onFinishInflate takes the first child and
 * onLayout stores its resting bounds, which every offset is added to.
 */
package com.miroto.mumulibrary.view.elastic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 *
 * 阻尼滑动ScrollView
 * 单纯的ScrollView弹性 只能用在单子View里 RecycleView等子View影响
 * 需要配合RecycleView予以解决冲突
 *
 *
 */
public class ReboundScrollView extends ScrollView {

    /**
     * Set only in onFinishInflate; while null, dispatchTouchEvent acts like a plain ScrollView.
     */
    private View content;//内容

    /**
     * Signed sum of vertical travel while at an edge: positive means pulled down at the top,
     * negative pulled up at the bottom.
     */
    private int totalOffset;//总滑动距离
    /**
     * The child's bounds from the last layout pass; every drag and animation frame lays the child
     * out relative to it.
     */
    private Rect originRect = new Rect();//原始布局Rect

    /**
     * Set on DOWN and cleared only when the rebound animation reaches 0, so a second DOWN in
     * between keeps the old anchor.
     */
    private boolean pulling = false;//标记是否准备好弹性滑动（第一次down）
    private boolean animating = false;//是否正在进行还原动画
    private boolean enableTop = true;//是否启用顶部下拉
    private boolean enableBottom = true;//是否启用底部上拉

    private int lastY;
    private int lastX;

    private ReboundListener listener;//滑动监听者

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否已滑动到底部
     */
    private boolean isAtBottom(){
        // True once the visible bottom reaches the child's end, e.g. child 1500, view 1000,
        // scrollY 500; a child no taller than the view is always at the bottom.
        return content.getHeight() <= getHeight() + getScrollY();
    }

    /**
     * 是否已滑动到顶部
     */
    private boolean isAtTop(){
        return getScrollY() == 0;
    }

    /**
     * The offset last applied to the child, kept so the release animation starts exactly where the
     * drag left it.
     */
    int translationY=0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false during the rebound drops the whole gesture, DOWN included, so ScrollView
        // sees none of it.
        if(animating){
            return false;
        }

        if(content == null ){
            return super.dispatchTouchEvent(ev);
        }

        int action = ev.getAction();

        switch (action){
            case MotionEvent.ACTION_DOWN:
                if(pulling == false){
                    pulling = true;
                    // A new pull starts from no accumulated offset.
                    totalOffset = 0;

                    lastY = (int)ev.getY();
                    lastX = (int)ev.getX();
                }

                break;
            case MotionEvent.ACTION_MOVE:

                if(pulling){

                    if(isAtTop() == false && isAtBottom() == false){
                        // Away from both edges the anchor just follows the finger, so once an edge
                        // is reached only travel from there counts.
                        lastY = (int)ev.getY();
                        lastX = (int)ev.getX();
                    }else{

                        //x水平 y垂直
                        if(Math.abs((int)(ev.getY() - lastY)) < Math.abs(ev.getX()-lastX)){
                            // A mostly sideways move (e.g. 3 px down, 12 px across) only refreshes
                            // the anchor and does not stretch.
                            lastY = (int)ev.getY();
                            lastX = (int)ev.getX();
                            break;
                        }
                        //offsetY 阻尼滑动距离
                        totalOffset += (int)(ev.getY() - lastY);

                        //顶部只允许下拉 底部只允许上拉
                        if ((totalOffset > 0 && !isAtTop()) || (totalOffset < 0 && !isAtBottom())) {
                            // Drops a total pointing the wrong way for the current edge, e.g. +20
                            // while at the bottom but not the top.
                            totalOffset = 0;
                        }

                        //顶部
                        if (!enableTop && totalOffset > 0) {break;}

                        //底部
                        if (!enableBottom && totalOffset < 0) {break;}

                        //改变子布局内容的位置
                        translationY = (int) (totalOffset * 0.14);
                        // With a total of 100 px the child shifts by (int)(100 * 0.14) = 14 px,
                        // and its height stays the same.
                        content.layout(originRect.left , originRect.top + translationY, originRect.right, originRect.bottom + translationY);

                        if(listener != null){
                            listener.onReboundOffset(translationY);
                        }

                        lastY = (int)ev.getY();
                        lastX = (int)ev.getX();
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                if (pulling) {
                    //开启弹性还原动画
                    int top = content.getTop();
                    int origin = originRect.top;
                    // Set before the animator starts, so touches are ignored from the first frame
                    // on.
                    animating = true;

                    // Eases from the last applied offset to 0 over 300 ms, relaying the child out
                    // on each frame.
                    ValueAnimator animator = ValueAnimator.ofInt(translationY, 0);
                    animator.setInterpolator(new DecelerateInterpolator(1));
                    animator.setDuration(300);//可控制的滑动时长
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {

                            int current = (int)animation.getAnimatedValue();

                            content.layout(originRect.left, originRect.top+current, originRect.right, originRect.bottom + current);

                            if(listener != null){
                                listener.onReboundOffset(current);
                            }

                            // The animation always ends on 0, so this branch runs once per rebound
                            // and resets the pull state.
                            if(current == 0){

                                if(listener != null){
                                    listener.onReboundEnd();
                                }

                                totalOffset = 0;
                                animating = false;
                                pulling = false;
                            }
                        }
                    });
                    animator.start();
                    // Clearing it here does not affect the running animator, which already holds
                    // its start value.
                    translationY=0;
                }

                break;
        }

        // ScrollView still gets every event that reaches this point, so normal scrolling continues
        // alongside the stretch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    /**
     * 拦截判断
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if(content == null){
            return;
        }

        // Refreshed after every layout, so later offsets are measured from where ScrollView last
        // placed the child.
        originRect.set(content.getLeft(),content.getTop(),content.getRight(),content.getBottom());
    }

    /**
     * 始终强制启用fillViewport
     */
    @Override
    public void setFillViewport(boolean fillViewport) {
        // Ignores the argument; a child shorter than the view is stretched to fill it.
        super.setFillViewport(true);
    }

    public void setListener(ReboundListener listener) {
        this.listener = listener;
    }

    /**
     * onReboundOffset gets the child's offset in pixels on every drag step and animation frame;
     * onReboundEnd fires once when the offset returns to 0.
     */
    public interface ReboundListener{

        void onReboundEnd();
        void onReboundOffset(int offset);
    }
}
