// Stand-in for the DuoYou offer-wall SDK's wall page (not served by Maven Central). Nothing is loaded from
// the web: the page is a title bar (in the colour resource given, if any), a load progress bar and an empty
// task list; the progress reads 100 once the page is built.
package com.duoyou.task.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class WebViewFragment : Fragment() {
    lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        if (!::progressBar.isInitialized) {
            progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        }
        (progressBar.parent as? ViewGroup)?.removeView(progressBar)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "DuoYou"; textSize = 18f; setPadding(32, 32, 32, 32)
                val color = arguments?.getInt(ARG_TITLE_BAR_COLOR) ?: 0
                if (color != 0) setBackgroundColor(ContextCompat.getColor(context, color))
            })
            addView(progressBar.apply { max = 100; progress = 100 })
            addView(ListView(context))
        }
    }

    companion object {
        internal const val ARG_TITLE_BAR_COLOR = "title_bar_color"

        internal fun newInstance(titleBarColor: Int) = WebViewFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TITLE_BAR_COLOR, titleBarColor) }
        }
    }
}
