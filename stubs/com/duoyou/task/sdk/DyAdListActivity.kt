// Stand-in for the DuoYou offer-wall SDK's wall activity (not served by Maven Central): it holds the wall
// page (WebViewFragment).
package com.duoyou.task.sdk

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class DyAdListActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, WebViewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
