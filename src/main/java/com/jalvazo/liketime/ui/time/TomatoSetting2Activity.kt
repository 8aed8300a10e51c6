/*
 * Hosts a TomatoSettingFragment inside R.id.container_id under a toolbar whose title is the
 * activity title and whose left button finishes the activity; the companion start() launches it
 * from any Context.
 */
package com.jalvazo.liketime.ui.time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jalvazo.liketime.R
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.utillibrary.widget.TopToolBar

class TomatoSetting2Activity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.fragment_root_tomato_setting2)
        // Runs on every onCreate, including recreation, so a fresh fragment replaces any restored
        // one; commitAllowingStateLoss lets the commit proceed even if state was already saved.
        this.supportFragmentManager.beginTransaction()
            .replace(R.id.container_id, TomatoSettingFragment())
            .commitAllowingStateLoss()
        // Must come before initToolbar, which copies this.title into the toolbar.
        this.setTitle("番茄钟设置")
        this.initToolbar()
    }
    
    private fun initToolbar() {
        this.findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(this.title.toString())
        this.findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
                this@TomatoSetting2Activity.finish()
            }
            
            override fun onRightClick(view: View?) {
            }
            
            override fun onCloseClick(view: View?) {
            }
        })
    }
    
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TomatoSetting2Activity::class.java))
        }
    }
}
