/*
 * Feeds paged reservation items into HolderReservationList rows, giving every holder the same type
 * and listener so all rows share one layout mode. PagedListAdapter compares new pages through the
 * diff callback below and rebinds only rows it reports as changed.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.eltazo.herren_dell1.eltazo.databinding.ItemMonthReservationBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation

class WaitingReservationAdapter(
    val type: String?,
    val listener: ((Any) -> Unit)?
) : PagedListAdapter<DataReservation, HolderReservationList>(ReservationListDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderReservationList {
        val binding = ItemMonthReservationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HolderReservationList(type, binding, listener)
    }

    override fun onBindViewHolder(holder: HolderReservationList, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemId(position: Int) = position.toLong()

    class ReservationListDiffCallback : DiffUtil.ItemCallback<DataReservation>() {
        // Rows keep their identity by bookno alone; contents are then compared with equals, so a
        // row is rebound only when DataReservation's equality says it differs.
        override fun areItemsTheSame(oldItem: DataReservation, newItem: DataReservation): Boolean {
            return oldItem.bookno == newItem.bookno
        }

        override fun areContentsTheSame(oldItem: DataReservation, newItem: DataReservation): Boolean {
            return oldItem == newItem
        }

    }
}
