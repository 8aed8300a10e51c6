package com.miroto.mumulibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * Base of the app's fragments: the view comes from [getRootView] (by default the layout of
 * [getLayoutId]) and is handed to [initView] once created.
 */
open class BaseFragment : SupportFragment(), IView {

    open fun getLayoutId(): Int = 0

    open fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getLayoutId(), container, false)

    open fun initView(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Starts the fragment on the activity's stack, above the outermost fragment holding this one, so
     * a tab page can open a full screen over its host.
     */
    fun startAnotherTopFragment(fragment: ISupportFragment) {
        var top: Fragment = this
        while (top.parentFragment != null) {
            top = top.requireParentFragment()
        }
        (top as SupportFragment).start(fragment)
    }

    /** Loads the fragment as the root of a container of this fragment's view. */
    fun startChildFragment(@IdRes containerId: Int, fragment: ISupportFragment) {
        loadRootFragment(containerId, fragment)
    }
}
