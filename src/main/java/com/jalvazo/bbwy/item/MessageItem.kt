/*
 * Binds a message row into item_message, writing the message text into tv_message and the receive
 * time into tv_time. A message that contains the reason marker and splits on "-" into exactly two
 * parts shows only the first part. Its second part must parse as a Long; it then gets a click that
 * opens WithdrawState2Fragment for that id through the adapter's fragment. formatDate parses
 * receiveTime with the full pattern and compares it with the current day to pick a time-only or
 * full format. Both formatters are per-item fields reused by every bind.
 */
package com.jalvazo.bbwy.item

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bbwy.R
import com.miroto.mumulibrary.extentions.setSafeClickListener
import com.miroto.utillibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.utillibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.utillibrary.recyclerview.complex.item.Item
import com.jalvazo.bbwy.fragment.second.withdraw.WithdrawState2Fragment
import com.melnerex.apiclient.apis.adcamp.models.MessageDTO
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat")
class MessageItem : Item {
    /**
     * receiveTime must match this pattern. Otherwise parse throws, and neither formatDate nor bind
     * catches it.
     */
    private val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")

    // Shows only the time for dates of today, else the full date and time
    private fun formatDate(calendar: Calendar, calendar2: Calendar, dateTimeFormat: SimpleDateFormat, timeFormat: SimpleDateFormat, data: String?): String {
        // A missing receive time shows as empty text.
        if (data==null) {
            return ""
        }
        val date = dateTimeFormat.parse(data)!!
        // calendar is overwritten with the parsed moment, while calendar2 serves only as the
        // reference "now".
        calendar.time = date

        // Year, month and day-of-month must all match. A message received today shows like
        // "14:05:09", while one from yesterday at the same hour shows the full date and time.
        return if (calendar.get(Calendar.YEAR)==calendar2.get(Calendar.YEAR)&&calendar.get(
                Calendar.MONTH)==calendar2.get(Calendar.MONTH)&&calendar.get(Calendar.DAY_OF_MONTH)==calendar2.get(
                Calendar.DAY_OF_MONTH)) {
            timeFormat.format(date)
        } else {
            dateTimeFormat.format(date)
        }
    }
    override fun accept(item: Item, items: List<Item>): Boolean {
        return super.accept(item, items)
    }

    override fun getItemId(data: Any?): Long {
        return super.getItemId(data)
    }

    override val data: Any get() {
        super.data
        return this as Any
    }

    override fun getLayoutId(itemPosition: Int, data: Any?, source: List<Item>): Int {
        return R.layout.item_message
    }

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        itemPosition: Int,
        source: List<Item>,
        payloads: List<Any>
    ) {
        if (data is MessageDTO) {
            holder.getView<TextView>(R.id.tv_message)?.let {
                // Holders are recycled, so a click action left by an earlier linked message is
                // cleared first. Without this, a plain message could open a stale withdraw state.
                it.setOnClickListener(null)
                it.isClickable = false
                // Stays null unless the marker split succeeds, in which case it holds the first
                // part that is displayed instead of the whole content.
                var withdrawID:String? = null
                // A message "<text>-<id>" with the reason link shows <text> and opens the withdraw state of <id>
                data.messageContent?.let { msg->
                    if (msg.indexOf("点击查看原因-")!=-1){
                        // The split is on every "-". For "abc点击查看原因-42" the parts are "abc点击查看原因"
                        // and "42". Any extra dash in the text gives more than two parts, and the
                        // full message is then shown with no click.
                        val msgs = msg.split("-")
                        if (msgs.size==2){
                            try {
                                // Assigned before toLong, so a non-numeric second part still shows
                                // the shortened first part, only without a click.
                                withdrawID = msgs[0]
                                val id = msgs[1].toLong()
                                // Only a CommonAdapter exposes the fragment used for navigation;
                                // under any other adapter the text is shown without a click.
                                if (adapter is CommonAdapter) {
                                    it.setSafeClickListener {
                                        adapter.fragment.startAnotherTopFragment(WithdrawState2Fragment.newInstance(id))
                                    }
                                }
                            } catch (e: Exception) {
                                // no valid id: the message stays without a click action
                            }
                        }
                    }
                }
                // Falls back to the full content when no split happened; null content leaves the
                // view empty.
                it.text = withdrawID ?: data.messageContent
            }
            holder.getView<TextView>(R.id.tv_time)?.let {
                // Both calendars are created fresh on each bind. formatDate overwrites the first
                // with the message time and keeps the second as today.
                val calendar = Calendar.getInstance()
                val now = Calendar.getInstance()
                it.text = formatDate(calendar,now,dateTimeFormat,timeFormat,data.receiveTime)
            }
        }
    }
}
