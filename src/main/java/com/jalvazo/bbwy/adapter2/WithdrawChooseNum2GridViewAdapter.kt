/*
 * Renders withdrawal amounts as grid cells, styling the checked entry with a filled background and
 * showing an auto-audit label only on entries whose isAudit is false. isChecked is mutable and
 * read on every bind, so a change to it appears when the grid next rebinds the cell. Cells are
 * inflated once and their two text views cached in a ViewHolder stored in the view's tag.
 */
package com.jalvazo.bbwy.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalvazo.bbwy.R
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp

class WithdrawChooseNum2GridViewAdapter(private val context: Context, private var items: List<GridViewItem>, private val layout: Int): BaseAdapter() {

    data class ViewHolder(
        var item: TextView? = null,
        var autoAudit: TextView? = null
    )

    data class GridViewItem(
        var isChecked: Boolean,
        val isNormal: Boolean,
        val id: Long,
        val withdrawSill: Double,
        val remark: String,
        var ruleList:List<ActivityWithdrawalRuleRsp>,
        val isAudit: Boolean,
    )

    fun setItems(items: List<GridViewItem>) {
        this.items = items
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            holder.item = view.findViewById(R.id.tv_item)
            holder.autoAudit = view.findViewById(R.id.tv_auto_audit)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val item = items[position]
        holder.let {
            it.item?.let {
                // A nonzero fractional part selects one-decimal format: 10.5 leaves 0.5 and shows
                // "10.5元", 2.56 rounds to "2.6元", while 10.0 leaves 0 and shows "10元". The format
                // uses the default locale, so the decimal separator can differ by device.
                if (item.withdrawSill - item.withdrawSill.toInt() > 0) {
                    it.text = "${String.format("%.1f", item.withdrawSill)}元"
                } else {
                    it.text = "${item.withdrawSill.toInt()}元"
                }

                // Checked cells get white text on the filled shape and others darker text on the
                // outlined shape; both branches set color and background, so a recycled cell never
                // keeps its old styling.
                if (item.isChecked) {
                    it.setTextColor(ContextCompat.getColor(context, R.color.white))
                    it.setBackgroundResource(R.drawable.common_shape_item)
                } else {
                    it.setTextColor(ContextCompat.getColor(context, R.color.common_color_item_text_darker))
                    it.setBackgroundResource(R.drawable.common_shape_item_stroke)
                }
            }

            it.autoAudit?.let {
                if (item.isAudit) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }
        return view
    }
}
