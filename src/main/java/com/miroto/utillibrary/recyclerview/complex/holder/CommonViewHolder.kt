/*
 * Wraps a RecyclerView item view with a cache of views found by id and weak references to the
 * parent, its activity and its lifecycle owner, all taken from the parent at construction. When
 * the parent detaches from its window, pending callbacks run and all references and caches are
 * cleared.
 */
package com.miroto.utillibrary.recyclerview.complex.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.context.ActivityUtils
import com.miroto.mumulibrary.context.LifecycleOwners
import java.lang.ref.WeakReference

/**
 * 带视图缓存的 [RecyclerView.ViewHolder]
 * 1.视图缓存，避免多次查找视图
 * 2.tag 缓存
 */
open class CommonViewHolder(
    itemView: View,
    parent: ViewGroup?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Held weakly so the holder does not keep the parent alive; a null parent leaves all three
     * references null.
     */
    private var parentRef: WeakReference<View>? =
        parent?.run { WeakReference(this) }

    private var activityRef: WeakReference<Activity>? =
        parent?.let { ActivityUtils.findActivityFromView(it)?.run { WeakReference<Activity>(this) } }

    private var ownerRef: WeakReference<LifecycleOwner>? =
        parent?.let { LifecycleOwners.findLifecycleOwner(it)?.run { WeakReference(this) } }

    val activity: Activity?
        get() {
            var act = activityRef?.get()
            if (act == null) {
                // If the cached activity was collected or never found, search again from the
                // parent and cache any hit; after detach the parent reference is cleared, so this
                // yields null.
                act = ActivityUtils.findActivityFromView(parentRef?.get())
                if (act != null) {
                    activityRef = WeakReference(act)
                }
            }
            return act
        }

    val context: Context
        get() = itemView.context

    // view 缓存，避免多次查找视图
    private val viewCache by lazy { mutableMapOf<Int, View>() }
    private val tagCache by lazy { mutableMapOf<Any, Any>() }
    private val detachCallbacks by lazy { mutableMapOf<Any, () -> Unit>() }

    /**
     * A missing id returns null straight out of getOrPut, so misses are not cached and are
     * searched again on the next call.
     */
    fun <T : View> getView(id: Int): T? =
        viewCache.getOrPut(id) { itemView.findViewById(id) ?: return null } as? T

    init {
        parent?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                // do nothing
            }

            // Removes itself first so it runs only once, and runs the callbacks before the
            // references and caches are cleared.
            override fun onViewDetachedFromWindow(v: View?) {
                v?.removeOnAttachStateChangeListener(this)
                detachCallbacks.values.forEach { it.invoke() }
                detachCallbacks.clear()
                parentRef?.clear()
                activityRef?.clear()
                ownerRef?.clear()
                viewCache.clear()
                tagCache.clear()
            }
        })
    }
}
