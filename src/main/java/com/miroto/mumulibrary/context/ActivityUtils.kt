/*
 * Finds the Activity behind a Context or View by unwrapping ContextWrapper layers until an
 * Activity appears. The AppCompat variants narrow that result with a safe cast and give null for
 * any other Activity.
 */
package com.miroto.mumulibrary.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TintContextWrapper

object ActivityUtils {

	@JvmStatic
	@Suppress("unused")
	fun findActivity(context: Context?): Activity? {
		return unwrapActivity(context)
	}

	@JvmStatic
	@Suppress("unused")
	fun findActivityFromView(view: View?): Activity? {
		// A null view gives a null context, and so a null result.
		return findActivity(view?.context)
	}

	@JvmStatic
	@Suppress("unused")
	fun findAppCompatActivity(context: Context?): AppCompatActivity? {
		return findActivity(context) as? AppCompatActivity
	}

	@JvmStatic
	fun findAppCompatActivityFromView(view: View?): AppCompatActivity? {
		return findActivityFromView(view) as? AppCompatActivity
	}

	@JvmStatic
	private fun unwrapActivity(context: Context?): Activity? {
		// Recursion follows baseContext one layer at a time; a null context, or one that is
		// neither an Activity nor a wrapper, ends the chain with null.
		return context as? Activity
			?: (context as? TintContextWrapper)?.let { unwrapActivity(it.baseContext) }
			?: (context as? ContextWrapper)?.let { unwrapActivity(it.baseContext) }
	}
}
