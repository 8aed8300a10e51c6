// Stand-in for the AiYingLi offer-wall SDK's wall page (not served by Maven Central): its title over an
// empty task list.
package com.aiyingli.ibxmodule

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

class IBXWallActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "IBX"; textSize = 18f; setPadding(32, 32, 32, 32) })
            addView(ListView(context))
        })
    }
}
