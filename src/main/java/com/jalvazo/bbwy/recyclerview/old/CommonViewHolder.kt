/*
 * Row holder that keeps its parent view, hosting Activity and LifecycleOwner only through weak
 * references. The activity getter searches again from the parent when the cached link is empty.
 * When the parent leaves the window, each registered callback runs and then every map and link is
 * emptied, so later lookups give null.
 */
package com.jalvazo.bbwy.recyclerview.old

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.context.ActivityUtils
import com.miroto.mumulibrary.context.LifecycleOwners
import java.lang.ref.WeakReference

open class CommonViewHolder(itemView: View, parent: ViewGroup? = null) :
    RecyclerView.ViewHolder(itemView) {

    private val viewCache: MutableMap<Int, View> by lazy { mutableMapOf() }
    private val tagMap: MutableMap<Any, Any> by lazy { mutableMapOf() }
    private val callbackMap: MutableMap<Any, () -> Unit> by lazy { mutableMapOf() }
    private var parentRef: WeakReference<View>? = null

    private var activityRef: WeakReference<Activity>? = null

    private var ownerRef: WeakReference<LifecycleOwner>? = null

    val activity: Activity?
        get() {
            // The search can only re-resolve and re-cache while the parent is reachable. After
            // detach, parentRef is cleared, so this yields null.
            var activityIns = activityRef?.get()
            if (activityIns == null) {
                activityIns = ActivityUtils.findActivityFromView(parentRef?.get())
                if (activityIns != null) {
                    activityRef = WeakReference(activityIns)
                }
            }
            return activityIns
        }
    init {
        if (parent != null) {
            parentRef = WeakReference(parent)
            ActivityUtils.findActivityFromView(parent)?.let {
                activityRef = WeakReference(it)
            }
            LifecycleOwners.findLifecycleOwner(parent)?.let {
                ownerRef = WeakReference(it)
            }
            // Cleanup is triggered when the parent detaches, not when this row does. Callbacks run
            // before their map is cleared, so each one fires once per detach.
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {}

                override fun onViewDetachedFromWindow(v: View?) {
                    callbackMap.forEach {
                        it.value.invoke()
                    }
                    callbackMap.clear()
                    parentRef?.clear()
                    activityRef?.clear()
                    ownerRef?.clear()
                    viewCache.clear()
                    tagMap.clear()
                }
            })
        }
    }

    fun getContext(): Context = itemView.context


}
