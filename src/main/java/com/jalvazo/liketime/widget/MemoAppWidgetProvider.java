package com.jalvazo.liketime.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.jalvazo.liketime.service.MemoAppWidgetService;

/**
 * The memo home-screen widget: MemoWidgetConfigure binds a memo to a new widget; each update
 * lets MemoAppWidgetService redraw every bound widget.
 */
public class MemoAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.startService(new Intent(context, MemoAppWidgetService.class));
    }
}
