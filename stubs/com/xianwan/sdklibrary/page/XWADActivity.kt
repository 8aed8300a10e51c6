// Stand-in for the XianWan offer-wall SDK's wall activity (not served by Maven Central): it holds the wall
// page (XWPageFragment).
package com.xianwan.sdklibrary.page

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class XWADActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, XWPageFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
