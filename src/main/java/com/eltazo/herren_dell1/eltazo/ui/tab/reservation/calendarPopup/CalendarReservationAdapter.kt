/*
 * A RecyclerView ListAdapter for DataReservation rows. Each holder receives the mode type and the
 * click listener, and binds the item at its position. DiffUtil treats rows with equal bookno as
 * the same row, and rebinds them when equality fails.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eltazo.herren_dell1.eltazo.databinding.ItemMonthReservationBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation

/**
 *  예약 목록 어댑터
 */
class CalendarReservationAdapter(
        val type: String,
        val listener: (Any) -> Unit
) : ListAdapter<DataReservation, HolderReservationList>(ReservationListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderReservationList =
            HolderReservationList(type, ItemMonthReservationBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: HolderReservationList, position: Int) = holder.bind(getItem(position))

    /**
     * Ids come from the position, so a row's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class ReservationListDiffCallback : DiffUtil.ItemCallback<DataReservation>() {

        // Two rows that both have a null bookno also count as the same item.
        override fun areItemsTheSame(oldItem: DataReservation, newItem: DataReservation): Boolean = oldItem.bookno == newItem.bookno

        // Relies on DataReservation's equals; without an override this compares identity, so every
        // newly submitted object rebinds.
        override fun areContentsTheSame(oldItem: DataReservation, newItem: DataReservation): Boolean = (oldItem == newItem)
    }
}
