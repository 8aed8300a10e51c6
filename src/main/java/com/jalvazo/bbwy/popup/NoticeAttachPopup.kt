/*
 * Shows a notice list adapter, supplied by the caller, inside an XPopup attach popup inflated from
 * layout_notice_attach_popup. The adapter is attached only in onCreate, after super.onCreate() has
 * inflated the layout. It is paired there with a vertical, non-reversed LinearLayoutManager built
 * from the constructor context ct.
 */
package com.jalvazo.bbwy.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.NoticeListAdapter

@SuppressLint("ViewConstructor")
class NoticeAttachPopup(private val noticeListAdapter: NoticeListAdapter, private val ct: Context) : AttachPopupView(ct) {
    override fun getImplLayoutId(): Int = R.layout.layout_notice_attach_popup

    /**
     * Height is capped at 0.7 of XPopupUtils.getWindowHeight(context), truncated toward zero; e.g. 2000 gives 1400.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getWindowHeight(context) * 0.7f).toInt()

    override fun onCreate() {
        super.onCreate()
        val viewNoticeList = findViewById<RecyclerView>(R.id.view_notice_list)
        // If the layout lacks view_notice_list, the safe call skips binding and the popup shows
        // without a list.
        viewNoticeList?.let {
            viewNoticeList.adapter = noticeListAdapter
            viewNoticeList.layoutManager = LinearLayoutManager(ct, RecyclerView.VERTICAL, false)
        }
    }

}
