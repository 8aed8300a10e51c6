/*
 * Runs when the app receives this broadcast: if a timing record id is stored (not -1), it restarts
 * the timing service that the shared "timing_service_type" preference names, 1 or 2, and does
 * nothing for any other value.
 */
package com.jalvazo.liketime.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.Timing2Service
import com.jalvazo.liketime.service.TimingService
import com.miroto.mumulibrary.extentions.PrefDelegate

/**
 * 开机自启&解锁重新计时的广播
 */
class UserPresentAndBootCompleteReceiver : BroadcastReceiver() {
    /**
     * Read from the same preference key that Timing2Service sets to 2 in its onCreate, so it holds
     * the type of the service that ran last.
     */
    private var timingServiceType: Int by PrefDelegate({ "timing_service_type" }, Int::class.javaObjectType, -1)

    override fun onReceive(context: Context, intent: Intent) {
        val preferences = SettingsStore(context)
        val id = preferences.getTimingInvestId()
        if (id != -1L) {
            // 存在正在计时的记录时，按照上次使用的计时服务类型重新启动服务
            if (timingServiceType == 1) {
                TimingService.start(context)
            } else if (timingServiceType == 2) {
                Timing2Service.startService(context)
            }
        }
    }
}
