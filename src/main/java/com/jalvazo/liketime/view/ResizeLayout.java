/*
 * A LinearLayout that passes each size change, with the new and old width and height, to one
 * optional listener after the base class has handled it.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLayout extends LinearLayout
{
    //声明一个OnResizeListener对象
    private OnResizeListener resizeListener;
    /**
     * Only this two-argument constructor exists, so the view can be inflated from XML but not
     * built from a Context alone.
     */
    public ResizeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        //当OnResizeListener不为null时，回调OnResizeListener的方法
        if (resizeListener != null)
        {
            resizeListener.OnResize(w, h, oldw, oldh);
        }
    }
    //为该组件提供OnResizeListener的setter方法
    public void setOnResizeListener(OnResizeListener resizeListener)
    {
        // A new listener replaces the old one, and null stops the callbacks.
        this.resizeListener = resizeListener;
    }
    //定义一个尺寸改变时的监听器接口
    public interface OnResizeListener
    {
        void OnResize(int w , int h , int oldw , int oldh);
    }
}
