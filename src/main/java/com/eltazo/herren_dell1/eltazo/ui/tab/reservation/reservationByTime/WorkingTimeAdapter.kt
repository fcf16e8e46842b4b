/*
 * Shows reservation time slots in a RecyclerView, colouring each row by its state string and
 * highlighting at most one tapped slot. The ListAdapter diffs each submitted list with
 * ReservationTimeDiffCallback, and onBindViewHolder hands each item to HolderTime.bind. On a tap
 * of a selectable row, the holder clears the clicked flag on every item in currentList, sets it on
 * the tapped item, refreshes the rows and passes the row's adapter position to the listener.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationTimeBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationByTime

/**
 * The listener is invoked with the tapped row's adapter position, an Int passed as Any. When it is
 * null, taps still move the highlight.
 */
class WorkingTimeAdapter(private val listener: ((Any) -> Unit)?) :
    ListAdapter<DataReservationByTime, WorkingTimeAdapter.HolderTime>(
        ReservationTimeDiffCallback()
    ) {

    class ReservationTimeDiffCallback : DiffUtil.ItemCallback<DataReservationByTime>() {
        override fun areItemsTheSame(
            oldItem: DataReservationByTime,
            newItem: DataReservationByTime
        ): Boolean {
            // Rows are matched by their time value, so two items with the same time count as the
            // same row.
            return (oldItem.time == newItem.time)
        }

        override fun areContentsTheSame(
            oldItem: DataReservationByTime,
            newItem: DataReservationByTime
        ): Boolean {
            // A matched row is rebound only when the new item is not equal to the old one.
            return (oldItem == newItem)
        }
    }

    /**
     * The class is inner so that clickedReset can read the adapter's currentList and call its
     * notify methods.
     */
    inner class HolderTime(
        private val binding: ItemReservationTimeBinding,
        private val listener: ((Any) -> Unit)?

    ) : RecyclerView.ViewHolder(binding.root) {

        //color
        private val lunch = ContextCompat.getColor(binding.root.context, R.color.sky_blue)
        /**
         * Colours are resolved once per holder from the view's context and reused on every rebind
         * of that holder.
         */
        private val has = ContextCompat.getColor(binding.root.context, R.color.salmon)
        private val off = ContextCompat.getColor(binding.root.context, R.color.cool_gray)
        private val white = ContextCompat.getColor(binding.root.context, R.color.white)
        private val all = ContextCompat.getColor(binding.root.context, R.color.dark_gray_87)

        //background
        private val bgOff = ContextCompat.getColor(binding.root.context, R.color.transparent)
        /**
         * These are drawable resource ids applied with setBackgroundResource, while bgOff is a
         * colour int applied with setBackgroundColor.
         */
        private val bgHas = R.drawable.shape_ring_red
        private val bgLunch = R.drawable.shape_ring_skyblue

        fun bind(dataBy: DataReservationByTime?) {
            if (dataBy != null) {
                // A time of -1 marks a label row, so an item with time -1 and state "ALL" shows
                // the text "ALL".
                binding.tvTime.text = if (dataBy.time == -1) {
                    dataBy.state
                } else {
                    dataBy.time.toString()
                }

                // Every branch sets both the text colour and the background, because a recycled
                // view otherwise keeps the previous row's styling. Any state other than the three
                // named ones is drawn gray.
                when (dataBy.state) {
                    "ALL" -> {
                        binding.tvTime.setTextColor(all)
                        binding.tvTime.setBackgroundColor(bgOff)

                    }
                    "has" -> {
                        if (dataBy.clicked) {
                            binding.tvTime.setTextColor(white)
                            binding.tvTime.setBackgroundResource(bgHas)
                        } else {
                            binding.tvTime.setTextColor(has)
                            binding.tvTime.setBackgroundColor(bgOff)
                        }
                    }
                    "lunch" -> {
                        if (dataBy.clicked) {
                            binding.tvTime.setTextColor(white)
                            binding.tvTime.setBackgroundResource(bgLunch)
                        } else {
                            binding.tvTime.setTextColor(lunch)
                            binding.tvTime.setBackgroundColor(bgOff)
                        }
                    }
                    else -> {
                        binding.tvTime.setTextColor(off)
                        binding.tvTime.setBackgroundColor(bgOff)
                    }
                }
                binding.root.setOnClickListener {

                    // Only "has", "lunch" and "ALL" rows react to taps. An "ALL" row is styled the
                    // same whether or not it is clicked.
                    if (dataBy.state == "has" || dataBy.state == "lunch" || dataBy.state == "ALL") {
                        // The position is read when the tap happens, not when the row is bound, so
                        // it reflects any moves since binding.
                        val position = bindingAdapterPosition
                        // The reset runs before the flag is set, so the tapped item ends up as the
                        // only clicked one.
                        clickedReset()
                        dataBy.clicked = true
                        notifyItemChanged(position)
                        listener?.invoke(position)
                    }
                }
            }
        }

        /**
         * The flags are changed in place on the listed items, and every row is then rebound so the
         * old highlight disappears.
         */
        private fun clickedReset() {
            for (time in currentList) {
                time.clicked = false
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderTime {
        return HolderTime(
            ItemReservationTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: HolderTime, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Each id is simply the row's position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
