/*
 * Follows a memo onto a home-screen widget. A memo is inserted, a widget is created through
 * ShadowAppWidgetManager, and a MemoWidget row binds the two. The service started once the widget
 * exists is then run by hand, and the widget's rendered view is checked for the memo text.
 */
package com.jalvazo.liketime.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.jalvazo.liketime.R;
import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.Memo;
import com.jalvazo.liketime.domain.MemoWidget;
import com.jalvazo.liketime.service.MemoAppWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A widget update starts the refresh service, which draws the text of the memo bound to each widget. */
@RunWith(RobolectricTestRunner.class)
public class MemoAppWidgetTest {

    @Test
    public void updateDrawsTheBoundMemo() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseManager.init(app);
        Memo memo = new Memo();
        memo.mContent = "buy milk";
        // The returned id is what the MemoWidget binding points at.
        long memoId = DatabaseManager.getInstance().insertMemo(memo);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(MemoAppWidgetProvider.class, R.layout.appwidget_provider2x);
        MemoWidget memoWidget = new MemoWidget();
        memoWidget.widgetId = widgetId;
        memoWidget.memoId = memoId;
        // The binding is stored before the service runs, so the service can find the memo for this
        // widget id.
        DatabaseManager.getInstance().insertMemoWidget(memoWidget);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MemoAppWidgetService.class.getName(), started.getComponent().getClassName());
        // Robolectric doesn't run started services by itself, so the captured intent is replayed
        // on a built service: create, then one start command.
        Robolectric.buildService(MemoAppWidgetService.class, started).create().startCommand(0, 1);

        // The shadow renders the views last applied to the widget, so this shows what the service
        // drew.
        TextView content = widgets.getViewFor(widgetId).findViewById(R.id.content);
        assertEquals("buy milk", content.getText().toString());
    }
}
