// Stand-in for the XianWan offer-wall SDK's wall page (not served by Maven Central): the configured title
// (when shown) over an empty task list.
package com.xianwan.sdklibrary.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.xianwan.sdklibrary.helper.XWADPageConfig

class XWPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            arguments?.getString(ARG_TITLE)?.let { title ->
                addView(TextView(context).apply { text = title; textSize = 18f; setPadding(32, 32, 32, 32) })
            }
            addView(ListView(context))
        }

    companion object {
        internal const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(config: XWADPageConfig) = XWPageFragment().apply {
            arguments = Bundle().apply { putString(ARG_TITLE, config.title) }
        }
    }
}
