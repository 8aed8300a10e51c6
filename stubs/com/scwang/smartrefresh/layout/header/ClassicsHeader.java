// Stand-in for SmartRefreshLayout 1.x's classic pull-down header (com.scwang.smartrefresh:SmartRefreshLayout, not
// served by Maven Central): state text plus the last update time (ID_TEXT_UPDATE).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    public static final int ID_TEXT_UPDATE = View.generateViewId();
    public static String REFRESH_HEADER_FINISH = "刷新完成";

    protected final TextView mLastUpdateText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setId(ID_TEXT_UPDATE);
        mLastUpdateText.setTextSize(12);
        // Stays hidden until the first successful refresh, while the library's header shows its
        // last-update line from the start by default.
        mLastUpdateText.setVisibility(GONE);
        mCenterLayout.addView(mLastUpdateText);
        mTitleText.setText("下拉可以刷新");
    }

    @Override
    protected CharSequence textOf(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return "下拉可以刷新";
            case ReleaseToRefresh:
                return "释放立即刷新";
            case RefreshReleased:
            case Refreshing:
                return "正在刷新...";
            default:
                return null;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : "刷新失败");
        if (success) {
            mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
            mLastUpdateText.setVisibility(VISIBLE);
        }
        return super.onFinish(refreshLayout, success);
    }
}
