/*
 * Hosts a single bottom-menu page: initView reads the "id" argument and has BottomTabFactory build
 * the matching child fragment, which is started inside the container frame.
 */
package com.jalvazo.bbwy.fragment.infrastructure

import android.view.View
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.ads.BottomTabFactory
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log

/**
 * 包含所有“底部菜单”的宿主，以Fragment的方式呈现
 */
class MenuTabRootFragment : BaseFragment() {

    override fun initView(view: View) {
        // With no arguments, calling toString on the null result yields the text "null", and that
        // is passed on as the id.
        loadChildFragment(arguments?.get("id").toString())
    }

    override fun getLayoutId(): Int = R.layout.fragment_frame

    /**
     * 创建并载入指定的底部菜单页
     * @param id String
     */
    private fun loadChildFragment(id: String) {
        try {
            startChildFragment(
                R.id.container_main_frame,
                BottomTabFactory.createFragment(id))
        } catch (e: Exception) { Log.error(e) }
    }
}
