/*
 * Lists employees as selectable name rows: the adapter inflates one HolderEmployee per row, binds
 * each DataEmployee into it, and sends a tapped employee to the listener. The selection lives in
 * each item's select flag and shows only as the name color, so the color changes when a list with
 * updated flags is submitted.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ItemReservationManageWorkerBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployee

class EmployeeAdapter(private val listener: ((Any) -> Unit)?) : ListAdapter<DataEmployee, EmployeeAdapter.HolderEmployee>(EmployeeListDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderEmployee = HolderEmployee(ItemReservationManageWorkerBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    override fun onBindViewHolder(holder: HolderEmployee, position: Int) = holder.bind(getItem(position))
    override fun getItemId(position: Int) = position.toLong()

    class EmployeeListDiffCallback :
        DiffUtil.ItemCallback<DataEmployee>() {
        override fun areItemsTheSame(oldItem: DataEmployee, newItem: DataEmployee): Boolean {
            // Including select in identity makes a toggled employee count as a different item, so
            // the diff replaces that row instead of rebinding it in place.
            return oldItem.empno == newItem.empno && oldItem.select == newItem.select
        }
        override fun areContentsTheSame(oldItem: DataEmployee, newItem: DataEmployee): Boolean {
            return oldItem == newItem
        }
    }


    class HolderEmployee(private val binding: ItemReservationManageWorkerBinding, private val listener: ((Any) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DataEmployee?) {
            data?.let {
                binding.model = data
                binding.executePendingBindings()

                // select == true gives tealish_two; false and null both fall back to cool_gray.
                binding.tvName.setTextColor(if(it.select == true) ContextCompat.getColor(binding.root.context, R.color.tealish_two)
                else ContextCompat.getColor(binding.root.context, R.color.cool_gray))

                binding.root.setOnClickListener { view -> listener?.invoke(it) }
            }
        }
    }
}
