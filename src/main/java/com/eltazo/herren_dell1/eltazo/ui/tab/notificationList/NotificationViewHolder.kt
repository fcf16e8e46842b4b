/*
 * Renders one DataAlarm row in a RecyclerView: an icon picked by kind, the title, and the content
 * with param shown in blue. The click handler is attached once in init and reads the data field,
 * so a tap hands the listener whichever item was bound last.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.RecyclerView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemNotificationBinding
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarm

class NotificationViewHolder(private val binding: ItemNotificationBinding, private val listener: ((Any) -> Unit)?) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null until the first non-null bind, and taps before then are ignored.
     */
    private var data: DataAlarm? = null

    init{
        binding.root.setOnClickListener{
            data?.let {
                listener?.invoke(it)
            }
        }
    }

    fun bind(notification: DataAlarm?){
        // A null item returns early, leaving the previous item's views and click target in place.
        notification ?: return
        data = notification

        bindIcon(notification.kind)
        bindTitle(notification.title)
        binding.tvNoticeContent.text = colorFilter(
            notification.content ?: String.empty,
            notification.param ?: String.empty
        )
    }

    /**
     * Colors only the first occurrence of param. For example, content "Order 42 ready" with param
     * "42" spans 6 to 8. An empty param yields a zero-length span, which colors nothing.
     */
    fun colorFilter(content: String, param: String): SpannableString {
        val string = SpannableString(content)
        if (content.contains(param)) {
            val startPoint = content.indexOf(param)
            val endPoint = startPoint + param.length
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#227EFF")),
                startPoint,
                endPoint,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    private fun bindIcon(type: String?) {
        // A null kind keeps whatever icon the view already shows.
        type ?: return

        // Unknown kinds fall back to the gray icon.
        val resId = when (type) {
            "AB2C" -> R.drawable.ic_notice_blue
            "MARKPLACE" -> R.drawable.ic_notice_blue
            "A" -> R.drawable.ic_notice_red
            "B" -> R.drawable.ic_notice_blue
            "C" -> R.drawable.ic_notice_gray
            "D" -> R.drawable.ic_notice_gray
            "E" -> R.drawable.ic_notice_green
            else -> R.drawable.ic_notice_gray
        }

        binding.ivNoticeIcon.setImageResource(resId)
    }

    private fun bindTitle(title: String?) {
        // A null title clears the text, so a reused row does not keep the old title.
        binding.tvNoticeTitle.text = title ?: String.empty
    }

}
