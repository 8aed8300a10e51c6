/*
 * Started service that refreshes home-screen widgets for memos and then stops. With a memoId extra
 * it updates only the widgets tied to that memo; otherwise it updates every stored memo widget.
 * Each widget is pushed through AppWidgetHelper with the application context and the shared
 * AppWidgetManager.
 */
package com.jalvazo.liketime.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;

import com.jalvazo.liketime.database.DatabaseManager;
import com.jalvazo.liketime.domain.MemoWidget;
import com.jalvazo.liketime.widget.AppWidgetHelper;

import java.util.List;

public class MemoAppWidgetService extends Service {
    private List<MemoWidget> memos;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // -1 is the default when the extra is absent and selects the refresh-all branch.
        long memoId = intent.getLongExtra("memoId", -1);
        if (memoId != -1) {
            memos = DatabaseManager.getInstance().getMemoWidgetsByMemoId(memoId);
        } else {
            memos = DatabaseManager.getInstance().getMemoWidgets();
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MemoAppWidgetService.this);
        for (int i = 0; i < memos.size(); i++) {
            AppWidgetHelper.updateAppWidget(getApplication(), appWidgetManager, memos.get(i));
        }
        // The update loop runs synchronously inside this call, so the service can stop itself
        // right after one pass.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
