/*
 * A SmartRefreshLayout header that, instead of refreshing, shows a pull-down hint and calls an
 * OperationListener once the pull passes the release threshold. It inflates its own layout into
 * itself and returns itself as the header view, which moves with the content. Most RefreshHeader
 * callbacks do nothing; only state changes drive behavior, either resetting the hint text or
 * calling the listener.
 */
package com.jalvazo.liketime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvazo.liketime.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ReturnTodoHeader extends LinearLayout implements RefreshHeader {
    private TextView tipText;
    private OperationListener operationListener;

    public ReturnTodoHeader(Context context) {
        super(context);
        initView(context);
    }

    public ReturnTodoHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReturnTodoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so layout params from the XML root are dropped and replaced
        // by full-width, wrap-content params.
        View root = LayoutInflater.from(context).inflate(R.layout.header_return_todo, null);
        addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tipText = root.findViewById(R.id.tv_goto_todo);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content instead of leaving it fixed
        // behind.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The value is the delay in milliseconds the layout waits after a finish before closing
        // the header.
        return 50;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as Refreshing, leave the text unchanged and do nothing.
        switch (newState){
            case PullDownToRefresh:
            case None:
                // The hint is reset both while pulling and when idle, so it reads the same each
                // time a pull begins.
                tipText.setText("用力下拉，返回清单");
                break;
            case ReleaseToRefresh:
                // Runs each time the state enters ReleaseToRefresh, which happens once the pull
                // passes the release threshold while the finger is still down; with no listener
                // set, nothing happens.
                if (operationListener != null)
                    operationListener.onOperate();
                break;
        }
    }

    public interface OperationListener {
        void onOperate();
    }

    /**
     * Replaces any earlier listener; null turns the action off.
     */
    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }
}
