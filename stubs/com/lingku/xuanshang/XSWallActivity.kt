// Stand-in for the Lingku task SDK's wall page (not served by Maven Central): its title over an
// empty task list.
package com.lingku.xuanshang

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

class XSWallActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "XS"; textSize = 18f; setPadding(32, 32, 32, 32) })
            addView(ListView(context))
        })
    }
}
