package com.miroto.mumulibrary.view.refresh;

/**
 * 可以将 pullableView 设置为一个实现了 PullableChild 接口的对象。
 */
public interface PullableChild {

    /**
     * 返回子布局是否滚动到了边界
     * @return 是否到达边界
     */
    boolean isAtEdge();

}
