package com.jalvazo.liketime.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.Html;
import android.widget.RemoteViews;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Memo;
import com.jalvazo.liketime.domain.MemoWidget;

/**
 * Draws a memo home-screen widget: the text of the memo the widget was set up with.
 */
public class AppWidgetHelper {

    private AppWidgetHelper() {
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, MemoWidget memoWidget) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_provider2x);
        Memo memo = DatabaseManager.getInstance().getMemo(memoWidget.memoId);
        // A memo deleted since the widget was placed leaves the widget empty.
        String content = memo == null || memo.getMContent() == null ? "" : memo.getMContent();
        views.setTextViewText(R.id.content, Html.fromHtml(content));
        appWidgetManager.updateAppWidget(memoWidget.widgetId, views);
    }
}
