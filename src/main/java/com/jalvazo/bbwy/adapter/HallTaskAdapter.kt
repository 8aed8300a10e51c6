/*
 * Binds the same task summary type as the banner adapter to a list row. It first writes defaults
 * for a missing name, currency, tag list and icon back onto the item itself. It then shows a
 * twelve-character title, the reward, the remaining count, up to two five-character tags and a
 * rounded icon, and hides the divider under the last row. All of this runs in one try block, so an
 * exception is logged and the row is left partly bound.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import com.miroto.mumulibrary.appinfo.RoundCornerTransformation
import com.miroto.mumulibrary.extentions.Log

class HallTaskAdapter : BaseQuickAdapter<ClientSampleTaskData, BaseViewHolder>(R.layout.item_task_new) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ClientSampleTaskData) {

        try{
            // The defaults are stored on the item, not in locals, so they stay in the adapter's
            // data. A missing currency name becomes "元".
            if (item.showName.isNullOrEmpty()) {
                item.showName = ""
            }

            if (item.cybermoneyName.isNullOrEmpty()) {
                item.cybermoneyName = "元"
            }

            // An empty list replaces a null one, so the size checks below need no null check.
            if (item.tagNameStr.isNullOrEmpty()) {
                item.tagNameStr = arrayListOf()
            }

            if (item.icon.isNullOrEmpty()) {
                item.icon = ""
            }


            val tvTitle = helper.getView<TextView>(R.id.tv_title)

            // A thirteen-character name shows its first twelve characters plus "...".
            if (item.showName.length > 12) {
                tvTitle.text = item.showName.substring(0, 12) + "..."
            } else {
                tvTitle.text = item.showName
            }
            helper.getView<TextView>(R.id.tv_price).text =  "+${item.showMoney.toDouble()}${item.cybermoneyName}"
            val tvMargin = helper.getView<TextView>(R.id.tv_margin)
            // toInt is used only for the comparison, so 120 shows "剩余99+" and 8 shows the raw "8".
            tvMargin.text = "剩余" + (if (item.surplusNum.toInt() > 99) "99+" else item.surplusNum)

            //标签
            if (item.tagNameStr.size > 1) {
                // With two or more tags, the first two are shown, each cut to five characters plus
                // "...".
                helper.getView<TextView>(R.id.tv_alllimit_tag).visibility = View.VISIBLE
                var mTagName = item.tagNameStr[0].tagName
                if (mTagName.length > 5) {
                    mTagName = mTagName.substring(0, 5) + "..."
                }
                helper.getView<TextView>(R.id.tv_alllimit_tag).text = mTagName
                helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.VISIBLE
                var mTagName1 = item.tagNameStr[1].tagName
                if (mTagName1.length > 5) {
                    mTagName1 = mTagName1.substring(0, 5) + "..."
                }
                helper.getView<TextView>(R.id.tv_qq_tag).text = mTagName1
            } else if (item.tagNameStr.size > 0) {
                // With one tag, the second view shows the first entry of toCTagNameStr when that
                // list has one, and is hidden otherwise.
                helper.getView<TextView>(R.id.tv_alllimit_tag).visibility = View.VISIBLE
                var mTagName = item.tagNameStr[0].tagName
                if (mTagName.length > 5) {
                    mTagName = mTagName.substring(0, 5) + "..."
                }
                helper.getView<TextView>(R.id.tv_alllimit_tag).text = mTagName
                if (item.toCTagNameStr != null && item.toCTagNameStr.size > 0) {
                    helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.VISIBLE
                    var mTagName1 = item.toCTagNameStr[0].tagName
                    if (mTagName1.length > 5) {
                        mTagName1 = mTagName1.substring(0, 5) + "..."
                    }
                    helper.getView<TextView>(R.id.tv_qq_tag).text = mTagName1
                } else {
                    helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.GONE
                }
            } else {
                // With no tags, both views are hidden, so a recycled row shows no stale labels.
                helper.getView<TextView>(R.id.tv_alllimit_tag).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.GONE
            }
            val logo = helper.getView<ImageView>(R.id.iv_target)

            // A new RoundCornerTransformation is built from the adapter's context on every bind.
            Glide.with(helper.itemView)
                .load(item.icon)
                .apply(RequestOptions.bitmapTransform(RoundCornerTransformation(context, 5f, 5f, 5f, 5f)))
                .into(logo)
            val line = helper.getView<View>(R.id.line)
            // The position is compared with the last index of data, so with three rows only
            // position 2 hides its divider. INVISIBLE keeps that row's height equal to the others.
            if(helper.layoutPosition == data.size - 1){
                line.visibility = View.INVISIBLE
            }else{
                line.visibility = View.VISIBLE
            }
        }catch (e:Exception){
            // The exception is logged and swallowed, and views set before the failure keep their
            // new values.
            com.miroto.mumulibrary.extentions.Log.error(e)
        }

    }

}
