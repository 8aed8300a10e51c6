/*
 * Bottom sheet that shows the given TaskHotAdapter in a vertical list inflated from
 * layout_task_hot_popup. The adapter and a non-reversed LinearLayoutManager built from ct are
 * attached in onCreate, only after super.onCreate() has inflated the views.
 */
package com.jalvazo.bbwy.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.adapter.TaskHotAdapter

@SuppressLint("ViewConstructor")
class TaskHotBottomPopup(private val taskHotAdapter: TaskHotAdapter, private val ct: Context) : BottomPopupView(ct) {
    override fun getImplLayoutId(): Int = R.layout.layout_task_hot_popup

    /**
     * Height is capped at 0.7 of XPopupUtils.getWindowHeight(context), truncated toward zero; e.g. 1999 gives 1399.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getWindowHeight(context) * 0.7f).toInt()

    override fun onCreate() {
        super.onCreate()
        val rvTaskHot = findViewById<RecyclerView>(R.id.rv_task_hot)
        // A missing rv_task_rank id would make the safe call skip binding instead of throwing.
        rvTaskHot?.let {
            it.adapter = taskHotAdapter
            it.layoutManager = LinearLayoutManager(ct, RecyclerView.VERTICAL, false)
        }
    }
}
