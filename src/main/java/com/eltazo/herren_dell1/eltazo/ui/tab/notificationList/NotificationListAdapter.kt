package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.eltazo.herren_dell1.eltazo.databinding.ItemNotificationBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarm

/**
 * Paged list of the shop's notifications. A tap hands the row's DataAlarm to the listener.
 */
class NotificationListAdapter(
    private val listener: ((Any) -> Unit)?
) : PagedListAdapter<DataAlarm, NotificationViewHolder>(NotificationDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<DataAlarm>() {
        // A notification carries no id of its own, so equal fields mean the same notification.
        override fun areItemsTheSame(oldItem: DataAlarm, newItem: DataAlarm): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DataAlarm, newItem: DataAlarm): Boolean {
            return oldItem == newItem
        }
    }
}
