/*
 * Binds a task summary to a banner item: a name cut to six characters, the reward with its
 * currency name, the remaining count capped at 99+, up to two tag labels and a logo loaded by
 * Glide. Each tag branch sets the visibility of both tag views, so a recycled item never keeps
 * tags left over from an earlier binding.
 */
package com.jalvazo.bbwy.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvazo.bbwy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import com.miroto.utillibrary.widget.CircleImageView

class HallBannerAdapter : BaseQuickAdapter<ClientSampleTaskData, BaseViewHolder>(R.layout.item_hall_banner) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder,item: ClientSampleTaskData) {

        val tvTitle = helper.getView<TextView>(R.id.tv_name)
        // A seven-character name shows its first six characters plus "...", while a six-character
        // name is shown whole.
        if (item.showName.length > 6) {
            tvTitle.text = item.showName.substring(0, 6) + "..."
        } else {
            tvTitle.text = item.showName
        }
        helper.getView<TextView>(R.id.tv_price).text =  "+${item.showMoney.toDouble()}${item.cybermoneyName}"
        val tvMargin = helper.getView<TextView>(R.id.tv_margin)
        // toInt is used only for the comparison. Up to 99 the raw surplusNum is printed, so 100
        // shows "剩余99+" and 42 shows "剩余42".
        tvMargin.setText("剩余" + (if (item.surplusNum.toInt() > 99) "99+" else item.surplusNum))

        //标签
        if (item.tagNameStr.size > 1) {
            // With two or more tags, the first two fill the two tag views, each cut to four
            // characters plus "...". Any further tags are not shown.
            helper.getView<TextView>(R.id.tv_alllimit_tag).visibility = View.VISIBLE
            var mTagName = item.tagNameStr[0].tagName
            if (mTagName.length > 4) {
                mTagName = mTagName.substring(0, 4) + "..."
            }
            helper.getView<TextView>(R.id.tv_alllimit_tag).text = mTagName
            helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.VISIBLE
            var mTagName1 = item.tagNameStr[1].tagName
            if (mTagName1.length > 4) {
                mTagName1 = mTagName1.substring(0, 4) + "..."
            }
            helper.getView<TextView>(R.id.tv_qq_tag).text = mTagName1
        } else if (item.tagNameStr.size > 0) {
            // With exactly one tag, the second view falls back to the first entry of
            // toCTagNameStr. It is hidden when that list is null or empty.
            helper.getView<TextView>(R.id.tv_alllimit_tag).visibility = View.VISIBLE
            var mTagName = item.tagNameStr[0].tagName
            if (mTagName.length > 4) {
                mTagName = mTagName.substring(0, 4) + "..."
            }
            helper.getView<TextView>(R.id.tv_alllimit_tag).text = mTagName
            if (item.toCTagNameStr != null && item.toCTagNameStr.size > 0) {
                helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.VISIBLE
                var mTagName1 = item.toCTagNameStr[0].tagName
                if (mTagName1.length > 4) {
                    mTagName1 = mTagName1.substring(0, 4) + "..."
                }
                helper.getView<TextView>(R.id.tv_qq_tag).text = mTagName1
            } else {
                helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.GONE
            }
        } else {
            // With no tags, both views are hidden rather than left untouched.
            helper.getView<TextView>(R.id.tv_alllimit_tag).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_qq_tag).visibility = View.GONE
        }

        //图片
        val logo = helper.getView<CircleImageView>(R.id.iv_logo)
        // Memory and disk caching are both enabled for the logo, and no animation runs when it
        // appears.
        Glide.with(helper.itemView)
            .load(item.icon)
            .apply(
                RequestOptions()
                    .skipMemoryCache(false) // 是否允许缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存
                    .centerCrop()
                    .dontAnimate() // 不要动画
                    .dontTransform() // 切勿使用转换
            )
            .into(logo)
    }
}
