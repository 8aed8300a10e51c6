/*
 * Hosts TomatoSettingFragment inside the fragment_root_tomato_setting layout and gives the screen
 * a top toolbar whose left button closes the activity; the right and close callbacks do nothing.
 */
package com.jalvazo.liketime.ui.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalvazo.liketime.R
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.widget.TopToolBar

class TomatoSettingActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Launches this screen from any Context; no extras are passed.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,TomatoSettingActivity::class.java))
        }
    }

    private fun initTopBar(){
        findViewById<TopToolBar>(R.id.top_tool_bar).apply {
            this.setTitle(title.toString())
            this.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(view: View?) {
                    finish()
                }

                override fun onRightClick(view: View?) {

                }

                override fun onCloseClick(view: View?) {
                }

            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_root_tomato_setting)
        // commitAllowingStateLoss lets the replace go through even if state was already saved, and
        // replace swaps out any fragment already in container_id.
        supportFragmentManager.beginTransaction().replace(R.id.container_id, TomatoSettingFragment())
            .commitAllowingStateLoss()
        setTitle("番茄钟设置")
        initTopBar()
    }
}
