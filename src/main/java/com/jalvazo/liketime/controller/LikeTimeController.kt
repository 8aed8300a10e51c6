/*
 * Keeps a stored timing session running and tracks whether the main screen is alive. startTiming
 * records the calling activity and registers one time-tick receiver on the application context. It
 * then marks the screen alive and, if a session is stored, reopens that session's timing screen.
 * stopTiming removes the receiver and clears the alive flag. While the receiver is registered,
 * each system minute tick restarts the matching timing service if a session exists. The stored
 * service type, 1 or 2, picks the screen and the service.
 */
package com.jalvazo.liketime.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jalvazo.liketime.prefs.SettingsStore
import com.jalvazo.liketime.service.Timing2Service
import com.jalvazo.liketime.service.TimingService
import com.jalvazo.liketime.ui.note.Timing2Activity
import com.jalvazo.liketime.ui.time.TimingActivity
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.PrefDelegate
import com.miroto.mumulibrary.manager.ActivityStackManager

object LikeTimeController {
	val instance: LikeTimeController get() = this

	/** The screen that the timing notification and time-out reopen: the app's main one from its start on. */
	var activityClass: Class<out BaseFragmentActivity>? = null

	private var fragmentClass: Class<BaseFragment>? = null
	var scale = 0f
		private set


	/**
	 * Read from preferences on each access, so a change made elsewhere shows at the next check. It
	 * is -1 when unset, which starts neither a screen nor a service.
	 */
	private val timingServiceType by PrefDelegate({ "timing_service_type" }, Int::class.javaObjectType, -1)

	private val isDBInit by PrefDelegate({ "is_db_init" }, Long::class.javaObjectType, 0L)

	private fun readTimingServiceType(): Int {
		return timingServiceType
	}

	private val databaseLazy: SettingsStore by lazy {
		SettingsStore(ActivityStackManager.getApplicationContext())
	}

	val database: SettingsStore
		get() = databaseLazy

	private var tickReceiver: SystemTickReceiver? = null
	private var tickContext: Context? = null

	@Suppress("UNCHECKED_CAST")
	fun startTiming(context: Context) {
		// The activity that starts timing is the one the timing notification and time-out reopen.
		if (context is BaseFragmentActivity) activityClass = context.javaClass as Class<BaseFragmentActivity>
		// Prevents a second registration when startTiming runs again. The application context is
		// kept so that unregistering does not depend on the activity.
		if (tickReceiver == null) {
			tickReceiver = SystemTickReceiver()
			tickContext = context.applicationContext
			tickContext!!.registerReceiver(tickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
		}
		database.setMainActivityAlive(true)
		val investId = database.getTimingInvestId()
		val subTypeId = database.getTimingSubInvestId()
		// -1 means no session is stored, so nothing is reopened.
		if (investId != -1L) {
			if (readTimingServiceType() == 1) {
				TimingActivity.start(context, investId, subTypeId, false)
			} else if (readTimingServiceType() == 2) {
				Timing2Activity.start(context, investId, false)
			}
		}
	}

	fun stopTiming() {
		// Unregisters through the same context that registered. Resetting the receiver to null
		// lets the next startTiming register again.
		tickReceiver?.let { tickContext?.unregisterReceiver(it) }
		tickReceiver = null
		database.setMainActivityAlive(false)
	}

	class SystemTickReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			val action = intent.action
			val controller = LikeTimeController
			if (action != null && action == Intent.ACTION_TIME_TICK) {
				if (controller.database.getTimingInvestId() != -1L) {
					if (controller.readTimingServiceType() == 1) {
						TimingService.start(context)
					} else if (controller.readTimingServiceType() == 2) {
						Timing2Service.startService(context)
					}
				}
			}
		}
	}

	/**
	 * Returns false when fragmentClass is null. Otherwise each call builds a new instance through
	 * the no-argument constructor and opens it.
	 */
	fun startFragment(fragment: BaseFragment): Boolean {
		val _fragmentClass = fragmentClass ?: return false
		fragment.startAnotherTopFragment(_fragmentClass.newInstance())
		return true
	}
}
