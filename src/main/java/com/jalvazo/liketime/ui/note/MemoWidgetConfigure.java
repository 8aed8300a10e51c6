/*
 * Configuration screen for a memo home-screen widget: it lists memos in a two-column staggered
 * grid and binds the tapped one to the widget id from the launching intent. The result is preset
 * to cancelled, so leaving without a choice aborts the widget. onItemClick draws the widget
 * through AppWidgetHelper, stores the widget-to-memo link and returns RESULT_OK with the same id.
 * The memo list arrives asynchronously, so adapter stays null until the query emits.
 */
package com.jalvazo.liketime.ui.note;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.activity.BaseActivity;
import com.jalvazo.liketime.adapter.MemoWidgetAdapter;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.MemoWidget;
import com.jalvazo.liketime.widget.AppWidgetHelper;

public class MemoWidgetConfigure extends BaseActivity implements MemoWidgetAdapter.MemoSelectionStartListener, MemoWidgetAdapter.MemoSelectionListener, MemoWidgetAdapter.MemoItemClickListener {

    private MemoWidgetAdapter adapter; // 便签列表适配器

    {
        Html.toHtml(new SpannableString("%%"));
    }

    // 小部件ID
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo_widget_configure);
        // Leaving before a memo is picked tells the launcher to drop the new widget.
        setResult(RESULT_CANCELED);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        setTitle(getString(R.string.memo_widget_choose));
        RecyclerView list = findViewById(R.id.rv_memos);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is built only once the query emits, and this activity serves as its
        // selection-start, selection and item-click listener.
        DatabaseManager.getInstance().searchMemosAsync(Html.toHtml(new SpannableString("%%"))).subscribe(memos -> {
            adapter = new MemoWidgetAdapter(this, memos, this, this, this);
            list.setAdapter(adapter);
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        // While multi-select is on, Back only leaves that mode; a second Back closes the screen.
        if (adapter != null && adapter.isMultiSelectMode()) { // 响应返回键
            adapter.setMultiSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSelectionAdded() {
    }

    @Override
    public void onSelectionRemoved() {

    }

    @Override
    public void onSelectionStart() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding any items leaves the options menu empty.
        return true;
    }

    @Override
    public void onItemClick(View v) {
        // The item view's tag under R.string.memo_id must be a Long, or the cast throws.
        long memo_id = Long.parseLong(((Long) v.getTag(R.string.memo_id)).toString());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        MemoWidget memoWidget = new MemoWidget();
        memoWidget.widgetId = widgetId;
        memoWidget.memoId = memo_id;
        memoWidget.widgetType = 0;

        AppWidgetHelper.updateAppWidget(this,appWidgetManager,memoWidget);
        DatabaseManager.getInstance().insertMemoWidget(memoWidget);
        // The widget is drawn before the link is saved, and the result must carry the same widget
        // id for the host to keep the widget.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
