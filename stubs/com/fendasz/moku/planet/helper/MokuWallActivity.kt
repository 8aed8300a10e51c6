// Stand-in for the Moku offer-wall SDK's pages (not served by Maven Central): the page title over an empty list.
package com.fendasz.moku.planet.helper

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

class MokuWallActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = intent.getStringExtra(EXTRA_TITLE); textSize = 18f; setPadding(32, 32, 32, 32)
            })
            addView(ListView(context))
        })
    }

    companion object {
        const val EXTRA_TITLE = "title"
    }
}
