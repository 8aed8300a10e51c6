/*
 * Tracks the app's live activities in creation order. A lifecycle listener appends each created
 * activity, removes it on destroy, and forwards every lifecycle event to LiveEventBus channels.
 * The lookup, start and finish helpers all read that shared list, so init must run with the
 * Application before any of them. Activities are started through the most recently created tracked
 * activity, and Intent extras are filled by type from key-value pairs.
 */
package com.miroto.mumulibrary.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.context.ActivityUtils
import java.io.Serializable
import java.util.Collections

object ActivityStackManager {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, which affects
     * getApplication, getApplicationContext and startActivity(clazz, intent).
     */
    private lateinit var app: Application

    /**
     * The list is created on first access. The synchronized wrapper guards single add, remove and
     * contains calls made from different threads.
     */
    private val activitiesLazy = lazy {
        Collections.synchronizedList(mutableListOf<Activity>())
    }

    private val activities by activitiesLazy

    private var initialized = false

    @Keep
    @JvmStatic
    fun init(app: Application) {
        // Repeated init calls are no-ops, so the listener is registered once and the first
        // Application passed in is kept.
        if (initialized) {
            return
        }
        initialized = true
        this.app = app
        app.registerActivityLifecycleCallbacks(LifecycleListener)
        LiveEventBus.get().getOrCreate("application_init", Application::class.java).post(app)
    }

    @JvmStatic
    @Keep
    fun getApplication(): Application = app

    @Keep
    @JvmStatic
    fun getApplicationContext(): Context {
        return app
    }

    @JvmStatic
    fun startActivity(intent: Intent) {
        // Does nothing when no activity is tracked. Starting from an activity context means the
        // Intent needs no new-task flag.
        getTopActivity()?.let {
            ContextCompat.startActivity(it, intent, null)
        }
    }

    @JvmStatic
    fun <T : Activity> startActivity(clazz: Class<T>, vararg params: Pair<String, Any>) {
        val intent = Intent()
        intent.putExtras(*params)
        startActivity(clazz, intent)
    }

    @Keep
    @JvmStatic
    inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any>) {
        val intent = Intent()
        intent.putExtras(*params)
        startActivity(T::class.java, intent)
    }

    @Keep
    @JvmStatic
    inline fun <reified T : Activity> isActivityRunning(): Boolean {
        return getActivity(T::class.java) != null
    }

    @Keep
    @JvmStatic
    fun isActivityRunning(clazz: Class<out Activity>): Boolean {
        return getActivity(clazz) != null
    }

    @Keep
    @JvmStatic
    fun isActivityRunning(activity: Activity): Boolean {
        return activities.contains(activity)
    }

    @JvmStatic
    fun <T : Activity> startActivity(clazz: Class<T>, intent: Intent) {
        // Only the component is set here from the application context; the launch itself goes
        // through the top activity.
        intent.setClass(getApplicationContext(), clazz)
        startActivity(intent)

    }

    @Keep
    @JvmStatic
    inline fun <reified T : Activity> getActivity(): T? {
        return getActivity(T::class.java)
    }

    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getActivity(clazz: Class<out T>): T? {
        // Matches the exact class only, so subclasses are skipped, unlike getInstanceActivity's
        // isInstance check. The oldest match is returned.
        return activities.firstOrNull {
            it.javaClass == clazz
        } as? T
    }

    @Keep
    @JvmStatic
    fun getAppCompatActivityContext(context: Context?): AppCompatActivity? {
        return getActivityContext(context) as? AppCompatActivity
    }

    @Keep
    @JvmStatic
    fun getActivityContext(context: Context?): Activity? {
        return ActivityUtils.findActivity(context)
    }

    @Keep
    @JvmStatic
    fun getTopActivity(): Activity? {
        // The last element is the most recently created activity that has not yet been destroyed.
        return activities.lastOrNull()
    }

    @Keep
    @JvmStatic
    fun getFirstActivity(): Activity? {
        return activities.firstOrNull()
    }

    @Keep
    @JvmStatic
    inline fun <reified T : Activity> getInstanceActivity(): T? {
        return getInstanceActivity(T::class.java)
    }

    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getInstanceActivity(clazz: Class<out T>): T? {
        return activities.find {
            clazz.isInstance(it)
        } as? T
    }

    @Keep
    @JvmStatic
    inline fun <reified T : Activity> finishActivity() {
        finishActivity(T::class.java)
    }

    @Keep
    @JvmStatic
    fun finishActivity(clazz: Class<out Activity>) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Finishes only the oldest activity of clazz or a subclass and removes it at once, so
            // the later remove in onActivityDestroyed finds nothing.
            if (clazz.isAssignableFrom(activity.javaClass)) {
                activity.finish()
                iterator.remove()
                break
            }
        }
    }

    @Keep
    @JvmStatic
    fun exit() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Removing before finish empties the list right away, and the destroy callbacks then
            // remove nothing.
            iterator.remove()
            activity.finish()
        }
    }

    object LifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LiveEventBus.get().getOrCreate("activity_create_default", Activity::class.java).post(activity)
            // Append order defines which activity getTopActivity and getFirstActivity return.
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            LiveEventBus.get().getOrCreate("activity_start_default", Activity::class.java).post(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            LiveEventBus.get().getOrCreate("activity_resume_default", Activity::class.java).post(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            LiveEventBus.get().getOrCreate("activity_pause_default", Activity::class.java).post(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            LiveEventBus.get().getOrCreate("activity_stop_default", Activity::class.java).post(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            LiveEventBus.get().getOrCreate("activity_destroy_default", Activity::class.java).post(activity)
            activities.remove(activity)
        }
    }

    @JvmStatic
    public fun Intent.putExtras(vararg params: Pair<String, Any>) {
        params.forEach {
            // Branch order picks the overload. String is tested before CharSequence, and Bundle
            // before Parcelable, since a Bundle is Parcelable. For example, Pair("count", 3) takes
            // the Int branch. Values matching no branch are skipped without error.
            when (val value = it.second) {
                is Int -> putExtra(it.first, value)
                is Byte -> putExtra(it.first, value)
                is Char -> putExtra(it.first, value)
                is Long -> putExtra(it.first, value)
                is Float -> putExtra(it.first, value)
                is Short -> putExtra(it.first, value)
                is Double -> putExtra(it.first, value)
                is Boolean -> putExtra(it.first, value)
                is String -> putExtra(it.first, value)
                is CharSequence -> putExtra(it.first, value)
                is Bundle -> putExtra(it.first, value)
                is Parcelable -> putExtra(it.first, value)
                is Serializable -> putExtra(it.first, value)
            }
        }
    }

}
