// Stand-in for the Pangle content-feed SDK's widget (not served by Maven Central). The draw feed is a plain
// dark view with no video: when it is shown it reports one item as loaded and playing, when hidden as paused,
// and refresh() reports the item loaded again.
package com.bytedance.sdk.dp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

interface IDPWidget {
    val fragment: Fragment

    fun refresh()
}

internal class DrawWidget(private val params: DPWidgetDrawParams) : IDPWidget {
    override val fragment: Fragment = DrawFragment().also { it.params = params }

    override fun refresh() {
        val listener = params.listener ?: return
        listener.onDPRequestStart(null)
        listener.onDPRequestSuccess(listOf(DrawFragment.ITEM))
        listener.onDPRefreshFinish()
    }
}

class DrawFragment : Fragment() {
    internal var params: DPWidgetDrawParams? = null
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            setPadding(0, params?.titleTopMargin ?: 0, 0, 0)
        }

    override fun onResume() {
        super.onResume()
        val listener = params?.listener ?: return
        if (!loaded) {
            loaded = true
            listener.onDPRequestStart(null)
            listener.onDPRequestSuccess(listOf(ITEM))
        }
        listener.onDPVideoPlay(ITEM)
    }

    override fun onPause() {
        super.onPause()
        params?.listener?.onDPVideoPause(ITEM)
    }

    internal companion object {
        val ITEM: Map<String, Any> = mapOf("index" to 0)
    }
}
