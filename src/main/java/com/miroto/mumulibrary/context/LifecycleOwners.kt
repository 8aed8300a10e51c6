package com.miroto.mumulibrary.context

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

object LifecycleOwners {

    /**
     * Returns the first visible [Fragment] in the view's activity, otherwise the host
     * [androidx.appcompat.app.AppCompatActivity], or null if neither is found.
     */
    @JvmStatic
    fun findLifecycleOwner(view: View?): LifecycleOwner? =
	    (FragmentFinder.findFragmentInView(view, Fragment::class.java, AcceptAllFragments) as? Fragment)
		    ?: ActivityUtils.findAppCompatActivityFromView(view)

}
