/*
 * Binds user feedback entries to list rows. Each row shows the feedback text behind a colored
 * label, its submit time and up to three attached images. When the entry has been replied to, the
 * row also shows the reply with its own images and time. setData stores the list and hands its
 * size to the FootAdapter base, which drives createItemViewHolder and bindItem. Each bind builds a
 * fresh SugImageAdapter for every image grid, and tapping an image opens a PictureSelector preview
 * themed by the style id that createItemViewHolder stores; tapping the title toggles it between
 * collapsed and full height.
 */
package com.jalvazo.bbwy.recyclerview.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.jalvazo.bbwy.R
import com.jalvazo.bbwy.recyclerview.old.FootAdapter
import com.miroto.utillibrary.adapter.SugImageAdapter
import com.miroto.utillibrary.helper.GlideImageEngine
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp

class SuggestionAdapter : FootAdapter {

    /**
     * Overwritten on every bind that shows images, so it only ever holds the last grid's manager;
     * each row's RecyclerView keeps its own instance.
     */
    private var layoutManager: GridLayoutManager? = null
    private var imageAdapter: SugImageAdapter? = null

    /**
     * Set in createItemViewHolder, so it already holds the preview style by the time any bound row
     * can be tapped.
     */
    private var themeResId = 0
    /**
     * Line cap that expandTitle restores when it collapses a title.
     */
    private val maxLines = 1

    private var feedbackList: ArrayList<FeelBackListRsp>? = null

    constructor()
    constructor(arts: ArrayList<FeelBackListRsp>): this() {
        setData(arts)
    }


    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from createItemViewHolder.
        holder as ViewHolder
        // The span covers the whole fixed five-character label (0 until 5), so only the label
        // takes the subject color and the appended feedback text keeps the default color.
        val contentSpan = SpannableStringBuilder("我的反馈：").apply {
            setSpan(ForegroundColorSpan(context!!.resources.getColor(R.color.subject_color)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.itemView.findViewById<TextView>(R.id.suggestion_title).text = contentSpan.append(feedbackList!![position].topicContent.toString())
        holder.itemView.findViewById<TextView>(R.id.suggestion_title).setOnClickListener {
            expandTitle(holder, this, it)
        }
        // A null field counts as empty. The grid is hidden
        // only when all three are empty.
        if (feedbackList!![position].topicImg1.isNullOrEmpty() &&
            feedbackList!![position].topicImg2.isNullOrEmpty() &&
            feedbackList!![position].topicImg3.isNullOrEmpty()
        ) {
            holder.imageRecycler.visibility = View.GONE
        }
        else {
            holder.imageRecycler.visibility = View.VISIBLE
            // Only non-empty paths are added, so a row with images 1 and 3 set yields a two-item
            // list in that order.
            var selectList = ArrayList<LocalMedia>()
            if (feedbackList!![position].topicImg1 != null &&
                feedbackList!![position].topicImg1!!.isNotEmpty()) {
                LocalMedia().apply {
                    setPath(feedbackList!![position].topicImg1!!)
                    selectList.add(this)
                }
            }
            if (feedbackList!![position].topicImg2 != null &&
                feedbackList!![position].topicImg2!!.isNotEmpty()) {
                LocalMedia().apply {
                    setPath(feedbackList!![position].topicImg2!!)
                    selectList.add(this)
                }
            }
            if (feedbackList!![position].topicImg3 != null &&
                feedbackList!![position].topicImg3!!.isNotEmpty()) {
                LocalMedia().apply {
                    setPath(feedbackList!![position].topicImg3!!)
                    selectList.add(this)
                }
            }
            // One column per image puts all of them in a single row, e.g. three images give a
            // three-column grid; the else branch guarantees at least one image, so the span count
            // is never zero.
            layoutManager = GridLayoutManager(context, selectList.size, RecyclerView.VERTICAL, false)
            holder.imageRecycler.layoutManager = layoutManager
            imageAdapter = SugImageAdapter(context)
            imageAdapter!!.setList(selectList)
            holder.imageRecycler.adapter = imageAdapter
            // Here position is the tapped image's index in selectList, shadowing the row position;
            // the preview opens only when getMimeType returns 1 for that item.
            imageAdapter!!.setOnItemClickListener { position, view ->
                if (selectList.isNotEmpty()) {
                    val media = selectList[position]
                    val mimeType = PictureMimeType.getMimeType(media.mimeType)
                    if (mimeType == 1) {
                        PictureSelector.create(context as Activity).themeStyle(themeResId).apply {
                            imageEngine(GlideImageEngine())
                            openExternalPreview(position, selectList)
                        }
                    }
                }
            }
        }

        holder.itemView.findViewById<TextView>(R.id.submitTime).text = feedbackList!![position].addTime.toString()
        // Reply views are shown only for the Replied state, and the else branch hides them again
        // so a recycled row does not keep an earlier reply visible.
        if (feedbackList!![position].topicState.value == "Replied"){
            holder.replyLayout.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
            val replyNameSpan = SpannableStringBuilder(feedbackList!![position].replySysName + "：").apply {
                // The color span runs over the name plus the full-width colon, e.g. a
                // four-character name gives a span from 0 to 5.
                setSpan(ForegroundColorSpan(context!!.resources.getColor(R.color.subject_color)), 0, (feedbackList!![position].replySysName + "：").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.replyContent.text = replyNameSpan.append(feedbackList!![position].replyContent.toString())
            if (feedbackList!![position].replyImg1.isNullOrEmpty() &&
                feedbackList!![position].replyImg2.isNullOrEmpty() &&
                feedbackList!![position].replyImg3.isNullOrEmpty()
            ) {
                holder.replyImageRecycler.visibility = View.GONE
            }
            else {
                holder.replyImageRecycler.visibility = View.VISIBLE
                var selectList = ArrayList<LocalMedia>()
                if (feedbackList!![position].replyImg1 != null &&
                    feedbackList!![position].replyImg1!!.isNotEmpty()) {
                    LocalMedia().apply {
                        setPath(feedbackList!![position].replyImg1!!)
                        selectList.add(this)
                    }
                }
                if (feedbackList!![position].replyImg2 != null &&
                    feedbackList!![position].replyImg2!!.isNotEmpty()) {
                    LocalMedia().apply {
                        setPath(feedbackList!![position].replyImg2!!)
                        selectList.add(this)
                    }
                }
                if (feedbackList!![position].replyImg3 != null &&
                    feedbackList!![position].replyImg3!!.isNotEmpty()) {
                    LocalMedia().apply {
                        setPath(feedbackList!![position].replyImg3!!)
                        selectList.add(this)
                    }
                }
                // Same one-column-per-image grid as the feedback images, built from the reply
                // paths.
                layoutManager = GridLayoutManager(context, selectList.size, RecyclerView.VERTICAL, false)
                holder.replyImageRecycler.layoutManager = layoutManager
                imageAdapter = SugImageAdapter(context)
                imageAdapter!!.setList(selectList)
                holder.replyImageRecycler.adapter = imageAdapter
                imageAdapter!!.setOnItemClickListener { position, view ->
                    if (selectList.isNotEmpty()) {
                        val media = selectList[position]
                        val mimeType = PictureMimeType.getMimeType(media.mimeType)
                        if (mimeType == 1) {
                            PictureSelector.create(context as Activity).themeStyle(themeResId).apply {
                                imageEngine(GlideImageEngine())
                                openExternalPreview(position, selectList)
                            }
                        }
                    }
                }
            }
            holder.replyTime.text = feedbackList!![position].replyTime.toString()
        }
        else {
            holder.replyLayout.visibility = View.GONE
            holder.divider.visibility = View.GONE
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // style and layout resource ids
        themeResId = R.style.picture_WeChat_StyleSimple
        val view = LayoutInflater.from(context).inflate(
            R.layout.suggestion_item_layout, parent, false)
        return ViewHolder(view)
    }

    fun setData(list: ArrayList<FeelBackListRsp>?) {
        feedbackList = list
        // A null list throws here despite the nullable parameter; the list's size is handed to
        // setFootCount.
        setFootCount(list!!.size)
    }

    /**
     * bindItem reaches the title and submit time through itemView.findViewById rather than these
     * private fields.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.suggestion_title)
        val imageRecycler: RecyclerView = itemView.findViewById(R.id.lin_sugImg)
        private val submitTime: TextView = itemView.findViewById(R.id.submitTime)
        val replyContent: TextView = itemView.findViewById(R.id.ReplyContent)
        val replyTime: TextView = itemView.findViewById(R.id.ReplyTime)
        val replyLayout: LinearLayout = itemView.findViewById(R.id.lin_reply)
        val divider: View = itemView.findViewById(R.id.divider)
        val replyImageRecycler: RecyclerView = itemView.findViewById(R.id.lin_replyImg)
    }

    companion object {
        private fun expandTitle(
            viewHolder: ViewHolder, adapter: SuggestionAdapter, view: View
        ) {
            val layout = viewHolder.itemView.findViewById<TextView>(R.id.suggestion_title).layout
            val max: Int = viewHolder.itemView.findViewById<TextView>(R.id.suggestion_title).lineCount
            // A title is cut off only at its last visible line, so that line's ellipsis count
            // tells whether text is hidden.
            val lastLineIndex: Int = max - 1 //计算最后一个行的下标
            val ellipsisCount: Int = layout.getEllipsisCount(lastLineIndex) //计算省略内容的长度
            val isEllipsized: Boolean = viewHolder.itemView.findViewById<TextView>(R.id.suggestion_title)
                .layout.getEllipsisCount(viewHolder.itemView.findViewById<TextView>(R.id.suggestion_title).lineCount - 1) > 0
            // If text is cut off, a pixel cap as tall as the screen replaces the line cap so the
            // whole title shows; otherwise the one-line cap returns, so repeated taps toggle
            // between the two states.
            if (ellipsisCount > 0) {
                viewHolder.itemView.findViewById<TextView>(R.id.suggestion_title).maxHeight =
                    adapter.context!!.resources.displayMetrics.heightPixels
            } else {
                viewHolder.itemView.findViewById<TextView>(R.id.suggestion_title).maxLines = adapter.maxLines
            }
        }
    }
}
