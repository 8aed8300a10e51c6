/*
 * Header view for pull-to-refresh holding a Lottie animation (id anim) and a content LinearLayout
 * (id layout). After inflation it loads a looping animation shown at double size on frame 0.
 * setHeadLayoutHeight keeps the content centred in the pulled height and picks the frame from that
 * height. startLoading plays the animation and stopLoading cancels it and rewinds it. The view
 * must come from XML inflation, since only onFinishInflate assigns animView.
 */
package com.miroto.mumulibrary.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.miroto.mumulibrary.R;

/**
 * 实现下拉刷新的layout
 * 方法：setHeadLayoutHeight()
 */

public class PullToRefreshHeadLayout extends RelativeLayout {

    /**
     * Null until onFinishInflate, so calling any loading or height method first would fail.
     */
    private LottieAnimationView animView;//动画view
    /**
     * When false, startLoading and stopLoading do nothing.
     */
    private boolean enabled = true;

    public PullToRefreshHeadLayout(Context context) {
        super(context);
    }

    public PullToRefreshHeadLayout(Context context, AttributeSet attr){
        super(context, attr);
    }

    public PullToRefreshHeadLayout(Context context, AttributeSet attr, int defStyleAttr){
        super(context, attr, defStyleAttr);
    }

    /**
     * 初始化动画
     */
    private void initAnimation(){

        animView = (LottieAnimationView) findViewById(R.id.anim);

        animView.setAnimation("pull_loading_anim.json");
        animView.loop(true);
        animView.setScaleX(2);
        animView.setScaleY(2);
        // Shows the first frame until loading starts or a pull height sets another frame.
        animView.setFrame(0);
    }

    public void resetHead(){
    }

    public void startLoading(){

        if(enabled){
            animView.playAnimation();
        }
    }

    public void stopLoading(){

        if(enabled){
            animView.cancelAnimation();
            animView.setFrame(0);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initAnimation();
    }

    /**
     * 设置当前下拉的layout高度
     * 保持layout中线永远在下拉的水平分割线
     * @param height 下拉的layout高度
     */
    public void setHeadLayoutHeight(int height){

        LinearLayout mContentLayout = (LinearLayout) findViewById(R.id.layout);
        LayoutParams lp = (LayoutParams) mContentLayout.getLayoutParams();

        //Reset position
        lp.bottomMargin = height/2 - mContentLayout.getHeight()/2;
        // Centres the content in the pulled area, e.g. height 200 and content 60 give a bottom
        // margin of 100 - 30 = 70.
        mContentLayout.setLayoutParams(lp);
        // Scrubs the animation with the pull, one frame per 10 px, so 200 px shows frame 20.
        animView.setFrame(height / 10);
    }

    public void onRefreshComplete(){
    }


}
