// Stand-in for SmartRefreshLayout 1.x's classic load-more footer (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by Maven Central): state text, and the no-more-data text once setNoMoreData(true).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText("上拉加载更多");
    }

    @Override
    protected CharSequence textOf(RefreshState state) {
        if (noMoreData) return "没有更多数据了";
        switch (state) {
            case None:
            case PullUpToLoad:
                return "上拉加载更多";
            case ReleaseToLoad:
                return "释放立即加载";
            case LoadReleased:
            case Loading:
                return "正在加载...";
            default:
                return null;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) mTitleText.setText(success ? REFRESH_FOOTER_FINISH : "加载失败");
        // Returns the base 500 ms delay even in the no-more-data state, where the library's footer
        // returns 0 instead.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        mTitleText.setText(textOf(RefreshState.None));
        return true;
    }
}
